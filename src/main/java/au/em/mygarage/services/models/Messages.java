/*
 * Serializable single message with text, sender and recipient names, creation time and id, all
 * Strings.
 */
package au.em.mygarage.services.models;

import java.io.Serializable;

public class Messages implements Serializable {
    public String message;
    public String from_name;
    public String to_name;
    public String created_at;
    public String message_id;

}
