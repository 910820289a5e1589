// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * A table of the native core, as generated proxies use it. The stand-in keeps model objects
 * instead of tables, so none exists and every member throws.
 */
public final class Table {
    public static final long NO_MATCH = -1;

    private Table() {
    }

    public String getName() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public long getNativeTablePointer() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public long getColumnCount() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public String getColumnName(long columnIndex) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public long getColumnIndex(String columnName) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public boolean isColumnNullable(long columnIndex) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public boolean hasPrimaryKey() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public long getPrimaryKey() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public boolean hasSearchIndex(long columnIndex) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public Table getLinkTarget(long columnIndex) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public boolean hasSameSchema(Table table) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    /**
     * Throws here, where Realm returns the index of the first row whose column equals the value,
     * or NO_MATCH when no row matches.
     */
    public long findFirstLong(long columnIndex, long value) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public long findFirstNull(long columnIndex) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public Row getUncheckedRow(long rowIndex) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    /**
     * Throws UnsupportedOperationException, where Realm throws RealmPrimaryKeyConstraintException
     * for the duplicate value.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException("not in the stand-in");
    }
}
