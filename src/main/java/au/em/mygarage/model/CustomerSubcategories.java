/*
 * One subcategory's id and name, held in CustomerCategories lists.
 */
package au.em.mygarage.model;

public class CustomerSubcategories {

    public String category_id;
    public String category_name;

}
