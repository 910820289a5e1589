/*
 * Retrofit interface for transceiver sync. It has a blocking POST of a report batch, a callback
 * PUT that acknowledges an id for a device uuid, and a blocking GET that checks the device by id
 * and transceiver name.
 */
package com.bralador.milk24agent.comm.sync;

import com.bralador.milk24agent.comm.BaseCallback;
import com.bralador.milk24agent.comm.model.SyncObject;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface SyncApi {

    @POST("/milkingReports/raw")
    Response transceiverSync(@Body SyncObject milkingReportObjects);

    @PUT("/milkingReports/raw/ack")
    void ack(@Query("uuid") String deviceId,
             @Body long ackedId,
             BaseCallback<Void> callback);

    @GET("/synchronize/transceiver/{id}")
    Response getSyncDate(@Path("id") String deviceId,
                         @Query("name") String transceiverName);
}
