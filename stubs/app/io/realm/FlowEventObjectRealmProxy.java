// Part of the Realm stand-in: an in-memory replacement for Realm, whose native core cannot load
// on the JVM.
package io.realm;

import android.util.JsonReader;

import com.bralador.milk24agent.models.FlowEventObject;

import io.realm.internal.RealmObjectProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * Takes the place of the proxy that Realm's annotation processor generates for FlowEventObject.
 * RestClient loads it by name, and MilkReportObjectRealmProxy calls its static methods. The
 * stand-in stores plain FlowEventObjects, so no instance of this class is ever created and its
 * instance members throw.
 */
public class FlowEventObjectRealmProxy extends FlowEventObject
        implements RealmObjectProxy, FlowEventObjectRealmProxyInterface {

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("FlowEventObject")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("FlowEventObject");
            realmObjectSchema.add("time", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("flow", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("server", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            realmObjectSchema.add("synchronization", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("deleted", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
            realmObjectSchema.add("notes", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
            return realmObjectSchema;
        }
        return realmSchema.get("FlowEventObject");
    }

    /**
     * Throws here, where the generated Realm proxy would create or update a managed
     * FlowEventObject from the JSON object.
     */
    public static FlowEventObject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public static FlowEventObject createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    /**
     * Stores the object itself, as Realm.copyToRealmOrUpdate or Realm.copyToRealm do.
     */
    public static FlowEventObject copyOrUpdate(Realm realm, FlowEventObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Unlike Realm's generated proxy, which returns a managed proxy and records copies in the
        // cache, this returns the same instance it stores and leaves the cache untouched.
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    /**
     * Throws here, where Realm's generated insert writes the object to a new row and returns that
     * row's index.
     */
    public static long insert(Realm realm, FlowEventObject object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public static long insertOrUpdate(Realm realm, FlowEventObject object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public static FlowEventObject createDetachedCopy(FlowEventObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    @Override
    public void realm$injectObjectContext() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public long realmGet$time() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public void realmSet$time(long value) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public int realmGet$flow() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public void realmSet$flow(int value) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public Long realmGet$server() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public void realmSet$server(Long value) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public long realmGet$synchronization() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public void realmSet$synchronization(long value) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public boolean realmGet$deleted() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public void realmSet$deleted(boolean value) {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public String realmGet$notes() {
        throw new UnsupportedOperationException("not in the stand-in");
    }

    public void realmSet$notes(String value) {
        throw new UnsupportedOperationException("not in the stand-in");
    }
}
