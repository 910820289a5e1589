package com.bralador.dlcom.Bluetooth.TestData;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BluetoothTest {

    /**
     * Set to true when you want a hex print out of the data streamed over bluetooth.
     */
    public static final boolean RECORD_INPUT_STREAM = false;

    /**
     * Set to true when running a test run where system wide data is dumped into the test.
     */
    public static final boolean DEBUG_INPUT_STREAM = false;

    /**
     * Note: You have to change the included BluetoothRecoredData-file that you use in order to run a valid
     * test case.
     */
    private static int[] bluetoothBuffer = BluetoothRecordedData2.bluetoothBuffer;


    // Number of bytes collected so far by dumpTest.
    private int baIndex = 0;
    private byte[] ba;

    public static byte[] getByteArray()
    {
        byte[] bluetoothDataInputAsBytes = new byte[bluetoothBuffer.length];
        for (int i = 0; i < bluetoothBuffer.length; i++) {
            // The cast keeps only the low 8 bits, so values from 0x80 to 0xff become negative
            // bytes, e.g. 0xfd becomes -3.
            bluetoothDataInputAsBytes[i] = (byte)bluetoothBuffer[i];
        }
        return bluetoothDataInputAsBytes;
    }

    /**
     * Each call builds a new byte copy and a new stream, so reading one stream never advances
     * another.
     */
    public ByteArrayInputStream getInputStream()
    {
        return new ByteArrayInputStream(getByteArray());
    }

    public ByteArrayOutputStream getOutputStream()
    {
        return new ByteArrayOutputStream();
    }

    /**
     * Call this with the bytes read from real data input.
     * @param buffer bytes from real data input
     * @param offset number of bytes read into the buffer; -1 is ignored.
     */
    public void dumpTest(byte[] buffer, int offset)
    {
        if(offset == -1)
        {
            return;
        }
        if(ba == null)
        {
            ba = new byte[5000000];
        }
        // Copies the first offset bytes of buffer and appends them after the data collected by
        // earlier calls.
        System.arraycopy(buffer, 0, ba, baIndex, offset);
        baIndex += offset;
    }

    /**
     * Prints out the data gathered with dumpTest in a java format,
     * this prints one integer for each byte but in hex format.
     */
    public void dumpPrint()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("int[] bluetoothBuffer = new int[] {\r\n");

        for(int i = 0; i < baIndex; i++) {
            sb.append("0x");
            // Masking with 0xff undoes sign extension, so byte -3 prints as fd rather than
            // fffffffd. No leading zero is added: 0x05 prints as 0x5.
            sb.append(Integer.toHexString(ba[i] & 0xff));

            // The break follows indexes 10, 20 and so on, so the first line holds 11 values and
            // later lines hold 10.
            if(i % 10 == 0 && i != 0) sb.append("\r\n");
            if(i == baIndex - 1) sb.append("}");
            else sb.append(",");

            // The text goes to the log in chunks of just over 900 characters, and the builder is
            // cleared after each one.
            if(sb.length() > 900)
            {
                Log.e("BT_DATA",sb.toString());
                sb.setLength(0);
            }
        }
        Log.e("BT_DATA",sb.toString());
    }
}
