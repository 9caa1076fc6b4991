/*
 * Drives five of the app's dialogs through Robolectric the way a user would: each one is shown
 * over a MessageManagerActivity built fresh before every test, its buttons are clicked by view id,
 * and its wheels are turned with synthetic touch drags. Every listener appends to the shared got
 * list. The list's contents and size therefore show what each confirm passed on, and that a cancel
 * added nothing unless a negative listener was set. The show, click and turn helpers each end with
 * settle() before the test checks any state.
 */
package com.dorronor.shbbiz.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.NumberPicker;

import com.biz.httputils.mode.ClassifyModel;
import com.bigkoo.pickerview.lib.WheelView;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.MessageManagerActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dialogs offered to callers: shown, confirmed or cancelled as a user does. */
public class DialogsTest extends AppTestBase {
    private Activity activity;
    /**
     * Each listener fills this in call order. JUnit creates a new test object for every test
     * method, so each test starts with it empty and can check its size to prove that a cancel
     * added nothing.
     */
    private final List<String> got = new ArrayList<>();

    @Before
    public void host() {
        // setup() takes the activity from creation through to resumed, so dialogs shown over it
        // have a live window to attach to.
        activity = Robolectric.buildActivity(MessageManagerActivity.class).setup().get();
    }

    /**
     * Returns the same dialog with its own type so calls can chain, as in click(show(other),
     * R.id.tv_cancel).
     */
    private <D extends Dialog> D show(D dialog) {
        dialog.show();
        settle();
        return dialog;
    }

    private void click(Dialog dialog, int id) {
        // The id is looked up inside the dialog. If the id is not in its layout, findViewById
        // returns null and the click throws.
        dialog.findViewById(id).performClick();
        settle();
    }

    /** Drags a wheel by the given number of entries (positive: to later entries). */
    private void turn(WheelView wheel, int steps) {
        // Touches go straight to the wheel's first child, cast to NumberPicker. A wheel laid out
        // any other way fails here with ClassCastException.
        NumberPicker picker = (NumberPicker) wheel.getChildAt(0);
        float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f;
        // Each move shifts the finger by a third of the picker's height. Moving up, toward
        // negative y, advances to later entries, so the sign is flipped. With steps = 2 and a 300
        // px picker, step is -100 and the moves reach y-100, y-200 and y-300. With steps = 0, step
        // is 0 and the wheel stays where it is.
        float step = -Math.signum(steps) * picker.getHeight() / 3f;
        // All events share down time 0, and the event times of 0, i and 1000 ms set the drag's
        // speed.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The first move past the touch slop only starts the drag; each further one turns a step.
        for (int i = 1; i <= Math.abs(steps) + 1; i++) {
            // Each move is measured as i steps from the touch point, not from the previous move.
            picker.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        // Let go a second later, so the wheel stops rather than flings.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y + (Math.abs(steps) + 1) * step, 0));
        settle();
    }

    @Test
    public void unitSelectPassesTheTurnedOptionOrNothingOnCancel() {
        UnitSelectDialog dialog = new UnitSelectDialog(activity);
        dialog.setOptions(new ArrayList<>(Arrays.asList("份", "斤", "个")));
        dialog.setOnConfirmListener(got::add);
        show(dialog);
        // A single step from the first option, since the expected "斤" assumes the wheel opens on
        // index 0.
        turn(dialog.wvOption, 1);
        click(dialog, R.id.tv_confirm);
        assertEquals(Arrays.asList("斤"), got);
        assertFalse(dialog.isShowing());

        UnitSelectDialog other = new UnitSelectDialog(activity);
        other.setOptions(new ArrayList<>(Arrays.asList("份")));
        other.setOnConfirmListener(got::add);
        // A second dialog writes to the same list. Its cancel must leave only the one entry from
        // the first dialog.
        click(show(other), R.id.tv_cancel);
        assertEquals(1, got.size());
        assertFalse(other.isShowing());
    }

    private TimePickerDialog timePicker(int startHour, int endHour) {
        TimePickerDialog dialog = show(new TimePickerDialog(activity));
        dialog.setOnConfirmListener((start, end) -> got.add(start + "-" + end));
        // Turns by the difference from the current item, so the target is reached wherever the
        // wheel opens. For example, going from item 8 to hour 0 is turn(-8). This assumes an
        // item's index equals its hour.
        turn(dialog.wvHour1, startHour - dialog.wvHour1.getCurrentItem());
        turn(dialog.wvHour2, endHour - dialog.wvHour2.getCurrentItem());
        return dialog;
    }

    @Test
    public void timePickerPassesTheRangeButRejectsAnEndBeforeTheStart() {
        TimePickerDialog dialog = timePicker(0, 23);
        // The minute wheels are never turned. The expected string uses this one item for both
        // minutes, so it relies on both minute wheels opening on the same item.
        int minute = dialog.wvMinute1.getCurrentItem();
        click(dialog, R.id.tv_confirm);
        assertEquals(Arrays.asList(String.format("00:%02d-23:%02d", minute, minute)), got);
        assertFalse(dialog.isShowing());

        dialog = timePicker(23, 0);
        // A range from 23:xx to 00:xx ends before it starts: the toast shows, got gains nothing
        // and the dialog still closes.
        click(dialog, R.id.tv_confirm);
        assertEquals("时间选择有误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, got.size());
        assertFalse(dialog.isShowing());

        dialog = timePicker(1, 2);
        click(dialog, R.id.tv_cancel);
        assertEquals(1, got.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addTipNeedsAnEntryAndPassesItOn() {
        AddTipDialog dialog = new AddTipDialog(activity);
        dialog.setPriceStr("配送费 ¥5");
        dialog.setPositiveListener((v, tip) -> got.add("tip " + tip));
        dialog.setNegativeListener((v, tip) -> got.add("cancel " + tip));
        show(dialog);
        assertEquals("追加小费", dialog.tvTitle.getText().toString());
        assertEquals("配送费 ¥5", dialog.tvPrice.getText().toString());
        // Confirming with an empty entry only shows a toast and leaves the dialog open.
        click(dialog, R.id.tv_confirm);
        assertEquals("请输入小费", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.etMsg.setText("3");
        click(dialog, R.id.tv_confirm);
        assertFalse(dialog.isShowing());

        // The same dialog is shown again. Cancel hands its negative listener a null tip, hence
        // "cancel null".
        click(show(dialog), R.id.tv_cancel);
        assertEquals(Arrays.asList("tip 3", "cancel null"), got);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setTipPassesTheEntryOn() {
        SetTipDialog dialog = new SetTipDialog(activity, "配送费 ¥5");
        dialog.setOnConfirmListener(got::add);
        show(dialog);
        // The price string given to the constructor is shown unchanged.
        assertEquals("配送费 ¥5", dialog.tvDeliveryAmount.getText().toString());
        dialog.etAddTip.setText("2.5");
        click(dialog, R.id.tv_positive);
        assertFalse(dialog.isShowing());

        // The negative button adds nothing, so only the positive "2.5" ends up in the list.
        click(show(dialog), R.id.tv_negative);
        assertEquals(Arrays.asList("2.5"), got);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void classifyPassesTheCheckedCategory() {
        Gson gson = new Gson();
        // Each model is built from JSON with only its title set.
        List<ClassifyModel> items = Arrays.asList(gson.fromJson("{\"title\":\"热菜\"}", ClassifyModel.class),
                gson.fromJson("{\"title\":\"饮品\"}", ClassifyModel.class));
        ClassifyDialog dialog = show(new ClassifyDialog(activity, items));
        dialog.setOnConfirmListener(classify -> got.add(classify.getTitle()));
        // Tapping the second row checks it, and confirm then passes that row's model.
        dialog.rvList.getChildAt(1).performClick();
        settle();
        click(dialog, R.id.tv_confirm);
        assertEquals(Arrays.asList("饮品"), got);
        assertFalse(dialog.isShowing());

        dialog = show(new ClassifyDialog(activity, items));
        dialog.setOnConfirmListener(classify -> got.add(classify.getTitle()));
        dialog.rvList.getChildAt(0).performClick();
        settle();
        // The cancel button's id is tv_cancle. A checked row is not passed on when the dialog is
        // cancelled.
        click(dialog, R.id.tv_cancle);
        assertEquals(1, got.size());
        assertFalse(dialog.isShowing());
    }
}
