/*
 * Drives the Dlib stack layer by layer: BluetoothFrame byte stuffing, LongMessage frame-control
 * order, StreamMessage length and CRC checks, BML unescaping, MilkingReport values, the address
 * arithmetic of pending and requested reports, and Time body encoding. The helpers frame,
 * streamData and bytes build validated frames and sealed stream messages from plain ints, so each
 * test can state its wire bytes exactly. parsesTheRecordedReport replays whole frames through
 * MessageFactory into a MessageReceiver, the path the app takes. shortReport builds a minimal
 * report body that two later tests extend.
 */
package com.bralador.dlcom;

import com.bralador.dlcom.Bluetooth.BluetoothFrame;
import com.bralador.dlcom.Bluetooth.TestData.BluetoothTest;
import com.bralador.dlcom.Dlib.Bml.BmlParser;
import com.bralador.dlcom.Dlib.Bml.BmlTag;
import com.bralador.dlcom.Dlib.FrameControlException;
import com.bralador.dlcom.Dlib.Message.ChecksumHelper;
import com.bralador.dlcom.Dlib.Message.LongMessage;
import com.bralador.dlcom.Dlib.Message.Message;
import com.bralador.dlcom.Dlib.Message.MessageDefinition;
import com.bralador.dlcom.Dlib.Message.MessageFactory;
import com.bralador.dlcom.Dlib.Message.MessageReceiver;
import com.bralador.dlcom.Dlib.Message.StreamMessage;
import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;
import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport.EventTypes;
import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReportPending;
import com.bralador.dlcom.Dlib.Message.Concrete.SendMilkingReport;
import com.bralador.dlcom.Dlib.Message.Concrete.Time;
import com.bralador.dlcom.Dlib.Message.Concrete.TimeOffset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.*;

/** The Dlib protocol rules that report collection rests on. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    /**
     * The base COB-ID of stream messages; tests OR a unit address into its low bits, as with 0x60A
     * below.
     */
    private static final int STREAM = 0x06FF0000;

    /** A validated frame: [length LE][cobId LE][control = FC << 5 | MT][data]. */
    public static BluetoothFrame frame(int cobId, int fc, int mt, byte... data) {
        // Seven header bytes: 2 for the length, 4 for the COB-ID and 1 for the control byte. The
        // length counts the control byte and the data only, so 4 data bytes give 5; FC 1 with MT 4
        // gives control 0x24.
        ByteBuffer b = ByteBuffer.allocate(7 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) (1 + data.length)).putInt(cobId).put((byte) (fc << 5 | mt)).put(data);
        BluetoothFrame f = new BluetoothFrame(b.array());
        assertTrue(f.validate());
        return f;
    }

    /** A single-frame stream data message (type 4) holding [length LE][body][CRC LE]. */
    static StreamMessage streamData(int cobId, byte[] body, int lengthSlip, int crcSlip) throws Exception {
        // The length field counts itself, the body and the 2 CRC bytes, so a 5-byte body gives 9;
        // lengthSlip and crcSlip spoil one of them so the rejection cases can be tested.
        int len = body.length + 4;
        byte[] d = ByteBuffer.allocate(len).order(ByteOrder.LITTLE_ENDIAN).putShort((short) (len + lengthSlip)).put(body).array();
        // The CRC covers the length field and the body, not its own two bytes, and is stored low
        // byte first in the last two positions.
        int crc = ChecksumHelper.calculateCRC16_DlibWay(d, 0, len - 2) + crcSlip;
        d[len - 2] = (byte) crc;
        d[len - 1] = (byte) (crc >> 8);
        StreamMessage m = new StreamMessage(cobId, MessageDefinition.STREAM_MILKING_REPORT_BASE);
        // Frame control 0 with message type 4 is a complete single frame, so addFrame returns true
        // at once.
        assertTrue(m.addFrame(frame(cobId, 0, 4, d)));
        return m;
    }

    /**
     * Each int is cut to its low 8 bits, so 0xFD is stored as -3; this lets the tests write bytes
     * above 0x7F without casts.
     */
    static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    @Test
    public void stuffsFramesBothWays() throws Exception {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        // send returns 15, the stuffed bytes between the 0x02 start and 0x03 end markers (17
        // written). Each of 0x02, 0x03, 0x1B and 0x0D in the frame goes out as 0x1B followed by
        // the byte plus 0x20, e.g. 0x0D becomes 0x1B 0x2D.
        assertEquals(15, frame(0x04403000, 0, 0, bytes(0x02, 0x03, 0x1B, 0x0D)).send(wire));
        byte[] sent = wire.toByteArray();
        assertArrayEquals(bytes(2, 5, 0, 0, 0x30, 0x40, 4, 0, 0x1B, 0x22, 0x1B, 0x23, 0x1B, 0x3B, 0x1B, 0x2D, 3), sent);

        BluetoothFrame back = new BluetoothFrame();
        // Only the bytes between the markers are fed in; addByte undoes the escapes, so the
        // rebuilt frame validates and is sent again byte for byte.
        for (int i = 1; i < sent.length - 1; i++) back.addByte(sent[i]);
        assertTrue(back.validate());
        assertEquals(0x04403000, back.getCobId());
        ByteArrayOutputStream again = new ByteArrayOutputStream();
        back.send(again);
        assertArrayEquals(sent, again.toByteArray());

        // The length says 5, but only the control byte and one data byte follow the COB-ID, so
        // validation fails.
        assertFalse(new BluetoothFrame(bytes(5, 0, 0, 0x30, 0x40, 4, 0, 1)).validate());
    }

    @Test
    public void longMessagesFollowFrameControlOrder() throws Exception {
        LongMessage m = new LongMessage(STREAM, MessageDefinition.STREAM_MILKING_REPORT_BASE);
        // FC 1 starts, FC 2 continues and FC 4 ends; addFrame is true only on the closing frame,
        // and getData joins the data parts in arrival order.
        assertFalse(m.addFrame(frame(STREAM, 1, 4, bytes(1, 2))));
        assertFalse(m.addFrame(frame(STREAM, 2, 4, bytes(3))));
        assertTrue(m.addFrame(frame(STREAM, 4, 4, bytes(4))));
        assertArrayEquals(bytes(1, 2, 3, 4), m.getData());

        LongMessage early = new LongMessage(STREAM, MessageDefinition.STREAM_MILKING_REPORT_BASE);
        try {
            early.addFrame(frame(STREAM, 2, 4, bytes(1)));
            fail("FC 2 cannot start a message");
        } catch (FrameControlException e) {
            // A continuation with nothing started is not a new message, so the flag is false.
            assertFalse(e.frameIsNewMessage);
        }
        LongMessage restarted = new LongMessage(STREAM, MessageDefinition.STREAM_MILKING_REPORT_BASE);
        restarted.addFrame(frame(STREAM, 1, 4, bytes(1)));
        try {
            restarted.addFrame(frame(STREAM, 1, 4, bytes(2)));
            fail("FC 1 cannot follow FC 1");
        } catch (FrameControlException e) {
            // A second FC 1 starts a new message, so the flag tells the caller it may open a new
            // one with this frame.
            assertTrue(e.frameIsNewMessage);
        }
    }

    @Test
    public void streamDataChecksLengthAndCrc() throws Exception {
        // FD 20 00 opens tag 0x0020 (little endian) and FC 00 closes it, the smallest valid BML
        // body.
        byte[] body = bytes(0xFD, 0x20, 0, 0xFC, 0);
        assertTrue(streamData(STREAM, body, 0, 0).validateMessage());
        assertFalse(streamData(STREAM, body, 1, 0).validateMessage());
        assertFalse(streamData(STREAM, body, 0, 1).validateMessage());
    }

    @Test
    public void bmlUnescapesDoubledMarkers() {
        // FD 04 00 opens the animal number inside the report, FD FD and FC FC stand for single
        // 0xFD and 0xFC data bytes, and each FC 00 closes one tag. The single tag returned is
        // named by its dotted path.
        byte[] body = bytes(0xFD, 0x20, 0, 0xFD, 0x04, 0, 1, 0xFD, 0xFD, 2, 0xFC, 0xFC, 3, 0xFC, 0, 0xFC, 0);
        List<BmlTag> tags = BmlParser.parse(body, 0, body.length).getAllTags();
        assertEquals(1, tags.size());
        assertEquals("BML_MILKING_REPORT.BML_ANIMAL_NO", tags.get(0).getName());
        assertArrayEquals(bytes(1, 0xFD, 2, 0xFC, 3), tags.get(0).getData());

        // The same body copied to offset 10 must give the same data, so the parser reads relative
        // to the offset it is given.
        byte[] shifted = new byte[10 + body.length];
        System.arraycopy(body, 0, shifted, 10, body.length);
        tags = BmlParser.parse(shifted, 10, body.length).getAllTags();
        assertArrayEquals(bytes(1, 0xFD, 2, 0xFC, 3), tags.get(0).getData());
    }

    @SuppressWarnings("unchecked")
    @Test(timeout = 20000)
    public void parsesTheRecordedReport() throws Exception {
        // The recorded chunks' CRCs fail; the unit stand-in re-seals them, so take its frames.
        Method recorded = Class.forName("standin.MilkingUnit").getDeclaredMethod("recordedFrames");
        // recordedFrames is not accessible from here; each array it returns is an unstuffed frame
        // that send stuffs and wraps in markers.
        recorded.setAccessible(true);
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        for (byte[] f : (List<byte[]>) recorded.invoke(null)) new BluetoothFrame(f).send(wire);

        MessageFactory factory = new MessageFactory();
        MessageReceiver receiver = new MessageReceiver(new MessageDefinition[]{MessageDefinition.STREAM_MILKING_REPORT_BASE});
        factory.registerMessageReceiver(receiver);
        BluetoothFrame frame = null;
        // Stuffing keeps 0x02 and 0x03 out of frame contents, so they split the wire into frames
        // here; each frame is validated and handed to the factory, which passes assembled messages
        // to the registered receiver.
        for (byte b : wire.toByteArray()) {
            if (b == 2) frame = new BluetoothFrame();
            else if (b == 3) { assertTrue(frame.validate()); factory.addFrame(frame); }
            else frame.addByte(b);
        }
        MilkingReport report = new MilkingReport("1234");
        // Messages of type 4 carry report data and a type 3 message ends the loop; the test's 20 s
        // timeout bounds it if no type 3 arrives.
        for (Message m; (m = receiver.getMessage()).getMessageType() != 3; )
            if (m.getMessageType() == 4) report.addMessage(m);
        assertTrue(report.parseBML());

        assertEquals(1447764194000L, report.getStartTime());
        assertEquals(6910, report.getTotalYield());
        assertEquals(93, report.getTotalDuration());
        assertEquals(45, report.getFlowEvents().length);
        List<EventTypes> events = new ArrayList<>();
        for (MilkingReport.Event e : report.getEvents()) events.add(e.getEventType());
        assertEquals(Arrays.asList(EventTypes.enterPreMilkPhase, EventTypes.airBleed, EventTypes.enterMainMilkPhase,
                EventTypes.userStopMilking, EventTypes.enterTakeOffPhase), events);
        assertEquals(1048575, report.getAnimalNo());
        assertEquals(350, report.getConductivityAverage());
        assertEquals(390, report.getConductivityPeek());
        assertEquals(348, report.getMilkReportNumber());
    }

    /** A report of summary (start 5 s) and one flow entry (at 6 s), plus the given tags. */
    static MilkingReport shortReport(int cobId, int... extra) throws Exception {
        // The summary (tag 0x44) starts with 5, 0, 0, 0, the 5 s start, and bytes 6 and 7 hold the
        // yield 0x0010 = 16. The flow entry (0x1F) carries time 6 s. The buffer is two bytes
        // longer than head plus extra, and allocate zero-fills, so the body ends with FC 00,
        // closing the report.
        byte[] head = bytes(0xFD, 0x20, 0, 0xFD, 0x49, 0,
                0xFD, 0x44, 0, 5, 0, 0, 0, 0, 0, 0x10, 0, 9, 0, 0, 0, 1, 0, 1, 1, 0xFC, 0,
                0xFD, 0x4A, 0, 0xFD, 0x1F, 0, 0x20, 0, 6, 0, 0, 0, 0xFC, 0, 0xFC, 0, 0xFC, 0);
        byte[] body = ByteBuffer.allocate(head.length + extra.length + 2).put(head).put(bytes(extra)).put((byte) 0xFC).array();
        MilkingReport report = new MilkingReport("1234");
        report.addMessage(streamData(cobId, body, 0, 0));
        assertTrue(report.parseBML());
        return report;
    }

    @Test
    public void correctsAnUnsetStartAndShiftsTheAddress() throws Exception {
        // 0x60A is 0x305 shifted left by one; shifted back, it gives parlor 3 (high byte) and
        // milking point 5 (low byte), the same address as the pending message at 0x305 below.
        int cobId = STREAM | 0x60A;
        // Tag 0x51 holds 0x564B20E2 = 1447764194 s, which becomes the start time in ms. The flow
        // entry at 6 s then lands 1 s after the summary's 5 s start.
        MilkingReport known = shortReport(cobId, 0xFD, 0x51, 0, 0xE2, 0x20, 0x4B, 0x56, 0, 0, 0, 0, 1, 0xFC, 0);
        assertEquals(1447764194000L, known.getStartTime());
        assertEquals(1447764195000L, known.getFlowEvents()[0].getTime());
        assertEquals(3, known.getParlor());
        assertEquals(5, known.getMilkingPoint());

        // Without the last-known-time tag, the start falls back to the clock at parse time, so it
        // is bounded by the readings before and after.
        long before = System.currentTimeMillis();
        MilkingReport unknown = shortReport(STREAM);
        assertTrue(unknown.getStartTime() >= before && unknown.getStartTime() <= System.currentTimeMillis());
        assertEquals(unknown.getStartTime() + 1000, unknown.getFlowEvents()[0].getTime());
    }

    @Test
    public void parsesWhatIsAddedAfterAParse() throws Exception {
        MilkingReport report = shortReport(STREAM);
        assertEquals(16, report.getTotalYield());
        // A second summary with yield 0x20 = 32; after parsing again, the total is 32, the later
        // summary's value, not the sum 16 + 32.
        report.addMessage(streamData(STREAM, bytes(0xFD, 0x20, 0, 0xFD, 0x49, 0,
                0xFD, 0x44, 0, 5, 0, 0, 0, 0, 0, 0x20, 0, 9, 0, 0, 0, 1, 0, 1, 1, 0xFC, 0, 0xFC, 0, 0xFC, 0), 0, 0));
        assertTrue(report.parseBML());
        assertEquals(32, report.getTotalYield());
    }

    @Test
    public void addressesPendingAndRequestedReports() throws Exception {
        // A pending-report message from parlor 3, point 5, whose single data byte 2 is the number
        // of waiting reports.
        int cobId = 0x04403000 | 0x305;
        Message pending = MessageDefinition.MILKING_REP_PENDING_MSG.createNewMessage(cobId);
        pending.addFrame(frame(cobId, 0, 0, bytes(2)));
        MilkingReportPending p = new MilkingReportPending(pending);
        assertEquals(3, p.getParlor());
        assertEquals(5, p.getMilkingPoint());
        assertEquals(2, p.getNumberOfPendingReports());

        BluetoothFrame request = new BluetoothFrame(new SendMilkingReport(3, 5).getFrameData());
        assertTrue(request.validate());
        // The request goes to the address the pending report came from: 0x04404800 | 0x305.
        assertEquals(0x04404B05, request.getCobId());
    }

    @Test
    public void timeBodiesAreLittleEndian() {
        // 1234567 ms is 1234 s (0x04D2, written D2 04 00 00) plus 567 ms (0x0237, written 37 02).
        assertArrayEquals(bytes(0xD2, 0x04, 0, 0, 0x37, 0x02), new Time(new Date(1234567L)).getBodyBytes());
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
            // GMT+2 is 7200 s = 0x1C20, written 20 1C 00 00; the default zone is restored in
            // finally so later tests keep theirs.
            assertArrayEquals(bytes(0x20, 0x1C, 0, 0), new TimeOffset(new Date()).getBodyBytes());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
