/*
 * Frame with byte stuffing for the Bluetooth link. send() wraps the data in STX and ETX and writes
 * the stuffed form of each control byte inside it. addByte() undoes this on receive: it drops an
 * ESC byte and lowers the next byte by 0x20 before storing it.
 */
package com.bralador.dlcom.Bluetooth;

import com.bralador.dlcom.Dlib.Frame;
import com.bralador.dlcom.Utils.Constants;
import com.bralador.dlcom.Utils.Parse;

import java.io.IOException;
import java.io.OutputStream;

public class BluetoothFrame extends Frame {

	private boolean isEscaped = false;

	public BluetoothFrame() {
	}
	
	public BluetoothFrame(byte[] frameData) {
		super(frameData);
	}

	@Override
	public int send(OutputStream os) throws IOException {
		// Payload bytes plus one per stuffed byte, with STX and ETX not counted; for example,
		// three bytes including one ETX return 4.
		int sent = getRawLength();
		os.write(Constants.STX);
		for(int ii = 0; ii < getRawLength(); ii++) {
			switch (getByte(ii)) {
				case Constants.STX:
					sent++;
					os.write(Constants.STUFFED_STX);
					break;
				case Constants.ETX:
					sent++;
					os.write(Constants.STUFFED_ETX);
					break;
				case Constants.ESC:
					sent++;
					os.write(Constants.STUFFED_ESC);
					break;
				case Constants.CR:
					sent++;
					os.write(Constants.STUFFED_CR);
					break;
				default:
					os.write(getByte(ii));
					break;
			}
		}
		os.write(Constants.ETX);
		os.flush();
		return sent;
	}

	@Override
	public boolean addByte(byte value) {
		if(value == Constants.ESC) {
			isEscaped = true;
			return true;
		}

		// Example: ESC followed by 0x22 stores 0x02; the flag lives in the frame, so an ESC at the
		// end of one read applies to the first byte of the next.
		if(isEscaped) {
			value -= 0x20;
			isEscaped = false;
		}

		return super.addByte(value);
	}
	@Override
	public String toString() {
		return super.toString() + " " + Parse.byteArrayToString(frameData, 0, getRawLength());
	}
}
