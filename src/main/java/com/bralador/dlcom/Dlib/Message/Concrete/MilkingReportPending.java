/*
 * Decodes a pending-reports notice from one message into parlor, milking point and the number of
 * reports waiting.
 */
package com.bralador.dlcom.Dlib.Message.Concrete;

import android.util.Log;

import com.bralador.dlcom.Dlib.Message.Message;

public class MilkingReportPending {

    public static final String LOG_TAG = "MilkingReportPending";
    private int numberOfPendingReports;
    private int parlor;
    private int milkingPoint;


    public MilkingReportPending(Message message) {
        // This address is not shifted, unlike stream COB-IDs: parlor is bits 8-10 and point bits
        // 0-7, so 0x305 gives parlor 3 and point 5.
        setParlor((message.getCobId() >> 8) & 7);
        setMilkingPoint(message.getCobId() & 255);
        // The count is the first data byte.
        setNumberOfPendingReports(message.getData()[0]);
        Log.d(LOG_TAG, "MILKING_REP_PENDING_MSG parlor:" + getParlor() + " MP:" + getMilkingPoint() + " pending:" + getNumberOfPendingReports());
    }

    public int getNumberOfPendingReports() {
        return numberOfPendingReports;
    }

    public void setNumberOfPendingReports(int numberOfPendingReports) {
        this.numberOfPendingReports = numberOfPendingReports;
    }

    public int getParlor() {
        return parlor;
    }

    public void setParlor(int parlor) {
        this.parlor = parlor;
    }

    public int getMilkingPoint() {
        return milkingPoint;
    }

    public void setMilkingPoint(int milkingPoint) {
        this.milkingPoint = milkingPoint;
    }
}
