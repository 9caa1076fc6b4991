/*
 * Runs a login screen that signs in with a phone number plus either a password or an SMS code. The
 * tv_code and tv_password tabs set is_code_password and swap which input row shows. The login
 * button validates input, requires the agreement checkbox, and posts through request. On success
 * request saves the user data and token with Hawk, then requestStatus routes to MainActivity or to
 * an identity web page. Sending an SMS code goes through sendVerifyCode and sendSMS; when the
 * server demands an image code, a handler message opens a popup whose answer is kept in ImageCodes
 * and the SMS is sent again. onCreate also starts the analytics and push SDKs and saves the push
 * registration ID that each login request sends as register_id.
 */
package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.interfaces.QMUITouchableSpan;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.model.MyProtocolViewModel;
import com.dorronor.shbbiz.utils.ImageCodeUtils;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.TimeCount_New;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONException;
import org.json.JSONObject;

public class NewLoginActivity extends BaseActivity {
    private static final String TAG = "NewLoginActivity";
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.cet_phone)
    EditText cetPhone;
    @BindView(R.id.cet_passwd)
    EditText cetPasswd;
    @BindView(R.id.cet_code)
    EditText cetCode;
    @BindView(R.id.iv_express)
    ImageView ivExpress;
    @BindView(R.id.rl_passwd)
    RelativeLayout rlPasswd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.p_protocol)
    TextView pProtocol;
    @BindView(R.id.p_yinsi)
    TextView pYinsi;
    @BindView(R.id.checkBox)
    CheckBox ccheckBox;
    private Context mContext;
    private PopupWindow mPopWindow;
    private SharedPreferences sp;
    private Data data;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.is_code)
    View is_code;
    @BindView(R.id.is_password)
    View is_password;
    @BindView(R.id.text_code)
    TextView text_code;
    /**
     * Countdown shown on text_code: 60000 ms total in 1000 ms ticks, so 60 updates. It is built in
     * onCreate but started only after the server confirms an SMS was sent.
     */
    private TimeCount_New time;
    /**
     * Image-code answer from the popup; once set it is added as img_code to every later sendSMS
     * and is never cleared.
     */
    private String ImageCodes;
    private boolean isFirstEnter;
    /**
     * Message what == 1 opens the image-code popup. sendSMS posts through this handler, so
     * showImagePupwindows runs on the thread that created the activity, whatever thread delivers
     * the HTTP callback.
     */
    private Handler mHandel = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showImagePupwindows();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        mContext = this;

        // Copies the protocol URLs into static Api fields, which the p_protocol, p_yinsi and popup
        // link handlers read later. Until the LiveData delivers, those fields keep whatever values
        // Api already held. Using this as lifecycle owner stops updates once the activity is
        // destroyed.
        ViewModelProviders.of(this).get(MyProtocolViewModel.class).getContent().observe(this, myProtocolModel -> {
            Log.d(TAG, "initData: 数据发生变化了... "+myProtocolModel.getPrivacy_protocol());
            Api.privacy_protocol = myProtocolModel.getPrivacy_protocol() ;
            Api.privacy_policy = myProtocolModel.getPrivacy_policy();
            Api.protocol = myProtocolModel.getProtocol();
        });


        fullScreen(this);
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE
                , null);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // Needs text_code, so it must come after ButterKnife.bind.
        time = new TimeCount_New(60000, 1000, text_code, this);
        // Starting state matches password mode (is_code_password "0"): code row hidden, password
        // row and forgot link shown. INVISIBLE rather than GONE keeps each row's space, so
        // switching modes does not shift the layout.
        rlCode.setVisibility(View.INVISIBLE);
        rlPasswd.setVisibility(View.VISIBLE);
        tvForgetPwd.setVisibility(View.VISIBLE);
        String registrationID = JPushInterface.getRegistrationID(this);
        // Stored both in Api, where request reads it as register_id, and in the App instance.
        Api.REGISTRATION_ID = registrationID;
        App.getInstance().setRegistrationID(registrationID);
    }


    /**
     * On API 21 and up the content is laid out under a transparent status bar. On API 19–20 the
     * translucent status flag is set instead. Below 19 nothing changes.
     */
    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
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

    @Override
    protected void onResume() {
        super.onResume();
        String localMobile = Hawk.get("mobile");
        String localPassword = Hawk.get("password");

        // Paired with the calls in onPause so the push and analytics SDKs see each span while the
        // screen is in the foreground.
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }


    @OnClick({R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_enter, R.id.p_protocol, R.id.p_yinsi, R.id.checkBox,
            R.id.tv_code, R.id.tv_password, R.id.text_code, R.id.iv_express})
    public void onViewClicked(View view) {
        // One Intent serves every navigation case; the login, tab, code and express cases never
        // use it.
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.btn_login:
                // "1" is SMS-code mode, set by the tv_code tab; any other value uses the password
                // path. Both paths call request, so in code mode the SMS code is sent under the
                // "passwd" key to biz/account/smslogin.
                if (is_code_password.equals("1")) {
                    String phone = cetPhone.getText().toString().trim();
                    String code = cetCode.getText().toString().trim();
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                        Toast.makeText(mContext, "账号和验证码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        // Login is sent only when the agreement checkbox is ticked; otherwise a
                        // toast asks the user to tick it.
                        if (ccheckBox.isChecked()) {
                            request("biz/account/smslogin", phone, code);
                        } else {
                            ToastUtil.show(this, "请勾选用户协议和隐私政策");
                        }
                    }
                } else {
                    String phone = cetPhone.getText().toString().trim();
                    String passwd = cetPasswd.getText().toString().trim();
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(passwd)) {
                        Toast.makeText(mContext, "账号和密码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (ccheckBox.isChecked()) {
                            request("biz/account/login", phone, passwd);
                        } else {
                            ToastUtil.show(this, "请勾选用户协议和隐私政策");
                        }
                    }
                }
                break;
            case R.id.tv_forget_pwd:
                i.setClass(this, ForgetPasswordActivity.class);
                startActivity(i);
                break;
            case R.id.tv_enter:
                i.setClass(this, RegisterActivity.class);
                startActivity(i);
                break;
            case R.id.p_protocol:
                i.setClass(this, WebViewPrActivity.class);
                i.putExtra("url_lzd", Api.protocol);
                startActivity(i);
                break;
            case R.id.p_yinsi:
                i.setClass(this, WebViewPrActivity.class);
                i.putExtra("url_lzd", Api.privacy_policy);
                startActivity(i);
                break;
            case R.id.tv_code:
                is_code.setVisibility(View.VISIBLE);
                is_password.setVisibility(View.INVISIBLE);
                tv_code.setTextColor(Color.parseColor("#333333"));
                tv_password.setTextColor(Color.parseColor("#999999"));
                // The value read by the btn_login case to choose the endpoint.
                is_code_password = "1";
                rlCode.setVisibility(View.VISIBLE);
                rlPasswd.setVisibility(View.INVISIBLE);
                tvForgetPwd.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_password:
                is_code.setVisibility(View.INVISIBLE);
                is_password.setVisibility(View.VISIBLE);
                tv_code.setTextColor(Color.parseColor("#999999"));
                tv_password.setTextColor(Color.parseColor("#333333"));
                is_code_password = "0";
                rlCode.setVisibility(View.INVISIBLE);
                rlPasswd.setVisibility(View.VISIBLE);
                tvForgetPwd.setVisibility(View.VISIBLE);
                break;
            case R.id.text_code:
                // Validation and the progress dialog are handled in sendVerifyCode; the countdown
                // starts only on a confirmed send.
                sendVerifyCode();
                break;
            case R.id.iv_express:
                // Flips the selected state of ivExpress, and isExpress mirrors it. Only the view's
                // selected look changes here.
                if (isExpress) {
                    ivExpress.setSelected(false);
                    isExpress = false;
                } else {
                    ivExpress.setSelected(true);
                    isExpress = true;
                }
                break;
        }
    }

    /**
     * An empty phone number stops with a toast, and so does a number rejected by
     * Utils.isMobileNumber. Otherwise the progress dialog is shown, and each sendSMS callback
     * dismisses it.
     */
    public void sendVerifyCode() {
        String phone = cetPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, getString(R.string.手机号为空));
            return;
        }
        if (!Utils.isMobileNumber(phone)) {
            ToastUtil.show(this, getString(R.string.手机号长度为11位));
            return;
        }
        ProgressDialogUtil.showProgressDialog(this);
        sendSMS("magic/sendsms", phone);
    }

    /**
     * Body is {"mobile": ...}, plus "img_code" once an image code has been entered. On error "0",
     * sms_code "1" means the server wants an image code first, so the popup opens through mHandel.
     * Any other sms_code value starts the countdown. A non-zero error shows the server message.
     */
    public void sendSMS(String api, final String mPhone) {
        JSONObject jb = new JSONObject();
        try {
            jb.put("mobile", mPhone);
            if (ImageCodes != null)
                jb.put("img_code", ImageCodes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(api, jb.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse br) {
                if (br.error.equals("0")) {
                    // If sms_code is null, equals throws here; only error "0" responses reach this
                    // check.
                    if(br.data.sms_code.equals("1")){
                        Message message =Message.obtain();
                        message.what = 1;
                        mHandel.sendMessage(message);
                    }else {
                        time.start();
                        ToastUtil.show(NewLoginActivity.this, "短信已发送");
                    }
                }else {
                    ToastUtil.show(NewLoginActivity.this, br.message);
                }
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // -220 gets its own message: two sends must be at least one minute apart. Every
                // other failure shows a generic network error.
                if (errorCode == -220) {
                    ToastUtil.show(NewLoginActivity.this, "两次间隔不能少于1分钟");
                } else {
                    ToastUtil.show(NewLoginActivity.this, "网络异常！");
                }
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(NewLoginActivity.this);
            }
        });
    }

    /**
     * ImageCodeUtils calls SendSmsCode with the text the user typed. It is stored in ImageCodes,
     * and the SMS is requested again with the phone field's current text. The popup is anchored to
     * the view with id layout.
     */
    private void showImagePupwindows() {
        ImageCodeUtils imageCodeUtils = new ImageCodeUtils(this, new ImageCodeUtils.SandSmsCodeListener() {
            @Override
            public void SendSmsCode(String ImageCode) {
                ImageCodes = ImageCode;
                sendSMS("magic/sendsms", cetPhone.getText().toString());
            }
        });
        imageCodeUtils.ShowImageCodePoouWindow(findViewById(R.id.layout));
    }

    /**
     * Body carries mobile, passwd (password or SMS code) and register_id. The progress dialog
     * shown here is dismissed at once in either callback, so requestStatus runs without it.
     */
    public void request(String api, String mobile, String passwd) {
        JSONObject jb = new JSONObject();
        try {
            jb.put("mobile", mobile);
            jb.put("passwd", passwd);
            jb.put("register_id", Api.REGISTRATION_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jb.toString();

        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(api, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse br) {
                ProgressDialogUtil.dismiss();
                if (br.error.equals("0")) {
                    Data data = br.data;
                    // "mobile" is the number the user typed, while "mobile_lzd" is the number the
                    // server returned. The token goes to Hawk, Api.TOKEN and App before
                    // requestStatus is sent.
                    Hawk.put("user", data);
                    Hawk.put("mobile", mobile);
                    Hawk.put("mobile_lzd", data.mobile);
                    Hawk.put("shop_id_lzd", data.shop_id);
                    Hawk.put("password", passwd);
                    Hawk.put("token", data.token);
                    Api.TOKEN = data.token;
                    App.getInstance().setTOKEN(Api.TOKEN);
                    // Push is resumed only if it was stopped, so a successful login turns
                    // notifications back on.
                    if (JPushInterface.isPushStopped(getApplicationContext())) {
                        JPushInterface.resumePush(getApplicationContext());
                    }
                    requestStatus("biz/shop/shop/index");
                } else {
                    ToastUtil.show(NewLoginActivity.this, br.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failed login only closes the dialog; no message is shown.
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Posts an empty JSON object. Using "1".equals means a null is_verify counts as unverified.
     * Verified users go to MainActivity and this screen finishes. Unverified users open the
     * identity page with Api.IDENTIFY, and this activity stays on the back stack. An error
     * response or failure resets App's token to an empty string.
     */
    public void requestStatus(String api) {
        HttpRequestUtil.httpRequest(api, new JSONObject().toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse br) {

                if (br.error.equals("0")) {
                    Data data = br.data;
                    Hawk.put("is_verify", data.is_verify);
                    Hawk.put("tmpl_type", data.tmpl_type);
                    if ("1".equals(data.is_verify)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, MainActivity.class);
                        startActivity(intent);
                        ToastUtil.show(mContext, getString(R.string.登录成功));
                        finish();
                    } else {
                        // 进入web 界面
                        Intent intent = new Intent();
                        intent.setClass(mContext, IdentifyWebViewActivity.class);
                        intent.putExtra("url",Api.IDENTIFY);
                        startActivity(intent);
                    }
                } else {
                    App.getInstance().setTOKEN("");
                    ProgressDialogUtil.dismiss();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                App.getInstance().setTOKEN("");
                ProgressDialogUtil.dismiss();
            }
        });
    }


    /**
     * Builds a modal consent popup. The text gets clickable spans for the two agreement titles.
     * submit_no closes the popup, restores full alpha and writes false under "key" in sp.
     * submit_un ends the whole process through System.exit(0). The background is dimmed to 0.5
     * while it shows.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popuplayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Button submit_no = contentView.findViewById(R.id.submit_no);
        TextView textli = contentView.findViewById(R.id.textli);
        // LinkMovementMethod lets the clickable spans receive taps; without it they render but do
        // nothing.
        textli.setMovementMethod(LinkMovementMethod.getInstance());
        String privacyNotice = "为了更好的保护您的隐私权益，同时遵守相关的监管要求，示例平台制定了《用户协议》和《隐私政策》，特向您说明如下：\n1.仅浏览时，我们会申请收集设备信息、日志信息用于信息推送和安全风控，并进行申请存储权限用户下载及缓存。\n2.为基于你的位置向你推荐内容及服务，我们可能会申请位置权限。\n3.为帮你发现更多好友，我们可能会申请通讯录权限。如你不希望被推荐可在“设置-隐私”中随时关闭。\n4.通讯录、GPS、摄像头、麦克风以及相册等敏感权限均不会默认开启，只有经过明示授权才会为实现功能或服务时使用。";
        // generateSp stores its result in the spannableString field, which setText then shows.
        generateSp(privacyNotice);
        textli.append("\n");
        textli.setText(spannableString);

        submit_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                SharedPreferences.Editor mEdit = sp.edit();
                mEdit.putBoolean("key", false);
                mEdit.commit();
            }
        });
        Button submit_un = contentView.findViewById(R.id.submit_un);
        submit_un.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
            }
        });
        //设置背景为半透明
        setBackgroundAlpha(0.5f);
        // Outside taps are ignored; touches to the activity are also blocked in dispatchTouchEvent
        // while the popup is visible.
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setFocusable(false);
        mPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops every touch event before it reaches the activity's views, so the
        // screen beneath the popup cannot be used.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * alpha and dimAmount take the same value: 1.0 clears the dim flag, and any other value (0.5
     * from showPopupWindow) sets it. It also installs the popup's dismiss listener, so mPopWindow
     * must already exist when this is called.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        lp.dimAmount = bgAlpha;
        if (bgAlpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener sets alpha back to 1 on any dismissal, including ones not made
                // through submit_no.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private SpannableString spannableString;

    /**
     * Attaches a touchable span and an underline to every occurrence of each bracketed title.
     * Tapping one opens IdentifyWebViewActivity with the matching URL from Api.
     */
    private SpannableString generateSp(String text) {
        spannableString = new SpannableString(text);
        int startPosition = 0;
        int endPosition = 0;
        // Worked example: if the bracketed title starts at index 40, endPosition = 40 + 4 + 2 =
        // 46. The span then covers the four title characters and both brackets, and the next
        // search starts at 46.
        while ((startPosition = text.indexOf("《用户协议》", endPosition)) > -1) {
            endPosition = startPosition + "用户协议".length() + 2;
            QMUITouchableSpan touchableSpan = new QMUITouchableSpan(getResources().getColor(R.color.blu_theme), getResources().getColor(R.color.blu_theme),
                    getResources().getColor(R.color.white), getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent();
                    intent.setClass(NewLoginActivity.this, IdentifyWebViewActivity.class);
                    intent.putExtra("url", Api.protocol);
                    startActivity(intent);
                }
            };
            // INCLUSIVE_EXCLUSIVE: text inserted at the start joins the span, text inserted at the
            // end does not.
            spannableString.setSpan(touchableSpan, startPosition, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), startPosition, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Both indices are reset so the second title is searched from the start of the text.
        endPosition = 0;
        startPosition = 0;
        while ((startPosition = text.indexOf("《隐私政策》", endPosition)) > -1) {
            endPosition = startPosition + "隐私政策".length() + 2;
            QMUITouchableSpan touchableSpan = new QMUITouchableSpan(getResources().getColor(R.color.blu_theme), getResources().getColor(R.color.blu_theme),
                    getResources().getColor(R.color.white), getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent();
                    intent.setClass(NewLoginActivity.this, IdentifyWebViewActivity.class);
                    intent.putExtra("url", Api.privacy_policy);
                    startActivity(intent);
                }
            };
            spannableString.setSpan(touchableSpan, startPosition, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), startPosition, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Login mode flag as a string: "0" is password and "1" is SMS code. It changes only through
     * the tv_code and tv_password tabs.
     */
    private String is_code_password = "0";
    /**
     * Mirrors the selected state of ivExpress, which the iv_express click flips.
     */
    private boolean isExpress = false;
}
