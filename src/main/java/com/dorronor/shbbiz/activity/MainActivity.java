package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.fragment.MineFragment;
import com.dorronor.shbbiz.fragment.OrderMangerFragment;
import com.dorronor.shbbiz.fragment.ShopManagerFragment;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

/**
 * The signed-in home: three bottom tabs (orders, shop, mine), each fragment made on first use and
 * then shown and hidden, so their onHiddenChanged runs. Checks for a newer app version at start.
 */
public class MainActivity extends BaseActivity {
    /** The running home screen (MineFragment's version check calls upData(true) on it). */
    public static MainActivity instance;

    private final Fragment[] tabs = new Fragment[3];
    private TextView[] tabViews;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        tabViews = new TextView[]{findViewById(R.id.tv_tab_order), findViewById(R.id.tv_tab_shop), findViewById(R.id.tv_tab_mine)};
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setOnClickListener(v -> select(index));
        }
        select(0);
        upData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? new OrderMangerFragment() : index == 1 ? new ShopManagerFragment() : new MineFragment();
            transaction.add(R.id.fl_content, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commit();
        current = index;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
    }

    /**
     * Asks the server for the latest version (apk_biz_*) and offers the download when it is newer
     * than this app; a forced update cannot be put off. manual: the user asked, so say when this is
     * already the newest.
     */
    public void upData(final boolean manual) {
        HttpRequestUtil.httpRequest("biz/app/version", "{}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (!"0".equals(response.error)) {
                    if (manual) ToastUtil.show(MainActivity.this, response.message);
                } else if (compareVersion(response.data.apk_biz_version, Utils.getVersion()) > 0) {
                    showUpdate(response.data);
                } else if (manual) {
                    ToastUtil.show(MainActivity.this, "已是最新版本");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (manual) ToastUtil.show(MainActivity.this, "加载失败，请检查网络！");
            }

            @Override
            public void goLogin() {
                Utils.goLogin(MainActivity.this);
            }
        });
    }

    private void showUpdate(final Data data) {
        final boolean force = "1".equals(data.apk_biz_force_update);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + data.apk_biz_version)
                .setMessage(data.apk_biz_intro)
                .setCancelable(!force)
                .setNegativeButton(force ? null : "以后再说", null)
                .setPositiveButton("立即更新", null)
                .create();
        // Set after showing so that a forced update's dialog stays open after the tap.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.apk_biz_download)));
            if (!force) dialog.dismiss();
        }));
        dialog.show();
    }

    /** Compares dotted versions number by number ("1.10" is newer than "1.9"); missing parts count as 0. */
    static int compareVersion(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Utils.parseInt(x[i]) : 0) - (i < y.length ? Utils.parseInt(y[i]) : 0);
            if (diff != 0) return Integer.compare(diff, 0);
        }
        return 0;
    }
}
