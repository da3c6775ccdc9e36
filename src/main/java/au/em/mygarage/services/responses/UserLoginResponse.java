/*
 * Wraps a single User object in its result field.
 */
package au.em.mygarage.services.responses;

import au.em.mygarage.services.models.User;

public class UserLoginResponse {
    public User result;
}
