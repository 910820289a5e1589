// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm;

/**
 * Marker for classes the store can hold.
 */
public interface RealmModel {
}
