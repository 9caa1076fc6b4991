package com.dorronor.shbbiz.fragment;

import android.view.View;

/** Orders waiting to be picked up. */
public class TakeOrderFragment extends OrderKindListFragment {
    public TakeOrderFragment() {
        super("20");
    }

    public void onClick(View view) {
        load();
    }
}
