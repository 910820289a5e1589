/*
 * Owns one RFCOMM socket to a device and its two streams. connect() creates an insecure socket for
 * a fixed service UUID, blocks until it connects, then caches the input and output streams that
 * the device connection reads and writes. close() and a failed socket.connect() both go through
 * resetConnection(). It closes the streams and then the socket, ignores errors, and nulls each
 * field, so the getters return null afterwards.
 */
package com.bralador.dlcom.Bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.bralador.dlcom.Bluetooth.TestData.BluetoothTest;
import com.bralador.dlcom.Utils.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BluetoothSocketConnection {
	private static final String LOG_TAG = "BtSocketConnection";

	private BluetoothSocket socket = null;
	private InputStream inputStream;
	private OutputStream outputStream;

	BluetoothTest testData;
	
	public boolean connect(BluetoothDevice device) {
		
		try {
			socket = device.createInsecureRfcommSocketToServiceRecord(Constants.MUG_BT_SERVICE_UUID);
		} catch (Exception e) {
			Log.e(LOG_TAG, "Create socket " + device.getName() + " Failed: " + e);
			return false;
		}
		
		try {
			Log.d(LOG_TAG, "Connecting socket " + device.getName());
			// Blocks until the remote device accepts or the attempt fails.
			socket.connect();
		} catch (IOException e) {
			Log.e(LOG_TAG, "Connect exception " + device.getName() + " " + e);
			resetConnection();
			return false;
		}
		
		if (socket == null) {
			Log.e(LOG_TAG, "Connect Failed, unknown " + device.getName());
			return false;
		}
		
		try {
			inputStream = socket.getInputStream();
		} catch (IOException e) {
			Log.e(LOG_TAG, "Failed to get InputStream " + device.getName());
			return false;
		}
		try {
			outputStream = socket.getOutputStream();
		} catch (IOException e) {
			Log.e(LOG_TAG, "Failed to get OutputStream " + device.getName());
			return false;
		}
		return true;
	}
	
	public void close() {
		resetConnection();
	}
	
	/**
	 * Each close is guarded separately so one failure does not skip the rest; a repeat call finds
	 * the fields null and only logs.
	 */
	private void resetConnection() {
		Log.d(LOG_TAG, "Shutting down BT Socket");
		if(inputStream != null) {
			try {inputStream.close();} catch (Exception e) {}
			inputStream = null;
		}
		if(outputStream != null) {
			try {outputStream.close();} catch (Exception e) {}
			outputStream = null;
		}
		if(socket != null) {
			try {socket.close();} catch (Exception e) {}
			socket = null;
		}
	}
	
	public InputStream getInputStream() {
		return inputStream;
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}
	
	public int read(byte[] buffer) throws IOException {
		// Returns the number of bytes read, or -1 at end of stream, which the reader treats as a
		// closed connection.
		return getInputStream().read(buffer);
	}

}
