/*
 * Stand-in for Realm's marker interface of generated proxies (Realm is native Android code; see
 * stubs/io/realm/Realm.java). A managed object is an instance of a class implementing it.
 */
package io.realm.internal;

public interface RealmObjectProxy {
}
