/*
 * Holds a list of Vehicle entries in its result field.
 */
package au.em.mygarage.services.responses;

import au.em.mygarage.services.models.Vehicle;

import java.util.List;

public class ListVehicleResponse {
    public List<Vehicle> result;
}
