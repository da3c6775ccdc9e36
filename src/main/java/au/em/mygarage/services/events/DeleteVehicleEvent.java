/*
 * Carries a String result, stored as given by the constructor.
 */
package au.em.mygarage.services.events;

public class DeleteVehicleEvent {
    public String result;
    public DeleteVehicleEvent(String deleteVehicle) {
        result = deleteVehicle;
    }
}
