/*
 * Wraps a User in one public field set by the constructor.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.models.User;

public class UserLoginEvent {
    public User result;

    public UserLoginEvent(User user) {
        result = user;
    }
}
