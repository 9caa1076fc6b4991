/*
 * Lets the user add free-text attribute rows and return their names as a string list result. Each
 * row is an EditText added to llContainer on demand.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;

/**
 * Goods attributes: the create button adds an entry row for a new attribute; 完成 hands the
 * entered names back to the caller (extra "attributes") and finishes; back finishes.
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

    /**
     * One handler for back, 完成 (tv_right_text) and create, told apart by view id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.tv_right_text) {
            ArrayList<String> names = new ArrayList<>();
            // Every child of llContainer is cast to EditText, so only the rows added by btn_create
            // may live in that container.
            for (int i = 0; i < llContainer.getChildCount(); i++) {
                String name = ((EditText) llContainer.getChildAt(i)).getText().toString().trim();
                // Trimmed blanks are dropped. For example, the entries "size", "" and " color "
                // give ["size", "color"]. With no rows the result is an empty list, not a missing
                // extra.
                if (!name.isEmpty()) names.add(name);
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("attributes", names));
            finish();
        } else if (id == R.id.btn_create) {
            EditText entry = new EditText(this);
            entry.setHint("属性名称");
            llContainer.addView(entry);
        }
    }
}
