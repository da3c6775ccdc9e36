/*
 * Parcelable service entry with an id, a name and a nested Categories list, which travels inside
 * the same parcel.
 */
package au.em.mygarage.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreServices implements Parcelable {


    public String service_id;

    public String service_name;

    public List<Categories> categories;

    /**
     * Reads the two strings, then the typed list, matching writeToParcel; a null list written
     * there comes back null here rather than empty.
     */
    public StoreServices(Parcel in) {
        service_id = in.readString();
        service_name = in.readString();
        categories = in.createTypedArrayList(Categories.CREATOR);
    }

    public static final Creator<StoreServices> CREATOR = new Creator<StoreServices>() {
        @Override
        public StoreServices createFromParcel(Parcel in) {
            return new StoreServices(in);
        }

        @Override
        public StoreServices[] newArray(int size) {
            return new StoreServices[size];
        }
    };

    /**
     * Leaves categories null until it is set.
     */
    public StoreServices() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(service_id);
        parcel.writeString(service_name);
        // Each Categories entry writes itself through its own writeToParcel.
        parcel.writeTypedList(categories);



    }
}
