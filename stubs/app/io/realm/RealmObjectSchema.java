// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm;

/**
 * Schema of one model class. The stand-in keeps the objects themselves, so it records no columns.
 */
public class RealmObjectSchema {

    RealmObjectSchema() {
    }

    void add(String fieldName, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
    }

    void add(String fieldName, RealmFieldType type, RealmObjectSchema linkedTo) {
    }
}
