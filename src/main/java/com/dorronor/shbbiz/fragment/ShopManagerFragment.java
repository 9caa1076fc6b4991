/*
 * Shows a shop's daily order figures and a set of entry tiles. onCreateView binds the views with
 * ButterKnife. The shop info request runs when the activity is created, when the fragment is shown
 * again and from the refresh listener. Its success callback fills the order count and the amount,
 * shows or hides groupTangShi, and stores a link in ValueStoreUtil memory. Tile taps arrive in
 * onViewClicked, which either starts a dedicated activity or opens IdentifyWebViewActivity with a
 * url extra.
 */
package com.dorronor.shbbiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.common.bleutils.ValueStoreUtil;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.BusinessHoursSettingActivity;
import com.dorronor.shbbiz.activity.EvalueManagerActivity;
import com.dorronor.shbbiz.activity.GoodsManagerActivity;
import com.dorronor.shbbiz.activity.HistoryOrderActivity;
import com.dorronor.shbbiz.activity.IdentifyWebViewActivity;
import com.dorronor.shbbiz.model.Api;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.json.JSONObject;

public class ShopManagerFragment extends BaseFragment {
    TextView tvTurnover;
    TextView tvOrderCount;
    ImageView ivWaimai;
    ImageView ivTangshi;
    ImageView ivTime;
    ImageView ivActivity;
    ImageView ivEvaluation;
    ImageView ivDelivery;
    ImageView ivDuizhang;
    ImageView ivHistory;
    SmartRefreshLayout srlRefresh;
    Group groupTangShi;
    /**
     * Holds the data of the last successful response and is replaced on each success.
     */
    private Data data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_shop_manager_layout, null);
        // Must run before srlRefresh is used below, since binding is what fills these fields.
        ButterKnife.bind(this, view);
        srlRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        srlRefresh.setEnableLoadMore(false);
        // Pull-to-refresh and load-more are both switched off here; the listener is still
        // registered for any refresh the layout does start.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            request("biz/shop/shop/info");
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        request("biz/shop/shop/info");

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // srlRefresh stays null until onCreateView has bound the views. Both callbacks call
        // srlRefresh, so the guard skips requests that would reach them before binding.
        if (!hidden && srlRefresh != null) {
            request("biz/shop/shop/info");
        }
    }

    public void request(String url) {
        // The body is an empty JSON object, "{}".
        HttpRequestUtil.httpRequest(url, new JSONObject().toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                data = response.data;

                srlRefresh.finishRefresh();
                tvOrderCount.setText(data.today_order);
                tvTurnover.setText(data.today_amount);
                // Only the exact string "1" shows the group; null or any other value sets it to
                // GONE, which also frees its layout space.
                boolean hasTanshi = "1".equals(data.have_dinein);
                groupTangShi.setVisibility(hasTanshi ? View.VISIBLE : View.GONE);
                // Kept in memory under this key and overwritten on each successful request.
                ValueStoreUtil.getInstance().putValueInMemory("tangShiInstructionLink", data.dine_intro_link);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the previous figures stay on screen; only the refresh indicator is
                // stopped.
                srlRefresh.finishRefresh();

            }
        });
    }

    public void onViewClicked(View view) {
        // Built up front but launched only when a branch below gives it a url, so tiles with their
        // own activity never open it.
        Intent intent = new Intent(getContext(), IdentifyWebViewActivity.class);
        switch (view.getId()) {
            case R.id.iv_waimai:
                // The boolean picks the GoodsManagerActivity mode: false for the waimai tile and
                // true for the tangshi tile.
                startActivity(GoodsManagerActivity.buildIntent(getContext(), false));
                break;
            case R.id.iv_tangshi:
                startActivity(GoodsManagerActivity.buildIntent(getContext(), true));
                break;
            case R.id.iv_time:
                startActivity(new Intent(getContext(), BusinessHoursSettingActivity.class));
                break;
            case R.id.iv_activity:
                intent.putExtra("url", Api.ACTIVITYCENTER);
                break;
            case R.id.iv_evaluation:
                startActivity(new Intent(getContext(), EvalueManagerActivity.class));
                break;
            case R.id.iv_delivery:
                intent.putExtra("url", Api.DISTRIBUTIONCOOPERATION);
                break;
            // iv_account has no fragment field; only its click is routed here.
            case R.id.iv_account:
                intent.putExtra("url", Api.RECONCILIATIONCARD);
                break;
            case R.id.iv_duizhang:
                intent.putExtra("url", Api.RECONCILIATION);
                break;
            case R.id.iv_history:
                startActivity(new Intent(getContext(), HistoryOrderActivity.class));
                break;
        }
        // Only the web page entries set a url; open them in the web view
        if (intent.hasExtra("url"))
            startActivity(intent);
    }
}
