/*
 * Carries only an email address on top of the inherited header fields.
 */
package au.em.mygarage.services.requests;

public class ForgotPasswordRequest extends RequestHeader {
    public String email;
}
