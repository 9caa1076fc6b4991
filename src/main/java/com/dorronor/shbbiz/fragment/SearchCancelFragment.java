package com.dorronor.shbbiz.fragment;

/** Orders cancelled on the "date" argument (yyyy-MM-dd). */
public class SearchCancelFragment extends OrderKindListFragment {
    public SearchCancelFragment() {
        super("cancel");
    }

    public void onViewClicked() {
        load();
    }
}
