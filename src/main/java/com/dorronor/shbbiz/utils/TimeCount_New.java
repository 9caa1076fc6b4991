/*
 * Counts down on a text button: each tick keeps it disabled and shows the whole seconds left, and
 * finishing re-enables it with the retry text.
 */
package com.dorronor.shbbiz.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/** The resend countdown on an SMS-code button: disabled with the seconds left, then offers a resend. */
public class TimeCount_New extends CountDownTimer {
    private final TextView view;
    private final Context context;

    public TimeCount_New(long millisInFuture, long countDownInterval, TextView view, Context context) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // Rounds up, so 59,001 ms left shows (59001 + 999) / 1000 = 60 and the last partial second
        // still shows 1.
        view.setText(context.getString(com.dorronor.shbbiz.R.string.秒后重发, (int) ((millisUntilFinished + 999) / 1000)));
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText(com.dorronor.shbbiz.R.string.重新获取);
    }
}
