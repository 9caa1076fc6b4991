/*
 * Screen holding only the title bar, titled by R.string.餐饮许可证; back closes it.
 */
package com.dorronor.shbbiz.activity;

import com.dorronor.shbbiz.R;

public class CateringLicenseActivity extends TitleOnlyActivity {
    public CateringLicenseActivity() {
        super(R.string.餐饮许可证);
    }
}
