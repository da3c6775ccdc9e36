/*
 * Does not extend RequestHeader, so api_key and token both start null.
 */
package au.em.mygarage.services.requests;

public class UnreadMsgCountRequest {
    public String api_key, token;
}
