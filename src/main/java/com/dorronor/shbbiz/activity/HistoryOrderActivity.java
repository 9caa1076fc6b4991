package com.dorronor.shbbiz.activity;

import com.dorronor.shbbiz.R;

public class HistoryOrderActivity extends TitleOnlyActivity {
    public HistoryOrderActivity() {
        super(R.string.历史订单);
    }
}
