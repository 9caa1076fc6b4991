package com.dorronor.shbbiz.fragment;

import android.view.View;

/** Orders the customer has sent a reminder for. */
public class ReminderFragment extends OrderKindListFragment {
    public ReminderFragment() {
        super("21");
    }

    public void onClick(View view) {
        load();
    }
}
