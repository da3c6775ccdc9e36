/*
 * Wraps a single Vehicle object in its result field.
 */
package au.em.mygarage.services.responses;

import au.em.mygarage.services.models.Vehicle;

public class AddVehicleResponse {
    public Vehicle result;
}
