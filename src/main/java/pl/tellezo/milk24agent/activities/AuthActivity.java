/*
 * Shows the login layout and registers itself as the current activity.
 */
package pl.tellezo.milk24agent.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import pl.tellezo.milk24agent.MilkAgentApplication;
import pl.tellezo.milk24agent.R;

public class AuthActivity extends AppCompatActivity {

    /**
     * Initialize activity and get views from layout
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        MilkAgentApplication.setCurrentActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes whichever activity last registered as current, which may be another screen, and
        // then finishes this one, so pressing back closes both.
        if(MilkAgentApplication.getCurrentActivity()!=null && !MilkAgentApplication.getCurrentActivity().isFinishing()){
            MilkAgentApplication.getCurrentActivity().finish();
        }
        finish();
    }
}
