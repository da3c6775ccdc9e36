/*
 * Stand-in for Realm's RealmObject (Realm is native Android code; see Realm.java here). A plain
 * instance of a model class is unmanaged (its fields hold the data); a managed one is an instance
 * of the model's generated proxy (e.g. io.realm.VehicleDBRealmProxy), whose accessors read and
 * write {@code row} in {@code realm}.
 */
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {
    protected Row row;
    protected Realm realm;

    /** True for a managed object whose row is still in the Realm. */
    public boolean isValid() {
        return row != null && row.isAttached();
    }

    /** Deletes this object's row; needs a write transaction, as in Realm. */
    public void removeFromRealm() {
        if (row == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.checkIfValid();
        row.getTable().remove(row.getIndex());
    }
}
