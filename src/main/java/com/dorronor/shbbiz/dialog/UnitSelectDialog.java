/*
 * Shows a full-width dialog with one non-cyclic wheel of caller-supplied options and reports the
 * chosen one on confirm. setOptions must be called with a non-empty list before the dialog is
 * first shown. This is because onCreate binds the views and then initView builds the adapter from
 * that list and reads its first item. The wheel listener keeps selectItem current, and
 * onViewClicked passes it to the confirm listener.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.dorronor.shbbiz.R;

import java.util.ArrayList;

public class UnitSelectDialog extends Dialog {
    private static final String TAG = UnitSelectDialog.class.getSimpleName();
    private ArrayList<String> options;
    TextView tvName;
    View divider1;
    View divider2;
    TextView tvCancel;
    TextView tvConfirm;
    WheelView wvOption;
    /**
     * Starts as the first option and follows each wheel selection.
     */
    private String selectItem;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    OnConfirmListener onConfirmListener;

    public UnitSelectDialog(Context context) {
        this(context, 0);
    }

    public UnitSelectDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog2);

    }

    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unit_select_layout);


        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(options);
        wvOption.setAdapter(adapter);
        // Non-cyclic, so the wheel stops at the first and last options instead of wrapping around.
        wvOption.setCyclic(false);
        wvOption.setOnItemSelectedListener((index) -> {
            selectItem = (String) adapter.getItem(index);
            Log.e(TAG, "initView: " + selectItem);
        });
        // Preselecting index 0 and copying options.get(0) keeps selectItem valid even if the user
        // confirms without scrolling; an empty list throws here.
        wvOption.setCurrentItem(0);
        selectItem = options.get(0);
    }

    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == com.heshi.waimaibiz.R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(selectItem);
            }
            dismiss();
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String option);
    }
}
