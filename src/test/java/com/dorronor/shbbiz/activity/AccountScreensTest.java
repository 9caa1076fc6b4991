/*
 * Drives the forgotten-password, Mine-tab sign-out and account-cancellation screens against the
 * stub server, reading issued SMS codes from its account store and checking both the toasts shown
 * and the account state left on the server. The helpers share the activity field: open replaces it
 * with each new screen, and type, click and assertBackAtSignIn act on whichever screen was opened
 * last. Every click is followed by settle, so a server answer and the toast it causes are in place
 * before the next assertion.
 */
package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubserver.AccountRoutes;

/** Forgotten password, sign-out from the Mine tab and account cancellation. */
public class AccountScreensTest extends AppTestBase {
    private Activity activity;

    private <T extends Activity> T open(Class<T> type) {
        T opened = Robolectric.buildActivity(type).setup().get();
        activity = opened;
        settle();
        return opened;
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The screen started last is the sign-in screen, with the task cleared. */
    private void assertBackAtSignIn() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The sign-out paths must stop push; both tests that reach here resume it first, so this
        // shows the screen itself stopped it.
        assertTrue(JPushInterface.isPushStopped(activity));
    }

    @Test
    public void forgottenPasswordSetsNewOne() {
        open(ForgetPasswordActivity.class);
        // With every field empty the screen answers with a toast and nothing else.
        click(R.id.bt_confirm);
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
        type(R.id.et_user_phone, AccountRoutes.MOBILE);
        click(R.id.bt_obtain_code);
        type(R.id.et_login_user_pwd, "newpass9");
        // Appending a digit makes the code one character too long, so it can never match the
        // issued one.
        type(R.id.et_verify_code, server.accounts.smsCode(AccountRoutes.MOBILE) + "9");
        click(R.id.bt_confirm);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        type(R.id.et_verify_code, server.accounts.smsCode(AccountRoutes.MOBILE));
        click(R.id.bt_confirm);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Afterwards the stub accepts only the new password, and login returns null for the old
        // one.
        assertNotNull(server.accounts.login(AccountRoutes.MOBILE, "newpass9"));
        assertNull(server.accounts.login(AccountRoutes.MOBILE, AccountRoutes.PASSWORD));
    }

    @Test
    public void signOutFromMineTab() {
        signIn();
        String token = Api.TOKEN;
        // Resuming push first means the stopped-push check in assertBackAtSignIn is caused by the
        // sign-out itself.
        JPushInterface.resumePush(RuntimeEnvironment.getApplication());
        open(MainActivity.class);
        click(R.id.tv_tab_mine);
        click(R.id.bt_back);
        // The sign-out call has removed the session, so the old token no longer maps to an
        // account.
        assertNull(server.accounts.account(token));
        assertBackAtSignIn();
    }

    @Test
    public void cancellationNeedsNoticeAndCode() {
        // a second account: the code goes to its own number, which the Mine tab keeps
        String mobile = "13922223333";
        server.accounts.register(mobile, "654321", "1", "11");
        signIn(mobile, "654321");
        JPushInterface.resumePush(RuntimeEnvironment.getApplication());
        open(LogoffActivity.class);
        // Submitting before the notice box is ticked only shows a toast.
        click(R.id.submit_gonext);
        assertEquals("请同意注销须知", ShadowToast.getTextOfLatestToast());
        click(R.id.checkBox);
        click(R.id.submit_gonext);
        // Here activity is still the LogoffActivity, so the intent it started is the code screen.
        assertEquals(LogoffCodeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        open(MainActivity.class);
        click(R.id.tv_tab_mine);
        // open replaces the activity field, so the clicks that follow act on the code screen.
        open(LogoffCodeActivity.class);
        click(R.id.submit_gonext);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(R.id.text_code);
        type(R.id.edit_code, server.accounts.smsCode(mobile));
        click(R.id.submit_gonext);
        // The code is accepted only after a confirm dialog, whose positive button leads to the
        // cancellation.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // Only the cancelled account is removed, and the seeded account stays on the server.
        assertFalse(server.accounts.accounts.containsKey(mobile));
        assertTrue(server.accounts.accounts.containsKey(AccountRoutes.MOBILE));
        assertBackAtSignIn();
    }
}
