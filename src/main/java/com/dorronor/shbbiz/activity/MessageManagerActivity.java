/*
 * Screen holding only the title bar, titled by R.string.消息管理; back closes it.
 */
package com.dorronor.shbbiz.activity;

import com.dorronor.shbbiz.R;

public class MessageManagerActivity extends TitleOnlyActivity {
    public MessageManagerActivity() {
        super(R.string.消息管理);
    }
}
