/*
 * Carries an email String, stored as given by the constructor.
 */
package au.em.mygarage.services.events;

public class ForgotPasswordEvent {
    public String email;
    public ForgotPasswordEvent(String result) {
        email = result;
    }
}
