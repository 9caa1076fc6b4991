/*
 * Verifies the logoff by SMS code and then submits the account cancellation. The phone number and
 * shop id are read from Hawk under the mobile_zhuxiao_lzd and shopid_zhuxiao_lzd keys, and tapping
 * text_code checks the number before calling sendSMS. When the server answers with sms_code "1", a
 * Handler message opens an image-code popup; its callback saves the image code and calls sendSMS
 * again, and any other answer starts the countdown. Submitting a non-empty code asks for
 * confirmation, shows a progress dialog and calls requestDataZhuxiao, which on success stops push
 * and goes to login.
 */
package com.dorronor.shbbiz.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ImageCodeUtils;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.TimeCount_New;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.orhanobut.hawk.Hawk;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoffCodeActivity extends AppCompatActivity {
    TextView title_name;
    ImageView title_back;
    EditText edit_code;
    TextView text_code;
    Button submit_gonext;
    /**
     * Built in onCreate from 60000, 1000 and text_code; started only when an SMS send succeeds
     * without the server asking for an image code.
     */
    private TimeCount_New time;
    /**
     * Null until the image-code popup reports a code; from then on every sendSMS call from this
     * activity adds it as img_code.
     */
    private String ImageCodes;
    /**
     * JPush registration id, read once in onCreate and sent as register_id with the cancellation
     * request.
     */
    private String registrationID;
    /**
     * Returns null once the activity has been garbage collected, and the cancellation success
     * callback checks for that before using it.
     */
    private WeakReference<Context> contextWeakReference;
    /**
     * The no-argument Handler is tied to the Looper of the thread that constructs the activity.
     * The sendSMS callback therefore posts what == 1 here to open the popup on that thread,
     * whichever thread delivered the response; other what values are ignored.
     */
    private Handler mHandel = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showImagePupwindows();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_logoff_code);
        ButterKnife.bind(this);
        title_name.setText("手机号验证");
        // Must run after ButterKnife.bind, since text_code is null until then.
        time = new TimeCount_New(60000, 1000, text_code,this);
        registrationID = JPushInterface.getRegistrationID(this);
        contextWeakReference = new WeakReference<Context>(this);

    }

    public void sendVerifyCode() {
        // The "" default makes a missing stored number take the empty branch below.
        String mPhone = Hawk.get("mobile_zhuxiao_lzd","");
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.show(LogoffCodeActivity.this, getString(R.string.手机号为空));
        } else if (!Utils.isMobileNumber(mPhone)) {
            ToastUtil.show(LogoffCodeActivity.this, getString(R.string.手机号长度为11位));
        } else {
            sendSMS("magic/sendsms", mPhone);
        }

    }


    /**
     * 向服务端请求发送短信验证码
     */
    public void sendSMS(String api, String mPhone) {

        // A JSONException from put is only printed, so the request still goes out with whatever
        // fields were added before it.
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", mPhone);
            if (null != ImageCodes) {
                params.put("img_code", ImageCodes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(api, params.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (response.error.equals("0")) {

                    // error "0" with sms_code "1" means the server wants an image code first; any
                    // other sms_code counts as sent and starts the countdown.
                    if (response.data.sms_code.equals("1")) {
                        Message message = Message.obtain();
                        message.what = 1;
                        mHandel.sendMessage(message);
                    } else {
                        time.start();
                        ToastUtil.show(LogoffCodeActivity.this, getString(R.string.请稍等));
                    }
                } else {
                    ToastUtil.show(LogoffCodeActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // -220 gets its own toast; every other failure status shows the generic network
                // message.
                if (statusCode == -220) {
                    ToastUtil.show(LogoffCodeActivity.this ,"两次间隔不能少于1分钟");
                } else {
                    ToastUtil.show(LogoffCodeActivity.this ,"网络异常！");
                }
            }

            @Override
            public void goLogin() {
                Utils.goLogin(LogoffCodeActivity.this);
            }
        });

    }

    /**
     * 显示输入图片验证码的popwindows
     */
    private void showImagePupwindows() {
        ImageCodeUtils imageCodeUtils =
                new ImageCodeUtils(LogoffCodeActivity.this, new ImageCodeUtils.SandSmsCodeListener() {
                    @Override
                    public void SendSmsCode(String imageCode) {
                        // Saved before resending, so this request and every later one carry
                        // img_code.
                        ImageCodes = imageCode;
                        //获取验证码发起请求
                        String mPhone = Hawk.get("mobile_zhuxiao_lzd","");
                        sendSMS("magic/sendsms", mPhone);
                    }
                });
        // The popup is anchored to the view with id layout in this activity's content.
        imageCodeUtils.ShowImageCodePoouWindow(findViewById(R.id.layout));
    }

    private void requestDataZhuxiao() {
        String mPhone = Hawk.get("mobile_zhuxiao_lzd","");
        String shopid = Hawk.get("shopid_zhuxiao_lzd","");
        JSONObject params = new JSONObject();
        try {
            params.put("shop_id", shopid);
            params.put("mobile", mPhone);
            params.put("register_id", registrationID);
            // The typed code is sent as entered; the only check before this is the empty test in
            // onViewClicked.
            params.put("sms_code", edit_code.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/shop/shop/cancelAccount", params.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (response.error.equals("0")) {
                    // stopPush runs on the application context only while the weak reference still
                    // resolves.
                    if (contextWeakReference.get() != null) {
                        JPushInterface.stopPush(contextWeakReference.get().getApplicationContext());
                    }
                    Utils.goLogin(LogoffCodeActivity.this);
                    ToastUtil.show(LogoffCodeActivity.this, "注销成功");
                } else {
                    ToastUtil.show(LogoffCodeActivity.this, "验证码不匹配");
                }
                // Called on both reply branches here and in onFailure, closing the dialog that the
                // confirm handler showed before this request.
                ProgressDialogUtil.dismiss();

            }

            @Override
            public void onFailure(int statusCode, String msg) {
                ToastUtil.show(LogoffCodeActivity.this, "注销失败");
                ProgressDialogUtil.dismiss();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.heshi.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.text_code:
                sendVerifyCode();
                break;
            case R.id.submit_gonext:
                // Only the empty string is rejected; a code made of spaces still reaches the
                // dialog.
                if (edit_code.getText().toString().equals("")) {
                    ToastUtil.show(LogoffCodeActivity.this, "验证码不能为空");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("是否注销(谨慎选择)");
                    builder.setMessage("注销后账号关联的所有信息都将被注销无法自动找回，无法使用现有账号登录等。请谨慎选择！！！");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The progress dialog is shown before the request and dismissed only
                            // from the request callbacks.
                            ProgressDialogUtil.showProgressDialog(LogoffCodeActivity.this);
                            requestDataZhuxiao();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
                break;
        }


    }

}
