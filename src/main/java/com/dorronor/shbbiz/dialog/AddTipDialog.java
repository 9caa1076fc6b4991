/*
 * A dialog that shows a title and a price and asks for a text entry, which it hands to a positive
 * listener on confirm. Callers set the listeners, price text and title before showing it, because
 * onCreate reads priceStr and titleRes only once, after ButterKnife has bound the views. Clicks
 * arrive at onViewClicked through the view binder, which tells cancel from confirm by view id.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;

public class AddTipDialog extends Dialog {

    TextView tvTitle;
    EditText etMsg;
    TextView tvConfirm;
    TextView tvCancel;
    TextView tvPrice;
    /**
     * The default title, used unless setTitleText is called before onCreate runs.
     */
    private int titleRes = R.string.追加小费2;

    private AddTipDialog.OnButtonClickListener positiveListener, negativeListener;
    private String priceStr;

    public void setNegativeListener(AddTipDialog.OnButtonClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(AddTipDialog.OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    /**
     * Shown only if set before onCreate; a null value leaves the price text empty.
     */
    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public AddTipDialog(@NonNull Context context) {
        this(context, 0);
    }

    public AddTipDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
    }

    /**
     * Has no effect on a dialog that has already been created, since the title is applied only in
     * onCreate.
     */
    public void setTitleText(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_tip_layout);
        // The window spans the full width and wraps its height; this follows setContentView so the
        // window is already set up.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Binding must come before the fields below are used, as they are null until then.
        ButterKnife.bind(this);
        tvTitle.setText(titleRes);
        tvPrice.setText(priceStr);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Cancel calls the negative listener with a null object, if one is set, then always
        // dismisses.
        if (id == com.heshi.waimaibiz.R.id.tv_cancel) {
            if (negativeListener != null)
                negativeListener.onClick(view, null);
            dismiss();
        } else if (id == R.id.tv_confirm) {
            String targetStr = etMsg.getText().toString();
            // Empty input shows a toast and returns, so the dialog stays open and no listener is
            // called.
            if (TextUtils.isEmpty(targetStr)) {
                Toast.makeText(getContext(), R.string.请输入小费, Toast.LENGTH_SHORT).show();
                return;
            }
            // The entry is passed on as an unparsed String; the dialog is dismissed only when a
            // positive listener exists.
            if (positiveListener != null) {
                positiveListener.onClick(view, targetStr);
                dismiss();
            }
        }
    }

    /**
     * obj is null for cancel and the entered String for confirm.
     */
    public interface OnButtonClickListener {
        void onClick(View view, @Nullable Object obj);
    }
}
