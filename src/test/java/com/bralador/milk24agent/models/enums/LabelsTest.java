/*
 * Under Robolectric, which supplies the application context for resource lookup, checks that enum
 * constants print as the app's strings: every AttentionType against the resource its getTxtRes
 * names, and two constants each of ChartDataType and TimeType against fixed string resources.
 */
package com.bralador.milk24agent.models.enums;

import android.content.Context;

import com.bralador.milk24agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The enum labels are the app's strings. */
@RunWith(RobolectricTestRunner.class)
public class LabelsTest {

    @Test
    public void labelsComeFromStrings() {
        Context app = RuntimeEnvironment.getApplication();
        for (AttentionType type : AttentionType.values())
            assertEquals(app.getString(type.getTxtRes()), type.toString());
        assertEquals(app.getString(R.string.total_yield), ChartDataType.TOTAL_YIELD.toString());
        assertEquals(app.getString(R.string.benefits), ChartDataType.BENEFITS.toString());
        assertEquals(app.getString(R.string.no_limits), TimeType.NO_LIMITS.toString());
        assertEquals(app.getString(R.string.period), TimeType.PERIOD.toString());
    }
}
