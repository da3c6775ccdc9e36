/*
 * Carries a String result, stored as given by the constructor.
 */
package au.em.mygarage.services.events;

public class UserLogoutEvent {
    public String result;

    public UserLogoutEvent(String user) {
        result = user;
    }
}
