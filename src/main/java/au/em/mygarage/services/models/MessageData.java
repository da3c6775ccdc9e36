/*
 * Serializable record of one exchange, holding ids, vehicle details, String timestamps, nested
 * Messages and Service lists, and int flags.
 */
package au.em.mygarage.services.models;

import java.io.Serializable;
import java.util.List;

public class MessageData implements Serializable{
    public int request_id;
    public String quotation_id;
    public String from;
    public String to;
    public String location;
    public String maker;
    public String model;
    public int year;
    public int vehicle_id;
    public String created_at;
    public String updated_at;
    public String store_id ;
    public List<Messages> messages;
    public List<Service> services;
    public int view_status;
    /**
     * Held as an int here, while Quotation keeps quo_accept as a String.
     */
    public int quo_accept;
}
