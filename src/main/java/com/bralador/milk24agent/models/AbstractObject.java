package com.bralador.milk24agent.models;

import io.realm.Realm;

public interface AbstractObject {
    long getId();
    long getSynchronization();
    void setSynchronization(long synchronization);
    boolean isDeleted();
    Long getServer();
    void setServer(Long server);
    void setId(Long id);
    String getNotes();
    void setNotes(String notes);
    /**
     *
     * @param realm
     * @param cascade don't use
     * @return returns contained RealmObject instead of what was passed as argument
     */
    Object save(Realm realm, boolean cascade);
    void remove(Realm realm);
}
