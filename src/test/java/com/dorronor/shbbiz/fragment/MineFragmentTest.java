/*
 * Tests the Mine tab of MainActivity against the base class's stub server. Each test signs in,
 * builds MainActivity, taps the Mine tab and keeps the MineFragment's root view in tab, which
 * view, text and checked all read from. Assertions cover both the widgets and the server's side:
 * the shop fields in server.shops and the request bodies recorded by server.bodies. Several tests
 * reroute or stop the server to check how failures are handled. The @After method resets a static
 * flag on MyApplication so its value cannot carry into the next test.
 */
package com.dorronor.shbbiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.MainActivity;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The Mine tab of the signed-in home screen, against the stub server's shop. */
public class MineFragmentTest extends AppTestBase {
    /**
     * Kept so tests can pause and resume the activity and read its window flags.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Stays null if no MineFragment is found after the tab tap, in which case view() throws
     * NullPointerException.
     */
    private View tab;

    /** Signs in, opens the home screen on its Mine tab and waits for the shop info. */
    private void openMineTab() {
        signIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        controller.get().findViewById(R.id.tv_tab_mine).performClick();
        settle();
        // The manager holds the fragments of several tabs, so each one is checked; if more than
        // one matched, the last would win.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) tab = fragment.getView();
        }
    }

    /**
     * The caller chooses the type. A mismatch only fails with ClassCastException where the result
     * is used.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) tab.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean checked(int id) {
        return ((ToggleButton) view(id)).isChecked();
    }

    /** Taps the row of the open sheet that shows this text. */
    private void tapSheetRow(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The rows are the children of the content's first child. Each row is cast to TextView, so
        // a row of any other kind throws.
        ViewGroup rows = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row with matching text is clicked, not just the first one.
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(text)) rows.getChildAt(i).performClick();
        }
        settle();
        // A row that does not dismiss the sheet fails the test here.
        assertFalse(sheet.isShowing());
    }

    @After
    public void screenSettingOff() {
        // The field is static and outlives the activity, so it is reset after every test.
        MyApplication.keepScreenLongLight = false;
    }

    @Test
    public void showsShopAndSwitchesPrintMode() {
        openMineTab();
        assertEquals("鲜味小馆", text(R.id.tv_shop_name));
        assertEquals("营业中", text(R.id.tv_status));
        assertEquals(View.GONE, view(R.id.iv_message_show).getVisibility());
        assertTrue(checked(R.id.tb_xiaoxi));
        // the seeded mode 0/1/0 is manual receiving; the checked mode cannot be tapped off
        assertTrue(checked(R.id.tb_shoudong_receive));
        assertFalse(view(R.id.tb_shoudong_receive).isClickable());
        // Only one receiving mode is checked on load.
        assertFalse(checked(R.id.tb_auto_receive) || checked(R.id.tb_set));

        // Switching to cloud print sends 1/1/1 (autoPrint/printType/printStatus). Manual then
        // becomes tappable and the checked cloud switch does not.
        view(R.id.tb_set).performClick();
        settle();
        assertEquals("1/1/1", server.shops.autoPrint + "/" + server.shops.printType + "/" + server.shops.printStatus);
        assertFalse(checked(R.id.tb_shoudong_receive));
        assertTrue(view(R.id.tb_shoudong_receive).isClickable());
        assertFalse(view(R.id.tb_set).isClickable());

        // Auto receive sends 0/0/0 and unchecks cloud print.
        view(R.id.tb_auto_receive).performClick();
        settle();
        assertEquals("0/0/0", server.shops.autoPrint + "/" + server.shops.printType + "/" + server.shops.printStatus);
        assertFalse(checked(R.id.tb_set));
        // Two clicks produced exactly two set_print bodies, so loading the tab sent none.
        assertEquals(2, server.bodies("biz/shop/shop/set_print").size());
    }

    @Test
    public void closesAndOpensShopThroughSheet() {
        openMineTab();
        view(R.id.ll_work_status).performClick();
        // Picking the closed row sets yyStatus to "0" on the server and updates the label.
        tapSheetRow("已打烊");
        assertEquals("打烊中", text(R.id.tv_status));
        assertEquals("0", server.shops.yyStatus);

        view(R.id.ll_work_status).performClick();
        // Cancel only closes the sheet. The count of two close_shop bodies below proves it sent no
        // request.
        tapSheetRow("取消");
        view(R.id.ll_work_status).performClick();
        tapSheetRow("营业中");
        assertEquals("营业中", text(R.id.tv_status));
        assertEquals("1", server.shops.yyStatus);
        assertEquals(2, server.bodies("biz/shop/shop/close_shop").size());
    }

    @Test
    public void pushSwitchReachesServerAndShowsRefusal() {
        openMineTab();
        // The first tap turns push off on the server and shows the server's success message.
        view(R.id.tb_xiaoxi).performClick();
        settle();
        assertEquals("0", server.shops.jpush);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // Points the token's account at a shop id the stub does not have. The next request is
        // refused, jpush stays "0" and the refusal text is shown as a toast.
        server.accounts.account(Api.TOKEN).shop_id = "9999";
        view(R.id.tb_xiaoxi).performClick();
        settle();
        assertEquals("0", server.shops.jpush);
        assertEquals("店铺不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenOnSwitchSetsWindowFlag() {
        openMineTab();
        int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // No settle() is needed: the click sets FLAG_KEEP_SCREEN_ON on the window immediately.
        view(R.id.tb_sereen_long_light).performClick();
        assertTrue((controller.get().getWindow().getAttributes().flags & flags) != 0);

        // The second click clears the flag and shows a toast.
        view(R.id.tb_sereen_long_light).performClick();
        assertEquals(0, controller.get().getWindow().getAttributes().flags & flags);
        assertEquals("请开启屏幕常亮", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void servicePhoneAsksThenDials() {
        // With an empty service number, the row only shows a busy toast and offers no dialog.
        server.shops.areaPhone = "";
        openMineTab();
        view(R.id.ll_phone).performClick();
        assertEquals("客服繁忙，请您稍后尝试！", ShadowToast.getTextOfLatestToast());

        // back to the app: the tab reloads the shop, now with a service number
        server.shops.areaPhone = "400-800-1234";
        // Pausing and resuming is enough to make the tab fetch the shop again.
        controller.pause().resume();
        settle();
        view(R.id.ll_phone).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming the dialog starts a dial intent, which Robolectric records instead of
        // launching.
        Intent dial = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void refusedPrintModeGoesBackToTheServersMode() {
        openMineTab();
        // Every set_print request now fails with this message, so the server's mode stays
        // unchanged.
        server.route("biz/shop/shop/set_print", request -> StubServer.Reply.error("1", "设置失败"));
        view(R.id.tb_set).performClick();
        settle();
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
        // The server still holds the seeded 0/1/0, and the switches below go back to manual
        // receiving.
        assertEquals("0/1/0", server.shops.autoPrint + "/" + server.shops.printType + "/" + server.shops.printStatus);
        assertFalse(checked(R.id.tb_set));
        assertTrue(checked(R.id.tb_shoudong_receive));
        assertFalse(view(R.id.tb_shoudong_receive).isClickable());
        // The local cloud-print setting is stored as the string "false", not as a Boolean.
        assertEquals("false", Hawk.get("yundayin"));
    }

    @Test
    public void cloudPrintStaysTheOnlyModeWhenTheTabIsShownAgain() {
        openMineTab();
        // Turns on cloud print, then leaves the tab and comes back, so the tab's widgets are set
        // up again.
        view(R.id.tb_set).performClick();
        settle();
        controller.get().findViewById(R.id.tv_tab_order).performClick();
        settle();
        controller.get().findViewById(R.id.tv_tab_mine).performClick();
        settle();
        assertTrue(checked(R.id.tb_set));
        // After the round trip, cloud print is still the only checked mode.
        assertFalse(checked(R.id.tb_shoudong_receive) || checked(R.id.tb_auto_receive));
    }

    @Test
    public void failedWorkStatusChangeKeepsLabelAndFreesScreen() {
        openMineTab();
        // The first failure is a refusal from the server, whose message is shown while the label
        // keeps "营业中".
        server.route("biz/shop/shop/close_shop", request -> StubServer.Reply.error("1", "店铺审核中"));
        view(R.id.ll_work_status).performClick();
        tapSheetRow("已打烊");
        assertEquals("营业中", text(R.id.tv_status));
        assertEquals("店铺审核中", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the request fails at the network level instead.
        server.stop();
        view(R.id.ll_work_status).performClick();
        tapSheetRow("已打烊");
        // tapSheetRow has already checked the sheet. This checks the latest dialog of any kind, so
        // none is left covering the screen after the failed request.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("营业中", text(R.id.tv_status));
        assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedPullToRefreshStopsSpinning() throws Exception {
        openMineTab();
        server.stop();
        // a pull: the layout shows its spinner, then tells its listener
        SwipeRefreshLayout refresh = view(R.id.refresh_layout);
        // The pull gesture is not simulated. The layout's private listener field is read by
        // reflection, and getDeclaredField throws NoSuchFieldException if that field is renamed.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Spinner first, then the listener, in the same order a real pull uses.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle();
        // A failed reload must turn the spinner off.
        assertFalse(refresh.isRefreshing());
        assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
    }
}
