/*
 * History-order screen: adds a date picker and a confirm button below the title-bar layout. The
 * button starts OrderDateSearch with the picked day as the "date" extra.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import com.dorronor.shbbiz.R;

import java.util.Calendar;
import java.util.Locale;

/** History orders: a date picker (today at first) whose button opens that day's orders. */
public class HistoryOrderActivity extends TitleOnlyActivity {
    DatePicker datePicker;
    Button btnSearch;

    public HistoryOrderActivity() {
        super(R.string.历史订单);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the first child of the content frame, which is the title-only layout set by
        // super.onCreate, so this must run after that call. The picker and the button are appended
        // to that layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        datePicker = new DatePicker(this);
        Calendar today = Calendar.getInstance();
        // Calendar months and DatePicker months both count from 0, so the month goes across
        // unchanged here. Only the formatted string adds 1, so month index 2 becomes "03".
        datePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        btnSearch = new Button(this);
        btnSearch.setText(R.string.确定);
        // OrderDateSearch reads "date" as yyyy-MM-dd, as the server does.
        btnSearch.setOnClickListener(v -> startActivity(new Intent(this, OrderDateSearch.class).putExtra("date",
                String.format(Locale.CHINA, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1,
                        datePicker.getDayOfMonth()))));
        root.addView(datePicker);
        root.addView(btnSearch);
    }
}
