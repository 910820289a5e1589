// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm.internal;

/**
 * A link-list column of a row. The stand-in has no rows, so none exists.
 */
public final class LinkView {

    private LinkView() {
    }

    public void add(long rowIndex) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public void clear() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        throw new UnsupportedOperationException("not in the stand-in");
    }
}
