/*
 * Lists type "18" orders. onClick reloads them, whichever view was clicked.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;
import android.widget.LinearLayout;

/** Orders waiting to be accepted. */
public class ReceiveOrderFragment extends OrderKindListFragment {
    LinearLayout Toplayout;

    public ReceiveOrderFragment() {
        super("18");
    }

    public void onClick(View view) {
        load();
    }
}
