/*
 * Retrofit interface with one blocking POST that uploads a DiagnosticObject and returns the raw
 * Response.
 */
package com.bralador.milk24agent.comm.diagnostic;

import com.bralador.milk24agent.comm.model.DiagnosticObject;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;

public interface DiagnosticApi {

    @POST("/diagnostics")
    Response diagnostic(@Body DiagnosticObject diagnostic);
}
