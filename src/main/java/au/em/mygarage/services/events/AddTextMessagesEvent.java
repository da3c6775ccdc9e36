/*
 * Wraps a String result in one public field set by the constructor.
 */
package au.em.mygarage.services.events;

public class AddTextMessagesEvent {
    public String result;
    public AddTextMessagesEvent(String msgResult) {
        result = msgResult;
    }
}
