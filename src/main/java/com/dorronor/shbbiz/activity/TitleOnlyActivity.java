package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorronor.shbbiz.R;

/**
 * Base of the screens that so far hold only the title bar: title_name shows the screen's name,
 * title_back finishes.
 */
public abstract class TitleOnlyActivity extends BaseActivity {
    private final int titleRes;

    protected TitleOnlyActivity(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        ((TextView) findViewById(R.id.title_name)).setText(titleRes);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }
}
