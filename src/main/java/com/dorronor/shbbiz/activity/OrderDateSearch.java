/*
 * Shows one date's orders in two tabs, completed and cancelled, and fetches their counts to label
 * the tabs. onCreate binds the views before initData runs, since initData writes to the bound
 * title, pager and tab fields. initData hands the date from the intent extra to both fragments,
 * wires the adapter into the pager and tabs, then calls request. The request's success callback
 * rewrites the shared titles array and pushes it back to the adapter, and the back button ends the
 * activity.
 */
package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.google.android.material.tabs.TabLayout;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.OrderListFragmentAdapter;
import com.dorronor.shbbiz.fragment.SearchCancelFragment;
import com.dorronor.shbbiz.fragment.SearchCompletedFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDateSearch extends BaseActivity {



    ViewPager viewPager;
    TextView titleName;


    private List<Fragment> mFragmentList = new ArrayList<>();

    private OrderListFragmentAdapter mAdapter;


    CharSequence[] titles;
    TabLayout tableLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_date);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        String date = getIntent().getStringExtra("date");

        // Titles start without counts; the request callback later overwrites index 0 and 1, so
        // this order must match the order the fragments are added below.
        titles = new CharSequence[]{getString(R.string.已完成), getString(R.string.已取消)};

        titleName.setText(date);

        // One Bundle carries the same date to both fragments as their arguments.
        Bundle b = new Bundle();
        b.putString("date", date);
        SearchCompletedFragment searchCompletedFragment = new SearchCompletedFragment();
        searchCompletedFragment.setArguments(b);
        SearchCancelFragment searchCancelFragment= new SearchCancelFragment();
        searchCancelFragment.setArguments(b);

        mFragmentList.add(searchCompletedFragment);
        mFragmentList.add(searchCancelFragment);
        mAdapter = new OrderListFragmentAdapter(getSupportFragmentManager(), titles, mFragmentList);

        viewPager.setAdapter(mAdapter);
        tableLayout.setupWithViewPager(viewPager);
        // Fixed mode shows both tabs at once across the bar without scrolling.
        tableLayout.setTabMode(TabLayout.MODE_FIXED);

        request("biz/waimai/order/total_count", date);
    }


    public void onClick(View view) {
        if (view.getId() == com.heshi.waimaibiz.R.id.title_back) {
            finish();
        }
    }


    // Loads the completed/cancelled counts for the date and shows them in the tab titles.
    public void request(String api, final String date) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("date", date);
        } catch (JSONException e) {
            // If putting the date fails, the request is still sent with whatever the object holds.
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(api, jsonObject.toString(), new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse bizResponse) {
                Data data = bizResponse.data;

                // For example, a complete_count of 5 makes the first tab read as the completed
                // label followed by "(5)".
                titles[0] = getString(R.string.已完成) + "(" + data.complete_count + ")";

                titles[1] = getString(R.string.已取消) + "(" + data.cancel_count + ")";


                // The adapter gets the same array instance it was built with, and
                // notifyDataSetChanged makes the pager and tabs refresh their titles.
                mAdapter.setData(titles);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }
}
