/*
 * Serializable service with an int service_id, unlike the String id in Service, plus category and
 * SubCategory lists.
 */
package au.em.mygarage.services.models;

import au.em.mygarage.model.Categories;

import java.io.Serializable;
import java.util.List;

public class StoreServices implements Serializable{
    public int service_id;
    public String service_name;
    public List<Categories> categories;
    public List<SubCategory> sub_category;
}
