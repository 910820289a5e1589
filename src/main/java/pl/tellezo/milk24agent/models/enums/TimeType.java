/*
 * Names time-range choices, each labelled by a string resource resolved through the application
 * instance; restrictedValues offers only WEEK, MONTH and PERIOD, leaving out NO_LIMITS and SINCE.
 */
package pl.tellezo.milk24agent.models.enums;

import pl.tellezo.milk24agent.MilkAgentApplication;
import pl.tellezo.milk24agent.R;

public enum TimeType {
    NO_LIMITS(R.string.no_limits),
    WEEK(R.string.week),
    MONTH(R.string.month),
    SINCE(R.string.since),
    PERIOD(R.string.period);

    int txtRes;

    TimeType(int txtRes) {
        this.txtRes = txtRes;
    }

    @Override
    public String toString() {
        return MilkAgentApplication.getInstance().getString(txtRes);
    }

    public static TimeType[] restrictedValues() {
        return new TimeType[] { WEEK, MONTH, PERIOD};
    }
}
