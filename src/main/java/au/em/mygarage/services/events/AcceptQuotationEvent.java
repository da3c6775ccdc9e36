/*
 * Wraps an accepted Quotation in one public field set by the constructor.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.models.Quotation;

public class AcceptQuotationEvent {
    public Quotation result;
    public AcceptQuotationEvent(Quotation msgResult) {
        result = msgResult;
    }
}
