// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Base class of the models. It has no instance state, so serializers that skip its fields lose
 * nothing.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Only a proxy bound to a row counts as managed. The stand-in never creates proxies, so stored
     * objects are plain objects and this is false for them.
     */
    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    /**
     * Objects in the stand-in never become invalid.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        return true;
    }
}
