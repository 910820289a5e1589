package com.bralador.milk24agent.comm.model;

import com.google.gson.annotations.Expose;

/**
 * Diagnostic ping body: the transceiver's model, system version and id, its paired units, the
 * units connected since the last ping and the count of unsent reports.
 */
public class DiagnosticObject {

    @Expose
    private String deviceModel;

    @Expose
    private String pairedUnits;

    @Expose
    private String systemVersion;

    @Expose
    private long unsentReports;

    @Expose
    private String uuid;

    @Expose
    private String connectedUnits;

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setPairedUnits(String pairedUnits) {
        this.pairedUnits = pairedUnits;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setUnsentReports(long unsentReports) {
        this.unsentReports = unsentReports;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setConnectedUnits(String connectedUnits) {
        this.connectedUnits = connectedUnits;
    }

}
