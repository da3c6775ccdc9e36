/*
 * Stand-in for Realm's column types (Realm is native Android code; see stubs/io/realm/Realm.java):
 * only the two types the app's model uses.
 */
package io.realm.internal;

public enum ColumnType {
    INTEGER, STRING
}
