/*
 * Realm-stored record of one vehicle: owner, make, model, year, identifying numbers, insurance and
 * roadside assistance details, and expiry dates held as text. Several string setters turn null
 * into an empty string or a single space, so readers such as NotificationCount get text or that
 * placeholder. reg_expiry, insurance_company and the setters without checks keep null as given.
 * The dates are read elsewhere as day/month/year split on slashes.
 */
package au.em.mygarage.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VehicleDB extends RealmObject {


    /**
     * Stored as a plain int; it is not the primary key, and nothing here keeps it unique.
     */
    private int vehicle_id;




    private String vehicle_status;

    private String user_id;
    private String maker;
    private String model;
    private String year;

    private String description;
    private String vehicle_img;
    private String color;
    private String vin;
    private String engine_no;
    private String tyre_size;
    private String reg_expiry;
    private String insurance_company;
    private String insurance_type;
    private String due_date;
    private String rap;
    private String rap_expiry;
    /**
     * position, not vehicle_id, is the Realm primary key, so no two stored vehicles may share it.
     */
    @PrimaryKey
    private int position;


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {

        this.description = description;
    }

    public String getVehicle_img() {
        return vehicle_img;
    }

    public void setVehicle_img(String vehicle_img) {
        this.vehicle_img = vehicle_img;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngine_no() {
        return engine_no;
    }

    public void setEngine_no(String engine_no) {
        this.engine_no = engine_no;
    }

    public String getTyre_size() {
        return tyre_size;
    }

    /**
     * A null size is stored as the empty string, so getTyre_size returns no null once this setter
     * has run.
     */
    public void setTyre_size(String tyre_size) {
        if (tyre_size != null) {
            this.tyre_size = tyre_size;
        }
        else{
            this.tyre_size="";
        }
    }

    public String getReg_expiry() {
        return reg_expiry;
    }

    /**
     * Unlike the other two dates, a null is kept as null; NotificationCount checks for null before
     * reading it.
     */
    public void setReg_expiry(String reg_expiry) {
        this.reg_expiry = reg_expiry;
    }

    public String getInsurance_company() {
        return insurance_company;
    }

    /**
     * Both branches assign the value given, so a null is stored as null.
     */
    public void setInsurance_company(String insurance_company) {
        if (insurance_company != null)
            this.insurance_company = insurance_company;
        else {
            this.insurance_company = insurance_company;
        }
    }

    public String getInsurance_type() {
        return insurance_type;
    }

    /**
     * A null type is stored as a single space, not as an empty string like the tyre size.
     */
    public void setInsurance_type(String insurance_type) {
        if (insurance_type != null)
            this.insurance_type = insurance_type;
        else {
            this.insurance_type = " ";
        }
    }

    public String getDue_date() {
        return due_date;
    }

    /**
     * A null date becomes the empty string; NotificationCount lets that pass its blank check but
     * then drops it, because splitting it on a slash yields one part.
     */
    public void setDue_date(String due_date) {
        if (due_date != null)
            this.due_date = due_date;
        else {
            this.due_date = "";
        }
    }

    public String getRap() {
        return rap;
    }

    public void setRap(String rap) {
        if (rap != null)
            this.rap = rap;
        else {
            this.rap = "";
        }
    }

    public String getRap_expiry() {
        return rap_expiry;
    }

    /**
     * A null expiry becomes a single space, the one value NotificationCount's blank check skips
     * before parsing.
     */
    public void setRap_expiry(String rap_expiry) {
        if (rap_expiry != null)
            this.rap_expiry = rap_expiry;
        else {
            this.rap_expiry = " ";
        }
    }
    public String getVehicle_status() {
        return vehicle_status;
    }

    /**
     * A null status is stored as the empty string.
     */
    public void setVehicle_status(String vehicle_status) {

        if(vehicle_status !=null)
        this.vehicle_status = vehicle_status;
        else{
            this.vehicle_status = "";
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
