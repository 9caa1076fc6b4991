/*
 * Walks the goods-category screens against the stub's shop store: the list reached from the
 * product menu, batch selection and deletion, and the add-and-edit form whose start and end times
 * are chosen on quarter-hour picker wheels. The static helpers find views by type or by shown text
 * in a dialog's view tree, so the pickers are driven without knowing their ids. Each test checks
 * both the request body or stored category on the stub and what the list shows afterwards.
 */
package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Goods categories: the list, batch delete, and adding and editing through the time pickers. */
public class ProductCategoryTest extends AppTestBase {

    /** A user's tap: the click, then the main looper runs (ButterKnife lets the next tap through). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first view under root that shows this text. */
    static boolean clickText(View root, String text) {
        // Searches depth-first in child order; a matching view with no click listener gives false,
        // so the search goes on to later matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Turns the open picker's wheel to the entry at index and confirms. */
    private static void pick(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        NumberPicker wheel = wheel(root);
        // The index counts entries from the wheel's first entry and is not a time value.
        wheel.setValue(index);
        clickText(root, "确定");
        assertFalse(picker.isShowing());
    }

    private static NumberPicker wheel(View root) {
        if (root instanceof NumberPicker) return (NumberPicker) root;
        // Returns the first NumberPicker found depth-first, or null when the tree has none.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private ProductCategoryManagerActivity openList() {
        signIn();
        ProductManagerActivity menu = Robolectric.setupActivity(ProductManagerActivity.class);
        // The category list is reached the user's way, through its entry on the product menu, and
        // built from the intent that menu started.
        tap(menu.findViewById(R.id.ll_product_category_manager));
        Intent open = shadowOf(menu).getNextStartedActivity();
        ProductCategoryManagerActivity list = Robolectric.buildActivity(ProductCategoryManagerActivity.class, open).setup().get();
        settle();
        return list;
    }

    private static String row(ListView rows, int position) {
        // With no convertView the adapter builds a fresh row for that position, separate from any
        // row on screen.
        View row = rows.getAdapter().getView(position, null, rows);
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void tapRow(ListView rows, int position) {
        tap(rows.getAdapter().getView(position, null, rows));
    }

    @Test
    public void listsAndDeletesTwoInBatchMode() {
        ProductCategoryManagerActivity list = openList();
        ListView rows = list.findViewById(R.id.lv_message);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("热销", row(rows, 0));

        // The right-hand title button turns on batch mode, which swaps the add button for the
        // bottom bar.
        tap(list.findViewById(R.id.right_tv));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.fm_add).getVisibility());
        tap(list.findViewById(R.id.tv_delete));
        assertEquals("你还没有选中", ShadowToast.getTextOfLatestToast());

        // select all, then untick the middle row
        tap(list.findViewById(R.id.ll_all_select));
        tapRow(rows, 1);
        tap(list.findViewById(R.id.tv_delete));
        settle();
        // Selecting all and unticking the middle row leaves ids 1 and 3, sent as one comma-joined
        // field, and only the other category stays on the server and in the list.
        assertEquals("{\"cate_id\":\"1,3\"}", server.bodies("biz/waimai/product/cate/delete").get(0));
        assertEquals(1, server.shops.categories.size());
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("主食", row(rows, 0));
        assertEquals(View.GONE, list.findViewById(R.id.ll_bottom).getVisibility());
        // After the delete, batch mode ends and the title button shows its first label again.
        assertEquals("批量管理", ((TextView) list.findViewById(R.id.right_tv)).getText().toString());
    }

    @Test
    public void addsAndEditsThroughThePickers() throws Exception {
        ProductCategoryManagerActivity list = openList();
        tap(list.findViewById(R.id.fm_add));
        Intent add = shadowOf(list).getNextStartedActivity();
        AddOrModifyClassify form = Robolectric.buildActivity(AddOrModifyClassify.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_classfy_name)).setText("夜宵");
        ((EditText) form.findViewById(R.id.et_sort_num)).setText("4");
        // Custom display enables the time fields, and the end time needs a start time first.
        tap(form.findViewById(R.id.tv_custom_display));
        TextView start = form.findViewById(R.id.tv_start_time);
        TextView end = form.findViewById(R.id.tv_end_time);

        tap(end);
        assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());
        tap(start);
        // The start wheel lists quarter hours from 00:00 at index 0, so 88 × 15 = 1320 minutes
        // gives 22:00.
        pick(88);
        assertEquals("22:00", start.getText().toString());
        // the end picker offers only the quarters after the start
        tap(end);
        // The end wheel starts one quarter after the start, so index 0 is 22:15 and index 2 is
        // 22:45.
        pick(2);
        assertEquals("22:45", end.getText().toString());
        // a start at or after the end clears the end
        tap(start);
        // Index 92 is 23:00 (92 × 15 = 1380 minutes), which lies after the chosen 22:45 end, so
        // the end is cleared.
        pick(92);
        assertEquals("23:00", start.getText().toString());
        assertEquals("", end.getText().toString());
        // Saving with no end time sends no create request.
        tap(form.findViewById(R.id.bt_save));
        assertEquals(0, server.bodies("biz/waimai/product/cate/create").size());
        tap(end);
        // Index 0 of the rebuilt end wheel is 23:15, the first quarter after 23:00, which the stub
        // stores as ltime.
        pick(0);
        tap(form.findViewById(R.id.bt_save));
        settle();
        JSONObject added = server.shops.category("4");
        assertEquals("夜宵", added.getString("title"));
        assertEquals("23:15", added.getJSONObject("settime").getString("ltime"));
        assertTrue(form.isFinishing());
        // Handing the form's OK result back to the list makes it reload, now showing the fourth
        // category.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, new Intent());
        settle();
        ListView rows = list.findViewById(R.id.lv_message);
        assertEquals(4, rows.getAdapter().getCount());

        // edit the custom-hours category "主食" to hidden
        tap(rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_edit));
        Intent edit = shadowOf(list).getNextStartedActivity();
        form = Robolectric.buildActivity(AddOrModifyClassify.class, edit).setup().get();
        assertEquals("主食", ((EditText) form.findViewById(R.id.et_classfy_name)).getText().toString());
        assertFalse(form.findViewById(R.id.tv_custom_display).isEnabled());
        assertEquals("10:00", ((TextView) form.findViewById(R.id.tv_start_time)).getText().toString());
        tap(form.findViewById(R.id.tv_no_display));
        tap(form.findViewById(R.id.bt_save));
        settle();
        JSONObject edited = server.shops.category("2");
        // Choosing no display stores show_type -1 and drops the time window from the category.
        assertEquals("-1", edited.getString("show_type"));
        assertFalse(edited.has("settime"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
