/*
 * Carries a request id held as a string, plus the inherited RequestHeader fields.
 */
package au.em.mygarage.services.requests;

public class AddQuotationRequest extends RequestHeader{
    public String request_id;
}
