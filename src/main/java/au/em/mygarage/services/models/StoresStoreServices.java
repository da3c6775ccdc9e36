/*
 * Links a String service_id to its List of StoresCategories.
 */
package au.em.mygarage.services.models;

import java.util.List;

public class StoresStoreServices {
    public String service_id;
    public List<StoresCategories> categories;
}
