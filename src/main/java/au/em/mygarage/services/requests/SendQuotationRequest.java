/*
 * Sends a quotation against an integer request id; total_price is set by the caller and is not
 * summed from quote_items here.
 */
package au.em.mygarage.services.requests;

import au.em.mygarage.services.models.Service;

import java.util.List;

public class SendQuotationRequest extends RequestHeader {
    public int request_id;
    public String quotation_no;
    public double total_price;
    public List<Service> quote_items;
}
