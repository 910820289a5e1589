/*
 * Request body for a raw report upload: the device uuid plus one batch of reports.
 */
package pl.tellezo.milk24agent.comm.model;

import com.google.gson.annotations.Expose;

import java.util.List;

import pl.tellezo.milk24agent.models.MilkReportObject;

public class SyncObject {
    @Expose
    public String uuid;
    @Expose
    public List<MilkReportObject> reports;
}
