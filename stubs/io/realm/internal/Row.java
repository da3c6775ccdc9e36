/*
 * Stand-in for Realm's row accessor (Realm is native Android code; see stubs/io/realm/Realm.java):
 * one row of an in-memory Table. It stays attached to its row when other rows are removed, and is
 * detached when its own row is removed; a detached row can't be read or written.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class Row {
    private final Table table;
    List<Object> values = new ArrayList<Object>();

    Row(Table table) {
        this.table = table;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return table.rows.indexOf(this);
    }

    public boolean isAttached() {
        return values != null;
    }

    public long getLong(long columnIndex) {
        return (Long) cells().get((int) columnIndex);
    }

    public void setLong(long columnIndex, long value) {
        table.checkWritable();
        table.checkPrimaryKeyFree(columnIndex, value, this);
        cells().set((int) columnIndex, value);
    }

    public String getString(long columnIndex) {
        return (String) cells().get((int) columnIndex);
    }

    public void setString(long columnIndex, String value) {
        table.checkWritable();
        table.checkPrimaryKeyFree(columnIndex, value, this);
        cells().set((int) columnIndex, value);
    }

    private List<Object> cells() {
        if (values == null) {
            throw new IllegalStateException("Illegal State: Object is no longer valid to operate on. Was it deleted?");
        }
        return values;
    }
}
