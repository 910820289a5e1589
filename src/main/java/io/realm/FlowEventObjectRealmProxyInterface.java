/*
 * Declares the Realm accessor pairs for a flow event record; it has the same fields as the event
 * accessors, except that an int flow value replaces the event type and the byte data.
 */
package io.realm;

public interface FlowEventObjectRealmProxyInterface {
    public long realmGet$time();
    public void realmSet$time(long value);

    public int realmGet$flow();
    public void realmSet$flow(int value);

    public Long realmGet$server();
    public void realmSet$server(Long value);
    public long realmGet$synchronization();
    public void realmSet$synchronization(long value);
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
}
