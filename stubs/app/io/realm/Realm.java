// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm;

import android.content.Context;

import io.realm.internal.Table;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A handle on the process-wide in-memory store. All instances see the same data; transactions of
 * all threads are serialized by one re-entrant lock.
 */
public class Realm extends BaseRealm {
    private static final ReentrantLock TRANSACTION_LOCK = new ReentrantLock();
    private static RealmConfiguration defaultConfiguration = new RealmConfiguration.Builder().build();

    /**
     * Transactions begun through this instance and not yet committed.
     */
    private int openTransactions;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /**
     * There is no native library to load.
     */
    public static void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    /**
     * Waits for the transaction lock. A thread that already holds it gets it again, so nested
     * begin and commit pairs on one thread work.
     */
    public void beginTransaction() {
        checkIfValid();
        TRANSACTION_LOCK.lock();
        openTransactions++;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!TRANSACTION_LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Not in a transaction.");
        }
        if (openTransactions > 0) {
            openTransactions--;
        }
        TRANSACTION_LOCK.unlock();
    }

    /**
     * Releases transactions this instance left open, so other threads are not blocked for good.
     * Changes made in them stay: the store has no rollback.
     */
    public void close() {
        while (openTransactions > 0 && TRANSACTION_LOCK.isHeldByCurrentThread()) {
            openTransactions--;
            TRANSACTION_LOCK.unlock();
        }
        closed = true;
    }

    /**
     * Stores the object itself and returns it. Its class needs a primary key. See InMemoryStore.put
     * for replacement by primary key and for the objects of its RealmList fields.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object != null && !InMemoryStore.hasPrimaryKey(object)) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store(object, true);
    }

    /**
     * Like copyToRealmOrUpdate, but an equal primary key of another stored object is an error.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        return store(object, false);
    }

    private <E extends RealmModel> E store(E object, boolean update) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        InMemoryStore.put(object, update);
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(clazz);
    }

    /**
     * Empties the whole store.
     */
    public void deleteAll() {
        checkIfValid();
        InMemoryStore.clear();
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("not in the stand-in");
    }
}
