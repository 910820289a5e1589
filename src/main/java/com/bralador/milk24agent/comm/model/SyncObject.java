/*
 * Request body for the raw report upload: the device uuid and one batch of milk reports.
 */
package com.bralador.milk24agent.comm.model;

import com.bralador.milk24agent.models.MilkReportObject;
import com.google.gson.annotations.Expose;

import java.util.List;

public class SyncObject {

    @Expose
    public String uuid;

    @Expose
    public List<MilkReportObject> reports;
}
