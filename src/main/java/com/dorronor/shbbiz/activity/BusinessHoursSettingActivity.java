/*
 * Screen holding only the title bar, titled by R.string.营业时间设置; back closes it.
 */
package com.dorronor.shbbiz.activity;

import com.dorronor.shbbiz.R;

public class BusinessHoursSettingActivity extends TitleOnlyActivity {
    public BusinessHoursSettingActivity() {
        super(R.string.营业时间设置);
    }
}
