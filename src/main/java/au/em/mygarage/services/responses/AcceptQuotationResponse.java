/*
 * Wraps a single Quotation object in its result field.
 */
package au.em.mygarage.services.responses;

import au.em.mygarage.services.models.Quotation;

public class AcceptQuotationResponse {
    public Quotation result;
}
