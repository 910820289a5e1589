/*
 * Checks that BluetoothTest hands out the same recorded session as a byte array and as a stream,
 * and that its dump logs every byte as hex under the tag "BT_DATA", from the declaration opening
 * to the closing brace.
 */
package com.bralador.dlcom.Bluetooth.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The recorded session as bytes or a stream, and its hex dump. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTestTest {

    @Test
    public void givesTheRecordedSessionAndDumpsIt() throws Exception {
        byte[] bytes = BluetoothTest.getByteArray();
        assertEquals(1105, bytes.length);
        assertEquals(0x02, bytes[0]);
        assertArrayEquals(bytes, new BluetoothTest().getInputStream().readAllBytes());

        BluetoothTest dump = new BluetoothTest();
        dump.dumpTest(bytes, bytes.length);
        // The count check at the end holds only if this call with -1 adds no second copy of the
        // bytes to what dumpPrint logs.
        dump.dumpTest(bytes, -1);
        dump.dumpPrint();
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BT_DATA"))
            text.append(item.msg);
        String hex = text.toString();
        assertTrue(hex, hex.startsWith("int[] bluetoothBuffer = new int[] {\r\n0x2,0x4,0x0,"));
        assertTrue(hex.endsWith("0x3}"));
        // A limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
        // "0x" markers: "0x2,0x3}" splits into "", "2," and "3}", giving 2.
        assertEquals(bytes.length, hex.split("0x", -1).length - 1);
    }
}
