// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm;

/**
 * Flags of a schema field, as the generated proxies pass them to RealmObjectSchema.add.
 */
final class Property {
    static final boolean PRIMARY_KEY = true;
    static final boolean INDEXED = true;
    static final boolean REQUIRED = true;

    private Property() {
    }
}
