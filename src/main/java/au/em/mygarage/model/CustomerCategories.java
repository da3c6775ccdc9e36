/*
 * One service with its id, name and list of subcategories.
 */
package au.em.mygarage.model;

import java.util.ArrayList;

public class CustomerCategories {


    public String service_id;
    public String service_name;

    public ArrayList<CustomerSubcategories> categories;


}
