/*
 * Callback through which a connection reports either a failure reason or a description of the
 * established link.
 */
package com.bralador.dlcom.Bluetooth;

public interface BluetoothConnectionMonitor {
	void connectionException(String exceptionReason);
	void connectionEstablished(String connectionDescription);
}
