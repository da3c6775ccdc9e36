/*
 * Wraps a Vehicle in one public field set by the constructor.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.models.Vehicle;

public class AddVehicleEvent {
    public Vehicle result;
    public AddVehicleEvent(Vehicle vehicle) {
        result = vehicle;
    }
}
