/*
 * Time-range choices whose labels are resolved from string resources each time toString runs.
 */
package com.bralador.milk24agent.models.enums;

import com.bralador.milk24agent.MilkAgentApplication;
import com.bralador.milk24agent.R;

public enum TimeType {
    NO_LIMITS(R.string.no_limits),
    WEEK(R.string.week),
    MONTH(R.string.month),
    SINCE(R.string.since),
    PERIOD(R.string.period);

    int txtRes;

    TimeType(int pTxtRes) {
        txtRes = pTxtRes;
    }

    @Override
    public String toString() {
        return MilkAgentApplication.getInstance().getString(txtRes);
    }

    /**
     * Leaves out NO_LIMITS and SINCE, offering only WEEK, MONTH and PERIOD in that order.
     */
    public static TimeType[] restrictedValues() {
        return new TimeType[]{WEEK, MONTH, PERIOD};
    }
}
