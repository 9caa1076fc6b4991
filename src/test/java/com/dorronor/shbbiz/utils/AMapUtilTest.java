/*
 * Checks how AMapUtil formats durations and distances in units that change with size, and its
 * shift of Gaode coordinates into Baidu's BD-09 system.
 */
package com.dorronor.shbbiz.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dorronor.shbbiz.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AMapUtilTest extends AppTestBase {

    @Test
    public void friendlyTimeAndLengthSwitchUnits() {
        Context context = RuntimeEnvironment.getApplication();
        // Under 60 s the time is shown in seconds. 119 s shows "1分钟", so leftover seconds are
        // dropped. 7299 s = 2 × 3600 + 99 shows 2 hours and 1 minute.
        assertEquals("59秒", AMapUtil.getFriendlyTime(context, 59));
        assertEquals("1分钟", AMapUtil.getFriendlyTime(context, 119));
        assertEquals("59分钟", AMapUtil.getFriendlyTime(context, 3599));
        assertEquals("2小时1分钟", AMapUtil.getFriendlyTime(context, 7299));
        // Distances under 1000 m are shown in metres. 9999 m shows "9.9", so the decimal is cut
        // off rather than rounded. From 12500 m the kilometres are shown with no decimal.
        assertEquals("999米", AMapUtil.getFriendlyLength(999));
        assertEquals("1.0公里", AMapUtil.getFriendlyLength(1000));
        assertEquals("9.9公里", AMapUtil.getFriendlyLength(9999));
        assertEquals("12公里", AMapUtil.getFriendlyLength(12500));
    }

    @Test
    public void gaoDeToBaiduShiftsIntoBd09() {
        // Results are returned latitude first: the origin maps to 0.006 and 0.0065.
        double[] origin = AMapUtil.gaoDeToBaidu(0, 0);
        assertEquals(0.006, origin[0], 1e-9);
        assertEquals(0.0065, origin[1], 1e-9);
        // Tiananmen: Gaode 39.908692,116.397477 is Baidu 39.915119,116.403963 (latitude first).
        double[] tiananmen = AMapUtil.gaoDeToBaidu(39.908692, 116.397477);
        // The tolerance of 2e-4 degrees covers small differences from the published reference
        // point.
        assertEquals(39.915119, tiananmen[0], 2e-4);
        assertEquals(116.403963, tiananmen[1], 2e-4);
    }
}
