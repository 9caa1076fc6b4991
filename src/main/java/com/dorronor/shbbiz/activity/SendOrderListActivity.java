/*
 * Screen holding only the title bar, titled by R.string.配送订单; back closes it.
 */
package com.dorronor.shbbiz.activity;

import com.dorronor.shbbiz.R;

public class SendOrderListActivity extends TitleOnlyActivity {
    public SendOrderListActivity() {
        super(R.string.配送订单);
    }
}
