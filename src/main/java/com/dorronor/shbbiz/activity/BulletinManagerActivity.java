/*
 * Lets the shop edit its announcement text. initData fills the edit box from the info extra, and
 * on commit the trimmed text is posted as a JSON object with an info key to
 * biz/v3/shop/shop/set_info. A success response with error "0" returns the new text as the result
 * and finishes the screen. Leaving through the back key or the title button returns the original
 * info instead, so the caller keeps its old value.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class BulletinManagerActivity extends BaseActivity {
    EditText etDeclare;

    TextView titleName;
    private String info;
    private String notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_manager);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        info = getIntent().getStringExtra("info");
        titleName.setText("公告管理");
        etDeclare.setText(info);
        if (!TextUtils.isEmpty(info)) {
            // Puts the cursor after the existing text so typing continues it; skipped when info is
            // null or empty.
            etDeclare.setSelection(info.length());
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == com.heshi.waimaibiz.R.id.title_back) {
            goBack();
        } else if (id == R.id.bt_commit) {
            notice = etDeclare.getText().toString().trim();
            // An entry of only spaces trims to empty and is rejected here, so no request is sent.
            if (TextUtils.isEmpty(notice)) {
                ToastUtil.show(this, "请输入公告信息");
                return;
            }
            requestData("biz/v3/shop/shop/set_info", notice);
        }
    }

    private void goBack() {
        Intent intent = new Intent();
        // Back navigation reports the text received at start, not what is in the edit box.
        intent.putExtra("info", info);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
        super.onBackPressed();
    }

    /**
     * The info parameter shadows the field, so the success result carries the submitted text
     * rather than the original.
     */
    public void requestData(String api, final String info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest( api, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // Any error code other than "0" shows the server message and keeps the screen open
                // for another try.
                if (!"0".equals(response.error)) {
                    ToastUtil.show(BulletinManagerActivity.this, response.message);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("info", info);
                setResult(RESULT_OK, intent);
                finish();
                ToastUtil.show(BulletinManagerActivity.this, R.string.保存成功);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failed request only closes the progress dialog; no message is shown and the
                // screen stays open.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(BulletinManagerActivity.this);
            }

        });
    }
}
