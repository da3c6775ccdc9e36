/*
 * Wraps a QuotationData in one public field set by the constructor.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.models.QuotationData;

public class ReceivedQuotationEvent {
    public QuotationData result;
    public ReceivedQuotationEvent(QuotationData listQuotation) {
        result = listQuotation;
    }
}
