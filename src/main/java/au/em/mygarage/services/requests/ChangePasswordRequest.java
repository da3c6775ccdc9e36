/*
 * Holds the current password beside the new password, plus the inherited header fields.
 */
package au.em.mygarage.services.requests;

public class ChangePasswordRequest extends RequestHeader {
    public String current_password, new_password;
}
