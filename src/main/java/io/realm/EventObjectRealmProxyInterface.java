/*
 * Declares the getter and setter pairs, one per persisted field, through which Realm reads and
 * writes an event record: time, event type, server, synchronization, raw byte data, deleted flag
 * and notes.
 */
package io.realm;

public interface EventObjectRealmProxyInterface {
    public long realmGet$time();
    public void realmSet$time(long value);
    public String realmGet$eventType();
    public void realmSet$eventType(String value);
    public Long realmGet$server();
    public void realmSet$server(Long value);
    public long realmGet$synchronization();
    public void realmSet$synchronization(long value);
    public byte[] realmGet$data();
    public void realmSet$data(byte[] value);
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
}
