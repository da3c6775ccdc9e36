/*
 * Stand-in for Realm's ImplicitTransaction (Realm is native Android code; see
 * stubs/io/realm/Realm.java): the in-memory group of tables of one Realm file path. It is read-only
 * except between promoteToWrite and commitAndContinueAsRead (Realm's beginTransaction/commitTransaction).
 */
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class ImplicitTransaction {
    private final String path;
    private final Map<String, Table> tables = new HashMap<String, Table>();
    private boolean writable;

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** Returns the named table; a missing one is created, which only a write transaction may do. */
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            checkWritable();
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public boolean isWritable() {
        return writable;
    }

    public void promoteToWrite() {
        if (writable) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        writable = true;
    }

    public void commitAndContinueAsRead() {
        if (!writable) {
            throw new IllegalStateException("Not inside a transaction.");
        }
        writable = false;
    }

    void checkWritable() {
        if (!writable) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
