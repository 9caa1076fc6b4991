package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;

/**
 * The Google-map twin of ShopMapActivity, opened when MyApplication.MAP is Api.GOOGLE: so far the
 * title bar only (back finishes).
 */
public class ShopMapActivityGMS extends BaseActivity {
    ImageView titleBack;
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        ButterKnife.bind(this);
        titleName.setText(R.string.查看路线);
    }

    public void onViewClicked() {
        finish();
    }
}
