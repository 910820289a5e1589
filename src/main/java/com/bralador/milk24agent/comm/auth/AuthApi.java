/*
 * Retrofit interface for the login and logout endpoints. Login comes in a callback form and in a
 * blocking form that returns the raw Response.
 */
package com.bralador.milk24agent.comm.auth;

import com.bralador.milk24agent.comm.BaseCallback;
import com.bralador.milk24agent.comm.model.UserObject;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

public interface AuthApi {

    @POST("/login")
    void login(@Body UserObject userName, BaseCallback<UserObject> callback);

    @POST("/login")
    Response login(@Body UserObject userName);

    @GET("/logout")
    void logout(BaseCallback<Void> callback);
}
