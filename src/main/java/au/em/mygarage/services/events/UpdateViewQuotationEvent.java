/*
 * Carries a String result, stored as given by the constructor.
 */
package au.em.mygarage.services.events;

public class UpdateViewQuotationEvent {
    public String result;
    public UpdateViewQuotationEvent(String viewQuotation) {
        result = viewQuotation;
    }
}
