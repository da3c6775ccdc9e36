/*
 * Holds a list of StoreServices entries in its result field.
 */
package au.em.mygarage.services.responses;

import au.em.mygarage.services.models.StoreServices;

import java.util.List;

public class GetServicesResponse {
    public List<StoreServices> result;
}
