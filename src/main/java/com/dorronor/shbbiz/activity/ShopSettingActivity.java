/*
 * Loads shop info from biz/shop/info/info on each resume and on a "shop_set" refresh event, caches
 * verify, info and data from the response, and shows the push state on a settings screen. Clicks
 * arrive through the binder's onClick, which opens the matching child screen and hands over the
 * cached verify or info. The bulletin screen is started for a result that may replace info.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Verify;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ShopSettingActivity extends BaseActivity {
    TextView titleName;
    TextView tvPush;
    TextView tvIdentityStatus;
    TextView tvBusinessStatus;
    TextView tvCateringStatus;
    TextView tvAlbum;
    private Verify verify;
    private String info;
    private Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);
        // ButterKnife.bind must follow setContentView, because the binder looks up its views in
        // the inflated layout and fails if they are missing.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // This registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        titleName.setText(R.string.店铺设置);
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        switch (view.getId()) {
            case com.heshi.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.tv_push:
                // Until a response has been stored, data is null and a tap on tv_push does
                // nothing; an empty url is skipped the same way.
                if (data != null && !TextUtils.isEmpty(data.url)) {
                    Intent intentWeb = new Intent(ShopSettingActivity.this, IdentifyWebViewActivity.class);
                    intentWeb.putExtra("url", data.url);
                    startActivity(intentWeb);
                }
                break;
            case R.id.ll_verify_identity:
                intent.setClass(ShopSettingActivity.this, IdentityVerifyActivity.class);
                // verify is null until the first successful response, so a tap before then passes
                // null under the verify key.
                b.putSerializable("verify", verify);
                intent.putExtras(b);
                startActivity(intent);

                break;
            case R.id.ll_business_license:
                intent.setClass(ShopSettingActivity.this, BusinessLicenseActivity.class);
                b.putSerializable("verify", verify);
                intent.putExtras(b);
                startActivity(intent);
                break;
            case R.id.ll_catering_license:
                intent.setClass(ShopSettingActivity.this, CateringLicenseActivity.class);
                b.putSerializable("verify", verify);
                intent.putExtras(b);
                startActivity(intent);
                break;
            case R.id.ll_album:
                intent.setClass(ShopSettingActivity.this, EviAlbumActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_bulletin:
                intent.setClass(ShopSettingActivity.this, BulletinManagerActivity.class);
                intent.putExtra("info", info);
                // Request code 101 is the one onActivityResult checks.
                startActivityForResult(intent, 101);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, including the return from each child screen.
        requestData("biz/shop/info/info");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // onResume runs after this and requests fresh data, so the returned text holds only until
        // onSuccess overwrites info.
        if (resultCode == RESULT_OK && requestCode == 101) {
            info = data.getStringExtra("info");
        }
    }


    public void requestData(String api) {
        // The request body is always an empty JSON object, "{}".
        String jsonParam = new JSONObject().toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(api, jsonParam, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                data = bizResponse.data;
                verify = data.verify;
                info = data.info;
                // Only the exact string "1" shows the enabled text; any other value, including
                // null, shows the disabled one.
                tvPush.setText(("1".equals(data.is_push) ? R.string.已开启 : R.string.未开启));
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // A failure only closes the progress dialog, so fields and views keep the values
                // from the last success.
                ProgressDialogUtil.dismiss();
            }
        });
    }


    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the "shop_set" message triggers a reload; other RefreshEvent messages are ignored.
        if (event.getmMsg().equals("shop_set")) {
            requestData("biz/shop/info/info");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
