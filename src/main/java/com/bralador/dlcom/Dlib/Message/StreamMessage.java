/*
 * Treats a long message as a stream chunk framed by a 2-byte length field in front and a 2-byte
 * CRC at the end. validateMessage checks both for stream data, and copyData passes on only the
 * payload between them, which MilkingReport.addMessage concatenates.
 */
package com.bralador.dlcom.Dlib.Message;

import android.util.Log;

import com.bralador.dlcom.Utils.Constants;
import com.bralador.dlcom.Utils.Parse;

public class StreamMessage extends LongMessage {
    static final int CRC_LEN = 2;
    static final int LENGTH_LEN = 2;

    public StreamMessage(int cobId, MessageDefinition messageDefinition) {
        super(cobId, messageDefinition);
    }

    private int getLengthField() {
        return Parse.intFrom2BytesReverse(data[0], data[1]);
    }

    private int getCRCField() {
        // The CRC is the last two bytes within getLength().
        return Parse.intFrom2BytesReverse(data[getLength() - CRC_LEN], data[getLength() - 1]);
    }

    @Override
    public int copyData(byte[] buffer, int startIndex) {
        // Copies data.length minus 4 bytes, starting after the length field, so 20 bytes of data
        // give 16 payload bytes, and returns that count.
        System.arraycopy(data, LENGTH_LEN, buffer, startIndex, data.length - LENGTH_LEN - CRC_LEN);
        return data.length - LENGTH_LEN - CRC_LEN;
    }

    @Override
    public boolean validateMessage() {
        try {
            // Length and CRC are checked only for stream data. Any other type always validates.
            if (type == Constants.MT_STREAM_DATA) {
                // The length field must equal getLength(), which takes in the field itself and the
                // CRC.
                int receivedLength = getLengthField();
                if (receivedLength != getLength()) {
                    Log.e(LOG_TAG, "Length error: " + getLength() + " received, data indicates " + receivedLength);
                    return false;
                }
                int receivedCrc = getCRCField();
                // The CRC covers every byte before the CRC field, the length field included.
                int calculatedCRC = ChecksumHelper.calculateCRC16_DlibWay(data, 0, getLength() - CRC_LEN);
                if (receivedCrc != calculatedCRC) {
                    Log.e(LOG_TAG, "CRC error: " + receivedCrc + " expected, calculation gave " + calculatedCRC);
                    return false;
                }
            }
        } catch (Exception ex) {
            // An exception, such as data too short for the fields, counts as invalid.
            Log.e(LOG_TAG, "Validation failed " + toString() + "\r\nex:" + ex);
            return false;
        }
        return true;
    }
}
