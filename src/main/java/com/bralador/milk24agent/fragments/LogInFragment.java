/*
 * Shows the login form and sends the typed credentials to the auth client. onViewCreated binds the
 * submit button and the two text fields. onClick checks that neither field is empty and then calls
 * login with the shared callback. On success the callback stores the credentials through
 * Preferences and, if the fragment is still attached, starts sync with sendInf. On failure it
 * marks both fields as incorrect.
 */
package com.bralador.milk24agent.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.milk24agent.R;
import com.bralador.milk24agent.comm.BaseCallback;
import com.bralador.milk24agent.comm.auth.AuthClient;
import com.bralador.milk24agent.comm.model.ErrorObject;
import com.bralador.milk24agent.comm.model.UserObject;
import com.bralador.milk24agent.comm.sync.SyncClient;
import com.bralador.milk24agent.utils.Preferences;
import com.rey.material.widget.EditText;

import io.realm.Realm;

public class LogInFragment extends Fragment implements View.OnClickListener {

    private EditText mLogin;
    private EditText mPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }


    /**
     * One callback instance serves every login attempt, so replies to earlier taps arrive here
     * too.
     */
    private BaseCallback<UserObject> callback = new BaseCallback<UserObject>(true) {
        @Override
        public void onSuccess(UserObject item) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // The fields are read again when the reply arrives, so what is stored is what they
            // hold then, which may differ from what was sent.
            Preferences.setLogin(mLogin.getText().toString());
            Preferences.setPassword(mPassword.getText().toString());
            realm.commitTransaction();
            realm.close();

            // The reply may come after the user has left the login screen.
            if (isAdded())
                SyncClient.getClient().sendInf(getContext());
        }

        @Override
        public void onError(ErrorObject error) {
            // getString needs an attached fragment, so a reply that arrives after the screen is
            // gone is dropped here.
            if (!isAdded())
                return;
            // The error content is not inspected; both fields get the same message.
            mLogin.setError(getString(R.string.incorrect));
            mPassword.setError(getString(R.string.incorrect));
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.fragment_login_submit).setOnClickListener(this);

        mLogin = view.findViewById(R.id.fragment_login_username);
        mPassword = view.findViewById(R.id.fragment_login_password);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_login_submit:
                String login = mLogin.getText().toString();
                String password = mPassword.getText().toString();
                // Both fields are checked before deciding, so when both are empty each shows its
                // own error and no request is sent. Text is not trimmed, so a field holding only
                // spaces passes.
                boolean valid = true;
                if (login.isEmpty()) {
                    mLogin.setError(getString(R.string.empty_field));
                    valid = false;
                }
                if (password.isEmpty()) {
                    mPassword.setError(getString(R.string.empty_field));
                    valid = false;
                }

                if (valid) {
                    AuthClient.getClient().login(mLogin.getText().toString(), mPassword.getText().toString(), callback);
                }
                break;

            default:
                break;
        }
    }
}
