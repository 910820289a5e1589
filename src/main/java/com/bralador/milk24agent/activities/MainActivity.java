package com.bralador.milk24agent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bralador.milk24agent.MilkAgentApplication;
import com.bralador.milk24agent.utils.Preferences;

/**
 * The Main activity class.
 *
 * <p>
 * Main activity. This activity is responsible for
 * checking if the user is logged in.
 * </p>
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MilkAgentApplication.setCurrentActivity(this);

        // Check if user is logged in
        if (Preferences.getSessionId() != null && !Preferences.getSessionId().replace(" ", "").trim().isEmpty())
            startActivity(new Intent(this, TransceiverActivity.class));
        else
            startActivity(new Intent(this, AuthActivity.class));

        // Finished so that going back from the next screen does not return to this routing screen.
        finish();
    }
}
