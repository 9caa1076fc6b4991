/*
 * Bottom-sheet dialog with call buttons for the courier and the customer. setPhonenum must run
 * before showing, to fill the texts and hide the courier button when there is no number. A tap
 * closes the dialog, then opens the dialer with the chosen number.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;

/** Bottom sheet of an order's numbers: call the courier (when there is one) or the customer. */
public class CallPhoneDialog extends Dialog {
    TextView btRider;
    View vDivider;
    TextView btCallCustomer;
    TextView btCancle;
    private String riderPhone;
    private String customerPhone;

    public CallPhoneDialog(Context context) {
        // Built with the custom_dialog2 style, and the content is bound at construction, so the
        // views exist before setPhonenum.
        super(context, R.style.custom_dialog2);
        setContentView(R.layout.dialog_call_phone);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        // Pins the window to the screen bottom at full width and content height, which makes it a
        // bottom sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** riderPhone is the courier's number, or null when the order has none. */
    public void setPhonenum(String riderPhone, String customerPhone) {
        this.riderPhone = riderPhone;
        this.customerPhone = customerPhone;
        // The divider shares the courier button's visibility, so no stray line is left when the
        // button is gone.
        int riderVisibility = riderPhone == null ? View.GONE : View.VISIBLE;
        btRider.setVisibility(riderVisibility);
        vDivider.setVisibility(riderVisibility);
        // The text is set even when riderPhone is null, giving "联系骑手 null". That button is hidden
        // then, so the text is not seen.
        btRider.setText("联系骑手 " + riderPhone);
        btCallCustomer.setText("联系顾客 " + customerPhone);
    }

    /**
     * Shared handler for the two call buttons and cancel. It always dismisses first.
     */
    public void onViewClicked(View view) {
        dismiss();
        // Cancel or any other id gives null, so it only closes the dialog. ACTION_DIAL fills in
        // the dialer and does not place the call.
        String phone = view.getId() == R.id.bt_rider ? riderPhone
                : view.getId() == R.id.bt_call_customer ? customerPhone : null;
        if (phone != null) {
            getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }
}
