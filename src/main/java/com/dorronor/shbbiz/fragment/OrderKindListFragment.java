/*
 * Each subclass fixes an order type in its constructor. onCreateView binds the views, points
 * pull-to-refresh at load and loads once. load posts the type and the optional date to the shared
 * order-list address, and every outcome ends in show. Success, an error code and a failure all go
 * through show, which stops the refresh spinner and rebuilds the list.
 */
package com.dorronor.shbbiz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.NumberFormatUtils;
import com.dorronor.shbbiz.utils.Utils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list of one kind of orders (a tab type, or "complete"/"cancel" of the "date" argument):
 * one line per order in listView, llNoData when there is none; pulling refreshLayout or the
 * subclass's refresh button reloads.
 */
public abstract class OrderKindListFragment extends BaseFragment {
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    private final String type;
    private Unbinder unbinder;

    /**
     * The type string is sent unchanged as the "type" field of every request.
     */
    protected OrderKindListFragment(String type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                load();
            }
        });
        load();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    void load() {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            // With no arguments or no "date" key, the value is null, and JSONObject.put with a
            // null value leaves the key out of the body.
            body.put("date", getArguments() == null ? null : getArguments().getString("date"));
        } catch (JSONException e) {
            // Both keys are fixed non-null strings, so this exception is not expected here; it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        // This uses the same list address as the order tabs of WaiMaiOrderListFragment.
        HttpRequestUtil.httpRequest(WaiMaiOrderListFragment.ORDER_LIST_API, body.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // Any error code other than "0" counts as no data, so the list empties and
                // llNoData shows.
                show("0".equals(response.error) ? response.data.items : null);
            }

            @Override
            public void onFailure(int code, String message) {
                show(null);
            }

            @Override
            public void goLogin() {
                // requireContext throws if the fragment has already been detached when the server
                // asks for a login.
                Utils.goLogin(requireContext());
            }
        });
    }

    private void show(List<Item> items) {
        // After onDestroyView has unbound the views, a late answer finds listView null and is
        // dropped.
        if (listView == null) {
            return;
        }
        refreshLayout.finishRefreshing();
        List<String> rows = new ArrayList<>();
        if (items != null) {
            for (Item item : items) {
                // Each row reads "#", the day number, the contact, the status label and "¥" with
                // the amount from NumberFormatUtils, with two spaces between fields. The order
                // number comes from the 单号format string on a second line; for example, a day_num
                // of 12 starts the row with "#12".
                rows.add("#" + item.day_num + "  " + item.contact + "  " + item.order_status_label + "  ¥"
                        + NumberFormatUtils.getInstance().format(item.amount) + "\n" + getString(R.string.单号format, item.order_id));
            }
        }
        // A new adapter is built each time, so the whole list is replaced.
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        // An empty row list shows the no-data view, whether it came from a failure, an error code
        // or an empty answer.
        llNoData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
