// Stand-in for the frame shared by com.bigkoo:pickerview's pickers (not served): a dialog at the
// bottom of the screen with cancel, a title and confirm above a row of WheelViews.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;

abstract class BasePickerView extends Dialog {
    private final TextView title;
    private final LinearLayout wheels;

    BasePickerView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button("取消", v -> dismiss()));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", v -> {
            onConfirm();
            dismiss();
        }));
        root.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(String text, View.OnClickListener click) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(40, 30, 40, 30);
        view.setOnClickListener(click);
        return view;
    }

    WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        wheels.addView(wheel);
        return wheel;
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /** Confirm was tapped: report the wheels' choice. */
    abstract void onConfirm();
}
