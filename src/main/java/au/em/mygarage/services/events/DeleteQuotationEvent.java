/*
 * Carries a quotation_id String, stored as given by the constructor.
 */
package au.em.mygarage.services.events;

public class DeleteQuotationEvent {
    public String quotation_id;
    public DeleteQuotationEvent(String msgResult) {
        quotation_id = msgResult;
    }
}
