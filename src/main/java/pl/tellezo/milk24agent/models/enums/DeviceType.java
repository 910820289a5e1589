/*
 * Enumerates three device roles with no extra data or behaviour.
 */
package pl.tellezo.milk24agent.models.enums;

public enum DeviceType {
    Master, Transceiver, Slave
}
