/*
 * Title-bar-only screen titled by R.string.商品管理, plus a helper that builds the intent for the
 * goods list of one kind.
 */
package com.dorronor.shbbiz.activity;

import android.content.Context;
import android.content.Intent;

import com.dorronor.shbbiz.R;

public class GoodsManagerActivity extends TitleOnlyActivity {
    public GoodsManagerActivity() {
        super(R.string.商品管理);
    }

    /** isDineIn: the dine-in goods rather than the delivery goods. */
    public static Intent buildIntent(Context context, boolean isDineIn) {
        // The intent starts ProductManagerActivity, not this class, and passes the kind as the
        // boolean extra "isDineIn".
        return new Intent(context, ProductManagerActivity.class).putExtra("isDineIn", isDineIn);
    }
}
