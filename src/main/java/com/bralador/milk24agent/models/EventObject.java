/*
 * Stores one event from a milking report in Realm: its time, raw data bytes and type, plus the
 * sync fields that AbstractObject requires. The type is kept as the enum constant's name string,
 * and getEventType turns it back into the enum. The class has no id of its own: getId returns 0
 * and setId does nothing, while the server id maps to the JSON name "id". Removal is a soft delete
 * that marks the row and stamps the sync time.
 */
package com.bralador.milk24agent.models;

import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;

public class EventObject extends RealmObject implements AbstractObject {
    private long time;
    private byte[] data;
    private String eventType;
    protected long synchronization;
    protected boolean deleted;
    @SerializedName("id")
    protected Long server;
    protected String notes;

    public EventObject() {
    }

    public EventObject(MilkingReport.Event event) {
        eventType = event.getEventType().name();
        time = event.getTime();
        data = event.getData();
    }

    public byte[] getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    /**
     * valueOf throws if the stored name matches no constant, for example on an object built with
     * the no-argument constructor, where the type is null.
     */
    public MilkingReport.EventTypes getEventType() {
        return MilkingReport.EventTypes.valueOf(eventType);
    }

    public String getEventTypeStr() {
        return eventType;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public void setId(Long id) {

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
     * Callers must keep the returned managed copy; later changes to this unmanaged object are not
     * stored.
     */
    @Override
    public EventObject save(Realm realm, boolean cascade) {
        // The class has no primary key, so it is copied, not updated.
        return realm.copyToRealm(this);
    }

    @Override
    public void remove(Realm realm) {
        // The row stays in the realm and is only flagged. For example, synchronization becomes the
        // current epoch milliseconds at the time of the call.
        this.deleted = true;
        this.synchronization = System.currentTimeMillis();
    }
}
