// Stand-in for com.bigkoo:pickerview's TimePickerView (not served): an hour wheel and a minute wheel
// picking a time of today.
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    /** Which wheels the picker shows; hours and minutes is the one kind used. */
    public enum Type { HOURS_MINS }

    private final WheelView hours;
    private final WheelView minutes;
    private final Calendar calendar = Calendar.getInstance();
    private OnTimeSelectListener listener;

    /**
     * The type argument is ignored, and the picker always shows an hour wheel and a minute wheel;
     * the real picker lays out its wheels by the type it is given.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
        hours = addWheel();
        hours.setAdapter(new ArrayWheelAdapter<>(numbers(24)));
        hours.setLabel(":");
        minutes = addWheel();
        minutes.setAdapter(new ArrayWheelAdapter<>(numbers(60)));
    }

    private static List<String> numbers(int count) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) out.add(String.format("%02d", i));
        return out;
    }

    public void setTime(Date date) {
        calendar.setTime(date);
        hours.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        minutes.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    public void setCyclic(boolean cyclic) {
        hours.setCyclic(cyclic);
        minutes.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm() {
        calendar.set(Calendar.HOUR_OF_DAY, hours.getCurrentItem());
        calendar.set(Calendar.MINUTE, minutes.getCurrentItem());
        calendar.set(Calendar.SECOND, 0);
        if (listener != null) listener.onTimeSelect(calendar.getTime());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
