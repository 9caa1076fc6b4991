/*
 * Opens the orders-of-a-day screen for a date passed in the intent and checks its completed and
 * cancelled tabs, their counts and rows, the empty state with its refresh button, and the list of
 * orders waiting for acceptance, all served from the stub's order store.
 */
package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.fragment.ReceiveOrderFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Orders of a day (OrderDateSearch) and the plain order lists that share its fragments' base. */
public class OrderDateSearchTest extends AppTestBase {

    private OrderDateSearch open(String date) {
        signIn();
        OrderDateSearch activity = Robolectric.buildActivity(OrderDateSearch.class,
                new Intent().putExtra("date", date)).setup().get();
        settle();
        return activity;
    }

    /**
     * Counts adapter rows, which includes rows not yet laid out on screen.
     */
    private static int rows(View page) {
        return ((ListView) page.findViewById(R.id.list_view)).getAdapter().getCount();
    }

    @Test
    public void aDayShowsItsCompletedAndCancelledOrdersWithCounts() {
        // The day of seeded order 10009: its dateline is in seconds, so it is multiplied by 1000
        // for Date and formatted in the default time zone.
        long seconds = Long.parseLong(server.orders.order("10009").json.optString("dateline"));
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
        OrderDateSearch activity = open(day);
        assertEquals(day, ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tableLayout);
        // That day holds two completed orders and one cancelled order, shown both in the tab
        // titles and as rows of the two fragments.
        assertEquals("已完成(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("已取消(1)", tabs.getTabAt(1).getText().toString());
        assertEquals(2, rows(activity.getSupportFragmentManager().getFragments().get(0).getView()));
        assertEquals(1, rows(activity.getSupportFragmentManager().getFragments().get(1).getView()));
    }

    @Test
    public void emptyDayShowsNoDataAndRefreshReloads() throws Exception {
        OrderDateSearch activity = open("2000-01-01");
        View completed = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, completed.findViewById(R.id.ll_no_data).getVisibility());
        // Re-dating order 10009 on the stub gives the empty day one completed order for the
        // refresh to fetch.
        server.orders.order("10009").json.put("dateline", "946728000");
        completed.findViewById(R.id.bt_refresh).performClick();
        settle();
        assertEquals(View.GONE, completed.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(1, rows(completed));
    }

    @Test
    public void receiveOrderListShowsOrdersWaitingForAcceptance() {
        OrderDateSearch activity = open("2000-01-01");
        ReceiveOrderFragment fragment = new ReceiveOrderFragment();
        // The activity serves only as a host, and the fragment loads its own list once committed.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        assertEquals(3, rows(fragment.getView()));
        assertNotNull(fragment.getView().findViewById(R.id.layout));
    }
}
