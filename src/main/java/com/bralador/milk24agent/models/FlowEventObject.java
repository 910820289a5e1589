/*
 * Stores one flow sample from a milking report in Realm: its time and flow value, plus the sync
 * fields that AbstractObject requires. It has no id of its own: getId returns 0 and setId does
 * nothing, while the server id maps to the JSON name "id". save copies the object into the realm.
 * remove only flags it as deleted with the current time, leaving the row in place.
 */
package com.bralador.milk24agent.models;

import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;

public class FlowEventObject extends RealmObject implements AbstractObject{
    private long time;
    private int flow;
    protected long synchronization;
    protected boolean deleted;
    @SerializedName("id")
    protected Long server;
    protected String notes;

    public FlowEventObject() {
    }

    public FlowEventObject(MilkingReport.FlowEvent event) {
        flow = event.getFlow();
        time = event.getTime();
    }

    /**
     * Prints only flow and time, not the sync fields or notes.
     */
    @Override
    public String toString() {
        return "FlowEventObject{" +
                "flow=" + flow +
                ", time=" + time +
                "} ";
    }

    public long getTime() {
        return time;
    }

    public int getFlow() {
        return flow;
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
    public FlowEventObject save(Realm realm, boolean cascade) {
        // The class has no primary key, so it is copied, not updated.
        return realm.copyToRealm(this);
    }

    @Override
    public void remove(Realm realm) {
        // The realm argument is not touched; the deleted flag and the synchronization time set
        // here are the only changes.
        this.deleted = true;
        this.synchronization = System.currentTimeMillis();
    }
}
