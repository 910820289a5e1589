/*
 * Drives TransceiverActivity, BluetoothDeviceConnection, SyncClient and Realm storage under
 * Robolectric against two test doubles. DairyServer from TestHost records uploaded reports, upload
 * batch sizes and diagnostic pings, and MilkingUnit's static fields record what the unit received
 * and let a test break, delay or hide the link. The class runs with HostApplication.Paired, and
 * two tests switch to HostApplication. Results are read from those records, the Preferences
 * counters and Realm row counts. Each check of work that finishes later waits through
 * TestHost.waitFor on a named condition.
 */
package com.bralador.milk24agent.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bralador.dlcom.Bluetooth.BluetoothDeviceConnection;
import com.bralador.dlcom.Device.MilkingUnitGladiator;
import com.bralador.dlcom.Dlib.Message.Message;
import com.bralador.dlcom.Dlib.Message.MessageDefinition;
import com.bralador.dlcom.Dlib.Message.MessageReceiver;
import com.bralador.dlcom.ProtocolTest;
import com.bralador.dlcom.Dlib.Message.Concrete.MilkingReport;
import com.bralador.milk24agent.R;
import com.bralador.milk24agent.TestHost;
import com.bralador.milk24agent.activities.TransceiverActivity;
import com.bralador.milk24agent.comm.sync.SyncClient;
import com.bralador.milk24agent.models.EventObject;
import com.bralador.milk24agent.models.FlowEventObject;
import com.bralador.milk24agent.models.MilkReportObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.realm.Realm;
import standin.DairyServer;
import standin.HostApplication;
import standin.MilkingUnit;

import static com.bralador.milk24agent.TestHost.logIn;
import static com.bralador.milk24agent.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collecting reports from the stand-in unit, storing, uploading, refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.Paired.class)
public class UnitReportsTest {

    /**
     * Common start of the stream replies MilkingUnit records; the tests append the last two
     * fields, such as "3,0", which the type 3 messages in
     * connectsAfterAFailedAttemptAndSkipsAStrayClose are expected back as.
     */
    private static final String STREAM_REPLY = "STREAM_MILKING_REPORT_BASE reply 17,";
    /**
     * Each test reads the size of a server list as a baseline before acting and checks only
     * entries added after it.
     */
    private final DairyServer server = TestHost.server();

    /**
     * Measures and lays out the card list first, because a RecyclerView creates and binds no item
     * views before layout, and findViewById would then find no card.
     */
    private static String card(TransceiverActivity activity, int id) {
        RecyclerView cards = activity.findViewById(R.id.activity_fragment_recycler);
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 2000);
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens and closes its own Realm instance, since instances belong to the thread that opened
     * them and this also runs inside waitFor conditions. For MilkReportObject only rows with
     * deleted false count, so reports marked deleted but still stored are left out; other models
     * count every row.
     */
    private static long stored(Class<? extends io.realm.RealmModel> model) {
        Realm realm = Realm.getDefaultInstance();
        long count = model == MilkReportObject.class
                ? realm.where(MilkReportObject.class).equalTo("deleted", false).count() : realm.where(model).count();
        realm.close();
        return count;
    }

    /**
     * Writes count reports of unit "1234", each with one flow event and one event, in a single
     * transaction on a fresh Realm instance, which lets the batch test call it from a second
     * thread as well.
     */
    private static void storeReports(int count) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (int i = 0; i < count; i++) {
            MilkReportObject report = new MilkReportObject(new MilkingReport("1234"));
            report.addFlowEvent(new FlowEventObject());
            report.addEvent(new EventObject());
            report.save(realm, true);
        }
        realm.commitTransaction();
        realm.close();
    }

    @Test
    public void collectsStoresAndUploadsTheUnitsReport() {
        logIn();
        int before = server.reports.size();
        ActivityController<TransceiverActivity> screen = Robolectric.buildActivity(TransceiverActivity.class).setup();
        // Waits for both, because the checks below read the new server entry and the sent counter.
        waitFor("upload", () -> server.reports.size() > before && Preferences.getRawReportCounter().equals("1"));

        // The full order of what the unit received: time, time offset and the report request, then
        // four stream replies; a missing or repeated reply fails here.
        assertEquals(Arrays.asList("TIME", "TIME_OFFSET", "SEND_MILKING_REPORT_MSG", STREAM_REPLY + "2,0",
                STREAM_REPLY + "4,0", STREAM_REPLY + "4,0", STREAM_REPLY + "3,0"), MilkingUnit.received);
        JsonObject report = server.reports.get(before);
        assertEquals("1234", report.get("milkingUnitSerialNumber").getAsString());
        // 1447764194000 ms is 2015-11-17 12:43:14 UTC, the value UtilsTest formats as "2015.11.17
        // 12:43".
        assertEquals(1447764194000L, report.get("startTime").getAsLong());
        assertEquals(6910, report.get("totalYield").getAsInt());
        assertEquals(93, report.get("totalDuration").getAsInt());
        assertEquals(1048575, report.get("animalNo").getAsInt());
        assertEquals(348, report.get("seqNo").getAsInt());
        assertEquals(350, report.get("conductivityAverage").getAsInt());
        assertEquals(390, report.get("conductivityPeek").getAsInt());
        assertEquals(45, report.getAsJsonArray("flowEvents").size());
        List<String> events = new ArrayList<>();
        for (JsonElement event : report.getAsJsonArray("events"))
            events.add(event.getAsJsonObject().get("eventType").getAsString());
        // Only the event types are compared, in their order within the report.
        assertEquals(Arrays.asList("enterPreMilkPhase", "airBleed", "enterMainMilkPhase", "userStopMilking", "enterTakeOffPhase"), events);
        assertEquals("1", Preferences.getRawReportReceivedCounter());

        // Pausing and resuming makes the screen draw its cards again, so they show the counters
        // reached during the session.
        screen.pause().resume();
        assertEquals("Sent: 1", card(screen.get(), R.id.card_settings_inf_sended));
        assertEquals("Received: 1", card(screen.get(), R.id.card_settings_inf_received));
        assertTrue(ShadowToast.showedToast("Connection to 1234 established"));
    }

    @Test
    @Config(application = HostApplication.class)
    public void declinedBluetoothPromptIsNotReopened() {
        // With the adapter off, setup starts the system enable request once.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ActivityController<TransceiverActivity> screen = Robolectric.buildActivity(TransceiverActivity.class).setup();
        ShadowActivity shadow = shadowOf(screen.get());
        Intent prompt = shadow.getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.getAction());
        // Answering with a cancel and then only pausing and resuming must start no new request;
        // the full stop, restart and start below does start one again.
        shadow.receiveResult(prompt, Activity.RESULT_CANCELED, null);
        screen.pause().resume();
        assertNull(shadow.getNextStartedActivity());

        screen.pause().stop().restart().start().resume();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadow.getNextStartedActivity().getAction());
    }

    @Test
    public void connectsAfterAFailedAttemptAndSkipsAStrayClose() throws Exception {
        // A failed start while MilkingUnit is out of range must leave this same connection able to
        // start once the unit is back.
        BluetoothDeviceConnection link = new BluetoothDeviceConnection(BluetoothAdapter.getDefaultAdapter().getBondedDevices().iterator().next(), null);
        MilkingUnit.outOfRange = true;
        assertFalse(link.start());
        MilkingUnit.outOfRange = false;
        assertTrue(link.start());
        link.stop();

        // A close before any open is acknowledged, and the unit's session goes on.
        MilkingUnitGladiator unit = BluetoothUtils.getUtils().getMilkingUnitGladiators().get("1234");
        // The unit's private messageReceiver is read by reflection so messages can be put in as if
        // they came over the link.
        MessageReceiver messages = ReflectionHelpers.getField(unit, "messageReceiver");
        messages.tryAddMessage(message(MessageDefinition.STREAM_MILKING_REPORT_BASE, 0x06FF0000, 3));
        // The screen is set up after the message is queued, and the reply to it is then the first
        // entry MilkingUnit received.
        Robolectric.buildActivity(TransceiverActivity.class).setup();
        waitFor("report received", () -> Preferences.getRawReportReceivedCounter().equals("1"));
        assertEquals(STREAM_REPLY + "3,0", MilkingUnit.received.get(0));

        // A repeated close adds no second report.
        messages.tryAddMessage(message(MessageDefinition.STREAM_MILKING_REPORT_BASE, 0x06FF0000, 3));
        // The time request follows the repeated close and serves as a marker: once a second TIME
        // has reached MilkingUnit, the close is taken as handled, and idling the main looper runs
        // work posted from it before the counter is read.
        messages.tryAddMessage(message(MessageDefinition.TIME_REQUEST, 0x05F57000, 0));
        waitFor("time asked again", () -> Collections.frequency(MilkingUnit.received, "TIME") == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", Preferences.getRawReportReceivedCounter());
    }

    /** A message of one frame without data. */
    private static Message message(MessageDefinition definition, int cobId, int type) throws Exception {
        Message message = definition.createNewMessage(cobId);
        message.addFrame(ProtocolTest.frame(cobId, 0, type));
        return message;
    }

    @Test
    public void savesEventsAndFlowEntriesOnTheirOwn() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Saved with false and outside any report, each object must still end up as exactly one
        // row of its own.
        new EventObject().save(realm, false);
        new FlowEventObject().save(realm, false);
        realm.commitTransaction();
        realm.close();
        assertEquals(1, stored(EventObject.class));
        assertEquals(1, stored(FlowEventObject.class));
    }

    @Test
    @Config(application = HostApplication.class)
    public void refreshRedrawsSyncsAndPings() {
        logIn();
        int pings = server.diagnostics.size();
        TransceiverActivity screen = Robolectric.buildActivity(TransceiverActivity.class).setup().get();
        // The screen pings once on start; that ping is waited for so the count is settled before
        // the refresh.
        waitFor("first ping", () -> server.diagnostics.size() == pings + 1);
        assertEquals("Received: 0", card(screen, R.id.card_settings_inf_received));
        // Raising the received counter and storing one report outside the screen gives the refresh
        // something new to draw and upload.
        Preferences.countRawReportReceived();
        storeReports(1);
        // With pinging stopped, the second diagnostics entry waited for below is the one the
        // refresh click sends.
        com.bralador.milk24agent.comm.diagnostic.DiagnosticHandler.getInstance().stopPing();

        screen.findViewById(R.id.card_settings_inf_refresh).performClick();
        // The card is read straight after the click, so the redraw must happen within the click,
        // while the upload and ping are waited for.
        assertEquals("Received: 1", card(screen, R.id.card_settings_inf_received));
        waitFor("upload and ping", () -> Preferences.getRawReportCounter().equals("1") && server.diagnostics.size() == pings + 2);
    }

    @Test
    public void uploadsInBatchesRetriesFailuresAndPurges() throws InterruptedException {
        logIn();
        int uploads = server.uploads.size();
        // 25 reports go up as a batch of 20 and one of 5; afterwards all reports, events and flow
        // entries are gone from Realm and the sent counter adds up to 25.
        storeReports(25);
        SyncClient.getClient().transceiverSync();
        waitFor("two uploads", () -> server.uploads.size() == uploads + 2 && stored(FlowEventObject.class) == 0);
        assertEquals(Arrays.asList(20, 5), server.uploads.subList(uploads, uploads + 2));
        assertEquals(0, stored(MilkReportObject.class));
        assertEquals(0, stored(EventObject.class));
        assertEquals("25", Preferences.getRawReportCounter());

        // A failed full batch also waits a minute.
        storeReports(20);
        // The server answers the next call with 500, so the batch of 20 must stay stored.
        server.failNextCall(500, "database down");
        SyncClient.getClient().transceiverSync();
        waitFor("failed upload", () -> !server.failurePending());
        // The half-second pause gives an immediate retry time to happen; all 20 must still be
        // stored after it.
        Thread.sleep(500);
        assertEquals(20, stored(MilkReportObject.class));
        waitFor("retry a minute later", () -> {
            // Each poll moves the main looper clock on by 60 seconds so the delayed retry can run;
            // afterwards only the successful batch of 20 follows the first two uploads in the
            // server's list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            return stored(MilkReportObject.class) == 0;
        });
        assertEquals(Collections.singletonList(20), server.uploads.subList(uploads + 2, server.uploads.size()));

        // A report that comes in during an upload is stored without waiting for it.
        server.holdUploads = new CountDownLatch(1);
        storeReports(1);
        SyncClient.getClient().transceiverSync();
        waitFor("upload sent", () -> server.uploads.size() == uploads + 4);
        Thread arrival = new Thread(() -> storeReports(1));
        arrival.start();
        arrival.join(2000);
        boolean waited = arrival.isAlive();
        // The latch is released and cleared before the assert, so the held upload completes even
        // when the assert fails.
        server.holdUploads.countDown();
        server.holdUploads = null;
        assertFalse(waited);
    }

    @Test
    public void brokenConnectionIsRetriedAndStopStopsUnits() throws Exception {
        logIn();
        Robolectric.buildActivity(TransceiverActivity.class).setup();
        // The first session ends with the type 3 reply; seeing that reply a second time shows the
        // session ran again after the break.
        waitFor("session played", () -> MilkingUnit.received.contains(STREAM_REPLY + "3,0"));
        MilkingUnitGladiator unit = BluetoothUtils.getUtils().getMilkingUnitGladiators().get("1234");
        // Not below the unit's one second between two report requests.
        unit.setTimeOutBetweenConnectionAttempt(1000);
        // After the link breaks, the unit shows the stop toast and reconnects without any call
        // from the test.
        MilkingUnit.breakConnection();
        waitFor("closed toast", () -> ShadowToast.showedToast("Connection to 1234 stopped"));
        waitFor("session played again", () -> Collections.frequency(MilkingUnit.received, STREAM_REPLY + "3,0") == 2);

        BluetoothUtils.getUtils().stopBluetooth();
        waitFor("unit stopped", () -> !unit.isStarted());

        // A stop while the unit is still connecting closes the link once it is up.
        MilkingUnit.linkUp = new CountDownLatch(1);
        // linkUp holds the connect open and MilkingUnit.connecting shows it has begun; the stop
        // comes in during it, and once the latch opens the unit must end stopped with the link
        // closed.
        unit.start(true);
        waitFor("connecting", () -> MilkingUnit.connecting);
        unit.stop();
        MilkingUnit.linkUp.countDown();
        waitFor("unit stopped and link closed", () -> !unit.isStarted() && !MilkingUnit.linked());

        // With no bonded devices left, repopulating the list must leave no paired units.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.emptySet());
        BluetoothUtils.getUtils().repopulateDeviceList();
        assertTrue(BluetoothUtils.getUtils().getPairedUnits().isEmpty());
    }
}
