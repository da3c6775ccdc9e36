/*
 * Declares no fields of its own and sends just the inherited RequestHeader values.
 */
package au.em.mygarage.services.requests;

public class UserLogoutRequest extends RequestHeader {
}
