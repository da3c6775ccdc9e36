/*
 * Wraps a list of StoreServices under the field name store_services.
 */
package au.em.mygarage.model;

import java.util.List;

public class SendCatagory {

    public List<StoreServices> store_services;

}
