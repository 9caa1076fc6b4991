/*
 * Walks the shop overview tab through a single test. It checks today's turnover and order count
 * from completed orders, the dine-in group, the tiles that start other activities, and a reload
 * when the tab is shown again after the server state has changed.
 */
package com.dorronor.shbbiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.IdentifyWebViewActivity;
import com.dorronor.shbbiz.activity.MainActivity;
import com.dorronor.shbbiz.activity.ProductManagerActivity;
import com.dorronor.shbbiz.model.Api;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.OrderRoutes;

/** The shop overview tab of the signed-in home screen. */
public class ShopManagerFragmentTest extends AppTestBase {

    @Test
    public void showsFiguresAndDineInGroupAndOpensTiles() throws Exception {
        // Today's figures are the completed orders of today: the two seeded ones, placed now.
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        // dateline is in Unix seconds, hence the division by 1000. Every seeded order is stamped,
        // not only the completed ones.
        for (OrderRoutes.Order order : server.orders.orders.values()) order.json.put("dateline", now);
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        activity.findViewById(R.id.tv_tab_shop).performClick();
        settle();
        View tab = null;
        // tab stays null if no ShopManagerFragment is present, and the assertions below would then
        // throw NullPointerException.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopManagerFragment) tab = fragment.getView();
        }
        // The turnover and count come from the two seeded completed orders.
        assertEquals("52.00", ((TextView) tab.findViewById(R.id.tv_turnover)).getText().toString());
        assertEquals("2", ((TextView) tab.findViewById(R.id.tv_order_count)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_tangshi).getVisibility());

        tab.findViewById(R.id.iv_tangshi).performClick();
        settle();
        // The dine-in tile opens product management with isDineIn set to true.
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductManagerActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(true, goods.getBooleanExtra("isDineIn", false));
        tab.findViewById(R.id.iv_activity).performClick();
        // No settle() is needed before this check: the start is recorded as soon as the click
        // runs.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentifyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Api.ACTIVITYCENTER, page.getStringExtra("url"));

        // an order is completed and the shop stops offering dine-in: coming back to the tab
        // reloads the figures and hides the group
        server.shops.dineIn = "0";
        server.orders.order("10004").state = "done";
        // Leaving the tab and coming back makes it load again.
        activity.findViewById(R.id.tv_tab_mine).performClick();
        settle();
        activity.findViewById(R.id.tv_tab_shop).performClick();
        settle();
        // 78.00 - 52.00 means completing order 10004 adds 26.00 to the turnover, and the count
        // goes from 2 to 3.
        assertEquals("78.00", ((TextView) tab.findViewById(R.id.tv_turnover)).getText().toString());
        assertEquals("3", ((TextView) tab.findViewById(R.id.tv_order_count)).getText().toString());
        // Without dine-in, both the group and the tile are hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.group_tang_shi).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_tangshi).getVisibility());
    }
}
