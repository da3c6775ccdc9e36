/*
 * Stand-in for Realm's exception (Realm is native Android code; see stubs/io/realm/Realm.java):
 * thrown by a proxy's validateTable when the stored table does not match the model class.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    private final String path;

    public RealmMigrationNeededException(String path, String msg) {
        super(msg);
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
