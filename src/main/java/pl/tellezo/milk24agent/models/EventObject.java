/*
 * Realm model of one milking report event, copied from a MilkingReport.Event. The event type is
 * stored as its enum name and turned back into MilkingReport.EventTypes on read, while the payload
 * bytes are kept as given. It fills the AbstractObject contract with a soft delete and a constant
 * local id, and Gson maps the server id under the JSON name "id".
 */
package pl.tellezo.milk24agent.models;

import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;

public class EventObject extends RealmObject implements AbstractObject {
    protected String notes;
    protected long synchronization;
    protected boolean deleted;
    private long time;
    private String eventType;
    private byte[] data;
    /**
     * Gson reads and writes this as "id", while getId below always returns 0.
     */
    @SerializedName("id")
    protected Long server;

    public EventObject() {
    }

    public EventObject(MilkingReport.Event event) {
        this.eventType = event.getEventType().name();
        this.time = event.getTime();
        this.data = event.getData();
    }

    public long getTime() {
        return time;
    }

    /**
     * valueOf throws IllegalArgumentException for a stored name that is no longer a constant, and
     * NullPointerException when the name is null, as with the empty constructor.
     */
    public MilkingReport.EventTypes getEventType() {
        return MilkingReport.EventTypes.valueOf(eventType);
    }

    public String getEventTypeStr() {
        return eventType;
    }

    public byte[] getData() {
        return data;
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

    @Override
    public EventObject save(Realm realm, boolean cascade) {
        // The class has no primary key, so it is copied, not updated.
        return realm.copyToRealm(this);
    }

    // Soft delete: marks the event for removal on next sync
    @Override
    public void remove(Realm realm) {
        // The timestamp moves to now so sync sees a newer change; the row stays in Realm.
        deleted = true;
        synchronization = System.currentTimeMillis();
    }

    @Override
    public long getId() {
        // Events have no local id: every instance returns 0 and setId ignores its argument.
        return 0;
    }

    @Override
    public void setId(Long id) {

    }
}
