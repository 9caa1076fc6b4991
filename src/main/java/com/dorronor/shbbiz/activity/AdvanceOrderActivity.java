/*
 * Screen holding only the title bar, titled by R.string.预订单; back closes it.
 */
package com.dorronor.shbbiz.activity;

import com.dorronor.shbbiz.R;

public class AdvanceOrderActivity extends TitleOnlyActivity {
    public AdvanceOrderActivity() {
        super(R.string.预订单);
    }
}
