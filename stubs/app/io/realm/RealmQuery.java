// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters one class's table by field values. Conditions are combined with AND.
 */
public class RealmQuery<E extends RealmModel> {
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(InMemoryStore.find(clazz, fieldNames, values));
    }

    public long count() {
        return InMemoryStore.find(clazz, fieldNames, values).size();
    }
}
