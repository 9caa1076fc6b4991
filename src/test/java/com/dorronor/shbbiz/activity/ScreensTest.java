/*
 * Checks the screens that are only started from elsewhere: each case taps a view on its caller,
 * checks the started class, builds the screen from that intent, compares its title and taps back
 * until it finishes. The main test signs in, builds MainActivity and switches to the shop and mine
 * tabs so their fragments exist. It also builds ShopSettingActivity and ProductManagerActivity as
 * callers, then runs a table of caller view, screen class and title. An order row, the isDineIn
 * extra and the history search are checked on their own, and the second test covers the attribute
 * editor's result.
 */
package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.OrderRoutes;

/** The start-only screens, each opened from its caller, and ManageAttributeActivity. */
public class ScreensTest extends AppTestBase {

    /** Taps the caller's view, opens what it started and checks its title, then goes back. */
    private Intent opensAndGoesBack(View callerView, Class<? extends Activity> screen, String title) {
        // The application's shadow sees a start from any caller; getNextStartedActivity also
        // removes the intent it returns, so each case reads only its own start.
        callerView.performClick();
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent that was started, so its extras reach it as
        // they would in the app.
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(title, ((TextView) opened.findViewById(R.id.title_name)).getText().toString());
        // The intent is returned so callers can check its extras after the back tap.
        opened.findViewById(R.id.title_back).performClick();
        settle();
        assertTrue(opened.isFinishing());
        return intent;
    }

    /** The view under root showing text that contains the given text. */
    private static View withText(View root, String text) {
        // Matches the first TextView, depth-first, whose text contains the string rather than
        // equals it; null if none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        // The loop condition ends at once for a view that is not a ViewGroup.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough to show the third-party order's row
    public void eachStartOnlyScreenOpensFromItsCallerAndGoesBack() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The first fragment's view serves as the orders tab for the row search and the title
        // buttons below.
        View orders = main.getSupportFragmentManager().getFragments().get(0).getView();
        // The row of the third-party ("own") order waiting to be accepted opens its detail.
        OrderRoutes.Order own = null;
        // Every matching order is assigned, so with several matches the last in the map's
        // iteration wins; with none, own stays null and the next lines fail.
        for (OrderRoutes.Order order : server.orders.orders.values()) {
            if ("own".equals(order.json.optString("from")) && "18".equals(order.state)) own = order;
        }
        View row = withText(orders, own.json.optString("contact"));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Intent detail = opensAndGoesBack(row, ThreeOrderDetailActivity.class, "三方订单详情");
        // The detail screen is told which order to show by the order_id extra.
        assertEquals(own.json.optString("order_id"), detail.getStringExtra("order_id"));

        // Tapping the shop and then the mine tab creates their fragments, so the list read below
        // holds them at indexes 1 and 2.
        main.findViewById(R.id.tv_tab_shop).performClick();
        settle();
        main.findViewById(R.id.tv_tab_mine).performClick();
        settle();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        View shop = tabs.get(1).getView(), mine = tabs.get(2).getView();
        // Built only so their views can act as callers in the last rows of the table.
        Activity settings = Robolectric.buildActivity(ShopSettingActivity.class).setup().get();
        Activity goods = Robolectric.buildActivity(ProductManagerActivity.class).setup().get();
        settle();
        // Each row holds caller view, expected screen class and expected title; message management
        // is reached twice, from the orders title_back and from the mine tab.
        Object[][] cases = {
                {orders.findViewById(R.id.title_back), MessageManagerActivity.class, "消息管理"},
                {orders.findViewById(R.id.right_second_tv), AdvanceOrderActivity.class, "预订单"},
                {shop.findViewById(R.id.iv_time), BusinessHoursSettingActivity.class, "营业时间设置"},
                {shop.findViewById(R.id.iv_evaluation), EvalueManagerActivity.class, "评价管理"},
                {shop.findViewById(R.id.iv_history), HistoryOrderActivity.class, "历史订单"},
                {mine.findViewById(R.id.ll_base_info), ShopSettingActivity.class, "店铺设置"},
                {mine.findViewById(R.id.ll_message_set), MessageSetActivity.class, "消息设置"},
                {mine.findViewById(R.id.ll_send_order), SendOrderListActivity.class, "配送订单"},
                {mine.findViewById(R.id.ll_my_message), MessageManagerActivity.class, "消息管理"},
                {settings.findViewById(R.id.ll_business_license), BusinessLicenseActivity.class, "营业执照"},
                {settings.findViewById(R.id.ll_catering_license), CateringLicenseActivity.class, "餐饮许可证"},
                {settings.findViewById(R.id.ll_album), EviAlbumActivity.class, "店铺相册"},
                {goods.findViewById(R.id.ll_product_manager), OutDeliverProductManagerActivity.class, "外卖商品管理"},
        };
        for (Object[] c : cases) {
            // The table holds Objects, so the class needs an unchecked cast.
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) c[1];
            opensAndGoesBack((View) c[0], screen, (String) c[2]);
        }
        // The dine-in icon opens the same goods screen as the table's goods manager, told apart by
        // the isDineIn extra, which must be true.
        assertTrue(opensAndGoesBack(shop.findViewById(R.id.iv_tangshi), ProductManagerActivity.class, "商品管理")
                .getBooleanExtra("isDineIn", false));
        // 历史订单 opens the day chosen in its picker, today at first.
        HistoryOrderActivity history = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        // The intent is read straight after performClick with no settle(), so the start must
        // happen within the click.
        history.btnSearch.performClick();
        Intent day = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderDateSearch.class.getName(), day.getComponent().getClassName());
        // The expected extra is today's date at test time in yyyy-MM-dd form, a four-digit year
        // then two-digit month and day.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), day.getStringExtra("date"));
    }

    @Test
    public void manageAttributeHandsEnteredNamesBack() {
        ManageAttributeActivity activity = Robolectric.buildActivity(ManageAttributeActivity.class).setup().get();
        activity.findViewById(R.id.btn_create).performClick();
        settle();
        activity.findViewById(R.id.btn_create).performClick();
        settle();
        // Two create taps give two input rows, and only the second gets a name.
        assertEquals(2, activity.llContainer.getChildCount());
        ((EditText) activity.llContainer.getChildAt(1)).setText("辣度");
        // The right title text finishes with RESULT_OK; the attributes list holds only the typed
        // name, so the blank first row is left out.
        activity.findViewById(R.id.tv_right_text).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(List.of("辣度"), shadowOf(activity).getResultIntent().getStringArrayListExtra("attributes"));
    }
}
