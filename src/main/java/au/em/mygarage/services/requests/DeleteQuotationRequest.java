/*
 * Names one quotation by a string id, plus the inherited RequestHeader fields.
 */
package au.em.mygarage.services.requests;

public class DeleteQuotationRequest extends RequestHeader {
    public String quotation_id;
}
