/*
 * Holds one milking report as a Realm record, filled from a MilkingReport message and carrying its
 * lists of events and flow events. It also keeps sync bookkeeping: a local primary key, the
 * server's id, a sync timestamp and a deleted flag. The save method assigns a local id from a
 * counter in Preferences when none is set, stamps the sync time on request, and stores the object
 * with copyToRealmOrUpdate. Removal only flags the record as deleted and stamps the time.
 */
package com.bralador.milk24agent.models;

import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;
import com.bralador.milk24agent.utils.Preferences;
import com.bralador.milk24agent.utils.Utils;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class MilkReportObject extends RealmObject implements AbstractObject {

    /**
     * Local primary key, named "syncId" in JSON; it stays 0 until save draws a value from
     * Preferences.
     */
    @PrimaryKey
    @SerializedName(value = "syncId")
    private long id;

    /**
     * Id from the server, read from the JSON "id" field; it is null until setServer is called.
     */
    @SerializedName(value = "id")
    private Long server;

    /**
     * Time in epoch milliseconds of the last local change, set by save when changeSync is true and
     * by remove.
     */
    private long synchronization;
    /**
     * Deletion is only a flag, so a removed report remains in the Realm with this set to true.
     */
    private boolean deleted;
    private String notes;
    private boolean hasFlow;
    private boolean waiting;

    /**
     * These references are not filled by the message constructor and stay null until their setters
     * are called.
     */
    private Long rawMilkingReportId;
    private Long cowGroupId;
    private Long cowId;

    private RealmList<EventObject> events;
    private RealmList<FlowEventObject> flowEvents;
    private int milkingSessionId;
    /**
     * Set from the local clock when the object is built from a message, not taken from the report
     * itself.
     */
    private Long date;
    /**
     * Copied from the message; getInfo formats this value as a date.
     */
    private long startTime;
    private int totalYield;
    private int totalDuration;
    private int milkingPointInstance;
    private int milkingSession;
    private int numberOfAttaches;
    private int animalNo;
    private int parlor;
    private int milkingPoint;
    private String milkingUnitSerialNumber;
    private int bloodPeek;
    private int bloodAverage;
    private int conductivityPeek;
    private int conductivityAverage;
    private String guid;
    /**
     * Holds the report's milk report number from the message.
     */
    private int seqNo;


    public boolean isWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public void setRawMilkingReportId(Long id) {
        this.rawMilkingReportId = id;
    }

    public MilkReportObject() {
    }

    /**
     * Copies every measured value from the message, sets date to the current time and creates both
     * event lists empty. The id, server id, cow, group and raw report references keep their
     * defaults, so the id is 0 until save runs.
     */
    public MilkReportObject(MilkingReport milkingReport) {
        this.date = System.currentTimeMillis();
        setStartTime(milkingReport.getStartTime());
        setTotalYield(milkingReport.getTotalYield());
        setTotalDuration(milkingReport.getTotalDuration());
        setMilkingPointInstance(milkingReport.getMilkingPointInstance());
        setMilkingSession(milkingReport.getMilkingSession());
        setNumberOfAttaches(milkingReport.getNumberOfAttaches());
        setAnimalNo(milkingReport.getAnimalNo());
        setParlor(milkingReport.getParlor());
        setMilkingPoint(milkingReport.getMilkingPoint());
        setMilkingUnitSerialNumber(milkingReport.getMilkingUnitSerialNumber());
        setBloodPeek(milkingReport.getBloodPeek());
        setBloodAverage(milkingReport.getBloodAverage());
        setConductivityPeek(milkingReport.getConductivityPeek());
        setConductivityAverage(milkingReport.getConductivityAverage());
        setGuid(milkingReport.getGuid());
        setSeqNo(milkingReport.getMilkReportNumber());
        // The event lists are created only here; the no-argument constructor leaves them unset.
        this.events = new RealmList<EventObject>();
        this.flowEvents = new RealmList<FlowEventObject>();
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
     * Appends to the existing list rather than replacing it, so calling this twice with the same
     * three events leaves six entries.
     */
    public void setEvents(List<EventObject> events) {
        this.events.addAll(events);
    }

    public void setFlowEvents(List<FlowEventObject> flowEvents) {
        this.flowEvents.addAll(flowEvents);
    }

    public List<EventObject> getEvents() {
        return events;
    }

    public List<FlowEventObject> getFlowEvents() {
        return flowEvents;
    }

    /**
     * Returns the same list as getEvents, typed as a RealmList for callers that need Realm list
     * operations.
     */
    public RealmList<EventObject> getEventObjectRealmList() {
        return events;
    }

    public RealmList<FlowEventObject> getFlowEventObjectRealmList() {
        return flowEvents;
    }

    public void addFlowEvent(FlowEventObject eventObject) {
        flowEvents.add(eventObject);
    }

    public void addEvent(EventObject eventObject) {
        events.add(eventObject);
    }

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
     * Builds a one-line summary for display or logging, for example "sTime: <date> sessNo: 2
     * yield: 15000" for session 2 and a total yield of 15000.
     */
    public String getInfo() {
        return "sTime: " + Utils.parseTimeMilisToDate(this.startTime) + " sessNo: " + this.milkingSession + " yield: " + this.totalYield;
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

    /**
     * Realm requires this to run inside a write transaction. The returned object is the managed
     * copy, so later changes should go through it rather than through this instance.
     */
    @Override
    public MilkReportObject save(Realm realm, boolean changeSync) {
        // A report built from a message has id 0 and gets the next value from the Preferences
        // counter. An id that is already positive is kept, so saving again updates the same row.
        if(getId() <= 0){
            setId(Preferences.incrementMilkingReportId());
        }
        // When changeSync is false, the stored sync time stays as it was. With true, it is
        // replaced by the current clock time.
        if(changeSync){
            setSynchronization(System.currentTimeMillis());
        }
        // An existing row with the same primary key is overwritten by the fields of this object.
        return realm.copyToRealmOrUpdate(this);
    }

    @Override
    public void remove(Realm realm) {
        // Only fields of this object change here, so the report keeps its row. Setting the
        // timestamp marks it as changed after its last sync.
        setDeleted(true);
        setSynchronization(System.currentTimeMillis());
    }
}
