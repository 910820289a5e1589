/*
 * Lists the alert filters. Each constant pairs a string resource for display with a raw value that
 * getSQLvalue wraps in single quotes for query text. toString resolves the label through the
 * application instance, so that instance must exist.
 */
package pl.tellezo.milk24agent.models.enums;

import pl.tellezo.milk24agent.MilkAgentApplication;
import pl.tellezo.milk24agent.R;

public enum  AttentionType {
    All(R.string.all_alerts, "All"),
    LowYield(R.string.low_yield_alert, "LowYield"),
    BloodPresence(R.string.blood_presence, "BloodPresence"),
    ConductivityDeviation(R.string.conductivity_alert, "ConductivityDeviation"),
    NoUnit(R.string.no_unit_alert, "NoUnit");


    private int txtRes;
    private String mDBvalue;

    AttentionType(int txtRes, String dbValue) {
        this.txtRes = txtRes;
        this.mDBvalue = dbValue;
    }

    public int getTxtRes() {
        return txtRes;
    }

    @Override
    public String toString() {
        MilkAgentApplication context = MilkAgentApplication.getInstance();
        return context.getString(txtRes);
    }

    public String getSQLvalue() {
        // Example: LowYield gives 'LowYield', with the quotes included.
        return "'"+mDBvalue+"'";
    }
}
