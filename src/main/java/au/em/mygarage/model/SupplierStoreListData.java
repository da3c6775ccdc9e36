/*
 * Parcelable record of one supplier store: id, contact and location text, image, ABN, service
 * registration, status, owner id and its StoreServices list. The parcel carries every field except
 * fromProfile, in one fixed order shared by the Parcel constructor and writeToParcel.
 */
package au.em.mygarage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SupplierStoreListData implements Parcelable {



    /**
     * Not part of the parcel, so an instance rebuilt through CREATOR has it null; because it is a
     * Boolean object, unboxing it then throws NullPointerException.
     */
    public Boolean fromProfile;

    public SupplierStoreListData(Parcel in) {
        store_id = in.readInt();
        store_name = in.readString();
        store_email = in.readString();
        store_phone = in.readString();
        store_address = in.readString();
        store_latitude = in.readString();
        store_longitude = in.readString();
        store_img = in.readString();
        abn = in.readString();
        service_reg = in.readString();
        // The nested services list sits between service_reg and store_status; moving it on one
        // side only shifts every later read.
        store_services = in.createTypedArrayList(StoreServices.CREATOR);
        store_status = in.readString();
        user_id = in.readString();
    }

    public static final Creator<SupplierStoreListData> CREATOR = new Creator<SupplierStoreListData>() {
        @Override
        public SupplierStoreListData createFromParcel(Parcel in) {
            return new SupplierStoreListData(in);
        }

        @Override
        public SupplierStoreListData[] newArray(int size) {
            return new SupplierStoreListData[size];
        }
    };

    /**
     * The only int field; the rest, including the coordinates, are strings.
     */
    public int store_id;

    public String store_name, store_email, store_phone, store_address, store_latitude, store_longitude, store_img, abn, service_reg, store_status, user_id;

    public List<StoreServices> store_services;

    public SupplierStoreListData() {


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(store_id);
        parcel.writeString(store_name);
        parcel.writeString(store_email);
        parcel.writeString(store_phone);
        parcel.writeString(store_address);
        parcel.writeString(store_latitude);
        parcel.writeString(store_longitude);
        parcel.writeString(store_img);
        parcel.writeString(abn);
        parcel.writeString(service_reg);
        parcel.writeTypedList(store_services);
        parcel.writeString(store_status);
        parcel.writeString(user_id);

    }
}
