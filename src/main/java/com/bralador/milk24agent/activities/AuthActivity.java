/*
 * Shows the login layout and registers itself as the current activity.
 */
package com.bralador.milk24agent.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bralador.milk24agent.MilkAgentApplication;
import com.bralador.milk24agent.R;

/**
 * The authenticate activity class.
 */
public class AuthActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth);
        MilkAgentApplication.setCurrentActivity(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Another activity may have replaced this one as current since onCreate, so that one is
        // finished too before this one finishes.
        if (MilkAgentApplication.getCurrentActivity() != null && !MilkAgentApplication.getCurrentActivity().isFinishing())
            MilkAgentApplication.getCurrentActivity().finish();
        finish();
    }
}
