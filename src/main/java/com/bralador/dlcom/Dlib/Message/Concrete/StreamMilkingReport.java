/*
 * Holds the parlor and milking point of a stream milking-report message and builds the reply frame
 * for it. The Message constructor decodes the shifted COB-ID address and keeps the message
 * definition that the reply uses.
 */
package com.bralador.dlcom.Dlib.Message.Concrete;

import android.util.Log;

import com.bralador.dlcom.Bluetooth.BluetoothFrame;
import com.bralador.dlcom.Dlib.Message.Message;
import com.bralador.dlcom.Dlib.Message.MessageDefinition;
import com.bralador.dlcom.Utils.Constants;

public class StreamMilkingReport
{
    public static final String LOG_TAG = "StreamMilkingReport";

    private int numberOfPendingReports;
    private int parlor;
    private int milkingPointNumber;

    /**
     * Set only by the Message constructor; an object built from parlor and point alone has none,
     * so replies need the Message-built form.
     */
    MessageDefinition messageDefinition;

    public StreamMilkingReport(Message message)
    {
        messageDefinition=message.getMessageDefinition();
        // Parlor is bits 9-11 of the COB-ID, so 0x60A gives 3.
        setParlor((message.getCobId() >> 9) & 7);
        setMilkingPointNumber((message.getCobId() >> 1) & 255);    // divide by 2 and AND 0xFF
        Log.d(LOG_TAG, "STREAM_MILKING_REPORT_BASE parlor:" + getParlor() + " MP:" + getMilkingPointNumber());
    }

    /**
     * Sets only the address fields and leaves messageDefinition unset.
     */
    public StreamMilkingReport(int parlor, int milkingPointNumber)
    {
        this.parlor = parlor;
        this.milkingPointNumber = milkingPointNumber;
    }

    public BluetoothFrame createBluetoothFrameStreamReply(byte sequenceNumber, byte dataStreamLength)
    {
        byte[] body = new byte[]{Constants.MT_STREAM_RESPONSE, sequenceNumber, dataStreamLength};
        // The reply uses the unshifted address (parlor << 8) + point. The body is the stream
        // response type, the sequence number, then the stream length.
        return new BluetoothFrame(messageDefinition.createFrameData((parlor << 8) + milkingPointNumber, body));
    }

    public int getParlor()
    {
        return parlor;
    }

    public void setParlor(int parlor)
    {
        this.parlor = parlor;
    }

    public int getMilkingPointNumber()
    {
        return milkingPointNumber;
    }

    public void setMilkingPointNumber(int milkingPointNumber)
    {
        this.milkingPointNumber = milkingPointNumber;
    }
}
