/*
 * Asks one store for a quotation on one vehicle, listing the wanted services as CustomerCategories
 * entries.
 */
package au.em.mygarage.services.requests;

import au.em.mygarage.model.CustomerCategories;

import java.util.List;

public class RequestQuotationRequest extends RequestHeader {
    public int vehicle_id, store_id;
    public List<CustomerCategories> request_services;
}
