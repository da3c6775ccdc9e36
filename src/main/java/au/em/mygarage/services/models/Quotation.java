/*
 * Serializable quotation record with store, customer and vehicle details and a List of Service
 * entries.
 */
package au.em.mygarage.services.models;

import java.io.Serializable;
import java.util.List;

public class Quotation implements Serializable {
    public int request_id;
    public String quotation_id;
    public String quotation_no;
    public int store_id;
    public String store_name;
    public String store_img;
    public String from;
    public String to;
    public String customer;
    public String service_reg;
    public int view_status;
    public String profile_img;
    /**
     * A String here, whereas MessageData holds quo_accept as an int.
     */
    public String quo_accept;
    public int vehicle_id;
    public String vehicle_name;
    /**
     * Price kept as a String, so any arithmetic needs parsing first.
     */
    public String total_price;
    public String created_at;
    public List<Service> services;

}
