/*
 * Wraps an UnreadMsgCount in one public field set by the constructor.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.models.UnreadMsgCount;

public class UnreadMsgCountEvent {
    public UnreadMsgCount result;
    public UnreadMsgCountEvent(UnreadMsgCount msgResult) {
        result = msgResult;
    }
}
