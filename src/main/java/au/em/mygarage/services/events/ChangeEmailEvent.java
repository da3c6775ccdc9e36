/*
 * Carries a String result, stored as given by the constructor.
 */
package au.em.mygarage.services.events;

public class ChangeEmailEvent {
    public String result;
    public ChangeEmailEvent(String changeEmail) {
        result = changeEmail;
    }
}
