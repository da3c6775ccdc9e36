/*
 * Wraps an added Quotation in one public field set by the constructor.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.models.Quotation;

public class AddQuotationEvent {
    public Quotation result;
    public AddQuotationEvent(Quotation msgResult) {
        result = msgResult;
    }
}
