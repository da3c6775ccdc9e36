package au.em.mygarage.model;

import java.io.Serializable;

/**
 * One text message of a thread, as shown in the message screen.
 */
public class Message implements Serializable {
    public String from;
    public String to;
    public String message;

    public Message(String from, String to, String message) {
        this.from = from;
        this.to = to;
        this.message = message;
    }
}
