/*
 * Holds a List of MessageData plus page counters, neighbouring page URLs as Strings, and a
 * user_type.
 */
package au.em.mygarage.services.models;

import java.util.List;

public class MessageResult {
    public int current_page;
    public List<MessageData> data;
    public int last_page;
    public int per_page;
    public String prev_page_url;
    public String next_page_url;
    public int total;
    public int user_type;
}
