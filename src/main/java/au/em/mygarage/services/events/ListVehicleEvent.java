/*
 * Wraps a List of Vehicle; the constructor keeps the caller's list reference.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.models.Vehicle;

import java.util.List;

public class ListVehicleEvent {
    public List<Vehicle> result;
    public ListVehicleEvent(List<Vehicle> listVehicle) {
        result = listVehicle;
    }
}
