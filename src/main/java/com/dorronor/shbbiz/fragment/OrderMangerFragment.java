/*
 * Hosts five order-list pages in a NoSlideViewPager under a row of five tabs, and shows per-tab
 * counts that arrive as EventBus events. onCreateView inflates the layout, binds the views and
 * registers with EventBus; onActivityCreated then fills in titles and builds the pages, so views
 * are bound before initData runs. Tab clicks and page changes both go through checked to mark the
 * selected tab, and currentPage records the page for the refresh event posted when the fragment is
 * shown again. onDestroyView undoes the registration and the binding.
 */
package com.dorronor.shbbiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.AdvanceOrderActivity;
import com.dorronor.shbbiz.activity.MessageManagerActivity;
import com.dorronor.shbbiz.adapter.OrderFragmentAdapter;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.Utils;
import com.dorronor.shbbiz.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单管理
 */
public class OrderMangerFragment extends BaseFragment {

    /**
     * Returns the live list, not a copy, so a caller that changes it changes what the adapter was
     * built from.
     */
    public List<Fragment> getmFragmentList() {
        return mFragmentList;
    }

    /**
     * These view fields are package-visible because the binder assigns them directly; they are
     * null before onCreateView and after onDestroyView.
     */
    TextView titleName;
    LinearLayout llReceiveOrder;
    LinearLayout llSendOrder;
    LinearLayout llTakeOrder;
    LinearLayout llReminderOrder;
    LinearLayout llBackOrder;
    NoSlideViewPager viewPage;
    TextView rightTv;
    TextView rightSecondTv;
    private Unbinder unbinder;
    private OrderFragmentAdapter mFragmentAdapter;
    /**
     * 页面
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    public NoSlideViewPager getViewPage() {
        return viewPage;
    }

    public void setViewPage(NoSlideViewPager viewPage) {
        this.viewPage = viewPage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_manager, null);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so onOrderCountChange only runs while
        // the bound views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * EventBus matches by event type, so any posted HashMap<String, String> reaches this method;
     * e.g. {"wait_pei":"3"} sets the send count to 3 and the other four counts to 0.
     */
    @Subscribe
    public void onOrderCountChange(HashMap<String, String> entry) {
        tvReceiveNum.setText(validateOrderCount(entry.get("wait_jiedan")));
        tvSendOrderNum.setText(validateOrderCount(entry.get("wait_pei")));
        tvTakeOrderNum.setText(validateOrderCount(entry.get("wait_ziti")));
        tvReminderOrderNum.setText(validateOrderCount(entry.get("cui")));
        tvBackOrderNum.setText(validateOrderCount(entry.get("refund")));
        // The read-point image shows only when the yuding value parses to more than zero; it has
        // no number of its own.
        Integer yuding = Utils.parseInt(entry.get("yuding"));
        ivReadPoint.setVisibility(yuding > 0 ? View.VISIBLE : View.GONE);


    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both show "0"; any other string, numeric or
     * not, is shown unchanged.
     */
    private String validateOrderCount(String number) {
        return TextUtils.isEmpty(number) ? "0" : number;
    }

    /**
     * initData needs the bound views, so it runs here, after onCreateView has returned.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        ivScan.setImageResource(R.mipmap.ic_message);
        rightTv.setText(R.string.录单);
        titleName.setText(R.string.订单管理);
        rightSecondTv.setText("预订单");
        rightSecondTv.setVisibility(View.VISIBLE);

        // Page order must match checked() and onClick(): 0 receive, 1 send, 2 take, 3 reminder, 4
        // back. refreshNewOrder and onResume also expect index 0 to be a WaiMaiOrderListFragment.
        // A recreated view keeps the pages it had: the child fragment manager still holds them.
        if (mFragmentList.isEmpty()) {
            // Each page gets a different first argument, 18 to 22 in page order, and null for the
            // other two.
            mFragmentList.add(WaiMaiOrderListFragment.newInstance(18, null, null));
            mFragmentList.add(WaiMaiOrderListFragment.newInstance(19, null, null));
            mFragmentList.add(WaiMaiOrderListFragment.newInstance(20, null, null));
            mFragmentList.add(WaiMaiOrderListFragment.newInstance(21, null, null));
            mFragmentList.add(WaiMaiOrderListFragment.newInstance(22, null, null));
        }
        // The child fragment manager nests the pages in this fragment's lifecycle.
        mFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), mFragmentList);
        viewPage.setAdapter(mFragmentAdapter);
        // With five pages, a limit of 4 keeps every page alive from any position, so switching
        // tabs never recreates a list.
        viewPage.setOffscreenPageLimit(4);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step with the pager, so onHiddenChanged names the page that
                // is actually on screen.
                OrderMangerFragment.this.currentPage = position;
                OrderMangerFragment.this.checked(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager fires no onPageSelected when the current item is already 0, so checked(0) is
        // called directly to mark the first tab.
        viewPage.setCurrentItem(0, false);
        checked(0);
    }

    /**
     * Exactly one tab is selected for p in 0..4; any other value clears all five.
     */
    public void checked(int p) {
        llReceiveOrder.setSelected(p == 0);
        llSendOrder.setSelected(p == 1);
        llTakeOrder.setSelected(p == 2);
        llReminderOrder.setSelected(p == 3);
        llBackOrder.setSelected(p == 4);
    }

    int currentPage = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The event carries the page index as a string, e.g. page 2 posts "2", and is sent
            // only when the fragment becomes visible.
            EventBus.getDefault().post(new RefreshEvent(currentPage + ""));
        }
        onResume();
    }

    /**
     * Tab cases call checked themselves because clicking the tab that is already current changes
     * no page and so fires no onPageSelected.
     */
    public void onClick(View view) {
        // Only the two cases that start an activity fill in the intent; the tab cases ignore it.
        Intent intent = new Intent();
        // An id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.ll_receive_order: //接单
                viewPage.setCurrentItem(0, false);
                checked(0);
                break;
            case R.id.ll_send_order: //配送单
                viewPage.setCurrentItem(1, false);
                checked(1);
                break;
            case R.id.ll_take_order: //自提单
                viewPage.setCurrentItem(2, false);
                checked(2);
                break;
            case R.id.ll_reminder_order: //催单
                viewPage.setCurrentItem(3, false);
                checked(3);
                break;
            case R.id.ll_back_order: //退单
                viewPage.setCurrentItem(4, false);
                checked(4);
                break;
            case com.heshi.waimaibiz.R.id.title_back: //查看信息列表
                intent.setClass(getActivity(), MessageManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.right_second_tv://预订单
                intent.setClass(getActivity(), AdvanceOrderActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind ensures no count event can reach onOrderCountChange after
        // the text views are nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    TextView tvReceiveNum;
    TextView tvSendOrderNum;
    TextView tvTakeOrderNum;
    TextView tvReminderOrderNum;
    TextView tvBackOrderNum;
    ImageView ivScan;
    ImageView ivReadPoint;

    /**
     * 刷新第一页的新订单
     */
    public void refreshNewOrder() {
        // Requires initData to have run, since get(0) throws on an empty list; the instanceof test
        // also rejects a null entry.
        Fragment frag = mFragmentList.get(0);
        if (frag != null && frag instanceof WaiMaiOrderListFragment) {
            ((WaiMaiOrderListFragment) frag).refreshNewOrder();
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume and also, through onHiddenChanged, each time the fragment is hidden
        // or shown.
        super.onResume();
        ((WaiMaiOrderListFragment) mFragmentList.get(0)).refreshNewOrder();
    }
}
