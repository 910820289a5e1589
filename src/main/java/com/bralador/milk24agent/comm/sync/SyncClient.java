/*
 * Uploads stored milk reports to the server in batches of up to 20. It also checks the transceiver
 * registration before opening the transceiver screen. Two static flags, each read or written under
 * a one-permit semaphore, track whether an upload pass is running and whether another pass has
 * been requested. A pass removes each uploaded report locally and chains further passes while
 * batches are full. It then purges the reports marked deleted and unsynced, together with their
 * event lists.
 */
package com.bralador.milk24agent.comm.sync;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bralador.milk24agent.MilkAgentApplication;
import com.bralador.milk24agent.activities.TransceiverActivity;
import com.bralador.milk24agent.comm.RestClient;
import com.bralador.milk24agent.comm.model.SyncObject;
import com.bralador.milk24agent.models.MilkReportObject;
import com.bralador.milk24agent.models.dao.MilkReportDao;
import com.bralador.milk24agent.utils.Preferences;
import com.rey.material.app.SimpleDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.Semaphore;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SyncClient {

    private final SyncApi client;

    /**
     * With one permit, the semaphore works as a mutex around each single read or write of the two
     * flags below.
     */
    private static final Semaphore TRANSCEIVER_SEMAPHORE = new Semaphore(1);

    /**
     * True while a transceiverSync pass is between its start and its decision about the next pass.
     */
    private static boolean SEND_TRANSCEIVER = false;
    /**
     * Set when a batch came out full or a call arrived during a running pass. A finishing pass
     * clears it and starts another.
     */
    private static boolean SEND_TRANSCEIVER_AGAIN = false;

    /**
     * Maximum number of reports per upload. A batch of exactly this size suggests that more
     * remain, so another pass is requested.
     */
    private static final int TRANSCEIVER_LIMIT = 20;

    private static SyncClient syncClient;

    private static final String TAG = SyncClient.class.toString();

    private static final int FAILURE_DELAY = 60 * 1000; // 60 seconds

    /**
     * Reads the flag under the semaphore. If the thread is interrupted while waiting, it returns
     * false.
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

    /**
     * Writes the flag under the semaphore. An interrupt while waiting leaves the flag unchanged.
     */
    private static void setSendTransceiver(boolean value) {
        try {
            TRANSCEIVER_SEMAPHORE.acquire();
            SEND_TRANSCEIVER = value;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            TRANSCEIVER_SEMAPHORE.release();
        }
    }

    private static void setSendTransceiverAgain(boolean value) {
        try {
            TRANSCEIVER_SEMAPHORE.acquire();
            SEND_TRANSCEIVER_AGAIN = value;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            TRANSCEIVER_SEMAPHORE.release();
        }
    }

    private SyncClient() {
        client = RestClient.getRestAdapter().create(SyncApi.class);
    }

    public static SyncClient getClient() {
        if (syncClient == null) {
            syncClient = new SyncClient();
        }
        return syncClient;
    }

    /**
     * Checks in the background that the server knows this device ("t" plus the Android id) under
     * its model name. A 2xx reply opens TransceiverActivity. Any other reply, including a network
     * failure that leaves the response null, shows an error dialog on the current activity.
     */
    public void sendInf(final Context context) {
        new AsyncTask<Void, Void, Response>() {
            @Override
            protected Response doInBackground(Void... params) {
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                if (!model.startsWith(manufacturer)) {
                    model = manufacturer + " " + model;
                }
                Response response = null;
                try {
                    response = client.
                            getSyncDate("t" + Preferences.getAndroidId(), model);
                } catch (RetrofitError retrofitError) {
                    Log.i(TAG, "Connection problem");
                }
                return response;
            }

            @Override
            protected void onPostExecute(Response response) {
                if (response != null && response.getStatus() >= 200 && response.getStatus() < 300) {
                    context.startActivity(new Intent(context, TransceiverActivity.class));
                } else {
                    new SimpleDialog.Builder().message("Błąd połączenia").build(MilkAgentApplication.getCurrentActivity()).show();
                }
            }
        }.execute();
    }

    /**
     * Starts one upload pass on a background AsyncTask. If a pass is already running, it only sets
     * the repeat flag, so the running pass starts another when it finishes.
     */
    public void transceiverSync() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (!isSendTransceiver()) {
                    // The removals of a batch commit together. The transaction is not held during
                    // the network call, so other writers are not blocked by it.
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    // Once this is set, later calls during this pass only request a repeat instead
                    // of starting their own upload.
                    setSendTransceiver(true);
                    SyncObject syncObject = new SyncObject();
                    syncObject.uuid = "t" + Preferences.getAndroidId();
                    List<MilkReportObject> reports = MilkReportDao.getSyncReports(realm);
                    // Example: with 45 pending reports, the first pass sends 20 and requests a
                    // repeat. The next passes send 20 and then 5, and the 5-report pass ends the
                    // chain.
                    if (reports.size() > TRANSCEIVER_LIMIT)
                        syncObject.reports = reports.subList(0, TRANSCEIVER_LIMIT);
                    else
                        syncObject.reports = reports;
                    if (syncObject.reports.size() == TRANSCEIVER_LIMIT) {
                        setSendTransceiverAgain(true);
                    }
                    Response response = null;
                    if (syncObject.reports != null && syncObject.reports.size() > 0) {
                        realm.commitTransaction();
                        try {
                            response = client.transceiverSync(syncObject);
                        } catch (RetrofitError retrofitError) {
                            Log.i(TAG, "Connection problem");
                        }
                        // Reopened so that the removal of sent reports happens in one write, which
                        // commits further down.
                        realm.beginTransaction();
                        // Any 2xx status counts as accepted. Each sent report is then removed
                        // locally and counted as sent in Preferences.
                        if (response != null && response.getStatus() >= 200 && response.getStatus() < 300) {
                            for (MilkReportObject milkReportObject : syncObject.reports) {
                                milkReportObject.remove(realm);
                                Preferences.countRawReport();
                            }
                            setSendTransceiver(false);
                            if (isSendTransceiverAgain()) {
                                setSendTransceiverAgain(false);
                                // Starts a new AsyncTask for the next batch. The flag is cleared
                                // first, so that pass decides afresh whether to repeat.
                                transceiverSync();
                            }
                        } else {
                            setSendTransceiver(false);
                            // A full batch asks again only after a success, so a failed one also
                            // waits.
                            if (isSendTransceiverAgain() && syncObject.reports.size() < TRANSCEIVER_LIMIT) {
                                // For example, a failed batch of 5 retries at once if a call
                                // arrived meanwhile, while a failed batch of 20 waits 60 s.
                                setSendTransceiverAgain(false);
                                transceiverSync();
                            } else {
                                // After a failure of a full batch or with no pending request, the
                                // upload retries in 60 s. It is posted on the main looper so the
                                // new AsyncTask is started from the UI thread.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        transceiverSync();
                                    }
                                }, FAILURE_DELAY);
                            }
                        }
                    } else {
                        // try sending again
                        setSendTransceiver(false);
                        // With nothing to send, a new pass runs only if a call arrived during this
                        // one. Otherwise the chain stops until transceiverSync is called again.
                        if (isSendTransceiverAgain()) {
                            setSendTransceiverAgain(false);
                            transceiverSync();
                        }
                    }
                    realm.commitTransaction();

                    // delete unsynced data
                    realm.beginTransaction();
                    // This second write runs on every pass, whether or not the upload succeeded.
                    // It purges the reports the DAO returns as deleted and unsynced.
                    RealmResults<MilkReportObject> deletedAndUnsyncedReports = MilkReportDao.getSyncDeletedReports(realm);
                    for (MilkReportObject milkReportObject : deletedAndUnsyncedReports) {
                        // The flow events and events are deleted first, because deleting only the
                        // reports would leave those objects stored without a parent.
                        milkReportObject.getFlowEventObjectRealmList().deleteAllFromRealm();
                        milkReportObject.getEventObjectRealmList().deleteAllFromRealm();
                    }
                    deletedAndUnsyncedReports.deleteAllFromRealm();
                    realm.commitTransaction();
                    realm.close();
                } else {
                    setSendTransceiverAgain(true);
                }
                return null;
            }
        }.execute();
    }
}
