/*
 * Runs a merchant sign-up screen where the user enters a mobile number, requests an SMS code, sets
 * a password, picks a province and city, ticks the agreement and submits. onCreate binds the
 * views, loads the province and city list from the server into a two-level picker, and the
 * picker's selection fills tvCity, provinceId and citychildId. A single onClick method handles
 * every bound click by switching on the view id. An SMS request may come back asking for an image
 * code; a Handler message then opens a popup whose callback stores the code in ImageCodes and
 * sends the SMS request again. A successful submit stores the returned token and opens the
 * identification web page.
 */
package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.utils.ImageCodeUtils;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.TimeCount_New;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_obtain_code)
    TextView btObtainCode;
    @BindView(R.id.iv_register)
    ImageView ivRegister;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(com.heshi.waimaibiz.R.id.title_name)
    TextView titleName;
    /**
     * Set only by the picker listener; the submit check needs both provinceId and citychildId to
     * be non-empty, so text in tvCity alone does not pass.
     */
    private String provinceId;
    private String citychildId;
    /**
     * options2Items.get(i) holds the city names of citysList.get(i), and the picker's indices are
     * applied straight to citysList, so all three lists must keep the same order.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private OptionsPickerView cityPicker;
    /**
     * Null until the city request succeeds; showCitysDialog does not open the picker before then.
     */
    private List<Item> citysList;
    /**
     * Once the popup sets it, it is sent with every later SMS request from this screen.
     */
    private String ImageCodes;
    private TimeCount_New time;
    /**
     * Agreement checkbox state, toggled by ll_register; while it is false, submit does nothing.
     */
    private boolean isChecked = false;
    /**
     * Created without an explicit looper, so it posts to the thread that builds the activity, and
     * the image-code popup is opened from that thread's queue.
     */
    private Handler mHandel = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled; sendSMS sends it when the server reports that an image
            // code is required.
            if(msg.what == 1){
                showImagePupwindows();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to come before initData, which writes titleName and hands btObtainCode to
        // the countdown.
        ButterKnife.bind(this);
        fullScreen(this);
        initData();
        requestCityList();
        cityPicker = new OptionsPickerView(this);
        cityPicker.setCancelable(false);
        cityPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes the province and option2 the city within it; for example,
                // options1 = 2 and option2 = 0 picks the first city of the third province and
                // shows "province - city" in tvCity.
                Item province = citysList.get(options1);
                Item.CityChildBean child = citysList.get(options1).children.get(option2);
                tvCity.setText(province.province_name + " - " + child.city_name);
                provinceId = province.province_id;
                citychildId = child.city_id;
            }
        });
    }

    /**
     * 设置状态栏背景状态
     */
    private void fullScreen(Activity activity) {
        // Below KITKAT the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On LOLLIPOP and above the content is laid out under the status bar, which is drawn
            // transparent; on KITKAT the translucent-status flag is OR'd into the existing flags,
            // so the other flags are kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | localLayoutParams.flags;
                window.setAttributes(localLayoutParams);
            }
        }
    }

    private void requestCityList() {

        HttpRequestUtil.httpRequest(Api.request_citys, "", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                HttpRequestCallback.super.onSuccess(bizResponse);
                // An error value of "0" is treated as success; on any other value the lists keep
                // their old contents, which are empty on the first load.
                if (bizResponse.error.equals("0")) {
                    citysList = bizResponse.data.items;
                    // The lists are cleared before refilling, so a repeated request replaces
                    // entries instead of appending duplicates.
                    options1Items.clear();
                    options2Items.clear();
                    for (int i = 0; i < citysList.size(); i++) {
                        Item item = citysList.get(i);
                        options1Items.add(item.province_name);
                        List<Item.CityChildBean> cityChildBeans = item.children;
                        ArrayList<String> proviceChildName = new ArrayList<>();
                        for (int j = 0; j < cityChildBeans.size(); j++) {
                            proviceChildName.add(cityChildBeans.get(j).city_name);
                        }
                        options2Items.add(proviceChildName);
                    }
                }
                // The picker is reset whether or not the response succeeded; the final argument
                // links the second column to the first.
                cityPicker.setPicker(options1Items, options2Items, true);
                cityPicker.setCyclic(false, false, false);
            }

            @Override
            public void onFailure(int code, String message) {
                // Failure and forced login are left to the interface's default behaviour; nothing
                // on this screen changes.
                HttpRequestCallback.super.onFailure(code, message);
            }

            @Override
            public void goLogin() {
                HttpRequestCallback.super.goLogin();
            }
        });
    }

    private void initData() {
        titleName.setText("商家入驻");
        // 60000 ms total with a 1000 ms tick gives a 60-step countdown on btObtainCode, which
        // sendSMS starts once the SMS is accepted.
        time=new TimeCount_New(60000L, 1000L,btObtainCode,this);

    }

    /**
     * Called by every listener the binder installs; the case ids come from the same two R classes
     * the binder uses.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case com.heshi.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.bt_obtain_code:
                sendVerifyCode();
                break;
            case R.id.bt_commit:
                // While the agreement is unticked, submit is ignored without any message.
                if(isChecked){
                    String mobile = etMobile.getText().toString().trim();
                    String verifyCode = etVerifyCode.getText().toString().trim();
                    String password = etPassword.getText().toString().trim();
                    String city = tvCity.getText().toString().trim();

                    // Checks run in order and only the first failure is shown; input is trimmed
                    // first, so " 12345 " becomes "12345" and fails the length check because 5 <
                    // 6.
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.show(this, getString(R.string.手机号为空));
                    } else if (TextUtils.isEmpty(verifyCode)) {
                        ToastUtil.show(this, getString(R.string.验证码为空));
                    } else if (TextUtils.isEmpty(password) || password.length()<6) {
                        ToastUtil.show(this, getString(R.string.密码不小于6位));
                    } else if (TextUtils.isEmpty(city)
                            || TextUtils.isEmpty(provinceId)
                            || TextUtils.isEmpty(citychildId)) {
                        ToastUtil.show(this, getString(R.string.请选择城市));
                    }else {
                        request("biz/account/setmobile",
                                mobile,
                                password,
                                verifyCode);
                    }
                }
                break;
            case R.id.tv_city:
                showCitysDialog();
                break;
            case R.id.ll_register:
                // Toggles the agreement state and swaps the check icon and the commit button
                // background to match.
                if (isChecked) {
                    isChecked = false;
                    ivRegister.setBackgroundResource(R.mipmap.check_no);
                    btCommit.setBackgroundResource(R.drawable.bg_common_gray);
                }else{
                    isChecked = true;
                    ivRegister.setBackgroundResource(R.mipmap.check_ch);
                    btCommit.setBackgroundResource(R.drawable.new_login_btn_bg);

                }
                break;
            // The protocol and privacy links both open IdentifyWebViewActivity, passing a
            // different "url" extra.
            case R.id.tv_protocol:
                Intent intent = new Intent();
                intent.setClass(RegisterActivity.this, IdentifyWebViewActivity.class);
                intent.putExtra("url", Api.protocol);
                startActivity(intent);
                break;
            case R.id.tv_privacy_policy:
                Intent intent1 = new Intent();
                intent1.setClass(RegisterActivity.this, IdentifyWebViewActivity.class);
                intent1.putExtra("url", Api.privacy_policy);
                startActivity(intent1);
                break;
        }
    }

    private void showCitysDialog() {
        // The picker opens only if it has been built, the city list has loaded and it is not
        // already showing; otherwise the tap is ignored.
        if (cityPicker != null && citysList != null && !cityPicker.isShowing()) {
            cityPicker.show();
        }
    }

    public void sendVerifyCode() {
        String mPhone=etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.show(this, getString(R.string.手机号为空));
        } else if (!Utils.isMobileNumber(mPhone)) {
            ToastUtil.show(this, getString(R.string.手机号长度为11位));
        } else {
            sendSMS("magic/sendsms",mPhone);
        }
    }

    public void sendSMS(String url, String mPhone) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mPhone);
            // ImageCodes is null until the popup supplies a code; the first request is sent with
            // the mobile number only.
            if(ImageCodes!=null) {
                object.put("img_code", ImageCodes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                if (bizResponse.error.equals("0")) {
                    //sms_code 为 1 时需先输入图形验证码，否则开始倒计时
                    if(bizResponse.data.sms_code.equals("1")){
                        Message message=Message.obtain();
                        message.what=1;
                        mHandel.sendMessage(message);
                    }else{
                        // The countdown starts only after the server accepts the request, not when
                        // the button is tapped.
                        time.start();
                        ToastUtil.show(RegisterActivity.this, getString(R.string.请稍等));
                    }
                } else {
                    //短信发送失败，提示原因
                    ToastUtil.show(RegisterActivity.this, bizResponse.message);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Failure code -220 gets its own interval message; every other failure code shows
                // the generic network message.
                if(code==-220){
                    ToastUtil.show(RegisterActivity.this, "两次间隔不能少于1分钟");
                }else{
                    ToastUtil.show(RegisterActivity.this, "网络异常！");
                }
            }

            @Override
            public void goLogin() {
                Utils.goLogin(RegisterActivity.this);
            }
        });
    }
    public void request(String url, String phone, String password,String sms) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", phone);
            object.put("passwd", password);
            object.put("sms", sms);
            // onClick has already checked that provinceId and citychildId are non-empty before it
            // calls request.
            object.put("province_id", provinceId);
            object.put("city_id", citychildId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = object.toString();
        // The progress dialog is dismissed in both onSuccess and onFailure.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                if (bizResponse.error.equals("0")) {
                    ToastUtil.show(RegisterActivity.this, getString(R.string.注册成功));
                    // The token is stored in Api.TOKEN and on the App instance before the screen
                    // leaves; finish removes the register screen from the back stack.
                    Api.TOKEN = bizResponse.data.token;
                    App.getInstance().setTOKEN(Api.TOKEN);
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, IdentifyWebViewActivity.class);
                    intent.putExtra("url", Api.IDENTIFY);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.show(RegisterActivity.this, bizResponse.message);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(RegisterActivity.this, "网络异常！");
            }

            @Override
            public void goLogin() {
                Utils.goLogin(RegisterActivity.this);
            }
        });
    }

    /*
    * 方法名：showImagePupwindows
    *
    * 功能介绍：显示图形验证码输入框
    *
    * 返回值类型：void
    * */
    private void showImagePupwindows() {
        // The listener receives the code the user typed, stores it in ImageCodes and resends the
        // SMS request for the current mobile field text.
        ImageCodeUtils imageCodeUtils = new ImageCodeUtils(this, new ImageCodeUtils.SandSmsCodeListener() {
            @Override
            public void SendSmsCode(String ImageCode) {
                ImageCodes=ImageCode;
                sendSMS("magic/sendsms",etMobile.getText().toString());
            }
        });
        // The popup is anchored on the view with id layout in this activity's content.
        imageCodeUtils.ShowImageCodePoouWindow(findViewById(R.id.layout));
    }
}
