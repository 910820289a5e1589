/*
 * Wraps AuthApi in one lazily created instance that turns a name and password into a UserObject
 * for login, either with a callback or as a blocking yes/no check. Logout acts only once the
 * server call succeeds. It clears the stored session and credentials, empties the default Realm
 * database and the milking report id, opens the login screen and then notifies the optional
 * listener.
 */
package com.bralador.milk24agent.comm.auth;

import android.content.Intent;

import com.bralador.milk24agent.MilkAgentApplication;
import com.bralador.milk24agent.activities.AuthActivity;
import com.bralador.milk24agent.comm.BaseCallback;
import com.bralador.milk24agent.comm.RestClient;
import com.bralador.milk24agent.comm.model.UserObject;
import com.bralador.milk24agent.utils.Preferences;

import io.realm.Realm;

import retrofit.RetrofitError;

public class AuthClient {

    private final AuthApi client;

    private static AuthClient authClient;

    private AuthClient() {
        client = RestClient.getRestAdapter().create(AuthApi.class);
    }

    /**
     * Creates the instance on the first call. Later calls return the same one, whose AuthApi proxy
     * is built from the shared rest adapter.
     */
    public static AuthClient getClient() {
        if (authClient == null) authClient = new AuthClient();
        return authClient;
    }

    public void login(String name, String password, BaseCallback<UserObject> baseCallback) {
        UserObject userObject = new UserObject();
        userObject.setLogin(name);
        userObject.setPassword(password);
        client.login(userObject, baseCallback);
    }

    public boolean syncLogin(String name, String password) {
        UserObject userObject = new UserObject();
        userObject.setLogin(name);
        userObject.setPassword(password);
        try {
            // Blocking call that returns true only for HTTP status 200, so any other status counts
            // as a failed login. A RetrofitError also yields false.
            return client.login(userObject).getStatus() == 200;
        } catch (RetrofitError e) {
            return false;
        }
    }

    public void logout(final AuthListener authListener) {
        client.logout(new BaseCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Preferences.setSessionId("");
                Preferences.setLogin("");
                Preferences.setPassword("");
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // Runs inside the transaction, so every stored object of every model is wiped in
                // one commit before the login screen starts.
                realm.deleteAll();
                realm.commitTransaction();
                realm.close();
                Preferences.clearMilkingReportId();
                MilkAgentApplication.getCurrentActivity().startActivity(new Intent(MilkAgentApplication.getInstance(), AuthActivity.class));
                if (authListener != null) authListener.onLogout();
            }
        });
    }

    public interface AuthListener {
        void onLogout();
    }
}
