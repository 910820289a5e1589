// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm.internal;

/**
 * A table row as generated proxies read and write it. The stand-in has no rows.
 */
public interface Row {

    long getIndex();

    Table getTable();

    long getLong(long columnIndex);

    void setLong(long columnIndex, long value);

    boolean getBoolean(long columnIndex);

    void setBoolean(long columnIndex, boolean value);

    String getString(long columnIndex);

    void setString(long columnIndex, String value);

    boolean isNull(long columnIndex);

    void setNull(long columnIndex);

    LinkView getLinkList(long columnIndex);
}
