/*
 * Pairs message text with an integer request id, plus the inherited header fields.
 */
package au.em.mygarage.services.requests;

public class AddTextMessagesRequest extends RequestHeader {
    public int request_id;
    public String message;
}
