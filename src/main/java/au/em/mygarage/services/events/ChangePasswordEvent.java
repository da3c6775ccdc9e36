/*
 * Carries a String result, stored as given by the constructor.
 */
package au.em.mygarage.services.events;

public class ChangePasswordEvent {
    public String result;
    public ChangePasswordEvent(String changePassword) {
        result = changePassword;
    }
}
