package au.em.mygarage.services.requests;

/**
 * Holds registration details, an integer user type, abn and string coordinates, plus the inherited
 * header fields.
 */
public class UserRegisterRequest extends RequestHeader {
    public String name, email, phone, address, username, password;
    public int user_type;
    public String abn;
    public String longitude, latitude;
}
