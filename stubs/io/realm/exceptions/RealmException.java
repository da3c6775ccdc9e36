/*
 * Stand-in for Realm's general exception (Realm is native Android code; see stubs/io/realm/Realm.java).
 * Thrown, as Realm does, when a primary key value is already taken.
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String msg) {
        super(msg);
    }
}
