/*
 * Builds the frame that requests a milking report from one milking point, with no body.
 */
package com.bralador.dlcom.Dlib.Message.Concrete;

import com.bralador.dlcom.Dlib.Message.MessageDefinition;

public class SendMilkingReport {
    public static final String LOG_TAG = "SendMilkingReport";

    int parlor;
    int milkingPoint;

    public SendMilkingReport(int parlor, int milkingPoint)
    {
        this.parlor = parlor;
        this.milkingPoint = milkingPoint;
    }

    public byte[] getFrameData() {
        // The address is (parlor << 8) + point, so parlor 2 and point 7 give 0x207.
        return MessageDefinition.SEND_MILKING_REPORT_MSG.createFrameData((parlor << 8) + milkingPoint, null);
    }
}
