/*
 * Stand-in for Realm's Table (Realm is native Android code; see stubs/io/realm/Realm.java): an
 * in-memory table of typed columns and rows, with a search index flag and a primary key whose
 * values must be unique (a duplicate throws RealmException as Realm does). Changes need the
 * owning transaction to be in write mode.
 */
package io.realm.internal;

import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Table {
    public static final long NO_MATCH = -1;
    public static final long NO_PRIMARY_KEY = -2;

    private final ImplicitTransaction transaction;
    private final String name;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    private final Set<Long> searchIndexes = new HashSet<Long>();
    private long primaryKey = NO_PRIMARY_KEY;
    final List<Row> rows = new ArrayList<Row>();

    Table(ImplicitTransaction transaction, String name) {
        this.transaction = transaction;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public long addColumn(ColumnType type, String columnName) {
        checkWritable();
        if (columnNames.contains(columnName)) {
            throw new IllegalArgumentException("Column '" + columnName + "' already exists.");
        }
        columnNames.add(columnName);
        columnTypes.add(type);
        for (Row row : rows) {
            row.values.add(defaultValue(type));
        }
        return columnNames.size() - 1;
    }

    public void addSearchIndex(long columnIndex) {
        checkWritable();
        searchIndexes.add(columnIndex);
    }

    public boolean hasSearchIndex(long columnIndex) {
        return searchIndexes.contains(columnIndex);
    }

    public void setPrimaryKey(String columnName) {
        checkWritable();
        long index = getColumnIndex(columnName);
        if (index == NO_MATCH) {
            throw new IllegalArgumentException("Field '" + columnName + "' does not exist.");
        }
        primaryKey = index;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public long size() {
        return rows.size();
    }

    public long findFirstLong(long columnIndex, long value) {
        for (int i = 0; i < rows.size(); i++) {
            if (((Long) rows.get(i).values.get((int) columnIndex)) == value) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public Row getUncheckedRow(long index) {
        return rows.get((int) index);
    }

    /** Adds a row of default values; in a table with a primary key that default must be free. */
    public long addEmptyRow() {
        if (primaryKey != NO_PRIMARY_KEY) {
            return addEmptyRowWithPrimaryKey(defaultValue(columnTypes.get((int) primaryKey)));
        }
        checkWritable();
        Row row = new Row(this);
        for (ColumnType type : columnTypes) {
            row.values.add(defaultValue(type));
        }
        rows.add(row);
        return rows.size() - 1;
    }

    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue) {
        checkWritable();
        if (primaryKey == NO_PRIMARY_KEY) {
            throw new IllegalStateException(name + " has no primary key defined");
        }
        Object value = primaryKeyValue instanceof Number ? (Object) ((Number) primaryKeyValue).longValue() : primaryKeyValue;
        checkPrimaryKeyFree(primaryKey, value, null);
        Row row = new Row(this);
        for (ColumnType type : columnTypes) {
            row.values.add(defaultValue(type));
        }
        row.values.set((int) primaryKey, value);
        rows.add(row);
        return rows.size() - 1;
    }

    /** Removes the row; later rows move up one place, so the order of insertion is kept. */
    public void remove(long index) {
        checkWritable();
        rows.remove((int) index).values = null;
    }

    public void clear() {
        checkWritable();
        for (Row row : rows) {
            row.values = null;
        }
        rows.clear();
    }

    void checkWritable() {
        transaction.checkWritable();
    }

    /** Throws as Realm does when another row than {@code self} already holds the key value. */
    void checkPrimaryKeyFree(long columnIndex, Object value, Row self) {
        if (columnIndex != primaryKey) {
            return;
        }
        for (Row row : rows) {
            if (row != self && value != null && value.equals(row.values.get((int) columnIndex))) {
                throw new RealmException("Primary key constraint broken. Value already exists: " + value);
            }
        }
    }

    private static Object defaultValue(ColumnType type) {
        return type == ColumnType.INTEGER ? (Object) 0L : "";
    }
}
