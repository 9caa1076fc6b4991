package com.dorronor.shbbiz.fragment;

/** Orders completed on the "date" argument (yyyy-MM-dd). */
public class SearchCompletedFragment extends OrderKindListFragment {
    public SearchCompletedFragment() {
        super("complete");
    }

    public void onViewClicked() {
        load();
    }
}
