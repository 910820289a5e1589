/*
 * Collects the payloads of a run of stream messages into one growing byte buffer, then decodes it
 * as a BML document into milking totals, animal number, blood and conductivity summaries, flow
 * entries and events. Callers add every message with addMessage and then call parseBML, which
 * releases the buffer and fills the fields the getters read. After decoding, any time-delta tag
 * shifts the event times, and an implausible start time is replaced by the last known time or by
 * the current time. Parlor and milking point come from the COB-ID of the added messages.
 */
package com.bralador.dlcom.Dlib.Message.Concrete;

import android.util.Log;

import com.bralador.dlcom.Dlib.Bml.BmlDocument;
import com.bralador.dlcom.Dlib.Bml.BmlParser;
import com.bralador.dlcom.Dlib.Bml.BmlTag;
import com.bralador.dlcom.Dlib.Message.Message;
import com.bralador.dlcom.Utils.Parse;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class MilkingReport {

    public static final String LOG_TAG = "MilkReport";
    /**
     * Tag names with a full dotted path are matched with equals, so they count only at exactly
     * that nesting.
     */
    private static String TAG_NAME_FLOW_ENTRY = "BML_MILKING_REPORT.BML_MILK_REPORT_RECORD.BML_ATTACH_RECORD.BML_FLOW_ENTRY";
    private static String TAG_NAME_REPORT_SUMMARY = "BML_MILKING_REPORT.BML_MILK_REPORT_RECORD.BML_MILK_REPORT_SUMMARY";
    private static String TAG_NAME_ANIMAL_NO = "BML_MILKING_REPORT.BML_MILK_REPORT_RECORD.BML_ANIMAL_NO";
    private static String TAG_NAME_BLOOD_DETECTION_SUMMARY = "BML_MILKING_REPORT.BML_MILK_REPORT_RECORD.BML_ATTACH_RECORD.BML_BLOOD_DETECTION_SUMMARY";
    private static String TAG_NAME_CONDUCTIVITY_SUMMARY = "BML_MILKING_REPORT.BML_MILK_REPORT_RECORD.BML_ATTACH_RECORD.BML_CONDUCTIVITY_SUMMARY";
    /**
     * Names with a leading dot are matched with endsWith, so the tag counts under any parent,
     * while the dot stops a name such as X.FOO_BML_EVENT from matching.
     */
    private static String TAG_NAME_EVENT = ".BML_EVENT";
    private static String TAG_NAME_EVENT_WITH_DATA = ".BML_EVENT_WITH_DATA";
    private static String TAG_NAME_MILK_REPORT_NUMBER = "BML_MILKING_REPORT.BML_MILK_REPORT_RECORD.milkReportNumber";
    private static String TAG_NAME_MILK_METER = "BML_MILKING_REPORT.BML_MILK_REPORT_RECORD.BML_MILK_METER";
    /**
     * Has no leading dot, so any tag name ending in these characters matches.
     */
    private static String TAG_NAME_TIME_DELTA = "BML_TIME_DELTA";
    private static String TAG_NAME_LAST_KNOWN_TIME = ".BML_LAST_KNOWN_TIME";
    /**
     * Concatenated payload bytes of the added messages; length is the number of bytes used, not
     * the capacity.
     */
    private byte[] milkReportBuffer = new byte[65535];
    private int length = 0;
    /**
     * Filled by parseBML in tag order and never cleared, so parsing again appends to them.
     */
    private ArrayList<FlowEvent> flowEvents = new ArrayList<FlowEvent>();
    private ArrayList<Event> events = new ArrayList<Event>();
    private byte milkMeter;
    private int totalYield;
    private int totalDuration;
    private long startTime;
    private int milkingPointInstance;
    private int milkingSession;
    private int numberOfAttaches;
    private int parlor;
    private int milkingPoint;
    private String milkingUnitSerialNumber;
    private int animalNo;
    private int bloodPeek;
    private int bloodAverage;
    private int conductivityPeek;
    private int conductivityAverage;
    private long timeDeltaCorrection;
    private long lastKnownTimeSummary;
    /**
     * Random UUID made once per report, independent of its contents.
     */
    public final String guid;
    private int milkReportNumber;

    public byte getMilkMeter() {
        return milkMeter;
    }

    public MilkingReport(String serialNumber) {
        milkingUnitSerialNumber = serialNumber;
        guid = UUID.randomUUID().toString();
    }

    /**
     * Messages must be added in stream order, because each payload is written at the current
     * length.
     */
    public void addMessage(Message message) {
        if (milkReportBuffer == null) {
            milkReportBuffer = new byte[65535];
        }
        // When the payload does not fit, capacity grows to ten times its size, for example from
        // 65535 to 655350, and only the used bytes are copied across.
        if (milkReportBuffer.length < (length + message.getLength())) {
            byte[] newMilkReportBuffer = new byte[milkReportBuffer.length * 10];
            System.arraycopy(milkReportBuffer, 0, newMilkReportBuffer, 0, length);
            milkReportBuffer = newMilkReportBuffer;
        }
        // copyData returns how many bytes it wrote, which advances length; for a StreamMessage
        // that count excludes its length and CRC fields.
        length += message.copyData(milkReportBuffer, length);
        // Stream COB-IDs carry the address shifted left one bit: parlor in bits 9-11, point in
        // bits 1-8, so 0x60A gives parlor 3 and point 5. Every message overwrites both, so the
        // last one added wins.
        parlor = (message.getCobId() >> 9) & 7;
        milkingPoint = (message.getCobId() >> 1) & 255;
    }

    /**
     * Returns true on success, or logs and returns false on any exception, such as a tag shorter
     * than the offsets read; fields set before the failure keep their values.
     */
    public boolean parseBML() {
        try {
            BmlDocument document = BmlParser.parse(milkReportBuffer, 0, length);
            // Frees the raw bytes once the document is built; later messages start a new buffer.
            milkReportBuffer = null;
            length = 0;
            // Each tag is tested against the branches in order, at most one branch applies, and
            // unmatched tags are ignored.
            for (BmlTag tag : document.getAllTags()) {
                if (tag.getName().equals(TAG_NAME_REPORT_SUMMARY)) {
                    byte[] data = tag.getData();
                    // Summary layout: bytes 0-3 start seconds, 4-5 unread, 6-7 yield, 8-11
                    // duration, 12-13 milking point instance, 14 session, 15 number of attaches.
                    startTime = Parse.intFrom4BytesReverse(data, 0) * 1000L;
                    totalYield = Parse.intFrom2BytesReverse(data[6], data[7]);
                    totalDuration = Parse.intFrom4BytesReverse(data, 8);
                    milkingPointInstance = Parse.intFrom2BytesReverse(data[12], data[13]);
                    milkingSession = data[14];
                    numberOfAttaches = data[15];
                } else if (tag.getName().equals(TAG_NAME_FLOW_ENTRY)) {
                    byte[] data = tag.getData();
                    // Flow entry: 2 bytes of flow, then 4 bytes of time in seconds, stored as
                    // milliseconds.
                    int flow = Parse.intFrom2BytesReverse(data[0], data[1]);
                    long theTime = Parse.intFrom4BytesReverse(data, 2) * 1000L;
                    FlowEvent flowEvent = new FlowEvent(flow, theTime);
                    flowEvents.add(flowEvent);
                    Log.i(LOG_TAG, "FlowEvent " + flowEvents.size() + " " + flow + "g " + theTime + "ms");
                } else if (tag.getName().equals(TAG_NAME_ANIMAL_NO)) {
                    animalNo = Parse.intFrom4BytesReverse(tag.getData(), 0);
                } else if (tag.getName().equals(TAG_NAME_BLOOD_DETECTION_SUMMARY)) {
                    byte[] data = tag.getData();
                    // Masking with 255 reads both bytes as unsigned, so 0xC8 gives 200 rather than
                    // -56.
                    bloodPeek = data[0] & 255;
                    bloodAverage = data[1] & 255;
                } else if (tag.getName().equals(TAG_NAME_CONDUCTIVITY_SUMMARY)) {
                    byte[] data = tag.getData();
                    // Average comes before peak in this tag, the reverse of the blood summary
                    // order.
                    conductivityAverage = Parse.intFrom2BytesReverse(data[0], data[1]);
                    conductivityPeek = Parse.intFrom2BytesReverse(data[2], data[3]);
                } else if (tag.getName().endsWith(TAG_NAME_EVENT)) {
                    byte[] data = tag.getData();
                    // Event without data: a 2-byte type, then 4-byte seconds; the type is looked
                    // up among entries whose hasData is false.
                    int eventType = Parse.intFrom2BytesReverse(data[0], data[1]);
                    long theTime = Parse.intFrom4BytesReverse(data, 2) * 1000L;
                    Event event = new Event(eventType, theTime);
                    events.add(event);
                    Log.i(LOG_TAG, "Event " + events.size() + " " + event.getEventType().name() + " " + theTime + "ms");
                } else if (tag.getName().endsWith(TAG_NAME_EVENT_WITH_DATA)) {
                    byte[] data = tag.getData();
                    int eventType = Parse.intFrom2BytesReverse(data[0], data[1]);
                    // Event with data: a 2-byte type, 4 raw data bytes kept as they are, then
                    // 4-byte seconds at offset 6, so 10 bytes in all.
                    byte[] aggregatedData = new byte[]{data[2], data[3], data[4], data[5]};
                    long theTime = Parse.intFrom4BytesReverse(data, 6) * 1000L;
                    Event event = new Event(eventType, theTime, aggregatedData);
                    events.add(event);
                } else if (tag.getName().equals(TAG_NAME_MILK_REPORT_NUMBER)) {
                    byte[] data = tag.getData();
                    milkReportNumber = Parse.intFrom4BytesReverse(data, 0);
                } else if (tag.getName().endsWith(TAG_NAME_TIME_DELTA)) {
                    byte[] data = tag.getData();
                    // The correction is delta seconds times a signed factor byte; delta 30 s with
                    // factor -1 gives -30000 ms.
                    long delta = Parse.intFrom4BytesReverse(data, 0) * 1000L;
                    byte factor = data[4];
                    // Only flow entries and events already collected at this point in the tag
                    // order are shifted, and startTime is not changed here.
                    timeDeltaCorrection = delta * factor;
                    Log.d(LOG_TAG, "Got timeDeltaCorrection [" + timeDeltaCorrection + "], delta=" + delta + " factor=" + factor);

                    //Correcting the time for events by timedelta.
                    correctEventsDateTime(timeDeltaCorrection);

                } else if (tag.getName().endsWith(TAG_NAME_LAST_KNOWN_TIME)) {
                    byte[] data = tag.getData();
                    // Bytes 0-3 hold the last known time and 4-7 the accumulated unknown time,
                    // both in seconds, and byte 8 the number of starts; only the last known time
                    // is kept.
                    long lastKnownTime = Parse.intFrom4BytesReverse(data, 0) * 1000L;
                    long accumulatedUnknownTime = Parse.intFrom4BytesReverse(data, 4) * 1000L;
                    byte numberOfStarts = data[8];

                    lastKnownTimeSummary = lastKnownTime;

                    Log.d(LOG_TAG, "Got lastKnownTimeSummary [" + lastKnownTimeSummary + "], lastKnownTime=" + lastKnownTime + " accumulatedunknownTime=" + accumulatedUnknownTime + " numberOfStarts=" + numberOfStarts);


                } else if (tag.getName().equals(TAG_NAME_MILK_METER)) {
                    byte[] data = tag.getData();
                    milkMeter = data[0];
                }
            }

            //Correct startTime and event times if startTime is not valid
            validateStartDateTime();

            return true;
        } catch (Exception ex) {
            Log.e(LOG_TAG, "BML Parsing failed", ex);
            return false;
        }
    }

    /**
     * A start time below one day after the epoch counts as unset and is replaced, and every flow
     * entry and event moves by the same amount, so their offsets from the start stay the same. For
     * example, startTime 5000 with lastKnownTimeSummary 90000000 shifts all times by 89995000 and
     * sets startTime to 90000000.
     */
    private void validateStartDateTime() {

        //Start times earlier than one day after the epoch are treated as unset.
        Date cutoffDate = new Date(86400 * 1000L);
        Date startTimeAsDate = new Date(startTime);
        Date currentDate = new Date();
        Date lastKnownTimeSummaryDate = new Date(lastKnownTimeSummary);
        if (startTimeAsDate.compareTo(cutoffDate) < 0) {
            // Any positive value is accepted without being compared to the cutoff.
            if (lastKnownTimeSummary > 0) {
                Log.d(LOG_TAG, "Using lastKnownTimeSummary [" + lastKnownTimeSummaryDate.toLocaleString() + "], as startTime [" + startTimeAsDate.toLocaleString() + "]");
                correctEventsDateTime(lastKnownTimeSummary - startTime);
                startTime = lastKnownTimeSummary;
            } else {
                Log.d(LOG_TAG, "Using NOW [" + currentDate.toLocaleString() + "], as startTime [" + startTimeAsDate.toLocaleString() + "]");
                correctEventsDateTime(currentDate.getTime() - startTime);
                startTime = currentDate.getTime();
            }
        } else {
            Log.d(LOG_TAG, "startTime [" + startTimeAsDate.toLocaleString() + "] is OK");
        }
    }

    /**
     * Adds the same correction in milliseconds to every collected flow entry and event in place; a
     * negative value moves them earlier.
     */
    private void correctEventsDateTime(long correction) {
        for (FlowEvent currentFlowEvent : flowEvents)
            currentFlowEvent.setTime(currentFlowEvent.getTime() + correction);

        for (Event currentEvent : events)
            currentEvent.setTime(currentEvent.getTime() + correction);

        Log.d(LOG_TAG, "Events and FlowEvents corrected " + correction + "ms");
    }

    /**
     * Totals first, then one line per flow entry with its time and flow, with lines separated by
     * CRLF.
     */
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("Yield:");
        str.append(getTotalYield());
        str.append("g\r\nDuration:");
        str.append(getTotalDuration());
        str.append("s\r\nStart time:");
        str.append(getStartTime());
        str.append("ms");
        for (FlowEvent event : flowEvents) {
            str.append("\r\n");
            str.append(event.getTime());
            str.append("ms ");
            str.append(event.getFlow());
            str.append("g/min");
        }
        return str.toString();
    }

    public int getTotalYield() {
        return totalYield;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public int getMilkingPointInstance() {
        return milkingPointInstance;
    }

    public int getMilkingSession() {
        return milkingSession;
    }

    public int getNumberOfAttaches() {
        return numberOfAttaches;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long newStartTime) {
        startTime = newStartTime;
    }

    public int getAnimalNo() {
        return animalNo;
    }

    public int getParlor() {
        return parlor;
    }

    public int getMilkingPoint() {
        return milkingPoint;
    }

    public String getMilkingUnitSerialNumber() {
        return milkingUnitSerialNumber;
    }

    public int getBloodPeek() {
        return bloodPeek;
    }

    public int getBloodAverage() {
        return bloodAverage;
    }

    public int getConductivityPeek() {
        return conductivityPeek;
    }

    public int getConductivityAverage() {
        return conductivityAverage;
    }

    public long getTimeDeltaCorrection() {
        return timeDeltaCorrection;
    }

    public long getLastKnownTimeSummary() {
        return lastKnownTimeSummary;
    }

    public String getGuid() {
        return guid;
    }

    public int getMilkReportNumber() {
        return milkReportNumber;
    }

    /**
     * Each call returns a new array, but the FlowEvent objects belong to the report, so setTime on
     * them changes the report.
     */
    public FlowEvent[] getFlowEvents() {
        return flowEvents.toArray(new FlowEvent[flowEvents.size()]);
    }

    public Event[] getEvents() {
        return events.toArray(new Event[events.size()]);
    }

    public class FlowEvent {
        private int flow;
        private long time;

        public FlowEvent(int flow, long time) {
            this.flow = flow;
            this.time = time;
        }

        public int getFlow() {
            return this.flow;
        }

        public long getTime() {
            return this.time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * Both constructors are private, so only MilkingReport builds these; the constructor chosen
     * decides whether the type is looked up as a data-carrying event.
     */
    public class Event {
        private long time;
        /**
         * Null for events built without data; otherwise the four raw bytes from the tag.
         */
        private byte[] data;
        private EventTypes eventType;

        private Event(int eventType, long time) {
            this.time = time;
            this.eventType = EventTypes.getElementForValue(eventType, false);
        }

        private Event(int eventType, long time, byte[] data) {
            this.time = time;
            this.data = data;
            this.eventType = EventTypes.getElementForValue(eventType, true);
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public byte[] getData() {
            return data;
        }

        public EventTypes getEventType() {
            return eventType;
        }

    }

    /**
     * Codes repeat between the data and no-data groups, so an event is identified by its code and
     * its hasData flag together.
     */
    public enum EventTypes {
        kickOffDetected(0x00, true),
        smartIdSuggestion(0x01, true),
        btBitErrorRate(0x02, true),
        btBitErrorRateAddrUpper(0x03, true),
        btBitErrorRateAddrLower(0x04, true),
        bloodDetected(0x05, true),
        airBleed(0x06, true),
        enterPreMilkPhase(0x100, false),
        enterMainMilkPhase(0x101, false),
        enterPostMilkPhase(0x102, false),
        enterTakeOffPhase(0x103, false),
        enterIdlePhase(0x104, false),
        preMilkTimeout(0x8003, false),
        userForceHighVacuumOff(0x80, false),
        userForceHighVacuumOn(0x04, false),
        userManualModeOff(0x03, false),
        userManualModeOn(0x02, false),
        userOverrideDontMilk(0x05, false),
        userOverrideDumpMilk(0x06, false),
        userSetCowReminder(0x07, false),
        userStartMilking(0x00, false),
        userStopMilking(0x01, false),
        milkMeterInutError(0x8004, false),
        userOverrideMilkingPermitted(0x08, false),
        userOverrideMilkOnlyVerified(0x09, false),
        unknown(-1, false);

        int value;
        boolean hasData;

        EventTypes(int value, boolean hasData) {
            this.value = value;
            this.hasData = hasData;
        }

        /**
         * Returns the first entry whose code and hasData both match, else unknown. Code 0x04 with
         * data gives btBitErrorRateAddrLower, without data it gives userForceHighVacuumOn, and
         * 0x200 gives unknown.
         */
        public static EventTypes getElementForValue(int eventType, boolean hasData) {
            for (EventTypes currentEventType : EventTypes.values())
                if (currentEventType.value == eventType && (currentEventType.hasData == hasData))
                    return currentEventType;

            return EventTypes.unknown;
        }
    }
}
