/*
 * Parcelable holder for one category's id, name and description, so it can pass between Android
 * components or travel inside StoreServices lists.
 */
package au.em.mygarage.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Categories implements Parcelable {


    public String category_id;
    public String category_name;
    public String description;


    /**
     * Reads the three strings in the order writeToParcel writes them; reordering either side mixes
     * up the fields.
     */
    public Categories(Parcel in) {
        category_id = in.readString();
        category_name = in.readString();
        description = in.readString();
    }


    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        @Override
        public Categories createFromParcel(Parcel in) {
            return new Categories(in);
        }

        @Override
        public Categories[] newArray(int size) {
            return new Categories[size];
        }
    };

    /**
     * Leaves all fields null, for code that fills them after creation.
     */
    public Categories() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(category_id);

        parcel.writeString(category_name);
        parcel.writeString(description);

    }
}
