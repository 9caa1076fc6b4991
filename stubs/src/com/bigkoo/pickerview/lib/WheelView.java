// Stand-in for com.bigkoo:pickerview's WheelView (not served): one wheel, here Android's NumberPicker
// showing an ArrayWheelAdapter's items, with an optional label after it.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

/** One wheel of items; turning it reports the new index to the listener. */
public class WheelView extends LinearLayout {
    private final NumberPicker picker;
    private final TextView label;
    private boolean cyclic = true;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Fires on each step NumberPicker takes while the wheel turns, whereas the library's
        // WheelView reports the item once the scroll has settled.
        picker.setOnValueChangedListener((view, old, index) -> {
            if (listener != null) listener.onItemSelected(index);
        });
        addView(picker);
        label = new TextView(context);
        addView(label);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        int count = adapter.getItemsCount();
        String[] shown = new String[Math.max(count, 1)];
        shown[0] = "";
        for (int i = 0; i < count; i++) shown[i] = String.valueOf(adapter.getItem(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setValue(0);
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        picker.setWrapSelectorWheel(cyclic);
    }

    /** Moves the wheel without telling the listener. */
    public void setCurrentItem(int index) {
        picker.setValue(index);
    }

    public int getCurrentItem() {
        return picker.getValue();
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
