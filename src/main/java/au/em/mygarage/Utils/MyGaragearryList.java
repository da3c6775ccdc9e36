/*
 * Holds one static, mutable list of ChildStoreServices objects that any class in the app can read
 * or change.
 */
package au.em.mygarage.Utils;

import au.em.mygarage.model.ChildStoreServices;

import java.util.ArrayList;

public class MyGaragearryList {

    public static ArrayList<ChildStoreServices>LidtEditStor = new ArrayList<ChildStoreServices>();
}
