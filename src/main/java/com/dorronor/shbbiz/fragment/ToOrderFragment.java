/*
 * Lists type "22" orders. onClick reloads them, whichever view was clicked.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;

/** Orders with a refund request. */
public class ToOrderFragment extends OrderKindListFragment {
    public ToOrderFragment() {
        super("22");
    }

    public void onClick(View view) {
        load();
    }
}
