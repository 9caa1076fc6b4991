/*
 * Screen holding only the title bar, titled by R.string.消息设置; back closes it.
 */
package com.dorronor.shbbiz.activity;

import com.dorronor.shbbiz.R;

public class MessageSetActivity extends TitleOnlyActivity {
    public MessageSetActivity() {
        super(R.string.消息设置);
    }
}
