package com.dorronor.shbbiz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Pages with titles for a TabLayout; setData replaces the titles (for example with counts). */
public class OrderListFragmentAdapter extends OrderFragmentAdapter {
    private CharSequence[] titles;

    public OrderListFragmentAdapter(FragmentManager fm, CharSequence[] titles, List<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    public void setData(CharSequence[] titles) {
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
