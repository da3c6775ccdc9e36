package au.em.mygarage.model;

import android.annotation.SuppressLint;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * The lint check for a missing CREATOR is suppressed; this class defines no CREATOR of its own.
 */
@SuppressLint("ParcelCreator")
public class StoreServicesHead extends ExpandableGroup<ChildStoreServices> {

   /**
    * urid is each group's own. title, items and size are static: all instances share them, and
    * each new instance overwrites them for all; getItems reads the group's own children instead.
    */
   public int urid;
    public static String title;
    public static List<ChildStoreServices> items;
    public static int size;

    public int getUrid() {
        return urid;
    }

    public void setUrid(int urid) {
        this.urid = urid;
    }

    public static int getSize() {
        return size;
    }

    public static void setSize(int size) {
        StoreServicesHead.size = size;
    }

    public static void setTitle(String title) {
        StoreServicesHead.title = title;
    }

    /**
     * Returns this group's own children, as passed to the constructor.
     */
    @Override
    public List<ChildStoreServices> getItems() {
        return super.getItems();
    }

    public void setItems(List<ChildStoreServices> items) {
        this.items = items;
    }



    /**
     * Constructor for initialization.
     *
     * @param title The title of the group
     * @param items The children of the group
     */
    public StoreServicesHead(String title, List<ChildStoreServices> items, int pro, int size) {
        super(title, items);
        this.urid=pro;
        this.title=title;
        this.items=items;
        this.size=size;

    }


}
