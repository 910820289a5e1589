/*
 * Encodes the default time zone's offset from UTC at a given instant as a TIME_OFFSET frame body.
 */
package com.bralador.dlcom.Dlib.Message.Concrete;

import android.util.Log;

import com.bralador.dlcom.Dlib.Message.MessageDefinition;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.TimeZone;

public class TimeOffset {

    public static final String LOG_TAG = "TimeOffset";
    int offsetFromUtc;

    public TimeOffset(Date date)
    {
        TimeZone tz = TimeZone.getDefault();
        // getOffset includes daylight saving at that instant; dividing by 1000 gives seconds, so
        // UTC+2 gives 7200.
        offsetFromUtc=tz.getOffset(date.getTime())/1000;

        Log.d(LOG_TAG, "TIME_OFFSET: " + offsetFromUtc + "sec.");
    }

    public byte[] getFrameData()
    {
        return  MessageDefinition.TIME_OFFSET.createFrameData(0,getBodyBytes());
    }

    public byte[] getBodyBytes()
    {
        // Four bytes, little-endian, holding the signed offset.
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        byteBuffer.putInt(offsetFromUtc);

        return byteBuffer.array();
    }
}
