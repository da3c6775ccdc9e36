/*
 * Fixed success texts shown after a reset email is sent or a password or email is changed.
 */
package au.em.mygarage.messages;

public class Info {

    public static final String INFO_FORGOTPASSWORD_SEND_EMAIL = "An email has been sent with instructions.";

    public static final String INFO_CHANGE_PASSWORD = "Changed password successfully.";

    public static final String INFO_CHANGE_EMAIL = "Changed email successfully.";
}
