/*
 * Screen holding only the title bar, titled by R.string.外卖商品管理; back closes it.
 */
package com.dorronor.shbbiz.activity;

import com.dorronor.shbbiz.R;

public class OutDeliverProductManagerActivity extends TitleOnlyActivity {
    public OutDeliverProductManagerActivity() {
        super(R.string.外卖商品管理);
    }
}
