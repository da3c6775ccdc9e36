/*
 * Carries a String result, stored as given by the constructor.
 */
package au.em.mygarage.services.events;

public class RequestQuotationEvent {
    public String result;
    public RequestQuotationEvent(String requestQuotation) {
        result = requestQuotation;
    }
}
