/*
 * Screen holding only the title bar, titled by R.string.评价管理; back closes it.
 */
package com.dorronor.shbbiz.activity;

import com.dorronor.shbbiz.R;

public class EvalueManagerActivity extends TitleOnlyActivity {
    public EvalueManagerActivity() {
        super(R.string.评价管理);
    }
}
