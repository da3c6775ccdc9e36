/*
 * Carries one vehicle's details between Android components as a Parcelable. writeToParcel writes
 * vehicle_id as an int, then the seventeen string fields in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order. The
 * no-argument constructor sets nothing, so every field starts at its default. Getters give read
 * access to every field except vehicle_status and user_id.
 */
package au.em.mygarage.services.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vehicle as the backend sends it. Parcelable, so a message or a quote can hand it to the vehicle
 * screen; the fields are those of the locally stored VehicleDB.
 */
public class Vehicle implements Parcelable {
    /**
     * The only int field, so it alone goes through writeInt and readInt; every other field, dates
     * included, travels as a string.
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

    public Vehicle() {
    }

    /**
     * A Parcel carries no field names, only values in sequence, so this read order must match
     * writeToParcel one for one; swapping two reads would put one field's value into another
     * without any error.
     */
    protected Vehicle(Parcel in) {
        vehicle_id = in.readInt();
        vehicle_status = in.readString();
        user_id = in.readString();
        maker = in.readString();
        model = in.readString();
        year = in.readString();
        description = in.readString();
        vehicle_img = in.readString();
        color = in.readString();
        vin = in.readString();
        engine_no = in.readString();
        tyre_size = in.readString();
        reg_expiry = in.readString();
        insurance_company = in.readString();
        insurance_type = in.readString();
        due_date = in.readString();
        rap = in.readString();
        rap_expiry = in.readString();
    }

    /**
     * Android finds this object through a public static final field named CREATOR when it rebuilds
     * a Vehicle from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            // Returns an array of nulls of the requested length for the Parcel to fill.
            return new Vehicle[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vehicle_id);
        dest.writeString(vehicle_status);
        dest.writeString(user_id);
        dest.writeString(maker);
        dest.writeString(model);
        dest.writeString(year);
        dest.writeString(description);
        dest.writeString(vehicle_img);
        dest.writeString(color);
        dest.writeString(vin);
        dest.writeString(engine_no);
        dest.writeString(tyre_size);
        dest.writeString(reg_expiry);
        dest.writeString(insurance_company);
        dest.writeString(insurance_type);
        dest.writeString(due_date);
        dest.writeString(rap);
        dest.writeString(rap_expiry);
    }

    /**
     * Values are returned as stored, so a field never set or read from the parcel comes back as 0
     * or null.
     */
    public int getVehicle_id() {
        return vehicle_id;
    }

    public String getMaker() {
        return maker;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getDescription() {
        return description;
    }

    public String getVehicle_img() {
        return vehicle_img;
    }

    public String getColor() {
        return color;
    }

    public String getVin() {
        return vin;
    }

    public String getEngine_no() {
        return engine_no;
    }

    public String getTyre_size() {
        return tyre_size;
    }

    public String getReg_expiry() {
        return reg_expiry;
    }

    public String getInsurance_company() {
        return insurance_company;
    }

    public String getInsurance_type() {
        return insurance_type;
    }

    public String getDue_date() {
        return due_date;
    }

    public String getRap() {
        return rap;
    }

    public String getRap_expiry() {
        return rap_expiry;
    }
}
