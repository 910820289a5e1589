/*
 * Maps the MilkReportObject model onto the class_MilkReportObject table of a Realm file, so
 * getters and setters of a managed object read and write its row directly, through column
 * positions held in MilkReportObjectColumnInfo. validateTable checks an opened file against the 30
 * expected columns, and createRealmObjectSchema adds the class when it is absent. Static helpers
 * bring data in from JSONObject or JsonReader input, from unmanaged objects by copy or update, and
 * in bulk through native insert calls; createDetachedCopy brings data back out. A proxy can only
 * be constructed after BaseRealm.objectContext is set on the same thread, which these helpers do
 * and then clear.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.bralador.milk24agent.models.EventObject;
import com.bralador.milk24agent.models.FlowEventObject;
import com.bralador.milk24agent.models.MilkReportObject;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MilkReportObjectRealmProxy extends MilkReportObject
        implements RealmObjectProxy, MilkReportObjectRealmProxyInterface {

    /**
     * Holds the column position of each of the 30 fields within one table. Every accessor indexes
     * the row with these numbers instead of looking columns up by name, so a file whose column
     * order differs from the field order still resolves correctly as long as the names match.
     */
    static final class MilkReportObjectColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * The 30 index fields follow the order of FIELD_NAMES and of the schema built in
         * createRealmObjectSchema. A field added to the model needs an entry here, in the
         * constructor, in copyColumnInfoFrom and in validateTable; without one, its accessors
         * would pass an index that was never resolved.
         */
        public long idIndex;
        public long synchronizationIndex;
        public long deletedIndex;
        public long serverIndex;
        public long notesIndex;
        public long dateIndex;
        public long cowGroupIdIndex;
        public long cowIdIndex;
        public long rawMilkingReportIdIndex;
        public long startTimeIndex;
        public long totalYieldIndex;
        public long totalDurationIndex;
        public long milkingPointInstanceIndex;
        public long milkingSessionIndex;
        public long numberOfAttachesIndex;
        public long animalNoIndex;
        public long parlorIndex;
        public long milkingPointIndex;
        public long milkingUnitSerialNumberIndex;
        public long bloodPeekIndex;
        public long bloodAverageIndex;
        public long conductivityPeekIndex;
        public long conductivityAverageIndex;
        public long guidIndex;
        public long milkingSessionIdIndex;
        public long seqNoIndex;
        public long hasFlowIndex;
        public long flowEventsIndex;
        public long eventsIndex;
        public long waitingIndex;

        /**
         * Resolves every field by name with getValidColumnIndex against table, passing the path
         * and class name along. Each result is recorded twice: in the typed field that the
         * accessors use, and under the field name in indicesMap for name-based lookups through
         * ColumnInfo.
         */
        MilkReportObjectColumnInfo(String path, Table table) {
            // Created with an initial capacity of 30, one slot per field name put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(30);
            this.idIndex = getValidColumnIndex(path, table, "MilkReportObject", "id");
            indicesMap.put("id", this.idIndex);
            this.synchronizationIndex = getValidColumnIndex(path, table, "MilkReportObject", "synchronization");
            indicesMap.put("synchronization", this.synchronizationIndex);
            this.deletedIndex = getValidColumnIndex(path, table, "MilkReportObject", "deleted");
            indicesMap.put("deleted", this.deletedIndex);
            this.serverIndex = getValidColumnIndex(path, table, "MilkReportObject", "server");
            indicesMap.put("server", this.serverIndex);
            this.notesIndex = getValidColumnIndex(path, table, "MilkReportObject", "notes");
            indicesMap.put("notes", this.notesIndex);
            this.dateIndex = getValidColumnIndex(path, table, "MilkReportObject", "date");
            indicesMap.put("date", this.dateIndex);
            this.cowGroupIdIndex = getValidColumnIndex(path, table, "MilkReportObject", "cowGroupId");
            indicesMap.put("cowGroupId", this.cowGroupIdIndex);
            this.cowIdIndex = getValidColumnIndex(path, table, "MilkReportObject", "cowId");
            indicesMap.put("cowId", this.cowIdIndex);
            this.rawMilkingReportIdIndex = getValidColumnIndex(path, table, "MilkReportObject", "rawMilkingReportId");
            indicesMap.put("rawMilkingReportId", this.rawMilkingReportIdIndex);
            this.startTimeIndex = getValidColumnIndex(path, table, "MilkReportObject", "startTime");
            indicesMap.put("startTime", this.startTimeIndex);
            this.totalYieldIndex = getValidColumnIndex(path, table, "MilkReportObject", "totalYield");
            indicesMap.put("totalYield", this.totalYieldIndex);
            this.totalDurationIndex = getValidColumnIndex(path, table, "MilkReportObject", "totalDuration");
            indicesMap.put("totalDuration", this.totalDurationIndex);
            this.milkingPointInstanceIndex = getValidColumnIndex(path, table, "MilkReportObject", "milkingPointInstance");
            indicesMap.put("milkingPointInstance", this.milkingPointInstanceIndex);
            this.milkingSessionIndex = getValidColumnIndex(path, table, "MilkReportObject", "milkingSession");
            indicesMap.put("milkingSession", this.milkingSessionIndex);
            this.numberOfAttachesIndex = getValidColumnIndex(path, table, "MilkReportObject", "numberOfAttaches");
            indicesMap.put("numberOfAttaches", this.numberOfAttachesIndex);
            this.animalNoIndex = getValidColumnIndex(path, table, "MilkReportObject", "animalNo");
            indicesMap.put("animalNo", this.animalNoIndex);
            this.parlorIndex = getValidColumnIndex(path, table, "MilkReportObject", "parlor");
            indicesMap.put("parlor", this.parlorIndex);
            this.milkingPointIndex = getValidColumnIndex(path, table, "MilkReportObject", "milkingPoint");
            indicesMap.put("milkingPoint", this.milkingPointIndex);
            this.milkingUnitSerialNumberIndex = getValidColumnIndex(path, table, "MilkReportObject", "milkingUnitSerialNumber");
            indicesMap.put("milkingUnitSerialNumber", this.milkingUnitSerialNumberIndex);
            this.bloodPeekIndex = getValidColumnIndex(path, table, "MilkReportObject", "bloodPeek");
            indicesMap.put("bloodPeek", this.bloodPeekIndex);
            this.bloodAverageIndex = getValidColumnIndex(path, table, "MilkReportObject", "bloodAverage");
            indicesMap.put("bloodAverage", this.bloodAverageIndex);
            this.conductivityPeekIndex = getValidColumnIndex(path, table, "MilkReportObject", "conductivityPeek");
            indicesMap.put("conductivityPeek", this.conductivityPeekIndex);
            this.conductivityAverageIndex = getValidColumnIndex(path, table, "MilkReportObject", "conductivityAverage");
            indicesMap.put("conductivityAverage", this.conductivityAverageIndex);
            this.guidIndex = getValidColumnIndex(path, table, "MilkReportObject", "guid");
            indicesMap.put("guid", this.guidIndex);
            this.milkingSessionIdIndex = getValidColumnIndex(path, table, "MilkReportObject", "milkingSessionId");
            indicesMap.put("milkingSessionId", this.milkingSessionIdIndex);
            this.seqNoIndex = getValidColumnIndex(path, table, "MilkReportObject", "seqNo");
            indicesMap.put("seqNo", this.seqNoIndex);
            this.hasFlowIndex = getValidColumnIndex(path, table, "MilkReportObject", "hasFlow");
            indicesMap.put("hasFlow", this.hasFlowIndex);
            this.flowEventsIndex = getValidColumnIndex(path, table, "MilkReportObject", "flowEvents");
            indicesMap.put("flowEvents", this.flowEventsIndex);
            this.eventsIndex = getValidColumnIndex(path, table, "MilkReportObject", "events");
            indicesMap.put("events", this.eventsIndex);
            this.waitingIndex = getValidColumnIndex(path, table, "MilkReportObject", "waiting");
            indicesMap.put("waiting", this.waitingIndex);

            // Hands the name map to ColumnInfo only after all 30 entries are in it, so a lookup by
            // field name through the base class sees every column.
            setIndicesMap(indicesMap);
        }

        /**
         * Makes this instance take over another instance's column positions, field by field, along
         * with its name map. The cast requires other to be a MilkReportObjectColumnInfo; any other
         * ColumnInfo subclass makes it throw ClassCastException before anything is copied.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final MilkReportObjectColumnInfo otherInfo = (MilkReportObjectColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.synchronizationIndex = otherInfo.synchronizationIndex;
            this.deletedIndex = otherInfo.deletedIndex;
            this.serverIndex = otherInfo.serverIndex;
            this.notesIndex = otherInfo.notesIndex;
            this.dateIndex = otherInfo.dateIndex;
            this.cowGroupIdIndex = otherInfo.cowGroupIdIndex;
            this.cowIdIndex = otherInfo.cowIdIndex;
            this.rawMilkingReportIdIndex = otherInfo.rawMilkingReportIdIndex;
            this.startTimeIndex = otherInfo.startTimeIndex;
            this.totalYieldIndex = otherInfo.totalYieldIndex;
            this.totalDurationIndex = otherInfo.totalDurationIndex;
            this.milkingPointInstanceIndex = otherInfo.milkingPointInstanceIndex;
            this.milkingSessionIndex = otherInfo.milkingSessionIndex;
            this.numberOfAttachesIndex = otherInfo.numberOfAttachesIndex;
            this.animalNoIndex = otherInfo.animalNoIndex;
            this.parlorIndex = otherInfo.parlorIndex;
            this.milkingPointIndex = otherInfo.milkingPointIndex;
            this.milkingUnitSerialNumberIndex = otherInfo.milkingUnitSerialNumberIndex;
            this.bloodPeekIndex = otherInfo.bloodPeekIndex;
            this.bloodAverageIndex = otherInfo.bloodAverageIndex;
            this.conductivityPeekIndex = otherInfo.conductivityPeekIndex;
            this.conductivityAverageIndex = otherInfo.conductivityAverageIndex;
            this.guidIndex = otherInfo.guidIndex;
            this.milkingSessionIdIndex = otherInfo.milkingSessionIdIndex;
            this.seqNoIndex = otherInfo.seqNoIndex;
            this.hasFlowIndex = otherInfo.hasFlowIndex;
            this.flowEventsIndex = otherInfo.flowEventsIndex;
            this.eventsIndex = otherInfo.eventsIndex;
            this.waitingIndex = otherInfo.waitingIndex;

            // The name map is taken from the other instance as well, so the typed fields and the
            // name lookups agree after the copy.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the result of ColumnInfo.clone to this class, so callers holding a
         * MilkReportObjectColumnInfo need no cast. The 30 index fields are primitive longs, so
         * reassigning them on the clone does not affect the original.
         */
        @Override
        public final MilkReportObjectColumnInfo clone() {
            return (MilkReportObjectColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for the table this proxy's row lives in, taken from the thread-local
     * context by realm$injectObjectContext. Every getter and setter passes one of its fields to
     * the Row or the Table.
     */
    private MilkReportObjectColumnInfo columnInfo;
    /**
     * Ties this object to its Realm, its row, the default-value flag and the excluded fields. It
     * stays null until realm$injectObjectContext runs, and that method's null check keeps a proxy
     * from being bound twice.
     */
    private ProxyState<MilkReportObject> proxyState;
    /**
     * Cached RealmList that wraps the row's flowEvents LinkView. It is built on the first
     * realmGet$flowEvents call and is null until then.
     */
    private RealmList<FlowEventObject> flowEventsRealmList;
    /**
     * The same lazy cache for the events link list, filled by realmGet$events.
     */
    private RealmList<EventObject> eventsRealmList;
    /**
     * The 30 field names in column order, returned by getFieldNames. The static block makes the
     * list unmodifiable once, so every caller shares one list that none can alter.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in the same order as the index fields of MilkReportObjectColumnInfo and the
        // columns created in createRealmObjectSchema.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("synchronization");
        fieldNames.add("deleted");
        fieldNames.add("server");
        fieldNames.add("notes");
        fieldNames.add("date");
        fieldNames.add("cowGroupId");
        fieldNames.add("cowId");
        fieldNames.add("rawMilkingReportId");
        fieldNames.add("startTime");
        fieldNames.add("totalYield");
        fieldNames.add("totalDuration");
        fieldNames.add("milkingPointInstance");
        fieldNames.add("milkingSession");
        fieldNames.add("numberOfAttaches");
        fieldNames.add("animalNo");
        fieldNames.add("parlor");
        fieldNames.add("milkingPoint");
        fieldNames.add("milkingUnitSerialNumber");
        fieldNames.add("bloodPeek");
        fieldNames.add("bloodAverage");
        fieldNames.add("conductivityPeek");
        fieldNames.add("conductivityAverage");
        fieldNames.add("guid");
        fieldNames.add("milkingSessionId");
        fieldNames.add("seqNo");
        fieldNames.add("hasFlow");
        fieldNames.add("flowEvents");
        fieldNames.add("events");
        fieldNames.add("waiting");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The static helpers below construct proxies after they have set BaseRealm.objectContext. The
     * body dereferences proxyState, so realm$injectObjectContext must already have run when it
     * executes; otherwise this line throws NullPointerException. Once construction is marked
     * finished, setters leave their under-construction branch and start validating the Realm and
     * writing through the Row.
     */
    MilkReportObjectRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds a new proxy to the Realm, row, column info, default-value flag and excluded-field list
     * that the caller placed in the thread-local BaseRealm.objectContext. When proxyState is
     * already set, the call returns at once, so a second call cannot rebind the object to a
     * different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // objectContext is per thread, so the values read here are the ones set on this thread
        // just before the constructor call, as copyOrUpdate and createOrUpdateUsingJsonObject do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this class's column info; both helpers pass
        // realm.schema.getColumnInfo(MilkReportObject.class).
        this.columnInfo = (MilkReportObjectColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MilkReportObject>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Kept in proxyState so the setters can decide, while construction is under way, whether
        // values from the model constructor are written or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Only the two list setters consult the excluded names, to keep model defaults out of
        // lists that the caller fills itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from its column. Every getter calls checkIfValid before
     * touching the row, so use of an invalid Realm is reported before any read.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key of a managed object cannot change. While the proxy is under construction the
     * call is ignored, so a value assigned to id by the model constructor does not conflict with
     * the key the row was created with. After that, any call throws RealmException, even when the
     * value equals the current key.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes first, so an invalid Realm is reported instead of the
        // primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Required INTEGER column, read as a long with no conversion. Both JSON paths refuse a null
     * for this field before the setter is reached.
     */
    @SuppressWarnings("cast")
    public long realmGet$synchronization() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.synchronizationIndex);
    }

    /**
     * All scalar setters share this shape. Under construction, the value is either dropped, when
     * the context refuses default values, or written through the Table by row index, and the
     * method returns. Afterwards, the Realm is validated and the value goes through the Row.
     * Dropping matters for proxies bound to existing rows: copyOrUpdate, the JSON update path and
     * copy all set the flag false, so the model's field initializers cannot overwrite stored data.
     */
    public void realmSet$synchronization(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes to the row's Table by row index, not through the
            // Row setter used once construction has finished.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.synchronizationIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction each write checks the Realm first, so a write on an invalid Realm
        // fails before the row changes.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.synchronizationIndex, value);
    }

    /**
     * Required BOOLEAN column; validateTable rejects a nullable one, so no null test is made here.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deletedIndex);
    }

    /**
     * Same shape as realmSet$synchronization, using setBoolean. JSON input refuses null for
     * deleted before calling this.
     */
    public void realmSet$deleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.deletedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.deletedIndex, value);
    }

    /**
     * Boxed Long field on a nullable column. isNull is checked first, because getLong returns a
     * primitive and cannot express a missing value. A null column gives null; any other value is
     * boxed, e.g. 42 comes back as Long 42.
     */
    @SuppressWarnings("cast")
    public Long realmGet$server() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.serverIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverIndex);
    }

    /**
     * A null value clears the column through setNull in both the construction branch and the
     * normal branch, so update can copy a null from an unmanaged object onto an existing row.
     */
    public void realmSet$server(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serverIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.serverIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serverIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.serverIndex, value);
        }
    }

    /**
     * Nullable STRING column, returned as getString gives it; unlike the Long getters, there is no
     * isNull test here.
     */
    @SuppressWarnings("cast")
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    /**
     * A null value takes the setNull branch instead of setString, which keeps notes nullable as
     * createRealmObjectSchema declares it.
     */
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.notesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
        }
    }

    /**
     * Stored as a nullable INTEGER and exposed as Long, so no date conversion takes place in
     * either direction.
     */
    @SuppressWarnings("cast")
    public Long realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateIndex);
    }

    /**
     * Same null handling as realmSet$server, applied to the date column.
     */
    public void realmSet$date(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.dateIndex, value);
        }
    }

    /**
     * Nullable INTEGER like server; null is reported before any attempt to read the long value.
     */
    @SuppressWarnings("cast")
    public Long realmGet$cowGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cowGroupIdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.cowGroupIdIndex);
    }

    /**
     * A null from JSON input or from an unmanaged source reaches this setter and clears the column
     * rather than storing zero.
     */
    public void realmSet$cowGroupId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cowGroupIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.cowGroupIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cowGroupIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.cowGroupIdIndex, value);
        }
    }

    /**
     * Zero and null stay distinct, because isNull is tested before getLong.
     */
    @SuppressWarnings("cast")
    public Long realmGet$cowId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cowIdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.cowIdIndex);
    }

    /**
     * Writes null or the boxed value. The insert methods write this column directly instead:
     * insert skips a null, and insertOrUpdate writes it as null.
     */
    public void realmSet$cowId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cowIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.cowIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cowIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.cowIdIndex, value);
        }
    }

    /**
     * Nullable INTEGER, read the same way as cowId.
     */
    @SuppressWarnings("cast")
    public Long realmGet$rawMilkingReportId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rawMilkingReportIdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.rawMilkingReportIdIndex);
    }

    /**
     * Same null-aware write; update relies on it to clear a stored value when the source field is
     * null.
     */
    public void realmSet$rawMilkingReportId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rawMilkingReportIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.rawMilkingReportIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rawMilkingReportIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.rawMilkingReportIdIndex, value);
        }
    }

    /**
     * Required long column; validateTable demands a non-nullable column, so the value is read
     * without a null test.
     */
    @SuppressWarnings("cast")
    public long realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startTimeIndex);
    }

    /**
     * Stores the full 64-bit value. The JSON paths read it with getLong or nextLong, so values
     * beyond the int range are kept.
     */
    public void realmSet$startTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startTimeIndex, value);
    }

    /**
     * The column stores 64-bit integers but the field is int, so the read narrows with a cast: a
     * stored 2147483648 would come back as -2147483648. Writes through realmSet$totalYield only
     * store int values, which widen and read back unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$totalYield() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalYieldIndex);
    }

    /**
     * The int widens to long for setLong, so 1250 is stored as 1250 and realmGet$totalYield
     * returns the same number.
     */
    public void realmSet$totalYield(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalYieldIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalYieldIndex, value);
    }

    /**
     * Narrowed from the 64-bit column to int, in the same way as totalYield.
     */
    @SuppressWarnings("cast")
    public int realmGet$totalDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalDurationIndex);
    }

    /**
     * From JSON this receives the result of getInt or nextInt; a JSON null for totalDuration is
     * rejected before this setter is called.
     */
    public void realmSet$totalDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalDurationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalDurationIndex, value);
    }

    /**
     * Required int field; validateTable rejects a nullable column for it, so no null test precedes
     * getLong.
     */
    @SuppressWarnings("cast")
    public int realmGet$milkingPointInstance() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.milkingPointInstanceIndex);
    }

    /**
     * Values from the model constructor arrive here while construction is under way. When the
     * context refuses defaults they are dropped, and copy or update writes the real value once
     * construction has finished.
     */
    public void realmSet$milkingPointInstance(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.milkingPointInstanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.milkingPointInstanceIndex, value);
    }

    /**
     * Required int column, narrowed from long. It has its own column index, separate from
     * milkingSessionId.
     */
    @SuppressWarnings("cast")
    public int realmGet$milkingSession() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.milkingSessionIndex);
    }

    /**
     * Writes the widened int. During update this receives newObject's value through
     * realmGet$milkingSession.
     */
    public void realmSet$milkingSession(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.milkingSessionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.milkingSessionIndex, value);
    }

    /**
     * Required int, narrowed on read like the other int fields.
     */
    @SuppressWarnings("cast")
    public int realmGet$numberOfAttaches() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberOfAttachesIndex);
    }

    /**
     * Both JSON paths reject null for numberOfAttaches before calling this, so the column only
     * ever receives numbers from them.
     */
    public void realmSet$numberOfAttaches(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.numberOfAttachesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numberOfAttachesIndex, value);
    }

    /**
     * Required int read from its INTEGER column; validateTable rejects a nullable column for it.
     */
    @SuppressWarnings("cast")
    public int realmGet$animalNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.animalNoIndex);
    }

    /**
     * copy, update and createDetachedCopy all pass the value through this setter unchanged.
     */
    public void realmSet$animalNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.animalNoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.animalNoIndex, value);
    }

    /**
     * Required int; the cast to int applies to whatever the column holds.
     */
    @SuppressWarnings("cast")
    public int realmGet$parlor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.parlorIndex);
    }

    public void realmSet$parlor(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.parlorIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.parlorIndex, value);
    }

    /**
     * Required int, narrowed from the long column.
     */
    @SuppressWarnings("cast")
    public int realmGet$milkingPoint() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.milkingPointIndex);
    }

    public void realmSet$milkingPoint(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.milkingPointIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.milkingPointIndex, value);
    }

    /**
     * Nullable STRING column; the value comes straight from getString.
     */
    @SuppressWarnings("cast")
    public String realmGet$milkingUnitSerialNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.milkingUnitSerialNumberIndex);
    }

    /**
     * A null clears the column; createUsingJsonStream passes null here when the stream holds a
     * JSON null for this key.
     */
    public void realmSet$milkingUnitSerialNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.milkingUnitSerialNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.milkingUnitSerialNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.milkingUnitSerialNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.milkingUnitSerialNumberIndex, value);
        }
    }

    /**
     * Required int. Negative readings round-trip: -3 is stored as -3 and read back as -3.
     */
    @SuppressWarnings("cast")
    public int realmGet$bloodPeek() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bloodPeekIndex);
    }

    /**
     * Widened to long for setLong in both branches.
     */
    public void realmSet$bloodPeek(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bloodPeekIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bloodPeekIndex, value);
    }

    /**
     * Required int, narrowed on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$bloodAverage() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bloodAverageIndex);
    }

    public void realmSet$bloodAverage(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bloodAverageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bloodAverageIndex, value);
    }

    /**
     * Required int, narrowed on read; validateTable requires a non-nullable column.
     */
    @SuppressWarnings("cast")
    public int realmGet$conductivityPeek() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.conductivityPeekIndex);
    }

    public void realmSet$conductivityPeek(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.conductivityPeekIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.conductivityPeekIndex, value);
    }

    /**
     * Required int, narrowed on read like conductivityPeek.
     */
    @SuppressWarnings("cast")
    public int realmGet$conductivityAverage() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.conductivityAverageIndex);
    }

    public void realmSet$conductivityAverage(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.conductivityAverageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.conductivityAverageIndex, value);
    }

    /**
     * Nullable STRING column, declared without an index in createRealmObjectSchema, so it is not a
     * lookup key for this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$guid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guidIndex);
    }

    /**
     * A null clears guid in both branches. insert skips a null guid, while insertOrUpdate writes
     * it as an explicit null.
     */
    public void realmSet$guid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.guidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.guidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.guidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.guidIndex, value);
        }
    }

    /**
     * Required int column, separate from milkingSession; createRealmObjectSchema declares it
     * REQUIRED.
     */
    @SuppressWarnings("cast")
    public int realmGet$milkingSessionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.milkingSessionIdIndex);
    }

    public void realmSet$milkingSessionId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.milkingSessionIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.milkingSessionIdIndex, value);
    }

    /**
     * Required int, narrowed from long on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$seqNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seqNoIndex);
    }

    public void realmSet$seqNo(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seqNoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seqNoIndex, value);
    }

    /**
     * Required BOOLEAN column, like deleted and waiting.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$hasFlow() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasFlowIndex);
    }

    /**
     * Same shape as realmSet$deleted, applied to the hasFlow column.
     */
    public void realmSet$hasFlow(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasFlowIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasFlowIndex, value);
    }

    /**
     * Returns a RealmList over this row's flowEvents links. The first call wraps the row's
     * LinkView and caches the list in flowEventsRealmList; later calls return that same object, so
     * elements added through it go into the row's link list rather than into a copy.
     */
    public RealmList<FlowEventObject> realmGet$flowEvents() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (flowEventsRealmList != null) {
            return flowEventsRealmList;
        } else {
            // getLinkList gives the link list stored in this row's flowEvents column; the
            // RealmList built on it reads its elements from that LinkView.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.flowEventsIndex);
            flowEventsRealmList = new RealmList<FlowEventObject>(FlowEventObject.class, linkView, proxyState.getRealm$realm());
            return flowEventsRealmList;
        }
    }

    /**
     * Replaces the whole flowEvents link list with value. Under construction it returns early when
     * defaults are refused or when flowEvents is an excluded field; otherwise it turns an
     * unmanaged list into one whose unmanaged elements have been copied into the Realm. Unlike the
     * scalar setters, it does not return after that branch: the links are then rewritten by the
     * same code used after construction.
     */
    public void realmSet$flowEvents(RealmList<FlowEventObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes flowEvents when its JSON has that key, so a
            // list set by the model constructor is not copied into the Realm only to be replaced
            // by the JSON array.
            if (proxyState.getExcludeFields$realm().contains("flowEvents")) {
                return;
            }
            // A managed list is used as it is; only an unmanaged list needs its elements turned
            // into rows.
            if (value != null && !value.isManaged()) {
                // The cast expects the proxy's Realm to be a Realm instance, since copyToRealm is
                // called on it below.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FlowEventObject> original = value;
                value = new RealmList<FlowEventObject>();
                for (FlowEventObject item : original) {
                    // null entries and entries that are already managed are kept as they are. Each
                    // other entry is copied with copyToRealm, and its managed copy takes its
                    // place, so the order is preserved.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((FlowEventObject) realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.flowEventsIndex);
        // The old links are removed before the null test, so a null value leaves the list empty
        // rather than unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Every element must be managed and valid. The first one that is not throws
            // IllegalArgumentException, by which time the old links are gone and earlier elements
            // are already linked.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The element's Realm is compared by reference with this proxy's Realm, so an element
            // from any other Realm instance is rejected.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links are stored as row indices in the target table, taken from each element's own
            // proxy state.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazy, cached view over the events link list, built the same way as realmGet$flowEvents but
     * with its own cache field and EventObject as the element class.
     */
    public RealmList<EventObject> realmGet$events() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (eventsRealmList != null) {
            return eventsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.eventsIndex);
            eventsRealmList = new RealmList<EventObject>(EventObject.class, linkView, proxyState.getRealm$realm());
            return eventsRealmList;
        }
    }

    /**
     * Mirrors realmSet$flowEvents for the events column: the same early returns during
     * construction, the same copying of unmanaged EventObject elements, then the list is cleared
     * and relinked with the same checks on each element.
     */
    public void realmSet$events(RealmList<EventObject> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds events to the excluded list when its JSON carries
            // an events key.
            if (proxyState.getExcludeFields$realm().contains("events")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EventObject> original = value;
                value = new RealmList<EventObject>();
                for (EventObject item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add((EventObject) realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.eventsIndex);
        // Cleared before the null test, so a null value empties the events list.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Reference comparison of Realm instances, as for flowEvents.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Required BOOLEAN column, the last of the 30 in FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$waiting() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.waitingIndex);
    }

    /**
     * Same shape as realmSet$hasFlow, applied to the waiting column.
     */
    public void realmSet$waiting(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.waitingIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.waitingIndex, value);
    }

    /**
     * Adds the MilkReportObject class with its 30 fields to realmSchema and returns it, or returns
     * the existing class untouched when the schema already has it. The fields are added in
     * FIELD_NAMES order; the target classes of the two list fields are created first when they are
     * missing.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("MilkReportObject")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("MilkReportObject");
            // id gets PRIMARY_KEY, INDEXED and REQUIRED, matching the three things validateTable
            // checks for it: that it is the key column, that it has a search index, and that no
            // row holds a null.
            realmObjectSchema.add("id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
            // For the other fields the flags are written negated, so !Property.PRIMARY_KEY and
            // !Property.INDEXED mean that neither flag is set. Only REQUIRED varies: it is left
            // off for the five boxed Long fields and the three String fields, which are therefore
            // nullable.
            realmObjectSchema.add("synchronization", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("deleted", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("server", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("notes", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("date", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("cowGroupId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("cowId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("rawMilkingReportId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("startTime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("totalYield", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("totalDuration", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("milkingPointInstance", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("milkingSession", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("numberOfAttaches", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("animalNo", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("parlor", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("milkingPoint", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("milkingUnitSerialNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("bloodPeek", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("bloodAverage", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("conductivityPeek", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("conductivityAverage", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("guid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("milkingSessionId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("seqNo", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("hasFlow", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            // A list field needs its target class in the schema, so FlowEventObject's schema is
            // created first when it is absent.
            if (!realmSchema.contains("FlowEventObject")) {
                FlowEventObjectRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // List fields take the target class schema instead of flags; realmSchema.get looks up
            // the FlowEventObject class handled just above.
            realmObjectSchema.add("flowEvents", RealmFieldType.LIST, realmSchema.get("FlowEventObject"));
            // The same step for EventObject before the events list is added.
            if (!realmSchema.contains("EventObject")) {
                EventObjectRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add("events", RealmFieldType.LIST, realmSchema.get("EventObject"));
            // waiting is added last, after both list fields, which matches its place in
            // FIELD_NAMES.
            realmObjectSchema.add("waiting", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            return realmObjectSchema;
        }
        // On a later call the existing class is returned, and no field is added or checked again.
        return realmSchema.get("MilkReportObject");
    }

    /**
     * Checks that an opened file's class_MilkReportObject table matches this model and returns the
     * resolved column indices. A mismatch throws RealmMigrationNeededException with the file path;
     * a nullable id column containing nulls throws IllegalStateException instead. The checks run
     * in a fixed order: the table, the column count, the primary key, then each field's presence,
     * type and nullability in field order, with the linked tables checked for the two list fields.
     * The first failure stops validation.
     */
    public static MilkReportObjectColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name is the class name with the class_ prefix, the same name that getTableName
        // returns.
        if (!sharedRealm.hasTable("class_MilkReportObject")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MilkReportObject' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_MilkReportObject");
        final long columnCount = table.getColumnCount();
        // Exactly 30 columns passes silently. With 29 it always throws. With 31 it throws unless
        // allowExtraColumns is true; in that case the count is only logged at debug level and
        // validation goes on, so an extra column is tolerated but never read.
        if (columnCount != 30) {
            if (columnCount < 30) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 30 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 30 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 30 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included; the presence and type checks
        // below look fields up here by name.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, because the nullability, index and link-target checks use
        // its resolved column positions rather than names.
        final MilkReportObjectColumnInfo columnInfo = new MilkReportObjectColumnInfo(sharedRealm.getPath(), table);

        // A table without a primary key fails. So does one whose key is on a column other than the
        // one resolved for id; that message names the column that currently holds the key.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // A nullable id column is accepted only when no row holds a null id; a findFirstNull
        // result other than NO_MATCH means at least one such row exists.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            if (table.findFirstNull(columnInfo.idIndex) != io.realm.internal.Table.NO_MATCH) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
            }
        }
        // The id column must also have a search index, as Property.INDEXED declares in
        // createRealmObjectSchema.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("synchronization")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'synchronization' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("synchronization") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'synchronization' in existing Realm file.");
        }
        // Fields held in primitives need a non-nullable column, because their getters read the
        // value with no null test; a nullable synchronization column fails here.
        if (table.isColumnNullable(columnInfo.synchronizationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'synchronization' does support null values in the existing Realm file. Use corresponding boxed type for field 'synchronization' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deleted")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deleted") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'deleted' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.deletedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'deleted' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("server")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'server' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("server") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'server' in existing Realm file.");
        }
        // Boxed Long fields need the reverse: their column must be nullable, so that a null can be
        // stored and returned.
        if (!table.isColumnNullable(columnInfo.serverIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'server' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'server' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("notes")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'notes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'notes' in existing Realm file.");
        }
        // String fields are declared without REQUIRED, so their column must accept null as well.
        if (!table.isColumnNullable(columnInfo.notesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'notes' is required. Either set @Required to field 'notes' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'date' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cowGroupId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cowGroupId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cowGroupId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'cowGroupId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cowGroupIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cowGroupId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'cowGroupId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cowId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cowId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cowId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'cowId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cowIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cowId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'cowId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("rawMilkingReportId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rawMilkingReportId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rawMilkingReportId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'rawMilkingReportId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.rawMilkingReportIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'rawMilkingReportId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'rawMilkingReportId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("startTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'startTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'startTime' in existing Realm file.");
        }
        // startTime is a primitive long, so its column must be non-nullable, like the other
        // primitive fields that follow.
        if (table.isColumnNullable(columnInfo.startTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'startTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'startTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalYield")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalYield' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalYield") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'totalYield' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalYieldIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalYield' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalYield' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("totalDuration")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalDuration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalDuration") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'totalDuration' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalDurationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalDuration' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalDuration' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("milkingPointInstance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'milkingPointInstance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("milkingPointInstance") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'milkingPointInstance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.milkingPointInstanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'milkingPointInstance' does support null values in the existing Realm file. Use corresponding boxed type for field 'milkingPointInstance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("milkingSession")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'milkingSession' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("milkingSession") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'milkingSession' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.milkingSessionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'milkingSession' does support null values in the existing Realm file. Use corresponding boxed type for field 'milkingSession' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("numberOfAttaches")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'numberOfAttaches' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("numberOfAttaches") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'numberOfAttaches' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.numberOfAttachesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'numberOfAttaches' does support null values in the existing Realm file. Use corresponding boxed type for field 'numberOfAttaches' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("animalNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'animalNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("animalNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'animalNo' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.animalNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'animalNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'animalNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parlor")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'parlor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parlor") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'parlor' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.parlorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'parlor' does support null values in the existing Realm file. Use corresponding boxed type for field 'parlor' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("milkingPoint")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'milkingPoint' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("milkingPoint") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'milkingPoint' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.milkingPointIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'milkingPoint' does support null values in the existing Realm file. Use corresponding boxed type for field 'milkingPoint' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("milkingUnitSerialNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'milkingUnitSerialNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("milkingUnitSerialNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'milkingUnitSerialNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.milkingUnitSerialNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'milkingUnitSerialNumber' is required. Either set @Required to field 'milkingUnitSerialNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bloodPeek")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bloodPeek' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bloodPeek") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'bloodPeek' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.bloodPeekIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bloodPeek' does support null values in the existing Realm file. Use corresponding boxed type for field 'bloodPeek' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bloodAverage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bloodAverage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bloodAverage") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'bloodAverage' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.bloodAverageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bloodAverage' does support null values in the existing Realm file. Use corresponding boxed type for field 'bloodAverage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("conductivityPeek")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'conductivityPeek' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("conductivityPeek") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'conductivityPeek' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.conductivityPeekIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'conductivityPeek' does support null values in the existing Realm file. Use corresponding boxed type for field 'conductivityPeek' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("conductivityAverage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'conductivityAverage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("conductivityAverage") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'conductivityAverage' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.conductivityAverageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'conductivityAverage' does support null values in the existing Realm file. Use corresponding boxed type for field 'conductivityAverage' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("guid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'guid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("guid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'guid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.guidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'guid' is required. Either set @Required to field 'guid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("milkingSessionId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'milkingSessionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("milkingSessionId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'milkingSessionId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.milkingSessionIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'milkingSessionId' does support null values in the existing Realm file. Use corresponding boxed type for field 'milkingSessionId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("seqNo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'seqNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seqNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'seqNo' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.seqNoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'seqNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'seqNo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("hasFlow")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hasFlow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasFlow") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'hasFlow' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.hasFlowIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hasFlow' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasFlow' or migrate using RealmObjectSchema.setNullable().");
        }
        // List fields get shorter messages and no nullability test. They must be LIST columns
        // whose target table exists and has the schema of class_FlowEventObject.
        if (!columnTypes.containsKey("flowEvents")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'flowEvents'");
        }
        if (columnTypes.get("flowEvents") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'FlowEventObject' for field 'flowEvents'");
        }
        if (!sharedRealm.hasTable("class_FlowEventObject")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_FlowEventObject' for field 'flowEvents'");
        }
        // table_24 is the table that the flowEvents links are expected to point into.
        Table table_24 = sharedRealm.getTable("class_FlowEventObject");
        // hasSameSchema compares the column's actual link target with that table, so a list column
        // that links to a different class fails.
        if (!table.getLinkTarget(columnInfo.flowEventsIndex).hasSameSchema(table_24)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'flowEvents': '" + table.getLinkTarget(columnInfo.flowEventsIndex).getName() + "' expected - was '" + table_24.getName() + "'");
        }
        if (!columnTypes.containsKey("events")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'events'");
        }
        if (columnTypes.get("events") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'EventObject' for field 'events'");
        }
        if (!sharedRealm.hasTable("class_EventObject")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_EventObject' for field 'events'");
        }
        Table table_25 = sharedRealm.getTable("class_EventObject");
        // The same link-target comparison for events, against class_EventObject held in table_25.
        if (!table.getLinkTarget(columnInfo.eventsIndex).hasSameSchema(table_25)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'events': '" + table.getLinkTarget(columnInfo.eventsIndex).getName() + "' expected - was '" + table_25.getName() + "'");
        }
        if (!columnTypes.containsKey("waiting")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'waiting' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("waiting") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'waiting' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.waitingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'waiting' does support null values in the existing Realm file. Use corresponding boxed type for field 'waiting' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check has passed; the returned indices serve the accessors of
        // this class.
        return columnInfo;
    }

    /**
     * Name of the table that stores this class, including the class_ prefix used in validateTable.
     */
    public static String getTableName() {
        return "class_MilkReportObject";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy; its order is the column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSONObject into realm as a managed MilkReportObject and returns it. With update
     * true and an id already in the table, the existing row is bound to a proxy and changed in
     * place; otherwise a new row keyed by the JSON id is created. Only keys present in the JSON
     * are written, so on update any absent key leaves its column as it was. A JSON null clears a
     * nullable field and throws IllegalArgumentException for a required one.
     */
    @SuppressWarnings("cast")
    public static MilkReportObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of the list fields the JSON will fill itself. They are passed to
        // createObjectInternal so those lists are not first set from the model's defaults;
        // capacity 2 covers both list fields.
        final List<String> excludeFields = new ArrayList<String>(2);
        MilkReportObjectRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MilkReportObject.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = io.realm.internal.Table.NO_MATCH;
            // When id is a JSON null the lookup is skipped, rowIndex stays NO_MATCH, and the code
            // falls through to creating an object.
            if (!json.isNull("id")) {
                // Searches the primary key column for the JSON id; getLong throws JSONException
                // when the value cannot be read as a number.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is set just for the constructor call, which reads it in
                // realm$injectObjectContext. It is cleared in finally, so a failed construction
                // leaves no stale row behind for the next proxy on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are refused, so the model constructor's initial values cannot
                    // overwrite the existing row. The excluded list is empty because no defaults
                    // are written at all.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(MilkReportObject.class), false, Collections.<String> emptyList());
                    obj = new io.realm.MilkReportObjectRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the id.
        if (obj == null) {
            // Only keys present in the JSON are excluded; a JSON object without a flowEvents key
            // lets the model's default list be written when the row is created.
            if (json.has("flowEvents")) {
                excludeFields.add("flowEvents");
            }
            if (json.has("events")) {
                excludeFields.add("events");
            }
            // The id key is mandatory; without it no row is created and IllegalArgumentException
            // is thrown.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.MilkReportObjectRealmProxy) realm.createObjectInternal(MilkReportObject.class, null, true, excludeFields);
                } else {
                    // true accepts model defaults for fields the JSON may not provide, apart from
                    // the excluded lists; the JSON id becomes the new row's primary key.
                    obj = (io.realm.MilkReportObjectRealmProxy) realm.createObjectInternal(MilkReportObject.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Required fields: a JSON null throws IllegalArgumentException instead of storing zero or
        // false, and the fields written before it stay written.
        if (json.has("synchronization")) {
            if (json.isNull("synchronization")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'synchronization' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$synchronization((long) json.getLong("synchronization"));
            }
        }
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$deleted((boolean) json.getBoolean("deleted"));
            }
        }
        // Nullable fields: a JSON null is passed on as null, which the setter turns into setNull.
        if (json.has("server")) {
            if (json.isNull("server")) {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$server(null);
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$server((long) json.getLong("server"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$notes(null);
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$notes((String) json.getString("notes"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$date(null);
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$date((long) json.getLong("date"));
            }
        }
        if (json.has("cowGroupId")) {
            if (json.isNull("cowGroupId")) {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$cowGroupId(null);
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$cowGroupId((long) json.getLong("cowGroupId"));
            }
        }
        if (json.has("cowId")) {
            if (json.isNull("cowId")) {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$cowId(null);
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$cowId((long) json.getLong("cowId"));
            }
        }
        if (json.has("rawMilkingReportId")) {
            if (json.isNull("rawMilkingReportId")) {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$rawMilkingReportId(null);
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$rawMilkingReportId((long) json.getLong("rawMilkingReportId"));
            }
        }
        // A JSON null for startTime throws; any other value is read with getLong and keeps its
        // full 64 bits.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$startTime((long) json.getLong("startTime"));
            }
        }
        // json.getInt converts the JSON number to int, so 12.7 is stored as 12. The value goes
        // through realmSet$totalYield and is widened back to long in the column.
        if (json.has("totalYield")) {
            if (json.isNull("totalYield")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalYield' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$totalYield((int) json.getInt("totalYield"));
            }
        }
        if (json.has("totalDuration")) {
            if (json.isNull("totalDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalDuration' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$totalDuration((int) json.getInt("totalDuration"));
            }
        }
        if (json.has("milkingPointInstance")) {
            if (json.isNull("milkingPointInstance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'milkingPointInstance' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$milkingPointInstance((int) json.getInt("milkingPointInstance"));
            }
        }
        if (json.has("milkingSession")) {
            if (json.isNull("milkingSession")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'milkingSession' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$milkingSession((int) json.getInt("milkingSession"));
            }
        }
        if (json.has("numberOfAttaches")) {
            if (json.isNull("numberOfAttaches")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'numberOfAttaches' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$numberOfAttaches((int) json.getInt("numberOfAttaches"));
            }
        }
        if (json.has("animalNo")) {
            if (json.isNull("animalNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'animalNo' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$animalNo((int) json.getInt("animalNo"));
            }
        }
        if (json.has("parlor")) {
            if (json.isNull("parlor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'parlor' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$parlor((int) json.getInt("parlor"));
            }
        }
        if (json.has("milkingPoint")) {
            if (json.isNull("milkingPoint")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'milkingPoint' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$milkingPoint((int) json.getInt("milkingPoint"));
            }
        }
        // String fields use json.getString; a JSON null becomes a null column.
        if (json.has("milkingUnitSerialNumber")) {
            if (json.isNull("milkingUnitSerialNumber")) {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$milkingUnitSerialNumber(null);
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$milkingUnitSerialNumber((String) json.getString("milkingUnitSerialNumber"));
            }
        }
        if (json.has("bloodPeek")) {
            if (json.isNull("bloodPeek")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bloodPeek' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$bloodPeek((int) json.getInt("bloodPeek"));
            }
        }
        if (json.has("bloodAverage")) {
            if (json.isNull("bloodAverage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bloodAverage' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$bloodAverage((int) json.getInt("bloodAverage"));
            }
        }
        if (json.has("conductivityPeek")) {
            if (json.isNull("conductivityPeek")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conductivityPeek' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$conductivityPeek((int) json.getInt("conductivityPeek"));
            }
        }
        if (json.has("conductivityAverage")) {
            if (json.isNull("conductivityAverage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conductivityAverage' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$conductivityAverage((int) json.getInt("conductivityAverage"));
            }
        }
        if (json.has("guid")) {
            if (json.isNull("guid")) {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$guid(null);
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$guid((String) json.getString("guid"));
            }
        }
        if (json.has("milkingSessionId")) {
            if (json.isNull("milkingSessionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'milkingSessionId' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$milkingSessionId((int) json.getInt("milkingSessionId"));
            }
        }
        if (json.has("seqNo")) {
            if (json.isNull("seqNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seqNo' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$seqNo((int) json.getInt("seqNo"));
            }
        }
        // Boolean fields refuse null in the same way and are read with getBoolean.
        if (json.has("hasFlow")) {
            if (json.isNull("hasFlow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasFlow' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$hasFlow((boolean) json.getBoolean("hasFlow"));
            }
        }
        // A JSON null clears the list through realmSet$flowEvents(null). An array first empties
        // the current list, which on a new row is already empty because flowEvents was excluded,
        // and then appends one managed FlowEventObject per element, in array order.
        if (json.has("flowEvents")) {
            if (json.isNull("flowEvents")) {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$flowEvents(null);
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmGet$flowEvents().clear();
                JSONArray array = json.getJSONArray("flowEvents");
                for (int i = 0; i < array.length(); i++) {
                    // Each nested object goes to
                    // FlowEventObjectRealmProxy.createOrUpdateUsingJsonObject with the same update
                    // flag; array.getJSONObject throws JSONException when an element is not a JSON
                    // object.
                    FlowEventObject item = FlowEventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MilkReportObjectRealmProxyInterface) obj).realmGet$flowEvents().add(item);
                }
            }
        }
        // events is handled the same way as flowEvents, with EventObjectRealmProxy creating each
        // element.
        if (json.has("events")) {
            if (json.isNull("events")) {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$events(null);
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmGet$events().clear();
                JSONArray array = json.getJSONArray("events");
                for (int i = 0; i < array.length(); i++) {
                    EventObject item = EventObjectRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MilkReportObjectRealmProxyInterface) obj).realmGet$events().add(item);
                }
            }
        }
        // waiting is handled last, after the lists, matching its column position.
        if (json.has("waiting")) {
            if (json.isNull("waiting")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'waiting' to null.");
            } else {
                ((MilkReportObjectRealmProxyInterface) obj).realmSet$waiting((boolean) json.getBoolean("waiting"));
            }
        }
        // obj is managed at this point: it is either bound to the row that was found or created by
        // createObjectInternal.
        return obj;
    }

    /**
     * Parses one JSON object from reader into an unmanaged MilkReportObject, then copies it into
     * realm and returns the managed result. Keys are handled in stream order and unknown keys are
     * skipped. There is no update path; the object always goes to copyToRealm. A JSON null for a
     * required field throws at once, and a missing id is detected only after the closing brace.
     * android.util.JsonReader first appeared in API 11, which the target annotation records.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static MilkReportObject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain MilkReportObject, not a proxy, so it is bound to no row; the managed row is made
        // only by copyToRealm at the end, and an exception while parsing leaves no row behind.
        MilkReportObject obj = new MilkReportObject();
        // Set once an id value has been read; it is tested only after the whole object has been
        // consumed.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null before the exception is thrown, so the reader has
                // moved past the value; every required field uses this same pairing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("synchronization")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'synchronization' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$synchronization((long) reader.nextLong());
                }
            } else if (name.equals("deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$deleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("server")) {
                // For nullable fields the null is consumed and null is stored, so parsing
                // continues with the next key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$server(null);
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$server((long) reader.nextLong());
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$notes(null);
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$notes((String) reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$date(null);
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$date((long) reader.nextLong());
                }
            } else if (name.equals("cowGroupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$cowGroupId(null);
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$cowGroupId((long) reader.nextLong());
                }
            } else if (name.equals("cowId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$cowId(null);
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$cowId((long) reader.nextLong());
                }
            } else if (name.equals("rawMilkingReportId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$rawMilkingReportId(null);
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$rawMilkingReportId((long) reader.nextLong());
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startTime' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$startTime((long) reader.nextLong());
                }
            } else if (name.equals("totalYield")) {
                // reader.nextInt reads the token as an int and throws NumberFormatException when
                // the literal cannot be represented exactly as one, e.g. 3000000000 or 1.5.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalYield' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$totalYield((int) reader.nextInt());
                }
            } else if (name.equals("totalDuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalDuration' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$totalDuration((int) reader.nextInt());
                }
            } else if (name.equals("milkingPointInstance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'milkingPointInstance' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$milkingPointInstance((int) reader.nextInt());
                }
            } else if (name.equals("milkingSession")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'milkingSession' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$milkingSession((int) reader.nextInt());
                }
            } else if (name.equals("numberOfAttaches")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'numberOfAttaches' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$numberOfAttaches((int) reader.nextInt());
                }
            } else if (name.equals("animalNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'animalNo' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$animalNo((int) reader.nextInt());
                }
            } else if (name.equals("parlor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parlor' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$parlor((int) reader.nextInt());
                }
            } else if (name.equals("milkingPoint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'milkingPoint' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$milkingPoint((int) reader.nextInt());
                }
            } else if (name.equals("milkingUnitSerialNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$milkingUnitSerialNumber(null);
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$milkingUnitSerialNumber((String) reader.nextString());
                }
            } else if (name.equals("bloodPeek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bloodPeek' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$bloodPeek((int) reader.nextInt());
                }
            } else if (name.equals("bloodAverage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bloodAverage' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$bloodAverage((int) reader.nextInt());
                }
            } else if (name.equals("conductivityPeek")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'conductivityPeek' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$conductivityPeek((int) reader.nextInt());
                }
            } else if (name.equals("conductivityAverage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'conductivityAverage' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$conductivityAverage((int) reader.nextInt());
                }
            } else if (name.equals("guid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$guid(null);
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$guid((String) reader.nextString());
                }
            } else if (name.equals("milkingSessionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'milkingSessionId' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$milkingSessionId((int) reader.nextInt());
                }
            } else if (name.equals("seqNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seqNo' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$seqNo((int) reader.nextInt());
                }
            } else if (name.equals("hasFlow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasFlow' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$hasFlow((boolean) reader.nextBoolean());
                }
            } else if (name.equals("flowEvents")) {
                // A JSON null clears the list. Otherwise an empty unmanaged RealmList is set first
                // and then one element is appended per array entry, in array order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$flowEvents(null);
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$flowEvents(new RealmList<FlowEventObject>());
                    // beginArray and endArray enclose the loop, so the reader ends up past the
                    // closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read by FlowEventObjectRealmProxy.createUsingJsonStream
                        // from the same reader, for the same realm.
                        FlowEventObject item = FlowEventObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((MilkReportObjectRealmProxyInterface) obj).realmGet$flowEvents().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("events")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$events(null);
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$events(new RealmList<EventObject>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // events elements are read the same way by
                        // EventObjectRealmProxy.createUsingJsonStream.
                        EventObject item = EventObjectRealmProxy.createUsingJsonStream(realm, reader);
                        ((MilkReportObjectRealmProxyInterface) obj).realmGet$events().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("waiting")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'waiting' to null.");
                } else {
                    ((MilkReportObjectRealmProxyInterface) obj).realmSet$waiting((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped whole, value included, so extra fields do not stop the
                // parse.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace before the primary key test.
        reader.endObject();
        // Example: {"notes":"x"} is read completely and then fails here, because no id was seen.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the finished plain object, lists included, into a managed object and
        // returns it.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed counterpart of object in realm. An object already managed by a Realm at
     * this path is returned unchanged, and one managed by a Realm on another thread is rejected
     * with IllegalArgumentException. A result already in the cache is reused. Otherwise, when
     * update is true and a row with the same id exists, that row is bound to a new proxy and
     * overwritten by update; in every other case copy creates a new row.
     */
    public static MilkReportObject copyOrUpdate(Realm realm, MilkReportObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // The thread test comes before the path test, so an object from another thread is
            // refused even when its Realm uses the same file.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the same file, so no copy is needed and the object itself is
            // returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched before the cache test; it is used only when an existing row is bound below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for the whole call tree, so an
        // object reachable twice, for example through two list entries, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MilkReportObject) cachedRealmObject;
        }

        MilkReportObject realmObject = null;
        // canUpdate becomes false when no row has this id, which sends the object to copy even
        // though update was requested; copy still receives the original update flag for its lists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MilkReportObject.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // Searches the primary key column for the source object's id.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((MilkReportObjectRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Defaults are refused, so binding the existing row cannot overwrite its
                    // values before update copies the new ones in.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(MilkReportObject.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.MilkReportObjectRealmProxy();
                    // Cached before update runs, so nested references back to this source during
                    // the list copies resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the bound row; copy creates a fresh one.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies every other field through the proxy
     * setters, then fills both link lists. Each element is taken from the cache when present, and
     * otherwise goes through the element class's copyOrUpdate with the caller's update flag. The
     * new proxy is cached before any list work, so a list entry that leads back to newObject links
     * to this row instead of copying it again.
     */
    public static MilkReportObject copy(Realm realm, MilkReportObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this call tree returns its earlier result.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MilkReportObject) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        MilkReportObject realmObject = realm.createObjectInternal(MilkReportObject.class, ((MilkReportObjectRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached right after creation, ahead of the field copies and the list recursion.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$synchronization(((MilkReportObjectRealmProxyInterface) newObject).realmGet$synchronization());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$deleted(((MilkReportObjectRealmProxyInterface) newObject).realmGet$deleted());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$server(((MilkReportObjectRealmProxyInterface) newObject).realmGet$server());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$notes(((MilkReportObjectRealmProxyInterface) newObject).realmGet$notes());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$date(((MilkReportObjectRealmProxyInterface) newObject).realmGet$date());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$cowGroupId(((MilkReportObjectRealmProxyInterface) newObject).realmGet$cowGroupId());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$cowId(((MilkReportObjectRealmProxyInterface) newObject).realmGet$cowId());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$rawMilkingReportId(((MilkReportObjectRealmProxyInterface) newObject).realmGet$rawMilkingReportId());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$startTime(((MilkReportObjectRealmProxyInterface) newObject).realmGet$startTime());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$totalYield(((MilkReportObjectRealmProxyInterface) newObject).realmGet$totalYield());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$totalDuration(((MilkReportObjectRealmProxyInterface) newObject).realmGet$totalDuration());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$milkingPointInstance(((MilkReportObjectRealmProxyInterface) newObject).realmGet$milkingPointInstance());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$milkingSession(((MilkReportObjectRealmProxyInterface) newObject).realmGet$milkingSession());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$numberOfAttaches(((MilkReportObjectRealmProxyInterface) newObject).realmGet$numberOfAttaches());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$animalNo(((MilkReportObjectRealmProxyInterface) newObject).realmGet$animalNo());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$parlor(((MilkReportObjectRealmProxyInterface) newObject).realmGet$parlor());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$milkingPoint(((MilkReportObjectRealmProxyInterface) newObject).realmGet$milkingPoint());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$milkingUnitSerialNumber(((MilkReportObjectRealmProxyInterface) newObject).realmGet$milkingUnitSerialNumber());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$bloodPeek(((MilkReportObjectRealmProxyInterface) newObject).realmGet$bloodPeek());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$bloodAverage(((MilkReportObjectRealmProxyInterface) newObject).realmGet$bloodAverage());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$conductivityPeek(((MilkReportObjectRealmProxyInterface) newObject).realmGet$conductivityPeek());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$conductivityAverage(((MilkReportObjectRealmProxyInterface) newObject).realmGet$conductivityAverage());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$guid(((MilkReportObjectRealmProxyInterface) newObject).realmGet$guid());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$milkingSessionId(((MilkReportObjectRealmProxyInterface) newObject).realmGet$milkingSessionId());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$seqNo(((MilkReportObjectRealmProxyInterface) newObject).realmGet$seqNo());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$hasFlow(((MilkReportObjectRealmProxyInterface) newObject).realmGet$hasFlow());

        // A null list on the source leaves the new row's list empty.
        RealmList<FlowEventObject> flowEventsList = ((MilkReportObjectRealmProxyInterface) newObject).realmGet$flowEvents();
        if (flowEventsList != null) {
            // The new row's managed list, to which items are appended in source order.
            RealmList<FlowEventObject> flowEventsRealmList = ((MilkReportObjectRealmProxyInterface) realmObject).realmGet$flowEvents();
            for (int i = 0; i < flowEventsList.size(); i++) {
                FlowEventObject _flowEventsItem = flowEventsList.get(i);
                // Each element is looked up in the shared cache first; one that was copied earlier
                // in this call tree is linked again rather than copied twice.
                FlowEventObject cachedflowEvents = (FlowEventObject) cache.get(_flowEventsItem);
                if (cachedflowEvents != null) {
                    flowEventsRealmList.add(cachedflowEvents);
                } else {
                    // Uncached elements go through FlowEventObjectRealmProxy.copyOrUpdate with the
                    // same update flag and cache.
                    flowEventsRealmList.add(FlowEventObjectRealmProxy.copyOrUpdate(realm, flowEventsList.get(i), update, cache));
                }
            }
        }

        // events gets the same two-step handling through EventObjectRealmProxy.
        RealmList<EventObject> eventsList = ((MilkReportObjectRealmProxyInterface) newObject).realmGet$events();
        if (eventsList != null) {
            RealmList<EventObject> eventsRealmList = ((MilkReportObjectRealmProxyInterface) realmObject).realmGet$events();
            for (int i = 0; i < eventsList.size(); i++) {
                EventObject _eventsItem = eventsList.get(i);
                EventObject cachedevents = (EventObject) cache.get(_eventsItem);
                if (cachedevents != null) {
                    eventsRealmList.add(cachedevents);
                } else {
                    eventsRealmList.add(EventObjectRealmProxy.copyOrUpdate(realm, eventsList.get(i), update, cache));
                }
            }
        }

        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$waiting(((MilkReportObjectRealmProxyInterface) newObject).realmGet$waiting());
        // The returned proxy is the same one placed in the cache.
        return realmObject;
    }

    /**
     * Writes object into realm as a new row using native table calls, without building proxies,
     * and returns the row index. If object is already managed by a Realm at this path, its
     * existing row index is returned and nothing is written. An id already present in the table is
     * passed to Table.throwDuplicatePrimaryKeyException instead of the row being reused. The cache
     * maps each written source object to its row index, so list elements written earlier are
     * linked by index.
     */
    public static long insert(Realm realm, MilkReportObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer, the column info and the primary key column are fetched
        // once and used for every write below.
        Table table = realm.getTable(MilkReportObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        // Column positions come from the schema's column info for this class, not from object.
        MilkReportObjectColumnInfo columnInfo = (MilkReportObjectColumnInfo) realm.schema.getColumnInfo(MilkReportObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((MilkReportObjectRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key set; all other columns are filled
            // afterwards.
            rowIndex = table.addEmptyRowWithPrimaryKey(((MilkReportObjectRealmProxyInterface)object).realmGet$id(), false);
        } else {
            // insert does not overwrite: a matching id goes to
            // Table.throwDuplicatePrimaryKeyException, which is what separates it from
            // insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the list loops, so a list element that points back to this object finds
        // the row index instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.synchronizationIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$synchronization(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$deleted(), false);
        // A null boxed value is skipped rather than written, since the row was just created;
        // insertOrUpdate writes an explicit null instead.
        Long serverValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$server();
        if (serverValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serverIndex, rowIndex, serverValue, false);
        }
        String notesValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$notes();
        if (notesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, notesValue, false);
        }
        Long dateValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$date();
        if (dateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue, false);
        }
        Long cowGroupIdValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$cowGroupId();
        if (cowGroupIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cowGroupIdIndex, rowIndex, cowGroupIdValue, false);
        }
        Long cowIdValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$cowId();
        if (cowIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cowIdIndex, rowIndex, cowIdValue, false);
        }
        Long rawMilkingReportIdValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$rawMilkingReportId();
        if (rawMilkingReportIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rawMilkingReportIdIndex, rowIndex, rawMilkingReportIdValue, false);
        }
        // Primitive int fields are widened to long for the INTEGER columns; a totalYield of 1250
        // is stored as 1250.
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalYieldIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$totalYield(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalDurationIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$totalDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.milkingPointInstanceIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingPointInstance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.milkingSessionIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingSession(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberOfAttachesIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$numberOfAttaches(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.animalNoIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$animalNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.parlorIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$parlor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.milkingPointIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingPoint(), false);
        String milkingUnitSerialNumberValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingUnitSerialNumber();
        if (milkingUnitSerialNumberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.milkingUnitSerialNumberIndex, rowIndex, milkingUnitSerialNumberValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodPeekIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$bloodPeek(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodAverageIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$bloodAverage(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.conductivityPeekIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$conductivityPeek(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.conductivityAverageIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$conductivityAverage(), false);
        String guidValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$guid();
        if (guidValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guidIndex, rowIndex, guidValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.milkingSessionIdIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingSessionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seqNoIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$seqNo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasFlowIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$hasFlow(), false);

        // A null source list writes no links.
        RealmList<FlowEventObject> flowEventsList = ((MilkReportObjectRealmProxyInterface) object).realmGet$flowEvents();
        if (flowEventsList != null) {
            // Native pointer to this row's flowEvents link list, used for every append in the
            // loop.
            long flowEventsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.flowEventsIndex, rowIndex);
            for (FlowEventObject flowEventsItem : flowEventsList) {
                Long cacheitemIndexflowEvents = cache.get(flowEventsItem);
                if (cacheitemIndexflowEvents == null) {
                    // Elements not yet in the cache are written through
                    // FlowEventObjectRealmProxy.insert, which returns the row index to link.
                    cacheitemIndexflowEvents = FlowEventObjectRealmProxy.insert(realm, flowEventsItem, cache);
                }
                // Links are appended in list order; an element that appears twice in the list is
                // appended twice.
                LinkView.nativeAdd(flowEventsNativeLinkViewPtr, cacheitemIndexflowEvents);
            }
        }

        // events is linked the same way, through EventObjectRealmProxy.insert.
        RealmList<EventObject> eventsList = ((MilkReportObjectRealmProxyInterface) object).realmGet$events();
        if (eventsList != null) {
            long eventsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.eventsIndex, rowIndex);
            for (EventObject eventsItem : eventsList) {
                Long cacheitemIndexevents = cache.get(eventsItem);
                if (cacheitemIndexevents == null) {
                    cacheitemIndexevents = EventObjectRealmProxy.insert(realm, eventsItem, cache);
                }
                LinkView.nativeAdd(eventsNativeLinkViewPtr, cacheitemIndexevents);
            }
        }
        // waiting is written last, after the lists, in column order.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.waitingIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$waiting(), false);
        // The new row's index, also stored in the cache under object.
        return rowIndex;
    }

    /**
     * Applies the single-object insert logic to every object from the iterator, sharing one Table
     * lookup, one column info and one cache across the batch. Cached objects are skipped. Objects
     * managed by a Realm at this path are cached with their own row index and not rewritten. Any
     * other object becomes a new row, and a duplicate id is handed to
     * Table.throwDuplicatePrimaryKeyException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MilkReportObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        MilkReportObjectColumnInfo columnInfo = (MilkReportObjectColumnInfo) realm.schema.getColumnInfo(MilkReportObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        MilkReportObject object = null;
        // Each element is cast to MilkReportObject, so an element of any other class stops the
        // batch with ClassCastException.
        while (objects.hasNext()) {
            object = (MilkReportObject) objects.next();
            // If the iterator yields the same object twice, the second visit is skipped, because
            // the first one put its row index in the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already stored in this file: only its row index is cached, so later list
                    // links can point at it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((MilkReportObjectRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((MilkReportObjectRealmProxyInterface)object).realmGet$id(), false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes and the list recursion, as in the single insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.synchronizationIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$synchronization(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$deleted(), false);
                Long serverValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$server();
                if (serverValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.serverIndex, rowIndex, serverValue, false);
                }
                String notesValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$notes();
                if (notesValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, notesValue, false);
                }
                Long dateValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$date();
                if (dateValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue, false);
                }
                Long cowGroupIdValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$cowGroupId();
                if (cowGroupIdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cowGroupIdIndex, rowIndex, cowGroupIdValue, false);
                }
                Long cowIdValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$cowId();
                if (cowIdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cowIdIndex, rowIndex, cowIdValue, false);
                }
                Long rawMilkingReportIdValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$rawMilkingReportId();
                if (rawMilkingReportIdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rawMilkingReportIdIndex, rowIndex, rawMilkingReportIdValue, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$startTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalYieldIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$totalYield(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalDurationIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$totalDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.milkingPointInstanceIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingPointInstance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.milkingSessionIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingSession(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numberOfAttachesIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$numberOfAttaches(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.animalNoIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$animalNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.parlorIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$parlor(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.milkingPointIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingPoint(), false);
                String milkingUnitSerialNumberValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingUnitSerialNumber();
                if (milkingUnitSerialNumberValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.milkingUnitSerialNumberIndex, rowIndex, milkingUnitSerialNumberValue, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.bloodPeekIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$bloodPeek(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bloodAverageIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$bloodAverage(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.conductivityPeekIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$conductivityPeek(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.conductivityAverageIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$conductivityAverage(), false);
                String guidValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$guid();
                if (guidValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guidIndex, rowIndex, guidValue, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.milkingSessionIdIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingSessionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seqNoIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$seqNo(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasFlowIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$hasFlow(), false);

                // The lists are handled as in the single insert, using insert rather than
                // insertOrUpdate for the elements.
                RealmList<FlowEventObject> flowEventsList = ((MilkReportObjectRealmProxyInterface) object).realmGet$flowEvents();
                if (flowEventsList != null) {
                    long flowEventsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.flowEventsIndex, rowIndex);
                    for (FlowEventObject flowEventsItem : flowEventsList) {
                        Long cacheitemIndexflowEvents = cache.get(flowEventsItem);
                        if (cacheitemIndexflowEvents == null) {
                            cacheitemIndexflowEvents = FlowEventObjectRealmProxy.insert(realm, flowEventsItem, cache);
                        }
                        LinkView.nativeAdd(flowEventsNativeLinkViewPtr, cacheitemIndexflowEvents);
                    }
                }

                RealmList<EventObject> eventsList = ((MilkReportObjectRealmProxyInterface) object).realmGet$events();
                if (eventsList != null) {
                    long eventsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.eventsIndex, rowIndex);
                    for (EventObject eventsItem : eventsList) {
                        Long cacheitemIndexevents = cache.get(eventsItem);
                        if (cacheitemIndexevents == null) {
                            cacheitemIndexevents = EventObjectRealmProxy.insert(realm, eventsItem, cache);
                        }
                        LinkView.nativeAdd(eventsNativeLinkViewPtr, cacheitemIndexevents);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.waitingIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$waiting(), false);
            }
        }
    }

    /**
     * Writes object into realm as insert does, but a row with the same id is reused and
     * overwritten instead of being reported as a duplicate. Because that row may hold older data,
     * null boxed and String values are written as explicit nulls, and both link lists are cleared
     * before they are refilled, so the row ends up matching object field for field. Nested list
     * elements go through the element classes' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, MilkReportObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MilkReportObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        MilkReportObjectColumnInfo columnInfo = (MilkReportObjectColumnInfo) realm.schema.getColumnInfo(MilkReportObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((MilkReportObjectRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$id());
        }
        // Only a missing id creates a row; a row index that was found is used as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((MilkReportObjectRealmProxyInterface)object).realmGet$id(), false);
        }
        // Cached before the list work, as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.synchronizationIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$synchronization(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$deleted(), false);
        Long serverValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$server();
        if (serverValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serverIndex, rowIndex, serverValue, false);
        } else {
            // Writing null is needed here, unlike in insert, so that an update clears a value the
            // existing row may still hold.
            Table.nativeSetNull(tableNativePtr, columnInfo.serverIndex, rowIndex, false);
        }
        String notesValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$notes();
        if (notesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, notesValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        Long dateValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$date();
        if (dateValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        Long cowGroupIdValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$cowGroupId();
        if (cowGroupIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cowGroupIdIndex, rowIndex, cowGroupIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cowGroupIdIndex, rowIndex, false);
        }
        Long cowIdValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$cowId();
        if (cowIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cowIdIndex, rowIndex, cowIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cowIdIndex, rowIndex, false);
        }
        Long rawMilkingReportIdValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$rawMilkingReportId();
        if (rawMilkingReportIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rawMilkingReportIdIndex, rowIndex, rawMilkingReportIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rawMilkingReportIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$startTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalYieldIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$totalYield(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalDurationIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$totalDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.milkingPointInstanceIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingPointInstance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.milkingSessionIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingSession(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberOfAttachesIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$numberOfAttaches(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.animalNoIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$animalNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.parlorIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$parlor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.milkingPointIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingPoint(), false);
        String milkingUnitSerialNumberValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingUnitSerialNumber();
        if (milkingUnitSerialNumberValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.milkingUnitSerialNumberIndex, rowIndex, milkingUnitSerialNumberValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.milkingUnitSerialNumberIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodPeekIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$bloodPeek(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bloodAverageIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$bloodAverage(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.conductivityPeekIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$conductivityPeek(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.conductivityAverageIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$conductivityAverage(), false);
        String guidValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$guid();
        if (guidValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guidIndex, rowIndex, guidValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.guidIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.milkingSessionIdIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingSessionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seqNoIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$seqNo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasFlowIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$hasFlow(), false);

        // The link list is fetched and cleared before the source list is examined, so a null
        // source list leaves the row with no flowEvents links.
        long flowEventsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.flowEventsIndex, rowIndex);
        LinkView.nativeClear(flowEventsNativeLinkViewPtr);
        RealmList<FlowEventObject> flowEventsList = ((MilkReportObjectRealmProxyInterface) object).realmGet$flowEvents();
        if (flowEventsList != null) {
            for (FlowEventObject flowEventsItem : flowEventsList) {
                Long cacheItemIndexFlowEvents = cache.get(flowEventsItem);
                if (cacheItemIndexFlowEvents == null) {
                    // Elements not yet cached go through FlowEventObjectRealmProxy.insertOrUpdate,
                    // not insert.
                    cacheItemIndexFlowEvents = FlowEventObjectRealmProxy.insertOrUpdate(realm, flowEventsItem, cache);
                }
                LinkView.nativeAdd(flowEventsNativeLinkViewPtr, cacheItemIndexFlowEvents);
            }
        }

        // events follows the same clear-then-refill sequence.
        long eventsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.eventsIndex, rowIndex);
        LinkView.nativeClear(eventsNativeLinkViewPtr);
        RealmList<EventObject> eventsList = ((MilkReportObjectRealmProxyInterface) object).realmGet$events();
        if (eventsList != null) {
            for (EventObject eventsItem : eventsList) {
                Long cacheItemIndexEvents = cache.get(eventsItem);
                if (cacheItemIndexEvents == null) {
                    cacheItemIndexEvents = EventObjectRealmProxy.insertOrUpdate(realm, eventsItem, cache);
                }
                LinkView.nativeAdd(eventsNativeLinkViewPtr, cacheItemIndexEvents);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.waitingIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$waiting(), false);
        // Returns the reused or newly created row index.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with one Table, one column info and one cache for all objects
     * from the iterator. Cached objects are skipped, and objects already managed at this path only
     * record their row index. Every other object overwrites the row with its id, or creates one,
     * including nulls and lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MilkReportObject.class);
        long tableNativePtr = table.getNativeTablePointer();
        MilkReportObjectColumnInfo columnInfo = (MilkReportObjectColumnInfo) realm.schema.getColumnInfo(MilkReportObject.class);
        long pkColumnIndex = table.getPrimaryKey();
        MilkReportObject object = null;
        while (objects.hasNext()) {
            object = (MilkReportObject) objects.next();
            // Skips objects written earlier in this batch, or by a caller that shares the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((MilkReportObjectRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No duplicate test: an existing row is simply overwritten.
                    rowIndex = table.addEmptyRowWithPrimaryKey(((MilkReportObjectRealmProxyInterface)object).realmGet$id(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.synchronizationIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$synchronization(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$deleted(), false);
                Long serverValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$server();
                if (serverValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.serverIndex, rowIndex, serverValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serverIndex, rowIndex, false);
                }
                String notesValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$notes();
                if (notesValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, notesValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
                }
                Long dateValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$date();
                if (dateValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                Long cowGroupIdValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$cowGroupId();
                if (cowGroupIdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cowGroupIdIndex, rowIndex, cowGroupIdValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cowGroupIdIndex, rowIndex, false);
                }
                Long cowIdValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$cowId();
                if (cowIdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.cowIdIndex, rowIndex, cowIdValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cowIdIndex, rowIndex, false);
                }
                Long rawMilkingReportIdValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$rawMilkingReportId();
                if (rawMilkingReportIdValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.rawMilkingReportIdIndex, rowIndex, rawMilkingReportIdValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rawMilkingReportIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$startTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalYieldIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$totalYield(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalDurationIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$totalDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.milkingPointInstanceIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingPointInstance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.milkingSessionIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingSession(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numberOfAttachesIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$numberOfAttaches(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.animalNoIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$animalNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.parlorIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$parlor(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.milkingPointIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingPoint(), false);
                String milkingUnitSerialNumberValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingUnitSerialNumber();
                if (milkingUnitSerialNumberValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.milkingUnitSerialNumberIndex, rowIndex, milkingUnitSerialNumberValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.milkingUnitSerialNumberIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.bloodPeekIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$bloodPeek(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bloodAverageIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$bloodAverage(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.conductivityPeekIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$conductivityPeek(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.conductivityAverageIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$conductivityAverage(), false);
                String guidValue = ((MilkReportObjectRealmProxyInterface)object).realmGet$guid();
                if (guidValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guidIndex, rowIndex, guidValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.guidIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.milkingSessionIdIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$milkingSessionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seqNoIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$seqNo(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasFlowIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$hasFlow(), false);

                // Each object's links are cleared before refilling, so each row's lists end up
                // matching its own source.
                long flowEventsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.flowEventsIndex, rowIndex);
                LinkView.nativeClear(flowEventsNativeLinkViewPtr);
                RealmList<FlowEventObject> flowEventsList = ((MilkReportObjectRealmProxyInterface) object).realmGet$flowEvents();
                if (flowEventsList != null) {
                    for (FlowEventObject flowEventsItem : flowEventsList) {
                        Long cacheItemIndexFlowEvents = cache.get(flowEventsItem);
                        if (cacheItemIndexFlowEvents == null) {
                            cacheItemIndexFlowEvents = FlowEventObjectRealmProxy.insertOrUpdate(realm, flowEventsItem, cache);
                        }
                        LinkView.nativeAdd(flowEventsNativeLinkViewPtr, cacheItemIndexFlowEvents);
                    }
                }

                long eventsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.eventsIndex, rowIndex);
                LinkView.nativeClear(eventsNativeLinkViewPtr);
                RealmList<EventObject> eventsList = ((MilkReportObjectRealmProxyInterface) object).realmGet$events();
                if (eventsList != null) {
                    for (EventObject eventsItem : eventsList) {
                        Long cacheItemIndexEvents = cache.get(eventsItem);
                        if (cacheItemIndexEvents == null) {
                            cacheItemIndexEvents = EventObjectRealmProxy.insertOrUpdate(realm, eventsItem, cache);
                        }
                        LinkView.nativeAdd(eventsNativeLinkViewPtr, cacheItemIndexEvents);
                    }
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.waitingIndex, rowIndex, ((MilkReportObjectRealmProxyInterface)object).realmGet$waiting(), false);
            }
        }
    }

    /**
     * Builds an unmanaged MilkReportObject with realmObject's values, following the two link lists
     * down to maxDepth. It returns null for a null object or when currentDepth is beyond maxDepth.
     * The cache stores each copy with the smallest depth it was filled at, so shared or cyclic
     * references resolve to one copy, and a copy made too deep to hold its lists is refilled when
     * the same object is met higher up.
     */
    public static MilkReportObject createDetachedCopy(MilkReportObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: a call with currentDepth 3 and maxDepth 2 returns null at once.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Keyed by the managed source object; the value holds the copy and the depth it was filled
        // at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MilkReportObject unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Visited again at the same or a greater depth: the earlier copy is at least as
                // complete, so it is returned unchanged.
                return (MilkReportObject)cachedObject.object;
            } else {
                // Met at a shallower depth than before, so the same copy object is refilled and
                // everyone already holding it sees the deeper lists. Example with maxDepth 2:
                // first copied at depth 2, its lists are null; met again at depth 1, minDepth
                // becomes 1 and its lists are copied with elements at depth 2.
                unmanagedObject = (MilkReportObject)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new MilkReportObject();
            // Cached before the fields and lists are copied, so a cycle leading back to
            // realmObject returns this copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$id(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$id());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$synchronization(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$synchronization());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$deleted(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$deleted());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$server(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$server());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$notes(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$notes());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$date(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$date());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$cowGroupId(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$cowGroupId());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$cowId(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$cowId());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$rawMilkingReportId(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$rawMilkingReportId());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$startTime(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$startTime());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$totalYield(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$totalYield());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$totalDuration(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$totalDuration());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$milkingPointInstance(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$milkingPointInstance());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$milkingSession(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$milkingSession());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$numberOfAttaches(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$numberOfAttaches());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$animalNo(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$animalNo());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$parlor(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$parlor());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$milkingPoint(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$milkingPoint());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$milkingUnitSerialNumber(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$milkingUnitSerialNumber());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$bloodPeek(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$bloodPeek());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$bloodAverage(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$bloodAverage());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$conductivityPeek(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$conductivityPeek());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$conductivityAverage(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$conductivityAverage());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$guid(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$guid());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$milkingSessionId(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$milkingSessionId());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$seqNo(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$seqNo());
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$hasFlow(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$hasFlow());

        // Deep copy of flowEvents
        if (currentDepth == maxDepth) {
            ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$flowEvents(null);
        } else {
            // Below maxDepth the managed list is read once, and a new unmanaged list is set on the
            // copy before it is filled.
            RealmList<FlowEventObject> managedflowEventsList = ((MilkReportObjectRealmProxyInterface) realmObject).realmGet$flowEvents();
            RealmList<FlowEventObject> unmanagedflowEventsList = new RealmList<FlowEventObject>();
            ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$flowEvents(unmanagedflowEventsList);
            // Elements are copied one level deeper; a call at depth 0 with maxDepth 1 copies each
            // FlowEventObject at depth 1.
            int nextDepth = currentDepth + 1;
            // The size is read once, before the loop.
            int size = managedflowEventsList.size();
            for (int i = 0; i < size; i++) {
                // The shared cache is passed down to FlowEventObjectRealmProxy.createDetachedCopy
                // along with the next depth.
                FlowEventObject item = FlowEventObjectRealmProxy.createDetachedCopy(managedflowEventsList.get(i), nextDepth, maxDepth, cache);
                unmanagedflowEventsList.add(item);
            }
        }

        // Deep copy of events
        if (currentDepth == maxDepth) {
            ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$events(null);
        } else {
            // events is handled the same way, each element copied one level deeper through
            // EventObjectRealmProxy.
            RealmList<EventObject> managedeventsList = ((MilkReportObjectRealmProxyInterface) realmObject).realmGet$events();
            RealmList<EventObject> unmanagedeventsList = new RealmList<EventObject>();
            ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$events(unmanagedeventsList);
            int nextDepth = currentDepth + 1;
            int size = managedeventsList.size();
            for (int i = 0; i < size; i++) {
                EventObject item = EventObjectRealmProxy.createDetachedCopy(managedeventsList.get(i), nextDepth, maxDepth, cache);
                unmanagedeventsList.add(item);
            }
        }
        ((MilkReportObjectRealmProxyInterface) unmanagedObject).realmSet$waiting(((MilkReportObjectRealmProxyInterface) realmObject).realmGet$waiting());
        // Returns the copy, which other copies made in the same call tree may also reference
        // through the cache.
        return unmanagedObject;
    }

    /**
     * Copies every field except id from newObject onto the managed realmObject and returns it.
     * Scalar fields go through the proxy setters, so nulls clear nullable columns. Both link lists
     * are cleared and rebuilt from the source: elements found in the cache are linked directly,
     * and others go through the element class's copyOrUpdate with update forced to true, whatever
     * flag the caller had.
     */
    static MilkReportObject update(Realm realm, MilkReportObject realmObject, MilkReportObject newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$synchronization(((MilkReportObjectRealmProxyInterface) newObject).realmGet$synchronization());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$deleted(((MilkReportObjectRealmProxyInterface) newObject).realmGet$deleted());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$server(((MilkReportObjectRealmProxyInterface) newObject).realmGet$server());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$notes(((MilkReportObjectRealmProxyInterface) newObject).realmGet$notes());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$date(((MilkReportObjectRealmProxyInterface) newObject).realmGet$date());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$cowGroupId(((MilkReportObjectRealmProxyInterface) newObject).realmGet$cowGroupId());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$cowId(((MilkReportObjectRealmProxyInterface) newObject).realmGet$cowId());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$rawMilkingReportId(((MilkReportObjectRealmProxyInterface) newObject).realmGet$rawMilkingReportId());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$startTime(((MilkReportObjectRealmProxyInterface) newObject).realmGet$startTime());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$totalYield(((MilkReportObjectRealmProxyInterface) newObject).realmGet$totalYield());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$totalDuration(((MilkReportObjectRealmProxyInterface) newObject).realmGet$totalDuration());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$milkingPointInstance(((MilkReportObjectRealmProxyInterface) newObject).realmGet$milkingPointInstance());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$milkingSession(((MilkReportObjectRealmProxyInterface) newObject).realmGet$milkingSession());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$numberOfAttaches(((MilkReportObjectRealmProxyInterface) newObject).realmGet$numberOfAttaches());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$animalNo(((MilkReportObjectRealmProxyInterface) newObject).realmGet$animalNo());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$parlor(((MilkReportObjectRealmProxyInterface) newObject).realmGet$parlor());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$milkingPoint(((MilkReportObjectRealmProxyInterface) newObject).realmGet$milkingPoint());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$milkingUnitSerialNumber(((MilkReportObjectRealmProxyInterface) newObject).realmGet$milkingUnitSerialNumber());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$bloodPeek(((MilkReportObjectRealmProxyInterface) newObject).realmGet$bloodPeek());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$bloodAverage(((MilkReportObjectRealmProxyInterface) newObject).realmGet$bloodAverage());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$conductivityPeek(((MilkReportObjectRealmProxyInterface) newObject).realmGet$conductivityPeek());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$conductivityAverage(((MilkReportObjectRealmProxyInterface) newObject).realmGet$conductivityAverage());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$guid(((MilkReportObjectRealmProxyInterface) newObject).realmGet$guid());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$milkingSessionId(((MilkReportObjectRealmProxyInterface) newObject).realmGet$milkingSessionId());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$seqNo(((MilkReportObjectRealmProxyInterface) newObject).realmGet$seqNo());
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$hasFlow(((MilkReportObjectRealmProxyInterface) newObject).realmGet$hasFlow());
        // Source list; it may be null on a plain object.
        RealmList<FlowEventObject> flowEventsList = ((MilkReportObjectRealmProxyInterface) newObject).realmGet$flowEvents();
        RealmList<FlowEventObject> flowEventsRealmList = ((MilkReportObjectRealmProxyInterface) realmObject).realmGet$flowEvents();
        // Cleared before the null test, so a null source list leaves the row without flowEvents
        // links.
        flowEventsRealmList.clear();
        if (flowEventsList != null) {
            for (int i = 0; i < flowEventsList.size(); i++) {
                FlowEventObject flowEventsItem = flowEventsList.get(i);
                FlowEventObject cachedflowEvents = (FlowEventObject) cache.get(flowEventsItem);
                if (cachedflowEvents != null) {
                    flowEventsRealmList.add(cachedflowEvents);
                } else {
                    // Uncached elements are copied or updated with update true and the shared
                    // cache.
                    flowEventsRealmList.add(FlowEventObjectRealmProxy.copyOrUpdate(realm, flowEventsList.get(i), true, cache));
                }
            }
        }
        // events follows the same clear-and-rebuild order.
        RealmList<EventObject> eventsList = ((MilkReportObjectRealmProxyInterface) newObject).realmGet$events();
        RealmList<EventObject> eventsRealmList = ((MilkReportObjectRealmProxyInterface) realmObject).realmGet$events();
        eventsRealmList.clear();
        if (eventsList != null) {
            for (int i = 0; i < eventsList.size(); i++) {
                EventObject eventsItem = eventsList.get(i);
                EventObject cachedevents = (EventObject) cache.get(eventsItem);
                if (cachedevents != null) {
                    eventsRealmList.add(cachedevents);
                } else {
                    // update is true here as well, independent of the caller's flag.
                    eventsRealmList.add(EventObjectRealmProxy.copyOrUpdate(realm, eventsList.get(i), true, cache));
                }
            }
        }
        ((MilkReportObjectRealmProxyInterface) realmObject).realmSet$waiting(((MilkReportObjectRealmProxyInterface) newObject).realmGet$waiting());
        // The same proxy instance that was passed in, now holding newObject's data.
        return realmObject;
    }

    /**
     * Builds a one-line summary of every field in column order, in the form MilkReportObject =
     * [{id:7},{synchronization:0},...]. Nullable values print as null, and each list prints only
     * its element type and size, e.g. {flowEvents:RealmList<FlowEventObject>[3]}, so no linked
     * objects are read. For an object whose row is no longer valid it returns the text Invalid
     * object, and no getter is called.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so none of the getters below runs for an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The opening bracket here is closed by the final append.
        StringBuilder stringBuilder = new StringBuilder("MilkReportObject = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{synchronization:");
        stringBuilder.append(realmGet$synchronization());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{server:");
        // Nullable getters are called once for the null test and once for the value; a null prints
        // as the word null.
        stringBuilder.append(realmGet$server() != null ? realmGet$server() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cowGroupId:");
        stringBuilder.append(realmGet$cowGroupId() != null ? realmGet$cowGroupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cowId:");
        stringBuilder.append(realmGet$cowId() != null ? realmGet$cowId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rawMilkingReportId:");
        stringBuilder.append(realmGet$rawMilkingReportId() != null ? realmGet$rawMilkingReportId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalYield:");
        stringBuilder.append(realmGet$totalYield());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalDuration:");
        stringBuilder.append(realmGet$totalDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{milkingPointInstance:");
        stringBuilder.append(realmGet$milkingPointInstance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{milkingSession:");
        stringBuilder.append(realmGet$milkingSession());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfAttaches:");
        stringBuilder.append(realmGet$numberOfAttaches());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{animalNo:");
        stringBuilder.append(realmGet$animalNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parlor:");
        stringBuilder.append(realmGet$parlor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{milkingPoint:");
        stringBuilder.append(realmGet$milkingPoint());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{milkingUnitSerialNumber:");
        stringBuilder.append(realmGet$milkingUnitSerialNumber() != null ? realmGet$milkingUnitSerialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bloodPeek:");
        stringBuilder.append(realmGet$bloodPeek());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bloodAverage:");
        stringBuilder.append(realmGet$bloodAverage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conductivityPeek:");
        stringBuilder.append(realmGet$conductivityPeek());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conductivityAverage:");
        stringBuilder.append(realmGet$conductivityAverage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guid:");
        stringBuilder.append(realmGet$guid() != null ? realmGet$guid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{milkingSessionId:");
        stringBuilder.append(realmGet$milkingSessionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seqNo:");
        stringBuilder.append(realmGet$seqNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasFlow:");
        stringBuilder.append(realmGet$hasFlow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flowEvents:");
        // Only the size is printed, so the list is counted without reading any linked object.
        stringBuilder.append("RealmList<FlowEventObject>[").append(realmGet$flowEvents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{events:");
        stringBuilder.append("RealmList<EventObject>[").append(realmGet$events().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waiting:");
        stringBuilder.append(realmGet$waiting());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this object's binding; realmSet$flowEvents, realmSet$events and the static helpers
     * read the Realm and row of other proxies through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from where the object is stored, not from its field values: the Realm path, the
     * table name and the row index, combined with the usual 17 and 31 scheme. equals compares
     * these same values, so equal proxies give equal hashes.
     */
    @Override
    public int hashCode() {
        // Uses the Realm's file path, so two proxies for the same row in Realms at the same path
        // hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves: index 5
        // contributes 5, and index 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality by storage location: two proxies are equal when their Realms have the same path,
     * their rows are in the same table, and the rows have the same index. Field values are not
     * compared, so two proxy instances bound to one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain MilkReportObject, or an object of any other
        // class, is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        MilkReportObjectRealmProxy aMilkReportObject = (MilkReportObjectRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMilkReportObject.proxyState.getRealm$realm().getPath();
        // Null-aware comparison of the two paths; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMilkReportObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, only after the path and the table have matched.
        if (proxyState.getRow$realm().getIndex() != aMilkReportObject.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
