/*
 * Checks the generated binding of the goods row: a bean's fields shown as text, the controls each
 * show type reveals, and the stock text following a change made on the bean. The row is inflated
 * and set as the content of a HistoryOrderActivity so it is attached to a window, and the binding
 * is made directly over that root. Every show type change is followed by executePendingBindings
 * before the views are read.
 */
package com.dorronor.shbbiz.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;

import android.app.Activity;
import android.os.Looper;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.HistoryOrderActivity;
import com.dorronor.shbbiz.model.GoodsInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The goods row: a bean's fields, the show type's controls, and the stock following the bean. */
public class ListLayoutGoodsLayoutBindingTest extends AppTestBase {

    @Test
    public void rowShowsBeanAndShowTypeAndFollowsStock() {
        Activity activity = Robolectric.setupActivity(HistoryOrderActivity.class);
        View root = LayoutInflater.from(activity).inflate(R.layout.list_layout_goods_layout, null);
        activity.setContentView(root);
        // The binding implementation is built over the inflated root with a null component.
        ListLayoutGoodsLayoutBinding row = new ListLayoutGoodsLayoutBindingImpl(null, root);
        // The numbers arrive as strings; selected true drives ivSelect's selected state.
        GoodsInfoBean bean = new Gson().fromJson("{\"title\":\"香辣鸡腿堡\",\"price\":\"18.5\",\"discount_price\":\"15\","
                + "\"sales\":\"120\",\"sale_sku\":\"30\",\"is_onsale\":\"1\",\"selected\":true}", GoodsInfoBean.class);
        row.setItemData(bean);
        row.setShowType(18);
        // Bindings are applied lazily, so this forces them before the views are read.
        row.executePendingBindings();

        assertEquals("香辣鸡腿堡", row.tvGoodsName.getText().toString());
        // Prices gain a ¥ prefix; sales and stock gain a label and a space.
        assertEquals("¥18.5", row.tvPrice.getText().toString());
        assertEquals("¥15", row.tvDiscountPrice.getText().toString());
        assertEquals("月售 120", row.tvSales.getText().toString());
        assertEquals("库存 30", row.tvKucun.getText().toString());
        assertTrue(row.ivSelect.isSelected());
        // type 18, on sale: edit and take-off-shelf
        assertEquals(View.VISIBLE, row.tvEdit.getVisibility());
        assertEquals(View.VISIBLE, row.tvXiajia.getVisibility());
        assertEquals(View.GONE, row.tvShangJia.getVisibility());
        assertEquals(View.GONE, row.tvXiajiaTag.getVisibility());
        assertEquals(View.GONE, row.ivSelect.getVisibility());

        // Type 19 shows the select check and hides the edit and off-shelf buttons.
        row.setShowType(19);
        row.executePendingBindings();
        assertEquals(View.VISIBLE, row.ivSelect.getVisibility());
        assertEquals(View.GONE, row.tvEdit.getVisibility());
        assertEquals(View.GONE, row.tvXiajia.getVisibility());
        // Type 20 shows ivSort and tvTop.
        row.setShowType(20);
        row.executePendingBindings();
        assertEquals(View.VISIBLE, row.ivSort.getVisibility());
        assertEquals(View.VISIBLE, row.tvTop.getVisibility());

        // the row is on screen, so the change is drawn with the next frame
        bean.setSale_sku("29");
        // No executePendingBindings here: the setter on the bean must notify the binding, and
        // running the looper's tasks lets the rebind happen.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals("库存 29", row.tvKucun.getText().toString());
    }
}
