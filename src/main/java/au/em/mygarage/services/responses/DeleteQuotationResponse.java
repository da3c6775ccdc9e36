/*
 * Holds the outcome as a plain string in its result field.
 */
package au.em.mygarage.services.responses;

public class DeleteQuotationResponse {
    public String result;
}
