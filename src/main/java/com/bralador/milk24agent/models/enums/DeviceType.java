/*
 * Roles a device can take, as plain constants with no attached data.
 */
package com.bralador.milk24agent.models.enums;

public enum DeviceType {
    Master, Transceiver, Slave
}
