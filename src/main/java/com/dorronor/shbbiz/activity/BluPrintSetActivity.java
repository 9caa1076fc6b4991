/*
 * Shows and edits how many copies are printed, held in num and persisted under the Hawk key
 * print_num so the value survives between visits. onCreate binds the views before initData reads
 * the stored count into them, and onClick then steps the count down or up.
 */
package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;
import com.orhanobut.hawk.Hawk;

public class BluPrintSetActivity extends BaseActivity {

    TextView printerNum;

    private int num = 1;

    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blu_print_set);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText("打印机设置");
        // Hawk.get returns 1 when print_num has never been stored, matching the field's starting
        // value.
        num = Hawk.get("print_num", 1);
        printerNum.setText(num + "");
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == com.heshi.waimaibiz.R.id.title_back) {
            finish();
        } else if (id == R.id.printer_sub) {
            // the print count stays within 1..99
            if (num == 1) {
                Toast.makeText(this, getString(R.string.不能再减啦), Toast.LENGTH_SHORT).show();
            } else {
                // Each change is saved to Hawk and then shown; for example, 5 becomes 4 on minus,
                // while at 1 only the toast appears and nothing is saved.
                num--;
                Hawk.put("print_num", num);
                printerNum.setText(num + "");
            }
        } else if (id == R.id.printer_add) {
            if (num == 99) {
                Toast.makeText(this, getString(R.string.不能再加啦), Toast.LENGTH_SHORT).show();
            } else {
                num++;
                Hawk.put("print_num", num);
                printerNum.setText(num + "");
            }
        }
    }
}
