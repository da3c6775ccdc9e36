/*
 * Wraps a MessageResult in one public field the constructor sets, nothing more.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.models.MessageResult;

public class DeleteMessagesEvent {
    public MessageResult result;
    public DeleteMessagesEvent(MessageResult msgResult) {
        result = msgResult;
    }
}
