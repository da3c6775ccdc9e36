/*
 * Carries a String result, stored as given by the constructor.
 */
package au.em.mygarage.services.events;

public class SendQuotationEvent {
    public String result;
    public SendQuotationEvent(String sendQuotation) {
        result = sendQuotation;
    }
}
