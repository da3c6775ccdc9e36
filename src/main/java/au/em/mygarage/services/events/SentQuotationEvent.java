/*
 * Wraps a QuotationData in one public field set by the constructor.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.models.QuotationData;

public class SentQuotationEvent {
    public QuotationData result;
    public SentQuotationEvent(QuotationData listQuotation) {
        result = listQuotation;
    }
}
