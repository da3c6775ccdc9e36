/*
 * Account record with identity, contact and profile fields, password and token strings,
 * coordinates, and lists of vehicles and stores.
 */
package au.em.mygarage.services.models;

import au.em.mygarage.model.SupplierStoreListData;

import java.util.List;

public class User {
    public int user_id;
    public int user_type;
    public String username;
    public String name;
    public String email;
    public String password;
    public String description;
    public String profile_img;
    public String phone;
    public String first_name;
    public String last_name;
    public String address;
    /**
     * Boxed Double, so it may be null, and unboxing a null throws NullPointerException.
     */
    public Double latitude;
    public Double longitude;
    public String abn;
    public List<Vehicle> vehicles;
    public List<SupplierStoreListData> stores;
    public String token;

    /**
     * The only accessor pair; address is also public, so both routes reach one field.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
