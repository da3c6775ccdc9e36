/*
 * Holds email, password and an integer user type, plus the inherited header fields.
 */
package au.em.mygarage.services.requests;

public class UserLoginRequest extends RequestHeader {
    public String email, password;
    public int user_type;
}
