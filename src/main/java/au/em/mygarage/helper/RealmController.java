package au.em.mygarage.helper;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import au.em.mygarage.model.VehicleDB;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Access to the stored vehicles. One controller serves the whole application, over its default
 * Realm.
 */
public class RealmController {

    private static RealmController instance;

    private final Application application;
    private final Realm realm;

    private RealmController(Application application) {
        this.application = application;
        realm = Realm.getInstance(application);
    }

    public static RealmController with(Activity activity) {
        return with(activity.getApplication());
    }

    public static RealmController with(Fragment fragment) {
        return with(fragment.getActivity().getApplication());
    }

    private static RealmController with(Application application) {
        if (instance == null || instance.application != application) {
            instance = new RealmController(application);
        }
        return instance;
    }

    public Realm getRealm() {
        return realm;
    }

    public void refresh() {
        realm.refresh();
    }

    /**
     * Deletes every stored vehicle in a transaction of its own.
     */
    public void clearAll() {
        realm.beginTransaction();
        realm.clear(VehicleDB.class);
        realm.commitTransaction();
    }

    /**
     * All stored vehicles, in the order they were stored.
     */
    public RealmResults<VehicleDB> getVehicle() {
        return realm.allObjects(VehicleDB.class);
    }

    /**
     * The stored vehicle whose position field equals the given value (not the list index), or
     * null when there is none. Changes to it inside a transaction are stored.
     */
    public VehicleDB getVehicle(int position) {
        for (VehicleDB vehicleDB : getVehicle()) {
            if (vehicleDB.getPosition() == position) {
                return vehicleDB;
            }
        }
        return null;
    }

    public boolean hasBooks() {
        return !getVehicle().isEmpty();
    }
}
