/*
 * Plain record of a category id, name and description, all Strings.
 */
package au.em.mygarage.services.models;

public class StoresCategories {
    public String category_id;
    public String category_name;
    public String description;
}
