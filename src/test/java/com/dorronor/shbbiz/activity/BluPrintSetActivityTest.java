/*
 * Checks the print-copies stepper: it starts at 1, refuses with a toast to go below 1 or above 99,
 * and stores each accepted change in Hawk under print_num, which a newly created screen reads
 * back.
 */
package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BluPrintSetActivityTest extends AppTestBase {

    private BluPrintSetActivity tap(BluPrintSetActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debouncer take the next tap
        return activity;
    }

    @Test
    public void copiesStayWithinOneToNinetyNine() {
        BluPrintSetActivity activity = Robolectric.setupActivity(BluPrintSetActivity.class);
        TextView num = activity.findViewById(R.id.printer_num);
        assertEquals("1", num.getText().toString());
        tap(activity, R.id.printer_sub);
        assertEquals("不能再减啦", ShadowToast.getTextOfLatestToast());
        assertEquals("1", num.getText().toString());
        tap(activity, R.id.printer_add);
        // The click writes the new count to Hawk, which is checked here rather than the screen.
        assertEquals(2, (int) Hawk.<Integer>get("print_num"));

        // Seeding 99 before creating a second screen shows that the count is read from Hawk when
        // the screen is created.
        Hawk.put("print_num", 99);
        activity = Robolectric.setupActivity(BluPrintSetActivity.class);
        tap(activity, R.id.printer_add);
        assertEquals("不能再加啦", ShadowToast.getTextOfLatestToast());
        assertEquals("99", ((TextView) activity.findViewById(R.id.printer_num)).getText().toString());
        tap(activity, R.id.printer_sub);
        assertEquals(98, (int) Hawk.<Integer>get("print_num"));
    }
}
