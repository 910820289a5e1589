/*
 * Holds one milking report as a Realm row. The MilkingReport constructor copies the readings from
 * a received report, stamps the local creation time, and starts with empty event and flow-event
 * lists that callers then fill through the add and set methods. save gives the object a local id
 * from Preferences when it has none, optionally stamps the synchronization time, and upserts it by
 * primary key. Callers should keep working with the managed copy that save returns. remove never
 * deletes the row: it sets a deleted flag and refreshes the synchronization time. The Gson names
 * map the local key to "syncId" and the server's key to "id".
 */
package pl.tellezo.milk24agent.models;

import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import pl.tellezo.milk24agent.utils.Preferences;
import pl.tellezo.milk24agent.utils.Utils;

public class MilkReportObject extends RealmObject implements AbstractObject {

    /**
     * Local primary key, serialized as "syncId". Zero or a negative value means it is not yet
     * assigned, and save replaces it before writing.
     */
    @PrimaryKey
    @SerializedName("syncId")
    private long id;
    /**
     * Server-side key, serialized as "id". It stays null until setServer is called.
     */
    @SerializedName("id")
    private Long server;
    private String notes;
    /**
     * Wall-clock time at which the constructor built the object, not the milking start, which is
     * held in startTime.
     */
    private Long date;
    private long startTime;
    private int totalYield;
    private int totalDuration;
    private int milkingPointInstance;
    private int milkingSession;
    private int milkingSessionId;
    private String milkingUnitSerialNumber;
    private int numberOfAttaches;
    private int animalNo;
    private int parlor;
    private int milkingPoint;
    private int bloodPeek;
    private int bloodAverage;
    private int conductivityPeek;
    private int conductivityAverage;
    /**
     * Millisecond timestamp of the last local change. save sets it when asked to, and remove
     * always sets it.
     */
    private long synchronization;
    /**
     * Soft-delete marker set by remove; the row itself stays stored.
     */
    private boolean deleted;
    private boolean hasFlow;
    private Long rawMilkingReportId;
    private int seqNo;
    private String guid;
    /**
     * The MilkingReport constructor initializes both lists to empty RealmLists; the no-argument
     * constructor does not assign them.
     */
    private RealmList<EventObject> events;
    private RealmList<FlowEventObject> flowEvents;
    private boolean waiting;
    private Long cowGroupId;
    private Long cowId;

    /**
     * No-argument constructor, which Realm requires for RealmObject subclasses.
     */
    public MilkReportObject() {
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    /**
     * Leaves server, notes, milkingSessionId, cowId, cowGroupId, rawMilkingReportId and all flags
     * at their defaults, so the caller sets them before saving.
     */
    public MilkReportObject(MilkingReport milkingReport) {
        this.date = System.currentTimeMillis();
        this.startTime = milkingReport.getStartTime();
        this.totalYield = milkingReport.getTotalYield();
        this.totalDuration = milkingReport.getTotalDuration();
        this.milkingPointInstance = milkingReport.getMilkingPointInstance();
        this.milkingSession = milkingReport.getMilkingSession();
        this.numberOfAttaches = milkingReport.getNumberOfAttaches();
        this.animalNo = milkingReport.getAnimalNo();
        this.parlor = milkingReport.getParlor();
        this.milkingPoint = milkingReport.getMilkingPoint();
        this.milkingUnitSerialNumber = milkingReport.getMilkingUnitSerialNumber();
        this.bloodPeek = milkingReport.getBloodPeek();
        this.bloodAverage = milkingReport.getBloodAverage();
        this.conductivityPeek = milkingReport.getConductivityPeek();
        this.conductivityAverage = milkingReport.getConductivityAverage();
        this.guid = milkingReport.getGuid();
        // The report's milk report number becomes this object's seqNo.
        this.seqNo = milkingReport.getMilkReportNumber();
        // Starts with empty lists; events are attached afterwards through addEvent, addFlowEvent
        // or the list setters.
        RealmList<EventObject> trimmedEventList = new RealmList<>();
        RealmList<FlowEventObject> trimmedFlowEventList = new RealmList<>();
        this.events = trimmedEventList;
        this.flowEvents = trimmedFlowEventList;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public long getSynchronization() {
        return synchronization;
    }

    @Override
    public void setSynchronization(long synchronization) {
        this.synchronization = synchronization;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public Long getServer() {
        return server;
    }

    @Override
    public void setServer(Long server) {
        this.server = server;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    @Override
    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRawMilkingReportId(Long rawMilkingReportId) {
        this.rawMilkingReportId = rawMilkingReportId;
    }

    @Override
    public MilkReportObject save(Realm realm, boolean synchronizationField) {
        MilkReportObject milkReportObject;
        // For example, a new object with id 0 receives the next value from
        // Preferences.incrementMilkingReportId. An object already holding id 15 keeps it, so the
        // call below overwrites stored row 15 instead of adding a row.
        if (this.id <= 0) {
            id = Preferences.incrementMilkingReportId();
        }
        // Only when synchronizationField is true is the change stamped with the current time;
        // otherwise the stored timestamp is kept as it is.
        if (synchronizationField) {
            synchronization = System.currentTimeMillis();
        }
        // Upserts by id and returns the Realm-managed instance, which is distinct from this object
        // when this object was unmanaged.
        milkReportObject = realm.copyToRealmOrUpdate(this);
        return milkReportObject;
    }

    @Override
    public void remove(Realm realm) {
        deleted = true;
        synchronization = System.currentTimeMillis();
    }

    public boolean isHasFlow() {
        return hasFlow;
    }

    public void setHasFlow(boolean hasFlow) {
        this.hasFlow = hasFlow;
    }

    public Long getRawMilkingReportId() {
        return rawMilkingReportId;
    }

    public Long getCowGroupId() {
        return cowGroupId;
    }

    public void setCowGroupId(Long cowGroupId) {
        this.cowGroupId = cowGroupId;
    }

    public Long getCowId() {
        return cowId;
    }

    public void setCowId(Long cowId) {
        this.cowId = cowId;
    }

    /**
     * Appends to the existing list instead of replacing it. Passing the same events twice stores
     * them twice.
     */
    public void setEvents(List<EventObject> events) {
        this.events.addAll(events);
    }

    /**
     * Same append behaviour as setEvents, applied to the flow-event list.
     */
    public void setFlowEvents(List<FlowEventObject> flowEvents) {
        this.flowEvents.addAll(flowEvents);
    }

    /**
     * Returns the live list, the same instance as getEventObjectRealmList, so changes made through
     * it alter this report.
     */
    public List<EventObject> getEvents() {
        return events;
    }

    public List<FlowEventObject> getFlowEvents() {
        return flowEvents;
    }

    /**
     * Same list as getEvents, typed as RealmList for callers that need Realm list operations.
     */
    public RealmList<EventObject> getEventObjectRealmList() {
        return events;
    }

    public RealmList<FlowEventObject> getFlowEventObjectRealmList() {
        return flowEvents;
    }


    /**
     * Adds to the end of the flow-event list without checking for duplicates.
     */
    public void addFlowEvent(FlowEventObject flowEventObject) {
        flowEvents.add(flowEventObject);
    }

    /**
     * Adds to the end of the event list without checking for duplicates.
     */
    public void addEvent(EventObject event) {
        events.add(event);
    }

    /**
     * A separate value from milkingSession, which the constructor copies; this one is only set
     * through this setter.
     */
    public void setMilkingSessionId(int milkingSessionId) {
        this.milkingSessionId = milkingSessionId;
    }

    public int getMilkingSessionId() {
        return milkingSessionId;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getTotalYield() {
        return totalYield;
    }

    public void setTotalYield(int totalYield) {
        this.totalYield = totalYield;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getMilkingPointInstance() {
        return milkingPointInstance;
    }

    public void setMilkingPointInstance(int milkingPointInstance) {
        this.milkingPointInstance = milkingPointInstance;
    }

    public int getMilkingSession() {
        return milkingSession;
    }

    public void setMilkingSession(int milkingSession) {
        this.milkingSession = milkingSession;
    }

    public int getNumberOfAttaches() {
        return numberOfAttaches;
    }

    public void setNumberOfAttaches(int numberOfAttaches) {
        this.numberOfAttaches = numberOfAttaches;
    }

    public int getAnimalNo() {
        return animalNo;
    }

    public void setAnimalNo(int animalNo) {
        this.animalNo = animalNo;
    }

    public int getParlor() {
        return parlor;
    }

    public void setParlor(int parlor) {
        this.parlor = parlor;
    }

    public int getMilkingPoint() {
        return milkingPoint;
    }

    public void setMilkingPoint(int milkingPoint) {
        this.milkingPoint = milkingPoint;
    }

    public String getMilkingUnitSerialNumber() {
        return milkingUnitSerialNumber;
    }

    public void setMilkingUnitSerialNumber(String milkingUnitSerialNumber) {
        this.milkingUnitSerialNumber = milkingUnitSerialNumber;
    }

    public int getBloodPeek() {
        return bloodPeek;
    }

    public void setBloodPeek(int bloodPeek) {
        this.bloodPeek = bloodPeek;
    }

    public int getBloodAverage() {
        return bloodAverage;
    }

    public void setBloodAverage(int bloodAverage) {
        this.bloodAverage = bloodAverage;
    }

    public int getConductivityPeek() {
        return conductivityPeek;
    }

    public void setConductivityPeek(int conductivityPeek) {
        this.conductivityPeek = conductivityPeek;
    }

    public int getConductivityAverage() {
        return conductivityAverage;
    }

    public void setConductivityAverage(int conductivityAverage) {
        this.conductivityAverage = conductivityAverage;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    /**
     * Builds a one-line summary: the start time formatted by Utils, then the session number, then
     * the yield. For example, with session 2 and yield 12000 it ends with "sessNo: 2 yield:
     * 12000".
     */
    public String getInfo() {
        return "sTime: " + Utils.parseTimeMilisToDate(startTime) + " sessNo: " + milkingSession + " yield: " + totalYield;
    }
}
