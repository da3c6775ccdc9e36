/*
 * Pairs a service name with one category name, with no behaviour.
 */
package au.em.mygarage.model;

public class StoreServicesConfirmation  {


    public String service_name;
    public String category_name;
}
