/*
 * Shared client for the sync endpoints, run from background tasks. sendInf registers the device
 * under a "t"-prefixed Android id and, on a 2xx reply, opens the transceiver screen.
 * transceiverSync uploads pending milking reports from Realm in batches of at most twenty, removes
 * them after a 2xx reply, then purges reports flagged as deleted together with their event lists.
 * Two static flags behind a one-permit semaphore mark an upload as running, so a call that sees
 * the flag only requests another pass, which the running upload starts when it ends.
 */
package pl.tellezo.milk24agent.comm.sync;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.rey.material.app.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.Semaphore;

import pl.tellezo.milk24agent.MilkAgentApplication;
import pl.tellezo.milk24agent.activities.TransceiverActivity;
import com.bralador.milk24agent.comm.RestClient;
import pl.tellezo.milk24agent.comm.model.SyncObject;
import pl.tellezo.milk24agent.models.MilkReportObject;
import pl.tellezo.milk24agent.models.dao.MilkReportDao;
import pl.tellezo.milk24agent.utils.Preferences;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SyncClient {
    private static final String TAG = SyncClient.class.toString();
    /**
     * Largest batch per upload; a batch of exactly this size is taken to mean more reports may
     * remain.
     */
    private static final int TRANSCEIVER_LIMIT = 20;
    /**
     * Wait in milliseconds (one minute) before retrying after a failed upload.
     */
    private static final int FAILURE_DELAY = 60000;
    // Guards the two flags below
    private static final Semaphore TRANSCEIVER_SEMAPHORE = new Semaphore(1);
    /**
     * True from the start of an upload pass until its result is handled; a call that sees it only
     * sets the flag below.
     */
    private static boolean SEND_TRANSCEIVER = false;
    /**
     * Asks the current pass to start another one when it ends, either because a call arrived
     * meanwhile or because the batch was full.
     */
    private static boolean SEND_TRANSCEIVER_AGAIN = false;
    private static SyncClient syncClient;

    /**
     * Reads the flag while holding the permit; on interruption it falls through and returns false.
     * The other three accessors lock the same way, and the setters leave the flag unchanged when
     * interrupted.
     */
    private static boolean isSendTransceiver() {
        try {
            TRANSCEIVER_SEMAPHORE.acquire();
            return SEND_TRANSCEIVER;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            TRANSCEIVER_SEMAPHORE.release();
        }
        return false;
    }

    private static boolean isSendTransceiverAgain() {
        try {
            TRANSCEIVER_SEMAPHORE.acquire();
            return SEND_TRANSCEIVER_AGAIN;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            TRANSCEIVER_SEMAPHORE.release();
        }
        return false;
    }

    private static void setSendTransceiver(boolean sendTransceiver) {
        try {
            TRANSCEIVER_SEMAPHORE.acquire();
            SEND_TRANSCEIVER = sendTransceiver;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            TRANSCEIVER_SEMAPHORE.release();
        }
    }

    private static void setSendTransceiverAgain(boolean sendTransceiverAgain) {
        try {
            TRANSCEIVER_SEMAPHORE.acquire();
            SEND_TRANSCEIVER_AGAIN = sendTransceiverAgain;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            TRANSCEIVER_SEMAPHORE.release();
        }
    }

    private final SyncApi client;

    private SyncClient() {
        this.client = RestClient.getRestAdapter().create(SyncApi.class);
    }

    public static SyncClient getClient() {
        if (syncClient == null) {
            syncClient = new SyncClient();
        }
        return syncClient;
    }

    public void sendInf(final Context context) {
        new AsyncTask<Void, Void, Response>() {
            @Override
            protected Response doInBackground(Void... voids) {
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                String name;
                // Avoids repeating the maker: with manufacturer "M" and model "M 5" the name is "M
                // 5"; with model "5" it is also "M 5".
                if (model.startsWith(manufacturer)) {
                    name = model;
                } else {
                    name = manufacturer + " " + model;
                }
                Response response;
                try {
                    // The "t"-prefixed Android id is the same value transceiverSync sends as uuid.
                    response = client.getSyncDate("t" + Preferences.getAndroidId(), name);
                } catch (RetrofitError e) {
                    Log.i(TAG, "Connection problem");
                    response = null;
                }
                return response;
            }

            @Override
            protected void onPostExecute(Response response) {
                // Runs on the main thread, so starting an activity or showing a dialog is allowed;
                // only statuses 200 to 299 count as success, anything else shows a dialog on the
                // current activity.
                if (response != null && response.getStatus() >= 200 && response.getStatus() < 300) {
                    context.startActivity(new Intent(context, TransceiverActivity.class));
                } else {
                    new SimpleDialog.Builder()
                            .message("B\u0142\u0105d po\u0142\u0105czenia")
                            .build(MilkAgentApplication.getCurrentActivity())
                            .show();
                }
            }
        }.execute();
    }

    /**
     * Each pass runs on its own background task and may start the next one itself, at once for a
     * follow-up request or one minute later after a failure, so pending reports keep moving
     * without outside calls.
     */
    public void transceiverSync() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // When a pass is already running, this call only sets the follow-up flag (last
                // else branch).
                if (!isSendTransceiver()) {
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    setSendTransceiver(true);
                    SyncObject sync = new SyncObject();
                    sync.uuid = "t" + Preferences.getAndroidId();
                    // Reports are sent in batches; a full batch schedules another run
                    List<MilkReportObject> result = MilkReportDao.getSyncReports(realm);
                    // Example: with 45 pending reports the first pass sends 20 and sets the
                    // follow-up flag, the next sends 20 again, and the last sends 5 without
                    // setting it.
                    if (result.size() > TRANSCEIVER_LIMIT) {
                        sync.reports = result.subList(0, TRANSCEIVER_LIMIT);
                    } else {
                        sync.reports = result;
                    }
                    if (sync.reports.size() == TRANSCEIVER_LIMIT) {
                        setSendTransceiverAgain(true);
                    }
                    if (sync.reports != null && sync.reports.size() > 0) {
                        Response response;
                        // The transaction is not held during the network call.
                        realm.commitTransaction();
                        try {
                            response = client.transceiverSync(sync);
                        } catch (RetrofitError e) {
                            Log.i(TAG, "Connection problem");
                            response = null;
                        }
                        // Reopened because removing the sent reports writes to Realm.
                        realm.beginTransaction();
                        if (response != null && response.getStatus() >= 200 && response.getStatus() < 300) {
                            // Each sent report is removed through its own remove method and
                            // counted once in Preferences.
                            for (MilkReportObject report : sync.reports) {
                                report.remove(realm);
                                Preferences.countRawReport();
                            }
                            // The running flag is cleared first so the pass started below gets
                            // past its own check.
                            setSendTransceiver(false);
                            if (isSendTransceiverAgain()) {
                                setSendTransceiverAgain(false);
                                transceiverSync();
                            }
                        } else {
                            setSendTransceiver(false);
                            // A full batch asks again only after a success.
                            if (isSendTransceiverAgain() && sync.reports.size() < TRANSCEIVER_LIMIT) {
                                setSendTransceiverAgain(false);
                                transceiverSync();
                            } else {
                                // Otherwise the whole pass is retried after FAILURE_DELAY, posted
                                // to the main looper rather than tied to this worker thread.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        transceiverSync();
                                    }
                                }, FAILURE_DELAY);
                            }
                        }
                    } else {
                        // Nothing was pending: clear the running flag and honour any follow-up
                        // request.
                        setSendTransceiver(false);
                        if (isSendTransceiverAgain()) {
                            setSendTransceiverAgain(false);
                            transceiverSync();
                        }
                    }
                    // Report changes are committed, then a separate transaction purges reports
                    // flagged as deleted.
                    realm.commitTransaction();
                    realm.beginTransaction();
                    RealmResults<MilkReportObject> deleted = MilkReportDao.getSyncDeletedReports(realm);
                    for (MilkReportObject report : deleted) {
                        // Realm does not cascade deletes, so each report's flow events and events
                        // are removed before the reports themselves.
                        report.getFlowEventObjectRealmList().deleteAllFromRealm();
                        report.getEventObjectRealmList().deleteAllFromRealm();
                    }
                    deleted.deleteAllFromRealm();
                    realm.commitTransaction();
                    realm.close();
                } else {
                    // The running pass reads this flag when it ends and starts another pass.
                    setSendTransceiverAgain(true);
                }
                return null;
            }
        }.execute();
    }
}
