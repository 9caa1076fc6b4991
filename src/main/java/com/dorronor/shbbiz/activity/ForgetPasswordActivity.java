/*
 * Lets a user reset a password by phone: the user asks for an SMS code, enters it with a new
 * password, and the screen posts both to the server. onCreate binds the views, makes the status
 * bar transparent and creates a 60-second countdown tied to the obtain-code button. Clicks go
 * through onClick. Obtain-code checks the phone, starts the countdown and calls sendSMS, while
 * confirm checks that all three fields are filled and calls requestData. When the SMS reply sets
 * sms_code to "1", a handler message opens an image-code popup, and the code entered there is
 * stored in ImageCodes and sent with a repeated SMS request.
 */
package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ImageCodeUtils;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.TimeCount_New;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity {

    TextView titleName;
    EditText etUserPhone;
    EditText etVerifyCode;
    TextView btObtainCode;
    EditText etLoginUserPwd;
    /**
     * Holds the image code entered in the popup and is empty until one is entered. Once set, it is
     * attached to every later SMS request.
     */
    private String ImageCodes;

    /**
     * Created in initView, so it must exist before sendVerifyCode calls start.
     */
    private TimeCount_New time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_password);

        // Binding must follow setContentView so the views exist, and must come before initView,
        // which uses titleName and btObtainCode.
        ButterKnife.bind(this);

        fullScreen(this);
        initView();
    }
    private void initView() {
        titleName.setText(R.string.忘记密码);
        // A total of 60000 ms with 1000 ms ticks gives 60 one-second ticks driving btObtainCode.
        time = new TimeCount_New(60000, 1000, btObtainCode, this);
    }
    private void fullScreen(Activity activity) {
        // On API 21 and up the layout extends under a transparent status bar. On 19 and 20 only
        // the translucent-status flag is set, and below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LAYOUT_STABLE
                // keeps the insets steady as the bars show or hide.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // The back id finishes the screen and returns before the switch, so the switch only has to
        // handle the two action buttons.
        if (id == com.heshi.waimaibiz.R.id.title_back && id != R.id.bt_confirm && id != R.id.bt_obtain_code) {
            finish();
            return;
        }
        switch (id) {
            case R.id.bt_obtain_code:
                sendVerifyCode();
                break;
            case R.id.bt_confirm:
                String userPhone = etUserPhone.getText().toString().trim();
                String verifyCode = etVerifyCode.getText().toString().trim();
                String loginUserPwd = etLoginUserPwd.getText().toString().trim();
                // Values are trimmed first, so a field holding only spaces counts as empty and
                // stops the request with a toast.
                if (TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(loginUserPwd)){
                    ToastUtil.show(this,getString(R.string.请将信息补充完整));
                    return;
                }
                requestData("biz/account/forgot",userPhone,verifyCode,loginUserPwd);

                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendVerifyCode() {
        String phone = etUserPhone.getText().toString().trim();
        // An empty phone shows one message and a phone failing Utils.isMobileNumber shows another,
        // and neither case starts the countdown.
        if (phone.equals("")) {
            ToastUtil.show(ForgetPasswordActivity.this, getString(R.string.手机号为空));
            return;
        } else if (!Utils.isMobileNumber(phone)) {
            ToastUtil.show(ForgetPasswordActivity.this, getString(R.string.手机号长度为11位));
            return;
        }
        // The countdown starts before the request goes out, so it keeps running even if the
        // request later fails.
        time.start();
        sendSMS("magic/sendsms",phone);


    }
    /**
     * 找回密码
     */

    public void requestData(String api,String mobile, String sms_code, String new_passwd) {

        // Builds a body with mobile, sms_code and new_passwd. A JSONException is only printed, and
        // the request still goes out with whatever keys were added.
        JSONObject json = new JSONObject();
        try {
            json.put("mobile",mobile);
            json.put("sms_code",sms_code);
            json.put("new_passwd",new_passwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = json.toString();
        // The progress dialog opened here is closed as the first step of both callbacks.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(api, content, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();

                // An error of "0" means success. Any other value shows the server message and
                // leaves the screen open so the user can correct the input.
                if (!bizResponse.error.equals("0")) {
                    ToastUtil.show(ForgetPasswordActivity.this, bizResponse.message);
                    return;
                }
                ToastUtil.show(ForgetPasswordActivity.this,getString(R.string.找回密码成功));
                // On success the screen closes after the toast.
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the dialog is closed and the screen stays open with its input kept.
                ProgressDialogUtil.dismiss();
                ToastUtil.show(ForgetPasswordActivity.this, "网络异常！");

            }
        });
    }
    public void sendSMS(String api, String mPhone) {
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", mPhone);

            // img_code is added only after an image code has been entered through the popup.
            if (!TextUtils.isEmpty(ImageCodes))
                json.put("img_code",ImageCodes);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = json.toString();

        HttpRequestUtil.httpRequest(api, content, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // Within an error "0" reply, sms_code "1" asks for an image code and opens the
                // popup through mHandel. Any other value shows a wait notice.
                if (bizResponse.error.equals("0")){
                    if (bizResponse.data.sms_code.equals("1")){
                        Message message = Message.obtain();
                        message.what = 1;
                        mHandel.sendMessage(message);
                    }else {
                        ToastUtil.show(ForgetPasswordActivity.this,getString(R.string.请稍等));
                    }
                }else {
                    ToastUtil.show(ForgetPasswordActivity.this,bizResponse.message);
                }
                Log.v("sms_code", bizResponse.error);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failure code of -220 gets its own toast about the one-minute interval, and
                // every other failure shows a network error.
                if (errorCode == -220) {
                    ToastUtil.show(ForgetPasswordActivity.this, "两次间隔不能少于1分钟");
                } else {
                    ToastUtil.show(ForgetPasswordActivity.this, "网络异常！");
                }
                Log.v("sms_code", errorCode + "asda");
                Log.v("sms_code", msg);

            }
        });
    }
    /**
     * Created with no looper argument while the activity is built, so it handles messages on that
     * thread. Only what 1, posted from sendSMS's success callback, opens the popup.
     */
    private Handler mHandel = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showImagePupwindows();
                    break;
            }
        }
    };

    /***
     * 弹窗--->图形验证码
     */
    private void showImagePupwindows() {


        // The listener receives the code entered in the popup, stores it in ImageCodes and then
        // resends the SMS request so it carries img_code.
        ImageCodeUtils imageCodeUtils = new ImageCodeUtils(this, new ImageCodeUtils.SandSmsCodeListener() {
            @Override
            public void SendSmsCode(String ImageCode) {
                ImageCodes = ImageCode;
                // This resend sends the phone text untrimmed and does not restart the countdown.
                sendSMS("magic/sendsms", etUserPhone.getText().toString());

            }
        });
        // The popup is anchored to the view with id layout in this screen's content.
        imageCodeUtils.ShowImageCodePoouWindow(findViewById(R.id.layout));

    }

}
