/*
 * Declares the Realm accessor pairs for a milk report record, with one getter and one setter per
 * persisted field. Most fields are primitive ints, longs or booleans. The boxed Long fields
 * (server, cowId, cowGroupId, rawMilkingReportId, date) can hold null, so callers must check them
 * before unboxing. Each report owns two lists of child records, events and flow events, which tie
 * it to the other two accessor interfaces.
 */
package io.realm;

import com.bralador.milk24agent.models.EventObject;
import com.bralador.milk24agent.models.FlowEventObject;

public interface MilkReportObjectRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * Unlike synchronization, this field is boxed, so null is a distinct value; unboxing it into a
     * long without a check throws NullPointerException.
     */
    public Long realmGet$server();
    public void realmSet$server(Long value);
    public long realmGet$synchronization();
    public void realmSet$synchronization(long value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public int realmGet$totalDuration();
    public void realmSet$totalDuration(int value);
    public int realmGet$totalYield();
    public void realmSet$totalYield(int value);
    public int realmGet$conductivityPeek();
    public void realmSet$conductivityPeek(int value);
    public int realmGet$conductivityAverage();
    public void realmSet$conductivityAverage(int value);
    public int realmGet$bloodPeek();
    public void realmSet$bloodPeek(int value);
    public int realmGet$bloodAverage();
    public void realmSet$bloodAverage(int value);
    public boolean realmGet$hasFlow();
    public void realmSet$hasFlow(boolean value);
    public boolean realmGet$waiting();
    public void realmSet$waiting(boolean value);
    public Long realmGet$cowId();
    public void realmSet$cowId(Long value);
    public Long realmGet$cowGroupId();
    public void realmSet$cowGroupId(Long value);
    /**
     * Events are held in a RealmList, so on a managed report this returns a live list backed by
     * the database rather than a copy.
     */
    public RealmList<EventObject> realmGet$events();
    public void realmSet$events(RealmList<EventObject> value);
    public RealmList<FlowEventObject> realmGet$flowEvents();
    public void realmSet$flowEvents(RealmList<FlowEventObject> value);
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public String realmGet$milkingUnitSerialNumber();
    public void realmSet$milkingUnitSerialNumber(String value);
    public int realmGet$milkingPointInstance();
    public void realmSet$milkingPointInstance(int value);
    public int realmGet$animalNo();
    public void realmSet$animalNo(int value);
    public Long realmGet$rawMilkingReportId();
    public void realmSet$rawMilkingReportId(Long value);
    public String realmGet$guid();
    public void realmSet$guid(String value);
    public int realmGet$milkingSessionId();
    public void realmSet$milkingSessionId(int value);
    public int realmGet$milkingSession();
    public void realmSet$milkingSession(int value);
    public int realmGet$numberOfAttaches();
    public void realmSet$numberOfAttaches(int value);
    public int realmGet$parlor();
    public void realmSet$parlor(int value);
    public int realmGet$milkingPoint();
    public void realmSet$milkingPoint(int value);
    public int realmGet$seqNo();
    public void realmSet$seqNo(int value);
    /**
     * Here date is a boxed Long while startTime is a primitive long, so only date can be absent.
     */
    public Long realmGet$date();
    public void realmSet$date(Long value);
}
