package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;

/**
 * Goods attributes: the create button adds an entry row for a new attribute; back finishes.
 */
public class ManageAttributeActivity extends BaseActivity {
    ImageButton ibBack;
    TextView tvTitle;
    TextView tvRightText;
    Button btnCreate;
    LinearLayout llContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_attribute);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.btn_create) {
            EditText entry = new EditText(this);
            entry.setHint("属性名称");
            llContainer.addView(entry);
        }
    }
}
