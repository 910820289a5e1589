/*
 * Names the chart measures, each backed by a string resource that toString resolves through the
 * application instance. restrictedValues returns all six constants in a different order, with
 * BENEFITS placed ahead of the two duration entries.
 */
package pl.tellezo.milk24agent.models.enums;

import pl.tellezo.milk24agent.MilkAgentApplication;
import pl.tellezo.milk24agent.R;

public enum ChartDataType {
    TOTAL_YIELD(R.string.total_yield),
    AVG_DAILY_YIELD(R.string.average_yield),
    AVG_SESSION_YIELD(R.string.average_session_yield),
    AVG_MILKING_DURATION(R.string.average_milking_duration),
    AVG_MILKING_SESSION_DURATION(R.string.session_avg_duration),
    BENEFITS(R.string.benefits);

    int txtRes;

    ChartDataType(int txtRes) {
        this.txtRes = txtRes;
    }

    @Override
    public String toString() {
        return MilkAgentApplication.getInstance().getString(txtRes);
    }

    /**
     * A new array is built on each call, so a caller may reorder it without changing later
     * results.
     */
    public static ChartDataType[] restrictedValues() {
        return new ChartDataType[] { TOTAL_YIELD,
                                    AVG_DAILY_YIELD,
                                    AVG_SESSION_YIELD,
                                    BENEFITS,
                                    AVG_MILKING_DURATION,
                                    AVG_MILKING_SESSION_DURATION};
    }
}
