/*
 * Names one vehicle by integer id, plus the inherited RequestHeader fields.
 */
package au.em.mygarage.services.requests;

public class DeleteVehicleRequest extends RequestHeader {
    public int vehicle_id;
}
