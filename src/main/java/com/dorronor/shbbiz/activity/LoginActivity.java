/*
 * Older sign-in form: checks that both fields are filled, then hands over to NewLoginActivity. Its
 * links open registration and the forgotten-password screen.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ToastUtil;

/**
 * The older sign-in screen. Signing in, registering and the forgotten password are done by the
 * screens that own them: NewLoginActivity, RegisterActivity and ForgetPasswordActivity.
 */
public class LoginActivity extends BaseActivity {
    EditText etLoginUserName;
    EditText etLoginUserPwd;
    Button btLogin;
    TextView tvShop;
    TextView tvForgetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    /**
     * Click handler for the sign-in button and the two links, chosen by view id. Ids that match no
     * case do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // The checks use trimmed text, so a field of spaces counts as empty and only shows
                // the toast.
                if (TextUtils.isEmpty(etLoginUserName.getText().toString().trim())
                        || TextUtils.isEmpty(etLoginUserPwd.getText().toString().trim())) {
                    ToastUtil.show(this, "账号和密码不能为空");
                } else {
                    // NewLoginActivity gets no extras, so the typed name and password are not
                    // passed on. Finishing this screen keeps back from returning to it.
                    startActivity(new Intent(this, NewLoginActivity.class));
                    finish();
                }
                break;
            case R.id.tv_shop:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }
}
