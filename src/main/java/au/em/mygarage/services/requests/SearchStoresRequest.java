/*
 * Holds location coordinates and category and service filters, all as strings, plus the header
 * fields.
 */
package au.em.mygarage.services.requests;

public class SearchStoresRequest extends RequestHeader {
    public String latitude, longitude, category_id, service_id;
}
