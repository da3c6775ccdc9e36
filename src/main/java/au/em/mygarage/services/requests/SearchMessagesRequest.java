/*
 * Adds a search key and a page number, which defaults to zero, to the header fields.
 */
package au.em.mygarage.services.requests;

public class SearchMessagesRequest extends RequestHeader {
    public String key;
    public int page;
}
