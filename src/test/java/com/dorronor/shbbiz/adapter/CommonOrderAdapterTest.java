/*
 * Checks CommonOrderAdapter's row counts, row layouts and label cut without a list on screen. A
 * fresh adapter over the app theme is made before each test, and orders are built as Item objects
 * from JSON in which only the source and label vary. One test traces counts and layout ids as the
 * setting row is toggled and data arrives; the other binds a single delivery row and reads its
 * label back.
 */
package com.dorronor.shbbiz.adapter;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.biz.httputils.mode.Item;
import com.common.adapter.BaseViewHolder;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** CommonOrderAdapter's row rules: empty and settings rows, row types, the delivery-label cut. */
public class CommonOrderAdapterTest extends AppTestBase {
    private CommonOrderAdapter adapter;

    @Before
    public void makeAdapter() {
        // ContextThemeWrapper gives the rows the app's theme, not the bare application context's.
        adapter = new CommonOrderAdapter(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    /**
     * Only from and pei_time_label vary; products and huodong_type are present but empty.
     */
    private static Item order(String from, String label) {
        return new Gson().fromJson("{\"order_id\":\"1\",\"from\":\"" + from + "\",\"pei_time_label\":\"" + label
                + "\",\"products\":[],\"huodong_type\":\"\"}", Item.class);
    }

    /**
     * Position to view type to layout id, the same path the adapter takes when it inflates a row.
     */
    private int layout(int position) {
        return adapter.getLayoutResourceId(adapter.getItemViewType(position));
    }

    @Test
    public void rowCountsAndTypes() {
        // With no data there is still one row, the empty layout.
        assertEquals(1, adapter.getItemCount());
        assertEquals(R.layout.list_item_empty_layout, layout(0));
        adapter.setShowSetting(true);
        // Showing settings adds the setting row after the empty one.
        assertEquals(2, adapter.getItemCount());
        assertEquals(R.layout.list_item_empty_layout, layout(0));
        assertEquals(R.layout.list_item_setting_layout, layout(1));

        List<Item> items = new ArrayList<>(Arrays.asList(order("waimai", ""), order("own", ""), order("dinein", ""), order("other", "")));
        adapter.setData(items);
        // With data the empty row is gone: four orders plus the setting row make five, and the
        // order from "other" falls back to the empty layout.
        assertEquals(5, adapter.getItemCount());
        assertEquals(R.layout.list_item_order_layout, layout(0));
        assertEquals(R.layout.list_item_third_order_layout, layout(1));
        assertEquals(R.layout.list_item_tangshi_layout, layout(2));
        assertEquals(R.layout.list_item_empty_layout, layout(3));
        assertEquals(R.layout.list_item_setting_layout, layout(4));
        adapter.setShowSetting(false);
        assertEquals(4, adapter.getItemCount());
    }

    private String shownLabel(String label) {
        // Binds position 0 through a real view holder whose parent is a bare FrameLayout, then
        // reads the delivery time text.
        adapter.setData(Arrays.asList(order("waimai", label)));
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return ((TextView) holder.getView(R.id.tv_delivery_time)).getText().toString();
    }

    @Test
    public void deliveryLabelsOver16CharactersAreCut() {
        // Sixteen characters show whole; seventeen keep the first ten and add "...", thirteen
        // characters in all.
        assertEquals("0123456789abcdef", shownLabel("0123456789abcdef"));
        assertEquals("0123456789...", shownLabel("0123456789abcdefg"));
    }
}
