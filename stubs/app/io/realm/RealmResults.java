// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Read-only snapshot of the objects a query matched when it ran.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Removes every object of this snapshot from the store (by identity) and empties it.
     */
    public void deleteAllFromRealm() {
        InMemoryStore.removeAll(objects);
        objects.clear();
    }
}
