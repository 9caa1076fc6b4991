/*
 * Shows the account logoff notice and lets the user continue only after ticking the agreement
 * checkbox. onCreate inflates the layout and binds the view fields. After that, each click on the
 * back image, checkbox, submit button or protocol text arrives at onViewClicked. Submit opens
 * LogoffCodeActivity for SMS verification, and the protocol text opens IdentifyWebViewActivity
 * with a page address in the "url" extra.
 */
package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ToastUtil;

public class LogoffActivity extends AppCompatActivity {
    TextView title_name;
    ImageView title_back;
    CheckBox checkBox;
    Button submit_gonext;
    TextView p_protocol;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_logoff);
        // Binding must come before any use of the view fields; until it runs they are null, so
        // title_name.setText would throw.
        ButterKnife.bind(this);
        title_name.setText("申请注销账号");

    }



    private void fullScreen(Activity activity) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


                Window window = activity.getWindow();

                View decorView = window.getDecorView();

                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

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
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Picks the action from the clicked view's id; an id with no matching case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.heshi.waimaibiz.R.id.title_back:
                // Back only closes this screen.
                finish();
                break;
            case R.id.checkBox:
                if (!checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
                break;
            case R.id.submit_gonext:
                // The box state is read at click time: if it is unticked, a toast is shown and the
                // screen stays. If it is ticked, LogoffCodeActivity starts without finishing this
                // one, so going back from it returns here.
                if (!checkBox.isChecked()) {
                    ToastUtil.show(this, "请同意注销须知");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, LogoffCodeActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.p_protocol:
                Intent intent = new Intent();
                intent.setClass(this, IdentifyWebViewActivity.class);
                // The address is Api.BASE_URL_NOHTTP with a fixed page path appended, passed under
                // the "url" extra key.
                intent.putExtra("url", "http://" + com.dorronor.shbbiz.model.Api.BASE_URL_NOHTTP + "/page/shopcancel_agree.html");
                startActivity(intent);
                break;
        }


    }

}
