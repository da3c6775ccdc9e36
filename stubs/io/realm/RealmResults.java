/*
 * Stand-in for Realm's RealmResults (Realm is native Android code; see Realm.java here): a live,
 * read-only list of all objects of one class, in the order they were added. Each get(i) gives a
 * managed object on row i of the class's table.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        if (location < 0 || location >= table.size()) {
            throw new IndexOutOfBoundsException("Index: " + location + ", size: " + table.size());
        }
        return realm.get(clazz, location);
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return (int) table.size();
    }
}
