/*
 * Lists alert categories, each pairing a localized label resource with the raw value stored in the
 * database, so one constant serves both display and query building.
 */
package com.bralador.milk24agent.models.enums;

import com.bralador.milk24agent.MilkAgentApplication;
import com.bralador.milk24agent.R;

public enum AttentionType {
    All(R.string.all_alerts,"All"),
    LowYield(R.string.low_yield_alert,"LowYield"),
    BloodPresence(R.string.blood_presence, "BloodPresence"),
    ConductivityDeviation(R.string.conductivity_alert,"ConductivityDeviation"),
    NoUnit(R.string.no_unit_alert, "NoUnit");

    private int txtRes;
    private String mDBvalue;

    AttentionType(int pTxtRes, String pDBvalue) {
        txtRes = pTxtRes;
        mDBvalue = pDBvalue;
    }

    public int getTxtRes() {
        return txtRes;
    }

    @Override
    public String toString() {
        return MilkAgentApplication.getInstance().getString(txtRes);
    }

    /**
     * Wraps the stored value in single quotes for embedding in SQL text; for example, LowYield
     * gives 'LowYield'.
     */
    public String getSQLvalue(){
        return "'" + mDBvalue + "'";
    }
}
