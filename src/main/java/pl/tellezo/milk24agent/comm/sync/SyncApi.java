/*
 * Retrofit endpoints for transceiver sync. Methods returning Response run synchronously on the
 * calling thread, so callers wrap them in background tasks; ack takes a callback and returns
 * nothing, so it runs asynchronously.
 */
package pl.tellezo.milk24agent.comm.sync;

import com.bralador.milk24agent.comm.BaseCallback;
import pl.tellezo.milk24agent.comm.model.SyncObject;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface SyncApi {

    @GET("/synchronize/transceiver/{id}")
    Response getSyncDate(@Path("id") String id, @Query("name") String name);

    @POST("/milkingReports/raw")
    Response transceiverSync(@Body SyncObject sync);

    @PUT("/milkingReports/raw/ack")
    void ack(@Query("uuid") String uuid, @Body long lastMilkingId, BaseCallback<Void> callback);

}
