// Stand-in for com.dou361.dialogui.DialogUIUtils of the DialogUI library (com.dou361:dialogui),
// which no registry serves: only showSheet, as the app calls it.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.List;

public class DialogUIUtils {

    /**
     * A plain sheet: one row per item title, then the bottom button. A tap closes the sheet and
     * tells the listener. Returned unshown; the caller calls show().
     */
    public static Dialog showSheet(Context context, final List<TieBean> items, CharSequence bottomTxt, int gravity,
                                   boolean cancelable, boolean outsideTouchable, final DialogUIItemListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        for (int i = 0; i <= items.size(); i++) {
            final int position = i;
            final TextView row = new TextView(context);
            row.setText(i < items.size() ? items.get(i).getTitle() : bottomTxt);
            row.setGravity(android.view.Gravity.CENTER);
            row.setTextSize(16);
            row.setPadding(0, 40, 0, 40);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (position < items.size()) {
                        listener.onItemClick(row.getText(), position);
                    } else {
                        listener.onBottomBtnClick();
                    }
                }
            });
            rows.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setContentView(rows);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
