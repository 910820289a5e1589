// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm;

import io.realm.internal.LinkView;

import java.util.ArrayList;

/**
 * A plain list of model objects. It is never bound to a row; its elements are stored in their own
 * tables when the object holding the list is stored.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /**
     * Used by generated proxies for row-bound lists, which the stand-in does not have.
     */
    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public boolean isManaged() {
        return false;
    }

    /**
     * Removes every element of this list from the store (by identity) and empties the list.
     */
    public void deleteAllFromRealm() {
        InMemoryStore.removeAll(this);
        clear();
    }
}
