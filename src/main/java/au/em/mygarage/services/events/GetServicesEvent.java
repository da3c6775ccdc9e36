/*
 * Wraps a List of StoreServices; the constructor keeps the caller's list reference, not a copy.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.models.StoreServices;

import java.util.List;

public class GetServicesEvent {
    public List<StoreServices> result;
    public GetServicesEvent(List<StoreServices> storeServices) {
        result = storeServices;
    }
}
