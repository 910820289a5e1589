/*
 * Names the measures a chart can plot. Each constant carries a string resource, and toString
 * resolves it through the application instance, so the label follows the current locale.
 */
package com.bralador.milk24agent.models.enums;

import com.bralador.milk24agent.MilkAgentApplication;
import com.bralador.milk24agent.R;

public enum ChartDataType {
    TOTAL_YIELD(R.string.total_yield),
    AVG_DAILY_YIELD(R.string.average_yield),
    AVG_SESSION_YIELD(R.string.average_session_yield),
    AVG_MILKING_DURATION(R.string.average_milking_duration),
    AVG_MILKING_SESSION_DURATION(R.string.session_avg_duration),
    BENEFITS(R.string.benefits);

    int txtRes;

    ChartDataType(int pTxtRes) {
        txtRes = pTxtRes;
    }

    @Override
    public String toString() {
        return MilkAgentApplication.getInstance().getString(txtRes);
    }

    /**
     * Returns all six constants in a display order that differs from declaration order, placing
     * BENEFITS fourth, before the two duration measures.
     */
    public static ChartDataType[] restrictedValues() {
        return new ChartDataType[]{TOTAL_YIELD, AVG_DAILY_YIELD, AVG_SESSION_YIELD, BENEFITS, AVG_MILKING_DURATION, AVG_MILKING_SESSION_DURATION};
    }

}
