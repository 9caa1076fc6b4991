/*
 * Screen holding only the title bar, titled by R.string.营业执照; back closes it.
 */
package com.dorronor.shbbiz.activity;

import com.dorronor.shbbiz.R;

public class BusinessLicenseActivity extends TitleOnlyActivity {
    public BusinessLicenseActivity() {
        super(R.string.营业执照);
    }
}
