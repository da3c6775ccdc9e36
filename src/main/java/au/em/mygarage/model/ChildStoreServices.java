/*
 * Parcelable child row for a store-service group, holding a name, a description and two integers,
 * potiitopn and catagorySize. Its values come either from the four-argument constructor or from a
 * parcel, whose read order must match writeToParcel.
 */
package au.em.mygarage.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildStoreServices implements Parcelable {
    private String name;
    private String description;
    /**
     * Has two getter names, getPotiitopn and getPotoion, and two setters, setPotiitopn and
     * setpotiitopn, all acting on this one field.
     */
    private int potiitopn;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPotiitopn() {
        return potiitopn;
    }

    public void setPotiitopn(int potiitopn) {
        this.potiitopn = potiitopn;
    }

    public int getCatagorySize() {
        return catagorySize;
    }

    public void setCatagorySize(int catagorySize) {
        this.catagorySize = catagorySize;
    }

    /**
     * Declared after its accessors but part of every instance and of the parcel, where it is
     * written last.
     */
    private int catagorySize;

    // Reads in the same order as writeToParcel writes.
    public ChildStoreServices(Parcel in) {
        description = in.readString();
        name = in.readString();
        potiitopn = in.readInt();
        catagorySize = in.readInt();
    }


    public static final Creator<ChildStoreServices> CREATOR = new Creator<ChildStoreServices>() {
        @Override
        public ChildStoreServices createFromParcel(Parcel in) {
            return new ChildStoreServices(in);
        }

        @Override
        public ChildStoreServices[] newArray(int size) {
            return new ChildStoreServices[size];
        }
    };
    public int getPotoion() {
        return potiitopn;
    }

    public void setpotiitopn(int potiitopn) {
        this.potiitopn = potiitopn;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes description first, then name, the same order as the parcel but not the order the
     * fields are declared; swapping the two strings compiles but stores them in the wrong fields.
     */
    public ChildStoreServices(String description, String name, int potiitopn, int catagorySize) {
        this.name = name;
        this.description=description;
        this.potiitopn=potiitopn;
        this.catagorySize=catagorySize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(description);
        parcel.writeString(name);
        parcel.writeInt(potiitopn);
        parcel.writeInt(catagorySize);
    }
}
