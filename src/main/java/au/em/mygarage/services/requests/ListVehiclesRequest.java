/*
 * Adds an integer page number to the header fields; it defaults to zero.
 */
package au.em.mygarage.services.requests;

public class ListVehiclesRequest extends RequestHeader {
    public int page;
}
