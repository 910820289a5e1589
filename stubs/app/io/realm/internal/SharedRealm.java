// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm.internal;

/**
 * An open Realm file as generated proxies validate it. The stand-in has no file.
 */
public interface SharedRealm {

    String getPath();

    boolean hasTable(String name);

    Table getTable(String name);
}
