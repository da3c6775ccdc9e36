/*
 * The sole constructor stores the given list reference without copying, so the class has no no-arg
 * constructor.
 */
package au.em.mygarage.services.responses;

import au.em.mygarage.services.models.Stores;

import java.util.List;

public class SearchStoresResponse {
    public List<Stores> result;

    public SearchStoresResponse(List<Stores> stores) {
        result = stores;
    }
}
