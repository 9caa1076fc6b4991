/*
 * Keeps the delivery amount from construction until onCreate, then shows it, and hands the typed
 * tip to an optional listener on confirm. The listener can be set at any time before the confirm
 * click.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;

/**
 * Shows the delivery amount and takes a tip. Confirm passes the entered tip to the listener and
 * closes. Cancel just closes.
 */
public class SetTipDialog extends Dialog {
    TextView title;
    TextView tvDeliveryAmount;
    EditText etAddTip;
    TextView tvNegative;
    TextView tvPositive;
    private final String deliveryAmount;
    private OnConfirmListener onConfirmListener;

    public SetTipDialog(Context context, String deliveryAmount) {
        super(context, R.style.custom_dialog2);
        this.deliveryAmount = deliveryAmount;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_tip_layout);
        ButterKnife.bind(this);
        // This is set here rather than in the constructor because the text view exists only after
        // setContentView.
        tvDeliveryAmount.setText(deliveryAmount);
    }

    /**
     * A click on any view other than tv_positive only dismisses. A confirm click with no listener
     * set also only dismisses. The tip goes out as the raw text and may be empty.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_positive) {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(etAddTip.getText().toString());
            }
        }
        dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(String tip);
    }
}
