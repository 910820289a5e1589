/*
 * Routing screen with no layout: it picks the next screen from the stored session ID, starts that
 * screen and finishes itself.
 */
package pl.tellezo.milk24agent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import pl.tellezo.milk24agent.MilkAgentApplication;
import pl.tellezo.milk24agent.utils.Preferences;

public class MainActivity extends AppCompatActivity {

    /**
     * Initialize activity and check session ID to choose appropriate starting activity
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MilkAgentApplication.setCurrentActivity(this);

        Intent intent;
        // Spaces are stripped before the emptiness check, so a session ID of "  " counts as absent
        // and leads to AuthActivity.
        if(Preferences.getSessionId()!= null && !Preferences.getSessionId().replace(" ","").trim().isEmpty()){
            intent = new Intent(this, TransceiverActivity.class);
        }else{
            intent = new Intent(this, AuthActivity.class);
        }


        startActivity(intent);
        finish();
    }
}
