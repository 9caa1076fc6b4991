/*
 * Menu screen that sets its title and, on a click, either closes itself or opens the product or
 * category management activity; each click target is wired by ProductManagerActivity$$ViewBinder.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;

public class ProductManagerActivity extends BaseActivity {
    TextView titleName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manager);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.商品管理);
    }

    public void onClick(View view) {
        // The Intent is built before the switch but gets a class only in the two navigation
        // branches. The back branch finishes without using it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case com.heshi.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.ll_product_manager:
                intent.setClass(this, OutDeliverProductManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_product_category_manager:
                intent.setClass(this, ProductCategoryManagerActivity.class);
                startActivity(intent);
                break;
        }
    }
}
