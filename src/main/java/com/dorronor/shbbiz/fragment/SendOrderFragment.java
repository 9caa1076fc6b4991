/*
 * Lists type "19" orders. onClick reloads them, whichever view was clicked.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;

/** Orders being delivered. */
public class SendOrderFragment extends OrderKindListFragment {
    public SendOrderFragment() {
        super("19");
    }

    public void onClick(View view) {
        load();
    }
}
