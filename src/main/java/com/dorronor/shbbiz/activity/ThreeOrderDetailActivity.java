/*
 * Title-bar-only screen titled by R.string.三方订单详情, with a helper that builds its intent.
 */
package com.dorronor.shbbiz.activity;

import android.content.Context;
import android.content.Intent;

import com.dorronor.shbbiz.R;

/** Detail of a third-party platform's order. */
public class ThreeOrderDetailActivity extends TitleOnlyActivity {
    public ThreeOrderDetailActivity() {
        super(R.string.三方订单详情);
    }

    /**
     * The order id travels as the string extra "order_id".
     */
    public static Intent buildIntent(String orderId, Context context) {
        return new Intent(context, ThreeOrderDetailActivity.class).putExtra("order_id", orderId);
    }
}
