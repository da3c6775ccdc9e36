/*
 * Holds profile details and coordinates, all as strings, plus the inherited header fields.
 */
package au.em.mygarage.services.requests;

public class UpdateProfileRequest extends RequestHeader {
    public String first_name, last_name,username,email, phone, address;
    public String longitude, latitude;
}
