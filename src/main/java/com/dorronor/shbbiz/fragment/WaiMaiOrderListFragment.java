package com.dorronor.shbbiz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.adapter.CommonOrderAdapter;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.OrderBtnHelper;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

/**
 * One order tab: the orders of one type (18 to accept, 19 delivering, 20 pick-up, 21 reminders,
 * 22 refunds) in CommonOrderAdapter rows, the settings row on the first tab. Loads when shown
 * (the pager resumes only the current page), on refreshNewOrder(), on the RefreshEvent carrying
 * its tab index and on the empty row's reload; each answer's count_obj goes out on EventBus for
 * the tab badges. A row button sends its operation and reloads; "print" prints the order.
 */
public class WaiMaiOrderListFragment extends BaseFragment {
    static final String ORDER_LIST_API = "biz/waimai/order/items";
    static final String ORDER_DETAIL_API = "biz/waimai/order/detail";

    private CommonOrderAdapter adapter;

    /** date (yyyy-MM-dd) and keyword narrow the list when not null. */
    public static WaiMaiOrderListFragment newInstance(int type, String date, String keyword) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("date", date);
        args.putString("keyword", keyword);
        WaiMaiOrderListFragment fragment = new WaiMaiOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new CommonOrderAdapter(inflater.getContext());
        adapter.setShowSetting(type() == 18);
        adapter.setOnReloadListener(() -> {
            loadOrders();
            return Unit.INSTANCE;
        });
        adapter.setWaiMaiOperationListener(this::onOperation);
        adapter.setTangShiOperationListener(this::onOperation);
        recyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrders();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        adapter = null;
    }

    private int type() {
        return requireArguments().getInt("type");
    }

    private Unit onOperation(String operation, Item item) {
        if ("print".equals(operation)) {
            adapter.setOrderId(item.order_id);
            adapter.request(ORDER_DETAIL_API, item.order_id, true);
        } else {
            OrderBtnHelper.sendOperation(getContext(), operation, item.order_id, this::loadOrders);
        }
        return Unit.INSTANCE;
    }

    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        if (String.valueOf(type() - 18).equals(event.getmMsg())) {
            loadOrders();
        }
    }

    /** Reloads the list; does nothing before the page's view exists (it loads when shown). */
    public void refreshNewOrder() {
        loadOrders();
    }

    private void loadOrders() {
        if (adapter == null) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("type", type());
            body.put("date", requireArguments().getString("date"));
            body.put("keyword", requireArguments().getString("keyword"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        HttpRequestUtil.httpRequest(ORDER_LIST_API, body.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (adapter == null) {
                    return;
                }
                if (!"0".equals(response.error)) {
                    ToastUtil.show(getContext(), response.message);
                    return;
                }
                adapter.setData(response.data.items);
                if (response.data.count_obj != null) {
                    EventBus.getDefault().post(response.data.count_obj);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (adapter != null) {
                    ToastUtil.show(getContext(), "加载失败，请检查网络！");
                }
            }

            @Override
            public void goLogin() {
                Utils.goLogin(requireContext());
            }
        });
    }
}
