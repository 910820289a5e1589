/*
 * Builds a diagnostic report about the device and uploads it synchronously through DiagnosticApi,
 * using one lazily created instance. The report carries the device model, the paired unit names,
 * the OS release, the unsent report count, the Android id and the connected units. A failed
 * network call is only logged and is not retried here.
 */
package com.bralador.milk24agent.comm.diagnostic;

import android.os.Build;
import android.util.Log;

import com.bralador.milk24agent.comm.RestClient;
import com.bralador.milk24agent.comm.model.DiagnosticObject;
import com.bralador.milk24agent.utils.Preferences;

import java.util.List;

import retrofit.RetrofitError;

public class DiagnosticClient {

    private final DiagnosticApi client;

    private static DiagnosticClient diagnosticClient;

    private static final String TAG = DiagnosticClient.class.toString();

    private DiagnosticClient() {
        client = RestClient.getRestAdapter().create(DiagnosticApi.class);
    }

    public static DiagnosticClient getClient() {
        if (diagnosticClient == null) diagnosticClient = new DiagnosticClient();
        return diagnosticClient;
    }

    public void send(List<String> pairedDevices, long reportsLeft, String connectedDevices) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Prefixes the manufacturer unless the model already starts with it. For example,
        // manufacturer "X" with model "Y" gives "X Y", while model "X Y" stays unchanged.
        if (!model.startsWith(manufacturer)) {
            model = manufacturer + " " + model;
        }

        DiagnosticObject diagnosticObject = new DiagnosticObject();
        diagnosticObject.setDeviceModel(model);
        StringBuilder builder = new StringBuilder();
        // A null list gives an empty string. Names are joined with ", " and no trailing separator,
        // so [A, B] becomes "A, B".
        if (pairedDevices != null) {
            for (String d : pairedDevices) {
                if (builder.length() != 0) builder.append(", ");
                builder.append(d);
            }
        }
        diagnosticObject.setPairedUnits(builder.toString());
        diagnosticObject.setSystemVersion(Build.VERSION.RELEASE);
        diagnosticObject.setUnsentReports(reportsLeft);
        diagnosticObject.setUuid(Preferences.getAndroidId());
        diagnosticObject.setConnectedUnits(connectedDevices);
        try {
            // Blocking call whose response is discarded. DiagnosticHandler invokes send on its own
            // background thread.
            client.diagnostic(diagnosticObject);
        } catch (RetrofitError retrofitError) {
            Log.i(TAG, "Connection problem");
        }
    }
}
