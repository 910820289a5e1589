// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm.log;

/**
 * The stand-in drops Realm's log messages.
 */
public final class RealmLog {

    private RealmLog() {
    }

    public static void debug(String message, Object... args) {
    }
}
