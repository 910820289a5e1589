package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.bralador.dlcom.Bluetooth.BluetoothFrame;
import com.bralador.dlcom.Bluetooth.TestData.BluetoothTest;
import com.bralador.dlcom.Dlib.Message.ChecksumHelper;
import com.bralador.dlcom.Dlib.Message.MessageDefinition;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for a milking unit, a device that can't be had here. It is a bonded Bluetooth device
 * named BralaDor_940827801234 behind Robolectric's Bluetooth shadows; once the app connects its
 * RFCOMM socket (ShadowUnitSocket hands the socket over), it plays the recorded session of
 * BluetoothTest up to the pending report, waits for the app's SEND_MILKING_REPORT_MSG, then plays
 * the report stream. The recorded data chunks carry checksums that no known CRC-16 gives, so each
 * stream data message is re-sealed with ChecksumHelper before it is played. Every frame the app
 * sends back is printed by its MessageDefinition name and kept in {@link #received}.
 */
public class MilkingUnit {

    public static final String NAME = "BralaDor_940827801234";
    public static final String ADDRESS = "00:11:22:33:44:55";
    private static final int ESC = 0x1B;

    /** Names of the frames the app sent, in order, with the body of stream replies. */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    /** Connections the app opened so far. */
    public static volatile int connections;
    /** While true, connecting fails, as with a unit out of range. */
    public static volatile boolean outOfRange;
    /** When set, connecting waits until it is counted down, as over a slow link. */
    public static volatile CountDownLatch linkUp;
    /** True while a connect waits on linkUp. */
    public static volatile boolean connecting;
    private static volatile ShadowUnitSocket current;
    private static BluetoothDevice device;

    /** Whether the app's end of the last connection is still open. */
    public static boolean linked() {
        ShadowUnitSocket socket = current;
        return socket != null && socket.open();
    }

    /** Pairs the unit with this device's (enabled) adapter, as the user would in the settings. */
    public static BluetoothDevice pair() {
        device = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(device).setName(NAME);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        return device;
    }

    /** Breaks the open connection from the unit's side, as a unit going out of range would. */
    public static void breakConnection() throws IOException {
        current.getInputStreamFeeder().close();
    }

    /**
     * The link being set up: fails while out of range, or waits for linkUp. Tells whether the
     * waiting thread was interrupted, which does not end the wait.
     */
    static boolean reach() throws IOException {
        if (outOfRange) throw new IOException("unit out of range");
        CountDownLatch gate = linkUp;
        if (gate == null) return false;
        connecting = true;
        boolean interrupted = false;
        while (gate.getCount() > 0) {
            try {
                gate.await();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        connecting = false;
        return interrupted;
    }

    static void connected(ShadowUnitSocket socket) {
        current = socket;
        connections++;
        System.out.println("[unit " + NAME + "] connected");
        // The system announces the link, as a device does for every ACL connection.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        final CountDownLatch requested = new CountDownLatch(1);
        final CountDownLatch closed = new CountDownLatch(1);
        Thread listener = new Thread(() -> listen(socket.getOutputStreamSink(), requested, closed), "unit-listener");
        Thread player = new Thread(() -> play(socket.getInputStreamFeeder(), requested, closed), "unit-player");
        listener.setDaemon(true);
        player.setDaemon(true);
        listener.start();
        player.start();
    }

    /** The recorded session as raw frames (unstuffed, without STX/ETX), data chunks re-sealed. */
    static List<byte[]> recordedFrames() {
        List<byte[]> frames = new ArrayList<>();
        ByteArrayOutputStream frame = null;
        boolean escaped = false;
        for (byte b : BluetoothTest.getByteArray()) {
            if (b == 2) {
                frame = new ByteArrayOutputStream();
            } else if (b == 3) {
                frames.add(frame.toByteArray());
            } else if (b == ESC) {
                escaped = true;
            } else {
                frame.write(escaped ? b - 0x20 : b);
                escaped = false;
            }
        }
        reseal(frames);
        return frames;
    }

    /**
     * Each stream data message (type 4) is [length][BML][CRC] spread over the data of its frames
     * (after each frame's control byte); its CRC is written anew over all bytes before the CRC.
     */
    private static void reseal(List<byte[]> frames) {
        List<int[]> positions = new ArrayList<>();
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        for (int f = 0; f < frames.size(); f++) {
            byte[] frame = frames.get(f);
            int cobId = (frame[2] & 0xFF) | (frame[3] & 0xFF) << 8 | (frame[4] & 0xFF) << 16 | (frame[5] & 0xFF) << 24;
            if (!MessageDefinition.STREAM_MILKING_REPORT_BASE.matchesCobId(cobId) || frame.length < 7 || (frame[6] & 0x1F) != 4)
                continue;
            int fc = (frame[6] >> 5) & 7;
            if (fc == 0 || fc == 1) {
                positions.clear();
                message.reset();
            }
            for (int i = 7; i < frame.length; i++) {
                positions.add(new int[]{f, i});
                message.write(frame[i]);
            }
            if (fc == 0 || fc == 4) {
                byte[] data = message.toByteArray();
                int crc = ChecksumHelper.calculateCRC16_DlibWay(data, 0, data.length - 2);
                int[] low = positions.get(data.length - 2), high = positions.get(data.length - 1);
                frames.get(low[0])[low[1]] = (byte) crc;
                frames.get(high[0])[high[1]] = (byte) (crc >> 8);
            }
        }
    }

    private static void play(OutputStream feeder, CountDownLatch requested, CountDownLatch closed) {
        try {
            for (byte[] frame : recordedFrames()) {
                write(feeder, frame);
                if (MessageDefinition.MILKING_REP_PENDING_MSG.matchesCobId(new BluetoothFrame(frame).getCobId()))
                    requested.await();
            }
            // Stays alive while connected: the app's end of the pipe fails once its writer is gone.
            closed.await();
        } catch (IOException | InterruptedException e) {
            System.out.println("[unit " + NAME + "] stopped playing: " + e);
        }
    }

    private static void write(OutputStream os, byte[] frame) throws IOException {
        os.write(2);
        for (byte b : frame) {
            if (b == 2 || b == 3 || b == ESC || b == 13) {
                os.write(ESC);
                os.write(b + 0x20);
            } else {
                os.write(b);
            }
        }
        os.write(3);
        os.flush();
    }

    private static void listen(InputStream sink, CountDownLatch requested, CountDownLatch closed) {
        BluetoothFrame frame = null;
        try {
            int b;
            while ((b = sink.read()) != -1) {
                if (b == 2) {
                    frame = new BluetoothFrame();
                } else if (b == 3 && frame != null) {
                    frame.validate();
                    MessageDefinition definition = MessageDefinition.getFromCobId(frame.getCobId());
                    String name = definition == null ? "unknown" : definition.getSymbolicName();
                    if (definition == MessageDefinition.STREAM_MILKING_REPORT_BASE)
                        name += " reply " + frame.getByte(6) + "," + frame.getByte(7) + "," + frame.getByte(8);
                    received.add(name);
                    System.out.println("[unit " + NAME + "] got " + name + " " + frame);
                    if (definition == MessageDefinition.SEND_MILKING_REPORT_MSG)
                        requested.countDown();
                    frame = null;
                } else if (frame != null) {
                    frame.addByte((byte) b);
                }
            }
        } catch (IOException e) {
            System.out.println("[unit " + NAME + "] link lost: " + e);
        }
        System.out.println("[unit " + NAME + "] disconnected");
        requested.countDown();
        closed.countDown();
    }
}
