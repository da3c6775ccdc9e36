/*
 * Wraps a MessageResult in one public field set by the constructor.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.models.MessageResult;

public class SearchMessagesEvent {
    public MessageResult result;
    public SearchMessagesEvent(MessageResult msgResult) {
        result = msgResult;
    }
}
