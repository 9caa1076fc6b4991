/*
 * Keeps at most one blocking, non-cancelable dialog in a static field; showing replaces any open
 * one, and dismiss closes it.
 */
package com.dorronor.shbbiz.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** One shared "please wait" dialog. */
public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window it belonged to is already gone
            }
            // Cleared even when closing threw, so the next show starts fresh.
            dialog = null;
        }
    }
}
