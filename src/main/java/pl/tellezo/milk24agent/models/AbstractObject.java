/*
 * Common contract of the Realm models: local id, sync timestamp, soft-delete flag, server id,
 * notes, and save and remove against a Realm.
 */
package pl.tellezo.milk24agent.models;

import io.realm.Realm;

public interface AbstractObject {
    long getId();

    void setId(Long id);

    long getSynchronization();

    void setSynchronization(long synchronization);

    boolean isDeleted();

    Long getServer();

    void setServer(Long server);

    String getNotes();

    void setNotes(String notes);

    Object save(Realm realm, boolean cascade);

    void remove(Realm realm);
}
