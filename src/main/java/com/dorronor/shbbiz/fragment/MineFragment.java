/*
 * Drives a shop account screen: shop name, avatar, open or closed status, printer connection text,
 * and toggles for three mutually exclusive modes (tbAutoReceive, tbShoudongReceive, tbSet) plus
 * screen-on, dianchi, houtai and two notification settings. onCreateView inflates and binds the
 * views and restores toggle states from local stores and system settings. onResume then calls
 * printerStatus and, while visible, initData, which attaches the toggle listeners and calls
 * request to load shop info. request's callback sets the three mode toggles from the server's
 * auto_print/print_type/status triple, while the toggle handlers send a triple through
 * requestDayin and write local flags to ValueStoreUtil and Hawk. Bound row clicks arrive in
 * onClick, which opens other screens or starts the logout and work-status requests.
 */
package com.dorronor.shbbiz.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.common.activity.PrintSettingActivity;
import com.common.bleutils.ValueStoreUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.BaseActivity;
import com.dorronor.shbbiz.activity.IdentifyWebViewActivity;
import com.dorronor.shbbiz.activity.LogoffActivity;
import com.dorronor.shbbiz.activity.MainActivity;
import com.dorronor.shbbiz.activity.MessageManagerActivity;
import com.dorronor.shbbiz.activity.MessageSetActivity;
import com.dorronor.shbbiz.activity.SendOrderListActivity;
import com.dorronor.shbbiz.activity.ShopSettingActivity;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.model.MyProtocolViewModel;
import com.dorronor.shbbiz.model.ProtocolModel;
import com.dorronor.shbbiz.utils.NotificationUtil;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.ToastUtils;
import com.dorronor.shbbiz.utils.UtilQiDong;
import com.dorronor.shbbiz.utils.Utils;
import com.dorronor.shbbiz.widget.RoundImageView;
import com.orhanobut.hawk.Hawk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    /**
     * These view fields are package-private because MineFragment$$ViewBinder assigns them and
     * clears them directly from outside the class.
     */
    TextView tvConnect;

    RoundImageView ivHead;

    TextView tvShopName;

    ImageView ivMessageShow;

    TextView tvStatus;

    /**
     * tbAutoReceive, tbShoudongReceive and tbSet act as a three-way choice. The handlers and
     * request keep one of them checked and make that one unclickable, so a tap cannot uncheck it.
     */
    ToggleButton tbAutoReceive;

    ToggleButton tbShoudongReceive;

    ToggleButton tbSet;
    ToggleButton tbScreenLongLight;
    ToggleButton dianchi;
    ToggleButton houtai;
    ToggleButton tb_xiaoxi;
    ToggleButton tb_xiaoxi_xitong;

    TextView tvVersion;
    LinearLayout lProtocol,lYinsi;
    private SwipeRefreshLayout refresh_layout;

    /**
     * Tracks onHiddenChanged, and onResume skips initData while this is false. It starts true so
     * that the first onResume runs initData before any hide or show change.
     */
    boolean isVisible = true;

    private boolean bluSelected = false;
    private boolean cloudSelected = false;
    /**
     * registrationID is the push registration id read in onCreateView and later sent in the logout
     * body by requestData.
     */
    private String registrationID, ishoutai;
    /**
     * Set in onAttach. The logout callback checks it for null before stopping push, because the
     * weak reference does not keep the context reachable.
     */
    private WeakReference<Context> contextWeakReference;


    /**
     * The application context, used for the toast in onCheckChanged.
     */
    private MyApplication application;
    /**
     * Set from area_phone in the last shop-info response. It is null until request succeeds, and
     * an empty or null value makes the phone row show a toast instead of dialing.
     */
    String phone;

    /**
     * Inflates and binds the views, then restores state from local stores and system settings
     * before returning. Most toggle listeners are attached later, in initData, so the setChecked
     * calls here do not trigger them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Must run before any bound field is touched below, because the binder is what assigns
        // those fields.
        ButterKnife.bind(this, view);
        refresh_layout = view.findViewById(R.id.refresh_layout);
        // refresh_layout is not a bound field, so it is looked up by hand after binding.
        refresh_layout.setColorSchemeResources(R.color.blu_theme);
        // Pull-to-refresh re-reads the local auto-receive flag, treating a missing value as off,
        // then reloads shop info. request stops the spinner on success and on failure.
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Boolean autoReceiveOrder = (Boolean) ValueStoreUtil.getInstance().getValue("autoReceiveOrder");
                if (autoReceiveOrder == null) {
                    autoReceiveOrder = false;
                }
                tbAutoReceive.setChecked(autoReceiveOrder);
                tvVersion.setText(Utils.getVersion());
                request("biz/shop/shop/info");


            }
        });
        //极光推送ID
        registrationID = JPushInterface.getRegistrationID(getContext());
        application = (MyApplication) getContext().getApplicationContext();
        // The binder has already attached the check listener, so if the stored flag is true this
        // call fires onCheckChanged, which writes the same value back and asks the activity to
        // apply it.
        tbScreenLongLight.setChecked(MyApplication.keepScreenLongLight);
        // Each update of the protocol content copies its three values into static Api fields.
        // onClick later reads Api.protocol and Api.privacy_policy from those fields when the
        // matching rows are tapped.
        ViewModelProviders.of(this).get(MyProtocolViewModel.class).getContent()
                .observe(this, new Observer<ProtocolModel>() {
                    @Override
                    public void onChanged(@Nullable ProtocolModel data) {
                        Log.d(TAG, "initData: 数据发生变化了... " + data.getPrivacy_protocol());
                        Api.privacy_protocol = data.getPrivacy_protocol();
                        Api.privacy_policy = data.getPrivacy_policy();
                        Api.protocol = data.getProtocol();
                    }
                });
        // isIgnoringBatteryOptimizations exists only from API 23, so older devices keep dianchi in
        // its layout default state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
                boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(getActivity().getPackageName());
                if (!hasIgnored) {
                    dianchi.setChecked(false);
                } else {
                    dianchi.setChecked(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("Util", "当前手机型号为" + Build.MANUFACTURER);
        // Defaults to "0" when nothing is stored. houtai's check listener is attached only in
        // initData, so setting it here neither opens the auto-start settings nor writes the value
        // back.
        String ishoutai = Hawk.get("ishoutai_lzd", "0");
        if (ishoutai.equals("0")) {
            houtai.setChecked(false);
        } else {
            houtai.setChecked(true);
        }

        return view;
    }

    /**
     * Receives the screen-on toggle's check changes through the binder, including programmatic
     * ones. Stores the choice in the application-wide flag, asks a BaseActivity host to apply it,
     * and shows a toast when the flag is turned off.
     */
    public void onCheckChanged(CompoundButton view, boolean isChecked) {
        MyApplication.keepScreenLongLight = isChecked;
        // Only a BaseActivity host is asked to apply the flag. With any other host the value is
        // stored but nothing is applied here.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).keepScreenLongLight();
        }
        if (!isChecked) {
            Toast.makeText(application, R.string.请开启屏幕常亮, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextWeakReference = new WeakReference<>(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Called when the host shows or hides this fragment. Each change refreshes the printer text; a
     * show also resyncs the three mode toggles from the local autoReceiveOrder value.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        printerStatus();
        if (!hidden) {
            // Guards against a call that arrives before the views have been bound.
            if (tbAutoReceive != null) {
                Boolean autoReceiveOrder = (Boolean) ValueStoreUtil.getInstance().getValue("autoReceiveOrder");
                if (autoReceiveOrder == null) {
                    autoReceiveOrder = false;
                }
                // Once initData has attached the check listener, this call also writes the same
                // value back into ValueStoreUtil.
                tbAutoReceive.setChecked(autoReceiveOrder);
                // Cloud print stays checked unless auto-receive was turned on meanwhile; manual
                // is checked when neither of the other two modes is.
                tbSet.setChecked(tbSet.isChecked() && !autoReceiveOrder);
                // For example, a stored false with tbSet unchecked leaves tbAutoReceive off and
                // checks tbShoudongReceive; a stored true turns both other toggles off.
                tbShoudongReceive.setChecked(!autoReceiveOrder && !tbSet.isChecked());
            }
        }
    }


    /**
     * Any stored connectedBluetooth value counts as connected; only a null entry shows the other
     * label.
     */
    private void printerStatus() {

        String deviceAddress = (String) ValueStoreUtil.getInstance().getValue("connectedBluetooth");
        tvConnect.setText(deviceAddress != null ? "已连接" : "未连接");
    }

    /**
     * initData runs on every resume while visible, so listeners are set again and shop info is
     * reloaded each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        printerStatus();
        if (isVisible)
            initData();
    }

    /**
     * Sets the click and check listeners on the toggles, restores the three-way clickability, then
     * shows the version and loads shop info through request. Calling it again replaces each
     * listener rather than adding another.
     */
    private void initData() {
        tbSet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A ToggleButton flips its checked state before onClick runs, so isChecked here is
                // the state after the tap.
                if (tbSet.isChecked()) {
                    Hawk.put("auto", true);
                    // Unchecking tbAutoReceive also fires its check listener, which stores
                    // autoReceiveOrder as false.
                    tbAutoReceive.setChecked(false);
                    tbShoudongReceive.setChecked(false);
                    tbSet.setChecked(true);

                    // Locking the chosen toggle keeps a tap from unchecking it, and the other two
                    // are unlocked so they can be picked next.
                    tbSet.setClickable(false);
                    tbAutoReceive.setClickable(true);
                    tbShoudongReceive.setClickable(true);

                    try {
                        // The triple 1/1/1 is the one that request maps back to tbSet.
                        requestDayin("biz/shop/shop/set_print", "1", "1", "1");
                        // Written only if building the request body did not throw; the network
                        // outcome does not change it.
                        ValueStoreUtil.getInstance().putValue("autoPrint", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Hawk.put("yundayin", "true");
                } else {
                    // Unchecking sends no request; only this Hawk flag changes.
                    Hawk.put("auto", false);
                }
            }
        });

        tbAutoReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tbAutoReceive.isChecked()) {
                    tbAutoReceive.setChecked(true);
                    tbShoudongReceive.setChecked(false);
                    tbSet.setChecked(false);

                    tbSet.setClickable(true);
                    tbAutoReceive.setClickable(false);
                    tbShoudongReceive.setClickable(true);

                    try {
                        // The triple 0/0/0 is the one that request maps back to tbAutoReceive.
                        requestDayin("biz/shop/shop/set_print", "0", "0", "0");
                        // autoPrint is stored as true only in this mode; the other two handlers
                        // store false.
                        ValueStoreUtil.getInstance().putValue("autoPrint", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Hawk.put("yundayin", "false");
                }
            }
        });
        // Mirrors each later check change, whether from a tap or from setChecked calls in request,
        // onHiddenChanged or the other handlers, into the autoReceiveOrder value that onRefresh
        // and onHiddenChanged read back.
        tbAutoReceive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ValueStoreUtil.getInstance().putValue("autoReceiveOrder", isChecked);
            }
        });
        tbShoudongReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tbShoudongReceive.isChecked()) {
                    tbAutoReceive.setChecked(false);
                    tbShoudongReceive.setChecked(true);
                    tbSet.setChecked(false);

                    tbSet.setClickable(true);
                    tbAutoReceive.setClickable(true);
                    tbShoudongReceive.setClickable(false);

                    try {
                        // The triple 0/1/0 is the one that request maps back to tbShoudongReceive.
                        requestDayin("biz/shop/shop/set_print", "0", "1", "0");
                        ValueStoreUtil.getInstance().putValue("autoPrint", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Hawk.put("yundayin", "false");
                }
            }
        });
        // setOnClickListener makes a view clickable again, so the checked mode is made
        // unclickable once more.
        tbSet.setClickable(!tbSet.isChecked());
        tbAutoReceive.setClickable(!tbAutoReceive.isChecked());
        tbShoudongReceive.setClickable(!tbShoudongReceive.isChecked());
        // A tap only opens the system battery-optimization list or shows a toast. The checked
        // state is matched to the real system state in onActivityResult and in request.
        dianchi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dianchi.isChecked()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
                            boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(getActivity().getPackageName());
                            //  判断当前APP是否有加入电池优化的白名单，如果没有，打开电池优化设置页面。
                            if (!hasIgnored) {
                                // The result comes back under DIANCHIYOUHUA_2, where
                                // onActivityResult reads the real whitelist state and sets dianchi
                                // to match.
                                Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                                startActivityForResult(intent, MineFragment.DIANCHIYOUHUA_2);
                            } else {
                                ToastUtil.show(getActivity(), "电池优化已开启");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {


                    // Unchecking does not change the system setting; only a toast is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
                            boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(getActivity().getPackageName());
                            if (!hasIgnored) {
                                ToastUtil.show(getActivity(), "电池优化已关闭");
                            } else {
                                ToastUtil.show(getActivity(), "电池优化已关闭");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }
            }
        });
        // This is a check listener, so setChecked calls made after initData trigger it as well as
        // taps. Checking opens the auto-start settings through UtilQiDong and stores "1";
        // unchecking stores "0", the value onCreateView reads back.
        houtai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    UtilQiDong.startToAutoStartSetting(getActivity());
                    Hawk.put("ishoutai_lzd", "1");
                } else {
                    ToastUtil.show(getActivity(), "后台已关闭");
                    Hawk.put("ishoutai_lzd", "0");
                }
            }
        });

        // Sends the new state as "1" or "0". requestxiaoxi flips the toggle back if the server
        // rejects the change or the call fails.
        tb_xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tb_xiaoxi.isChecked()) {
                    requestxiaoxi("client/jpush/onOff", "1");

                } else {
                    requestxiaoxi("client/jpush/onOff", "0");

                }
            }
        });
        // Opens the app's notification settings with both the platform extras and the
        // app_package/app_uid extras. If starting that throws, the app details screen opens
        // instead; both return under 1010, where onActivityResult reads the real state.
        tb_xiaoxi_xitong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getActivity().getApplicationInfo().uid);
                    intent.putExtra("app_package", getActivity().getPackageName());
                    intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                    startActivityForResult(intent, 1010);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 出现异常则跳转到应用设置界面
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 1010);
                }

            }
        });

        Boolean autoPrint = (Boolean) ValueStoreUtil.getInstance().getValue("autoPrint");
        if (autoPrint == null) {
            autoPrint = false;
        }
        tvVersion.setText(Utils.getVersion());
        // Runs on every initData call, so the server's mode triple overwrites whatever
        // onHiddenChanged set just before.
        request("biz/shop/shop/info");
    }

    /**
     * Receives the clicks wired by the binder and dispatches on the view id. The rows that open a
     * screen share one Intent; ids not listed here do nothing.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.l_protocol:
                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                // Api.protocol is filled by the observer set up in onCreateView, so its value
                // depends on that data having arrived.
                intent.putExtra("url", Api.protocol);
                startActivity(intent);
                break;
            case R.id.l_yinsi:
                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                intent.putExtra("url", Api.privacy_policy);
                startActivity(intent);

                break;
            case R.id.bt_back:
                // Logs out through requestData.
                requestData();
                break;
            case R.id.ll_work_status:
                showWorkStatusDialog();
                break;
            case R.id.ll_base_info:
                intent.setClass(getActivity(), ShopSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_print_set:
                intent.setClass(getActivity(), PrintSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_message_set:
                intent.setClass(getActivity(), MessageSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_send_order:
                intent.setClass(getActivity(), SendOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_message:
                intent.setClass(getActivity(), MessageManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_use_desc:
                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                intent.putExtra("url", "http://" + Api.BASE_URL_NOHTTP + "/page/about.html ");
                startActivity(intent);
                break;
            case R.id.ll_version:
                // Calls upData(true) on the static MainActivity.instance, so that activity must
                // already exist.
                MainActivity.instance.upData(true);
                break;
            case R.id.ll_phone:
                // phone stays null until request has succeeded at least once.
                if (!TextUtils.isEmpty(phone)) {
                    Utils.dialPhone(getContext(), "拨打客服电话", phone);
                } else {
                    ToastUtils.showToast("客服繁忙，请您稍后尝试！");
                }
                break;
            case R.id.zhuxiao:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), LogoffActivity.class);
                startActivity(intent1);

                break;
        }

    }

    /**
     * Sends the push registration id to the logout endpoint. On success it stops push if the
     * context is still reachable and goes to login. A forced re-login also goes to login, while a
     * failure does nothing.
     */
    private void requestData() {
        final JSONObject object = new JSONObject();
        try {
            object.put("register_id", registrationID);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/account/logout", object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (contextWeakReference.get() != null) {
                    JPushInterface.stopPush(contextWeakReference.get().getApplicationContext());
                }
                Utils.goLogin(getActivity());
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());


            }
        });
    }

    // 注销
    private String shop_id_lzd, mobile_lzd;

    private void requestDataZhuxiao() {
        final JSONObject object = new JSONObject();
        try {
            object.put("shop_id", shop_id_lzd);
            object.put("mobile", mobile_lzd);
            object.put("register_id", registrationID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/shop/shop/cancelAccount", object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (!response.error.equals("0")) {
                    ToastUtil.show(getActivity(), response.message);
                    ProgressDialogUtil.dismiss();
                    return;
                }
                ToastUtil.show(getActivity(), "注销成功");
                if (contextWeakReference.get() != null) {
                    JPushInterface.stopPush(contextWeakReference.get().getApplicationContext());
                }
                Utils.goLogin(getActivity());
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtil.show(getActivity(), "注销失败");
                ProgressDialogUtil.dismiss();


            }

        });
    }


    /**
     * Posts an empty JSON body to api; every caller here passes the shop-info endpoint. On success
     * it copies the contact and account fields, fills the header views, maps the print triple to
     * the mode toggles, and syncs the push, battery and notification toggles. Any exception inside
     * shows a toast and still stops the refresh spinner.
     */
    public void request(String api) {
        HttpRequestUtil.httpRequest(api, new JSONObject().toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                try {
                    Data data = response.data;
                    phone = data.area_phone;
                    shop_id_lzd = data.shop_id;
                    mobile_lzd = data.mobile;

                    Hawk.put("mobile_zhuxiao_lzd", mobile_lzd);
                    Hawk.put("shopid_zhuxiao_lzd", shop_id_lzd);
                    tvShopName.setText(data.shop_title);

                    Utils.setImg(getActivity(), ivHead, data.face + "");

                    // Any msg other than "0", including null, shows the indicator.
                    if ("0".equals(data.msg)) {
                        ivMessageShow.setVisibility(View.GONE);
                    } else {
                        ivMessageShow.setVisibility(View.VISIBLE);
                    }

                    // Only "1" gives the open label; any other value, including null, gives the
                    // closed one.
                    if ("1".equals(data.yy_status)) {
                        tvStatus.setText(getString(R.string.营业中));
                    } else {
                        tvStatus.setText(getString(R.string.打烊中));
                    }
                    // Integer.valueOf throws on a null or non-numeric value. The catch below turns
                    // that into the error toast, and the toggles and views after this point keep
                    // their old state.
                    String autoPrint = data.auto_print;
                    String printType = data.print_type;
                    String status = data.status;

                    // The triples map as 0/0/0 to tbAutoReceive, 0/1/0 to tbShoudongReceive and
                    // 1/1/1 to tbSet, matching what the click handlers send. Any other triple, for
                    // example 1/0/0, leaves all three toggles and their clickability unchanged.
                    if (Integer.valueOf(autoPrint) == 0 && Integer.valueOf(printType) == 0 && Integer.valueOf(status) == 0) {
                        // After initData, this also stores autoReceiveOrder through
                        // tbAutoReceive's check listener.
                        tbAutoReceive.setChecked(true);
                        tbShoudongReceive.setChecked(false);
                        tbSet.setChecked(false);

                        tbAutoReceive.setClickable(false);
                        tbShoudongReceive.setClickable(true);
                        tbSet.setClickable(true);
                        Hawk.put("yundayin", "false");


                    } else if (Integer.valueOf(autoPrint) == 0 && Integer.valueOf(printType) == 1 && Integer.valueOf(status) == 0) {
                        tbAutoReceive.setChecked(false);
                        tbShoudongReceive.setChecked(true);
                        tbSet.setChecked(false);

                        tbShoudongReceive.setClickable(false);
                        tbAutoReceive.setClickable(true);
                        tbSet.setClickable(true);
                        Hawk.put("yundayin", "false");


                    } else if (Integer.valueOf(autoPrint) == 1 && Integer.valueOf(printType) == 1 && Integer.valueOf(status) == 1) {
                        tbAutoReceive.setChecked(false);
                        tbShoudongReceive.setChecked(false);
                        tbSet.setChecked(true);

                        tbSet.setClickable(false);
                        tbAutoReceive.setClickable(true);
                        tbShoudongReceive.setClickable(true);
                        Hawk.put("yundayin", "true");


                    }
                    // A missing jpush value means off; a value other than "0" or "1" leaves the
                    // toggle as it was.
                    if (data.jpush != null) {
                        if (data.jpush.equals("0")) {
                            tb_xiaoxi.setChecked(false);
                        } else if (data.jpush.equals("1")) {
                            tb_xiaoxi.setChecked(true);
                        }
                    } else {
                        tb_xiaoxi.setChecked(false);
                    }

                    // Re-read on every load, so dianchi matches the system whitelist however the
                    // user left the settings screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
                            boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(getActivity().getPackageName());
                            if (!hasIgnored) {
                                dianchi.setChecked(false);
                            } else {
                                dianchi.setChecked(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Stops the spinner started by a pull-to-refresh; on a plain load it is not
                    // refreshing, so nothing changes.
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                    //tb_xiaoxi_xitong
                    boolean enabled = NotificationUtil.isNotificationEnabled(getActivity());
                    // tb_xiaoxi_xitong only mirrors the system notification setting; its click
                    // listener opens the settings and never sends a request.
                    if (enabled) {
                        tb_xiaoxi_xitong.setChecked(true);
                    } else {
                        tb_xiaoxi_xitong.setChecked(false);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "出现异常！", Toast.LENGTH_SHORT).show();
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
                if (refresh_layout.isRefreshing()) {
                    refresh_layout.setRefreshing(false);
                }
                Toast.makeText(getContext(), "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
                Utils.goLogin(getActivity());
            }
        });
    }

    /**
     * The body holds uid from shop_id_lzd, the requested status and type "2". The tap has already
     * changed the toggle, so on a non-zero error or a network failure the toggle is inverted to
     * undo it. For example, tapping on sends "1", and a rejection turns the toggle back off.
     */
    public void requestxiaoxi(String api, final String status) {
        JSONObject object = new JSONObject();
        try {
            object.put("uid", shop_id_lzd);
            object.put("status", status);
            object.put("type", "2");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(api, object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                if (response.error.equals("0")) {
                    Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), response.message, Toast.LENGTH_SHORT).show();

                    if (tb_xiaoxi.isChecked()) {
                        tb_xiaoxi.setChecked(false);
                    } else if (!tb_xiaoxi.isChecked()) {
                        tb_xiaoxi.setChecked(true);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
                tb_xiaoxi.setChecked(!tb_xiaoxi.isChecked());
            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
                Utils.goLogin(getActivity());
            }
        });
    }

    /**
     * Only building the body can throw. Callers catch it and skip their local autoPrint write. A
     * non-zero error shows the message and reloads shop info, which sets the toggles back to the
     * server's mode.
     */
    public void requestDayin(String api, String autoPrint, String printType, String status) throws JSONException {
        final JSONObject object = new JSONObject();
        object.put("auto_print", autoPrint);
        object.put("print_type", printType);
        object.put("status", status);
        // Shown before sending. The success, failure and re-login callbacks each dismiss it.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(api, object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                try {

                    if (!response.error.equals("0")) {
                        Toast.makeText(getContext(), response.message, Toast.LENGTH_SHORT).show();
                        request("biz/shop/shop/info");
                    }

                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
                Toast.makeText(getContext(), "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
                Utils.goLogin(getActivity());
            }
        });
    }

    //选择营业状态弹框
    public void showWorkStatusDialog() {

        // Entry 0 is a title item. Positions 1 and 2 send yy_status "1" and "0", and request shows
        // "1" as the open label.
        List<TieBean> strings = new ArrayList<>();
        strings.add(new TieBean(getString(R.string.修改营业状态)));
        strings.add(new TieBean(getString(R.string.营业中)));
        strings.add(new TieBean(getString(R.string.已打烊)));
        DialogUIUtils.showSheet(getActivity(), strings
                , getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // Position 0 and any other position send nothing.
                        switch (position) {
                            case 1:
                                requestWork("biz/shop/shop/close_shop", "1");
                                break;
                            case 2:
                                requestWork("biz/shop/shop/close_shop", "0");
                                break;
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {
                    }
                }).show();
    }

    /**
     * Updates the status label and the Hawk "work" flag only after the server answers with error
     * "0". A status of "0" gives the closed label and false; any other status gives the open label
     * and true.
     */
    public void requestWork(String api, final String status) {
        JSONObject object = new JSONObject();
        try {
            object.put("yy_status", status);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(api, object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                if (!response.error.equals("0")) {
                    Toast.makeText(getContext(), response.message, Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("0".equals(status)) {
                    tvStatus.setText(getString(R.string.打烊中));
                    Hawk.put("work", false);
                } else {
                    tvStatus.setText(getString(R.string.营业中));
                    Hawk.put("work", true);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
                Toast.makeText(getContext(), "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
                Utils.goLogin(getActivity());
            }
        });
    }

    /**
     * Ignores resultCode and reads the system state again for the two settings screens started
     * from initData: DIANCHIYOUHUA_2 for battery optimization and 1010 for notifications.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case DIANCHIYOUHUA_2:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
                        boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(getActivity().getPackageName());
                        if (!hasIgnored) {
                            Log.v("dianchi", "没设置");

                            dianchi.setChecked(false);
                        } else {
                            Log.v("dianchi", "设置了");

                            dianchi.setChecked(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            case 1010:
                boolean enabled = NotificationUtil.isNotificationEnabled(getActivity());
                if (enabled) {
                    tb_xiaoxi_xitong.setChecked(true);
                } else {
                    tb_xiaoxi_xitong.setChecked(false);
                    ToastUtil.show(getActivity(), "关闭会收不到系统消息，请谨慎选择");
                }
                break;

        }
    }

    /**
     * Request code shared by the startActivityForResult call in dianchi's handler and the matching
     * case in onActivityResult.
     */
    private static final int DIANCHIYOUHUA_2 = 1003;
    private static final int HOUTAI = 1004;
    private static final int HOUTAI_1 = 1005;

    private void showActivity(String packageName, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        startActivityForResult(intent, HOUTAI);
    }

    private void launchPackage(String packageName) {
        Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(launchIntent);
    }

    /**
     * Log tag used by the protocol observer in onCreateView.
     */
    private static final String TAG = "jyw";
}
