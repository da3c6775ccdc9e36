/*
 * Stand-in for Realm (io.realm, the 0.8x API the app was written against). Realm is native Android
 * code and can't run here, so this is a small in-memory Realm: one store of tables per Realm file
 * path, kept for the life of the process (nothing is written to the file). It does what the
 * generated mediator did in Realm: for a model class X it finds the generated io.realm.XRealmProxy
 * (by name, as early Realm versions did), runs its initTable and validateTable on first use of X,
 * copies objects in through its copyOrUpdate, and hands out managed objects as XRealmProxy
 * instances whose row reads and writes the in-memory table. As in Realm, data changes only inside
 * beginTransaction/commitTransaction, a duplicate primary key throws RealmException, and a Realm
 * and its objects are used only on the thread that opened it.
 */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Realm {
    private static final Map<String, Realm> INSTANCES = new HashMap<String, Realm>();

    private final ImplicitTransaction transaction;
    private final Thread thread = Thread.currentThread();
    private final Set<Class<?>> validated = new HashSet<Class<?>>();

    private Realm(String path) {
        transaction = new ImplicitTransaction(path);
    }

    /** The default Realm, "default.realm" in the app's files directory. */
    public static synchronized Realm getInstance(Context context) {
        String path = new File(context.getFilesDir(), "default.realm").getAbsolutePath();
        Realm realm = INSTANCES.get(path);
        if (realm == null) {
            realm = new Realm(path);
            INSTANCES.put(path, realm);
        }
        return realm;
    }

    public String getPath() {
        return transaction.getPath();
    }

    public void checkIfValid() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        transaction.promoteToWrite();
    }

    public void commitTransaction() {
        checkIfValid();
        transaction.commitAndContinueAsRead();
    }

    /** Brings this Realm up to date with other commits: there is one in-memory store, always current. */
    public void refresh() {
        checkIfValid();
    }

    /** Copies an unmanaged object in (through its proxy's copyOrUpdate) and returns the managed copy. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<?> clazz = object.getClass();
        if (object instanceof RealmObjectProxy) {
            clazz = clazz.getSuperclass();
        }
        return (E) invoke(proxyClass(clazz), "copyOrUpdate", this, object, false, new HashMap<RealmObject, RealmObjectProxy>());
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        return get(clazz, getTable(clazz).addEmptyRowWithPrimaryKey(primaryKeyValue));
    }

    /** All objects of the class, in the order they were added (a live list). */
    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        checkIfValid();
        return new RealmResults<E>(this, clazz);
    }

    /** Deletes every object of the class; needs a write transaction. */
    public void clear(Class<? extends RealmObject> clazz) {
        checkIfValid();
        getTable(clazz).clear();
    }

    /** The class's table, created (initTable) and checked (validateTable) on first use. */
    Table getTable(Class<? extends RealmObject> clazz) {
        Class<?> proxy = proxyClass(clazz);
        if (!validated.contains(clazz)) {
            boolean writing = transaction.isWritable();
            if (!writing) {
                transaction.promoteToWrite();
            }
            try {
                invoke(proxy, "initTable", transaction);
            } finally {
                if (!writing) {
                    transaction.commitAndContinueAsRead();
                }
            }
            invoke(proxy, "validateTable", transaction);
            validated.add(clazz);
        }
        return transaction.getTable((String) invoke(proxy, "getTableName"));
    }

    /** A managed object on the given row. */
    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        Table table = getTable(clazz);
        E object;
        try {
            object = clazz.cast(proxyClass(clazz).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create the proxy of " + clazz.getName() + ": " + e);
        }
        object.realm = this;
        object.row = table.getUncheckedRow(rowIndex);
        return object;
    }

    private static Class<?> proxyClass(Class<?> clazz) {
        try {
            return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy", true, clazz.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new RealmException(clazz.getName() + " is not part of the schema for this Realm");
        }
    }

    private static Object invoke(Class<?> proxy, String name, Object... args) {
        for (Method method : proxy.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new RealmException(e.getCause().toString());
                } catch (IllegalAccessException e) {
                    throw new RealmException(e.toString());
                }
            }
        }
        throw new RealmException(proxy.getName() + " has no method " + name);
    }
}
