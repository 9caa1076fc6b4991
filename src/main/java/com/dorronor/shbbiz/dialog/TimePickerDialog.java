/*
 * Shows a bottom-anchored dialog where the user picks a start and an end time of day on four
 * wheels and gets them back as "HH:mm" strings. The constructor builds the shared label lists,
 * "00" to "23" and "00" to "59". onCreate then sets the layout, binds the views with ButterKnife
 * and calls initView to fill the wheels, so the lists must exist before onCreate runs. Wheel
 * selection listeners write the four string fields, and onViewClicked joins, parses and compares
 * them before calling the confirm listener.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.dorronor.shbbiz.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TimePickerDialog extends Dialog {
    private static final String TAG = TimePickerDialog.class.getSimpleName();

    /**
     * Labels "00" to "23", where each index equals its hour, so "09" sits at index 9.
     */
    ArrayList<String> hour;
    private ArrayWheelAdapter<String> hour1;
    ArrayList<String> minute;

    WheelView wvHour1;
    WheelView wvMinute1;
    WheelView wvHour2;
    WheelView wvMinute2;
    TextView tvCancel;
    TextView tvConfirm;
    /**
     * Chosen hour and minute strings for the start (1) and end (2) times; initView seeds them with
     * the current time and the wheel listeners overwrite them.
     */
    private String hourStr1;
    private String minuteStr1;
    private String hourStr2;
    private String minuteStr2;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    OnConfirmListener onConfirmListener;

    public TimePickerDialog(Context context) {
        this(context, 0);
    }

    public TimePickerDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog2);

        initData();

    }

    private void initData() {
        NumberFormat format = NumberFormat.getNumberInstance();
        // A minimum of two integer digits pads single digits, so 5 becomes "05" and matches the
        // "HH" and "mm" patterns used later.
        format.setMinimumIntegerDigits(2);
        hour = new ArrayList<>(24);
        minute = new ArrayList<>(60);
        for (int i = 0; i < 24; i++) {
            hour.add(format.format(i));
        }
        for (int i = 0; i < 60; i++) {
            minute.add(format.format(i));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_time_picker_layout);


        Window window = getWindow();
        // Bottom gravity plus a full width on the window attributes makes the dialog span the
        // bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Binding must come before initView, which uses the wheel fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        // Each wheel gets its own adapter over the shared list, and each listener reads from its
        // own adapter.
        ArrayWheelAdapter<String> h1 = new ArrayWheelAdapter<>(hour);
        ArrayWheelAdapter<String> h2 = new ArrayWheelAdapter<>(hour);
        ArrayWheelAdapter<String> m1 = new ArrayWheelAdapter<>(minute);
        ArrayWheelAdapter<String> m2 = new ArrayWheelAdapter<>(minute);
        wvHour1.setAdapter(h1);
        wvHour1.setOnItemSelectedListener((index) -> {
            hourStr1 = (String) h1.getItem(index);
        });
        wvHour1.setLabel(":");
        wvHour2.setAdapter(h2);
        wvHour2.setOnItemSelectedListener((index) -> {
            hourStr2 = (String) h2.getItem(index);
        });
        wvHour2.setLabel(":");

        wvMinute1.setAdapter(m1);
        wvMinute1.setOnItemSelectedListener((index) -> {
            minuteStr1 = (String) m1.getItem(index);
        });
        wvMinute1.setLabel("—");

        wvMinute2.setAdapter(m2);
        wvMinute2.setOnItemSelectedListener((index) -> {
            minuteStr2 = (String) m2.getItem(index);
        });

        // The current time, formatted as a two-digit hour and minute, is looked up in the lists to
        // preselect all four wheels; at 14:07 both hour wheels go to index 14 and both minute
        // wheels to index 7.
        Date dt = new Date();
        SimpleDateFormat h = new SimpleDateFormat("HH");
        SimpleDateFormat m = new SimpleDateFormat("mm");

        Log.e(TAG, "initView: " + h.format(dt) + ":" + m.format(dt));

        int indexH = hour.indexOf(h.format(dt));
        int indexM = minute.indexOf(m.format(dt));
        // indexOf returns -1 when no label matches; in that case the wheels stay where they are
        // and the strings keep their values.
        if (indexH != -1) {
            wvHour1.setCurrentItem(indexH);
            wvHour2.setCurrentItem(indexH);
            hourStr1 = hourStr2 = hour.get(indexH);
        }
        if (indexM != -1) {
            wvMinute1.setCurrentItem(indexM);
            wvMinute2.setCurrentItem(indexM);
            minuteStr1 = minuteStr2 = minute.get(indexM);
        }
        Log.e(TAG, hourStr1 + ":" + minuteStr1+"->"+hourStr2 + ":" + minuteStr2);

    }

    public interface OnConfirmListener {
        void onConfirm(String start, String end);
    }

    public void onViewClicked(View v) {
        int id = v.getId();
        // Cancel only closes the dialog.
        if (id == com.heshi.waimaibiz.R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Without a listener, confirm still closes the dialog.
            if (onConfirmListener != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                try {
                    String start = String.format("%s:%s", hourStr1, minuteStr1);
                    String end = String.format("%s:%s", hourStr2, minuteStr2);
                    Date dt1 = sdf.parse(start);
                    Date dt2 = sdf.parse(end);
                    // Both times parse onto the same day, so only clock order counts: start 18:30
                    // with end 09:00 shows the error toast and skips the listener, while equal
                    // times pass because before is strict.
                    if (dt2.before(dt1)) {
                        Toast.makeText(getContext(), "时间选择有误", Toast.LENGTH_SHORT).show();
                    } else {

                        onConfirmListener.onConfirm(start, end);
                    }
                    Log.e(TAG, "Date:" + dt1.toLocaleString() + "->" + dt2.toLocaleString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The dialog closes after confirm whether the range was accepted or rejected.
            dismiss();
        }
    }
}
