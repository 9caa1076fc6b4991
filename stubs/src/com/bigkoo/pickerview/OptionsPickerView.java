// Stand-in for com.bigkoo:pickerview's OptionsPickerView (not served): one wheel of options, or two
// where the second offers the list belonging to the first wheel's choice.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<? extends List<T>> options2;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel2.setVisibility(View.GONE);
        wheel1.setOnItemSelectedListener(index -> {
            if (options2 != null && linkage) showSecond(index);
        });
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, false);
    }

    public void setPicker(List<T> options1, List<? extends List<T>> options2, boolean linkage) {
        this.options2 = options2;
        this.linkage = linkage;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        if (options2 != null) showSecond(0);
    }

    private void showSecond(int option1) {
        int index = linkage ? option1 : 0;
        wheel2.setAdapter(new ArrayWheelAdapter<>(index < options2.size() ? options2.get(index) : new ArrayList<T>()));
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    /** The third flag belongs to a third wheel, which this picker never shows. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setCyclic(cyclic1);
        wheel2.setCyclic(cyclic2);
    }

    public void setSelectOptions(int option1) {
        wheel1.setCurrentItem(option1);
        if (options2 != null) showSecond(option1);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            // The third index is always 0 because this stub shows at most two wheels; the
            // library's OptionsPickerView can show a third linked wheel and reports its choice
            // there.
            listener.onOptionsSelect(wheel1.getCurrentItem(), options2 == null ? 0 : wheel2.getCurrentItem(), 0);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
