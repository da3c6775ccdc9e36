/*
 * Carries a String result, stored as given by the constructor.
 */
package au.em.mygarage.services.events;

public class UpdateMessageViewStatusEvent {
    public String result;
    public UpdateMessageViewStatusEvent(String messageViewStatus) {
        result = messageViewStatus;
    }
}
