/*
 * Names one quotation by integer id, plus the inherited RequestHeader fields.
 */
package au.em.mygarage.services.requests;

public class AcceptQuotationRequest extends RequestHeader {
    public int quotation_id;
}
