/*
 * Base Retrofit 1 callback that forwards successes to onSuccess and handles failures centrally.
 * For ordinary calls, a rejected session triggers a silent re-login with the stored credentials,
 * and other errors are shown in a dialog over the current activity. Subclasses implement onSuccess
 * and may override onError, and onLoginSuccess, which runs on the original callback once a
 * re-login succeeds.
 */
package com.bralador.milk24agent.comm;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.bralador.milk24agent.MilkAgentApplication;
import com.bralador.milk24agent.R;
import com.bralador.milk24agent.activities.AuthActivity;
import com.bralador.milk24agent.comm.auth.AuthClient;
import com.bralador.milk24agent.comm.model.ErrorObject;
import com.bralador.milk24agent.comm.model.UserObject;
import com.bralador.milk24agent.utils.Preferences;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class BaseCallback<T> implements Callback<T> {

    public static final int UNAUTHORIZED = 401;
    public static final int ACCESS_DENIED = 403;
    public static final int SERVER_ERROR = 500;
    /**
     * Static, so it counts re-login attempts across every callback in the process. It resets only
     * when a re-login succeeds.
     */
    private static int loginCounter = 0;
    /**
     * True for callbacks of a login request itself. Their failures go straight to onError, with no
     * re-login and no dialog.
     */
    private boolean mLogin;

    public BaseCallback(boolean login){
        mLogin = login;
    }

    public BaseCallback(){
        this(false);
    }

    @Override
    public void success(T o, Response response) {
        onSuccess(o);
    }

    public abstract void onSuccess(T o);

    public void onLoginSuccess(){}

    public void onError(ErrorObject errorObject){}

    @Override
    public void failure(RetrofitError error) {
        // Login calls go to onError. A 401/403 logs in again, a 500 shows the server error and any
        // other status, or a failure with no response, shows the server's message or the
        // connection problem and goes to onError.
        if(mLogin) {
            onError((ErrorObject) error.getBodyAs(ErrorObject.class));
        }else if(error.getResponse()!=null && (error.getResponse().getStatus() == ACCESS_DENIED || error.getResponse().getStatus() == UNAUTHORIZED)){
            String login = Preferences.getLogin();
            String password = Preferences.getPassword();
            // The counter is checked before it is incremented. With values 0 through 3, four
            // re-logins are tried, and the fifth 401/403 without a successful re-login in between
            // opens AuthActivity.
            if(login.isEmpty() || password.isEmpty() || loginCounter > 3){
               MilkAgentApplication.getCurrentActivity().startActivity(new Intent(MilkAgentApplication.getInstance(), AuthActivity.class));
            }else{
                loginCounter++;
                // The re-login callback uses the default constructor, so its own 401/403 comes
                // back through this same branch and raises the counter again. On success the
                // counter is cleared and the outer callback's onLoginSuccess runs.
                AuthClient.getClient().login(login, password, new BaseCallback<UserObject>() {
                    @Override
                    public void onSuccess(UserObject o) {
                        loginCounter = 0;
                        BaseCallback.this.onLoginSuccess();
                    }
                });
            }
        }else{
            if(error.getResponse() == null || error.getResponse().getStatus() != SERVER_ERROR){
                ErrorObject errorObject = (ErrorObject)error.getBodyAs(ErrorObject.class);
                String message;
                // A null errorObject falls back to the connetction_problem text, but onError still
                // receives that null, so overrides must handle it.
                if(errorObject!=null){
                    message = errorObject.getErrorMessage();
                }else{
                    message = MilkAgentApplication.getCurrentActivity().getString(R.string.connetction_problem);
                }
                // The dialog uses the current activity as its context, so it appears over
                // whichever screen is in front when the failure arrives.
                new AlertDialog.Builder(MilkAgentApplication.getCurrentActivity()).setPositiveButton(android.R.string.ok, null).setMessage(message).show();
                onError(errorObject);
            }else{
                new AlertDialog.Builder(MilkAgentApplication.getCurrentActivity()).setPositiveButton(android.R.string.ok, null).setMessage(R.string.server_error).show();
            }
        }
    }

}
