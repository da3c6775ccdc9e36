/*
 * Names one integer request id whose view status is updated, plus the header fields.
 */
package au.em.mygarage.services.requests;

public class UpdateMessageViewStatusRequest extends RequestHeader {
    public int request_id;
}
