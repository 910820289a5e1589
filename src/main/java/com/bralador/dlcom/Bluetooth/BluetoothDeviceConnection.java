/*
 * Runs one Bluetooth link to a device. start() opens the socket and writes a handshake, then
 * launches two threads: a sender that drains a shared queue filled by send(), and a reader that
 * splits incoming bytes into frames and passes the valid ones to a MessageFactory and its
 * registered receivers. The atomic shouldBeRunning flag is shared by both threads and the caller.
 * It gates their loops and decides whether the monitor hears about events. stop() clears the flag
 * before ending the threads, so errors caused by shutting down are only logged.
 */
package com.bralador.dlcom.Bluetooth;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.bralador.dlcom.Dlib.Message.MessageFactory;
import com.bralador.dlcom.Dlib.Message.MessageReceiver;
import com.bralador.dlcom.Utils.Constants;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class BluetoothDeviceConnection {
	public static final String LOG_TAG = "BtDeviceConnection";

	/**
	 * Unbounded queue written by send() on the caller's thread and read by the sender thread, so
	 * frames go out in the order they were queued.
	 */
	private LinkedBlockingQueue<BluetoothFrame> sendQueue = new LinkedBlockingQueue<BluetoothFrame>();
	private BluetoothReader bluetoothReader;
	private BluetoothSender bluetoothSender;
	/**
	 * Replaced on each start() and set to null by the reader's stop(); both threads take their
	 * streams from it.
	 */
	private BluetoothSocketConnection socketConnection = null;
	private AtomicBoolean shouldBeRunning = new AtomicBoolean(false);
	private MessageFactory messageFactory ;
	private BluetoothDevice bluetoothDevice;

	private BluetoothConnectionMonitor bluetoothConnectionMonitor;

	public BluetoothDeviceConnection(BluetoothDevice bluetoothDevice, BluetoothConnectionMonitor bluetoothConnectionMonitor) {
		this.bluetoothConnectionMonitor = bluetoothConnectionMonitor;
		this.bluetoothDevice = bluetoothDevice;
		this.messageFactory = new MessageFactory();
	}

	public void registerMessageReceiver(MessageReceiver messageReceiver) {
		messageFactory.registerMessageReceiver(messageReceiver);
	}

	/**
	 * Retries after an interrupt, so the frame is always queued, and then restores the caller's
	 * interrupt; the queue is unbounded, so put() does not wait for space.
	 */
	public void send(BluetoothFrame frame){
		boolean interrupted = false;
		while(true) {
			try {
				sendQueue.put(frame);
				break;
			} catch (InterruptedException e) {
				Log.e(LOG_TAG, "Interrupted during sendQueue.put(" + frame + ")");
				interrupted = true;
			}
		}
		if (interrupted)
			Thread.currentThread().interrupt();
	}


	public boolean start() {
		if(shouldBeRunning.get()) {
			// Already connected
			return false;
		}

		// Set before the blocking connect, so a start() called while connecting returns false
		// instead of opening a second socket.
		shouldBeRunning.set(true);

		socketConnection = new BluetoothSocketConnection();
		if(!socketConnection.connect(bluetoothDevice)) {
			// open streams failed; not running, so a later start() tries again
			shouldBeRunning.set(false);
			return false;
		}

		sendMagic();

		bluetoothReader = new BluetoothReader();
		bluetoothSender = new BluetoothSender();
		boolean readOk = bluetoothReader.start();
		boolean sendOk = bluetoothSender.start();

		connectionEstablished(bluetoothDevice.getName() + " " + "Connected");
		if(readOk && sendOk) {
			return true;
		} else {
			return false;
		}
	}

	public boolean stop() {
		if(!shouldBeRunning.get()) {
			return false;
		}

		// Cleared first so both loops end and the errors caused by waking the threads are not
		// forwarded to the monitor.
		shouldBeRunning.set(false);
		long stoppingTimeMs = System.currentTimeMillis();
		// The reader goes first because its stop() closes the socket, which unblocks its read();
		// the sender, waiting in take(), is then woken by an interrupt.
		if(bluetoothReader != null) {
			bluetoothReader.stop();
		}
		Log.i(LOG_TAG, "bluetoothReader " + bluetoothDevice.getName() + " stopped in " + (System.currentTimeMillis()-stoppingTimeMs) + "ms");
		if(bluetoothSender != null) {
			bluetoothSender.stop();
		}
		Log.i(LOG_TAG, "bluetoothSender " + bluetoothDevice.getName() + " stopped after " + (System.currentTimeMillis()-stoppingTimeMs) + "ms");

		return true;
	}

	private class BluetoothSender implements Runnable {
		Thread worker;
		public boolean start() {
			worker = new Thread(this);
			worker.setDaemon(true);
			worker.setName("BT_Sender_" + bluetoothDevice.getName());
			worker.start();
			return true;
		}
		public void stop() {
			// The join is skipped when stop() runs on the worker itself, which would otherwise
			// wait for its own end.
			if (Thread.currentThread() != worker) {
				worker.interrupt();
				try {
					worker.join();
				} catch (InterruptedException e) {
				}
			}
		}
		@Override
		public void run() {
			while(shouldBeRunning.get()) {
				try {
					// Blocks until a frame is queued; the interrupt from stop() makes take()
					// throw, which ends the loop through the catch below.
					BluetoothFrame frame = sendQueue.take();
					Log.d(LOG_TAG, "Sending: " + frame.toString());
					frame.send(socketConnection.getOutputStream());
				} catch (Exception e) {
					// The monitor is told only while still running, so an interrupt during stop()
					// is just logged.
					connectionBrokenException("Send exception " + e);
					break;
				}
			}
			Log.e(LOG_TAG, "Send thread stopped");
		}
	}



	private class BluetoothReader implements Runnable {

		Thread worker;
		public boolean start() {
			worker = new Thread(this);
			worker.setDaemon(true);
			worker.setName("BT_Reader_" + bluetoothDevice.getName());
			worker.start();
			return true;
		}
		public void stop() {
			// Closing the socket makes the blocked read() fail or return -1, so run() can leave
			// its loop.
			socketConnection.close();
			socketConnection = null;

			if (Thread.currentThread() != worker) {
				worker.interrupt();
				try {
					worker.join();
				} catch (InterruptedException e) {
				}
			}
		}
		@Override
		public void run() {
			byte[] buffer = new byte[512];
			// Declared outside the read loop so a frame split across two 512-byte reads is
			// continued with the next buffer.
			BluetoothFrame frame = null;
			while(shouldBeRunning.get()){
				int bytesRead = 0;
				try {
					bytesRead = socketConnection.read(buffer);
					// -1 means end of stream; while running it becomes an exception so the catch
					// below reports it, otherwise the loop just ends.
					if(bytesRead == -1) {
						// Tried to read but failed, connection closed?
						if(shouldBeRunning.get()) {
							throw new IOException("Read exception "
									+ new java.io.IOException("bt socket closed, read return: " + bytesRead ) );
						}
						break;
					}
					for (int ii = 0; ii < bytesRead; ii++) {
						// STX starts a new frame and drops any partial one, ETX ends it, and any other
						// byte is payload that BluetoothFrame unescapes.
						if (buffer[ii] == Constants.STX) {
							frame = new BluetoothFrame();
						} else if (buffer[ii] == Constants.ETX) {
							if (frame == null) {
								Log.e(LOG_TAG, "Received ETX outside frame");
							} else {
								// Both branches clear frame, so bytes arriving before the next STX
								// are logged as data outside a frame.
								if (frame.validate()) {
									Log.d(LOG_TAG, "Received: " + frame.toString());
									messageFactory.addFrame(frame);
									frame = null;
								} else {
									Log.e(LOG_TAG, "Received frame failed validation: " + frame.toString());
									frame = null;
								}
							}
						} else {
							if (frame != null) {
								frame.addByte(buffer[ii]);
							} else {
								Log.e(LOG_TAG, "Received data outside frame");
							}
						}
					}
				} catch (Exception e) {
					// Errors from the socket closing during stop() come after the flag is cleared
					// and go unreported.
					if(shouldBeRunning.get()) {
						connectionBrokenException("Read exception  " + e);
					}
					break;
				}
			}
			Log.e(LOG_TAG, "Read thread stopped");
		}
	}

	/**
	 * Writes the handshake bytes twice before the threads start; an IOException is only logged,
	 * and start() carries on.
	 */
	private void sendMagic() {
		try {
			// Handshake sent twice right after connecting
			byte[] magicBytes =  new byte[] {
					1, 1, -12, 112
			};
			socketConnection.getOutputStream().write(magicBytes);
			socketConnection.getOutputStream().write(magicBytes);
			Log.d(LOG_TAG, "Magic sent");
		} catch (IOException e) {
			Log.e(LOG_TAG, "Magic exception " + e);
		}
	}

	private void connectionEstablished(String description) {
		Log.i(LOG_TAG,description);
		// The monitor is optional, and both callbacks are suppressed once stop() has cleared the
		// flag.
		if(shouldBeRunning.get() && bluetoothConnectionMonitor != null) {
			bluetoothConnectionMonitor.connectionEstablished(description);
		}
	}
	private void connectionBrokenException(String exceptionReason) {
		Log.e(LOG_TAG, exceptionReason);
		if(shouldBeRunning.get() && bluetoothConnectionMonitor != null) {
			bluetoothConnectionMonitor.connectionException(exceptionReason);
		}
	}

}
