/*
 * Encodes a date as a TIME frame body of whole seconds since the epoch plus the leftover
 * milliseconds.
 */
package com.bralador.dlcom.Dlib.Message.Concrete;

import android.util.Log;

import com.bralador.dlcom.Dlib.Message.MessageDefinition;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;

public class Time {

    public static final String LOG_TAG = "Time";
    int seconds;
    short milliSeconds;

    public Time(Date date)
    {
        // For example, 1234567 ms gives 1234 seconds and 567 milliseconds.
        seconds = (int)(date.getTime() / 1000);
        milliSeconds = (short)(date.getTime() % 1000);

        Log.d(LOG_TAG, "TIME [" + date.getTime() + "] = " + seconds + "sec, " + milliSeconds + "ms.");
    }

    public byte[] getFrameData()
    {
        return  MessageDefinition.TIME.createFrameData(0,getBodyBytes());
    }

    public byte[] getBodyBytes()
    {
        // Six bytes, little-endian: 4 for the seconds, then 2 for the milliseconds.
        ByteBuffer byteBuffer = ByteBuffer.allocate(6);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        byteBuffer.putInt(seconds);
        byteBuffer.putShort(milliSeconds);

        return byteBuffer.array();
    }
}
