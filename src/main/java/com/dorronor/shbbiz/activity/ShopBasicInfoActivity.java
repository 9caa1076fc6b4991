/*
 * Screen holding only the title bar, titled by R.string.店铺基本信息; back closes it.
 */
package com.dorronor.shbbiz.activity;

import com.dorronor.shbbiz.R;

public class ShopBasicInfoActivity extends TitleOnlyActivity {
    public ShopBasicInfoActivity() {
        super(R.string.店铺基本信息);
    }
}
