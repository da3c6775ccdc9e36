/*
 * Carries a list of integer request ids, plus the inherited RequestHeader fields.
 */
package au.em.mygarage.services.requests;

import java.util.List;

public class DeleteMessagesRequest extends RequestHeader {
    public List<Integer> request_ids;
}
