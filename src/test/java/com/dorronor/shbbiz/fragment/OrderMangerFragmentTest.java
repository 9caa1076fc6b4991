/*
 * Tests OrderMangerFragment, the first fragment of MainActivity, against the stub server. It holds
 * five pages whose views are RecyclerViews of order rows, plus count badges on its own tab bar.
 * row and withText only search rows that are laid out. The tall screen qualifier lets every seeded
 * order get a row, so searches do not miss rows that are off screen. Both helpers are static and
 * are shared with OrderPrintTest.
 */
package com.dorronor.shbbiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.bleutils.ValueStoreUtil;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.MainActivity;
import com.dorronor.shbbiz.dialog.CallPhoneDialog;
import com.dorronor.shbbiz.dialog.PriceDescDialog;
import com.dorronor.shbbiz.model.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The order tabs of MainActivity against the stub server: lists, badges, row buttons, dialogs. */
@Config(qualifiers = "w400dp-h4000dp")
public class OrderMangerFragmentTest extends AppTestBase {
    private MainActivity activity;
    private OrderMangerFragment tabs;

    private void open() {
        signIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Assumes the order fragment is the first one the manager lists.
        tabs = (OrderMangerFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private View page(int index) {
        // Page indices as used by these tests are 0 receive, 1 send, 2 take, 3 reminder and 4
        // back, matching the badges and tab buttons.
        return tabs.getmFragmentList().get(index).getView();
    }

    private String badge(int id) {
        // Badges are read from the fragment's own view, not from a page.
        return ((TextView) tabs.getView().findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        settle();
    }

    /** The first shown TextView under root whose text is text, or null. */
    static TextView withText(View root, String text) {
        // The search is depth-first in child order. A view that is not VISIBLE, the root included,
        // is skipped together with its whole subtree.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Only an exact match of the whole text counts.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row of a page that shows text, or null. */
    static View row(View page, String text) {
        // The page must be a RecyclerView, or this cast throws. Only attached children are
        // searched, and the row's top-level child is returned.
        RecyclerView list = (RecyclerView) page;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void eachTabShowsItsOrdersAndTheBadgesCountThem() {
        open();
        // Badges count the seeded orders per tab: three to receive and two on the back tab.
        assertEquals("3", badge(R.id.tv_receive_num));
        assertEquals("1", badge(R.id.tv_send_order_num));
        assertEquals("1", badge(R.id.tv_take_order_num));
        assertEquals("1", badge(R.id.tv_reminder_order_num));
        assertEquals("2", badge(R.id.tv_back_order_num));
        assertEquals(View.VISIBLE, tabs.ivReadPoint.getVisibility());
        assertNotNull(row(page(0), "张三"));
        // The dine-in row is found by its table label instead of a customer name.
        assertNotNull(row(page(0), "A3"));
        assertNotNull(withText(row(page(0), "王五"), "接单"));
        click(tabs.llReminderOrder);
        // Clicking a tab button marks it selected.
        assertTrue(tabs.llReminderOrder.isSelected());
        assertNotNull(withText(row(page(3), "周八"), "回复催单"));
        click(tabs.llBackOrder);
        assertNotNull(withText(row(page(4), "吴九"), "商品少送"));
        assertNotNull(withText(row(page(4), "郑十"), "同意退款"));
    }

    @Test
    public void acceptingOrdersMovesThemToTheDeliveryTab() {
        open();
        click(withText(row(page(0), "张三"), "接单"));
        click(withText(row(page(0), "王五"), "接单"));
        // Accepting an order moves it to state "19" on the server.
        assertEquals("19", server.orders.order("10001").state);
        assertEquals("19", server.orders.order("10003").state);
        assertNull(row(page(0), "张三"));
        // Two acceptances take the receive badge from 3 to 1 and the send badge from 1 to 3.
        assertEquals("1", badge(R.id.tv_receive_num));
        assertEquals("3", badge(R.id.tv_send_order_num));
        click(tabs.llSendOrder);
        assertNotNull(withText(row(page(1), "张三"), "完成"));
        click(withText(row(page(1), "张三"), "完成"));
        // "完成" moves the order to "done" on the server.
        assertEquals("done", server.orders.order("10001").state);
    }

    @Test
    public void expandShowsTheGoodsOfDeliveryAndDineInRows() {
        open();
        // A collapsed row does not show its goods.
        assertNull(withText(row(page(0), "张三"), "宫保鸡丁/大份"));
        click(withText(row(page(0), "张三"), "展开"));
        // The row is looked up again after the click before it is checked.
        View row = row(page(0), "张三");
        // Once expanded, the row shows the bag label and each item as "name/spec", and the button
        // reads "收起".
        assertNotNull(withText(row, "2号口袋"));
        assertNotNull(withText(row, "宫保鸡丁/大份"));
        assertNotNull(withText(row, "收起"));
        click(withText(row(page(0), "A3"), "展开"));
        assertNotNull(withText(row(page(0), "A3"), "鱼香肉丝"));
    }

    @Test
    public void settingsRowSwitchesAutoReceiveOn() {
        open();
        RecyclerView list = (RecyclerView) page(0);
        // The settings row is the last child of the receive page and holds the auto-receive
        // toggle.
        View toggle = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_auto_receive_order);
        assertFalse(toggle.isSelected());
        click(toggle);
        // Turning auto-receive on stores TRUE locally and sends one set_print request.
        assertEquals(Boolean.TRUE, ValueStoreUtil.getInstance().getValue("autoReceiveOrder"));
        // The toggle is found again from the last child before its state is checked.
        assertTrue(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_auto_receive_order).isSelected());
        assertEquals(1, server.bodies("biz/shop/shop/set_print").size());
        // and off again
        click(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_auto_receive_order));
        assertEquals(Boolean.FALSE, ValueStoreUtil.getInstance().getValue("autoReceiveOrder"));
        // A second click stores FALSE and deselects the toggle.
        assertFalse(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_auto_receive_order).isSelected());
    }

    @Test
    public void callAndPriceDialogsOfARow() {
        open();
        click(row(page(0), "张三").findViewById(R.id.iv_call));
        CallPhoneDialog call = (CallPhoneDialog) ShadowDialog.getLatestDialog();
        // The dialog's decor view is searched, so any visible text inside the dialog can match.
        assertNotNull(withText(call.getWindow().getDecorView(), "联系骑手 13700000001"));
        // The customer button dials the customer's number, not the rider number shown in the
        // label.
        click(call.findViewById(R.id.bt_call_customer));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        click(row(page(0), "张三").findViewById(R.id.iv_expect_income));
        PriceDescDialog price = (PriceDescDialog) ShadowDialog.getLatestDialog();
        // The price breakdown shows a -3.90 line.
        assertNotNull(withText(price.getWindow().getDecorView(), "-3.90"));
        click(price.findViewById(R.id.iv_close));
        assertFalse(price.isShowing());
    }

    @Test
    public void emptyListReloadsFromItsRowAndOnItsRefreshEvent() {
        // The only take-tab order is moved out before opening, so that page starts with a reload
        // button instead of rows.
        server.orders.order("10005").state = "done";
        open();
        click(tabs.llTakeOrder);
        View reload = page(2).findViewById(R.id.bt_reload);
        assertNotNull(reload);
        server.orders.order("10005").state = "20";
        // Once the order is back in state "20", reloading shows its row.
        click(reload);
        assertNotNull(row(page(2), "孙七"));
        server.orders.order("10005").state = "done";
        // Posting RefreshEvent("2") reloads page 2, which no longer finds the completed order.
        EventBus.getDefault().post(new RefreshEvent("2"));
        settle();
        assertNull(row(page(2), "孙七"));
    }

    @Test
    public void recreatedViewKeepsItsFivePages() {
        open();
        // commitNow applies the detach and the attach at once, so the fragment's view is destroyed
        // and created again.
        activity.getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        settle();
        // Recreation must leave exactly five pages, each still loading its orders.
        assertEquals(5, tabs.getmFragmentList().size());
        assertNotNull(row(page(0), "张三"));
        click(tabs.llBackOrder);
        assertNotNull(withText(row(page(4), "吴九"), "商品少送"));
    }
}
