/*
 * Holds the current password beside the new email, plus the inherited header fields.
 */
package au.em.mygarage.services.requests;

public class ChangeEmailRequest extends RequestHeader {
    public String current_password, new_email;
}
