/*
 * Wraps a MessageResult object in its result field.
 */
package au.em.mygarage.services.responses;

import au.em.mygarage.services.models.MessageResult;

public class ListMessagesResponse {
    public MessageResult result;
}
