/*
 * Wraps a List of Stores; the constructor keeps the caller's list reference.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.models.Stores;

import java.util.List;

public class SearchStoresEvent {
    public List<Stores> result;

    public SearchStoresEvent(List<Stores> stores) {
        result = stores;
    }
}
