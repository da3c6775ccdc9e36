/*
 * Wraps a QuotationData object in its result field.
 */
package au.em.mygarage.services.responses;

import au.em.mygarage.services.models.QuotationData;

public class ReceivedQuotationsResponse {
    public QuotationData result;
}
