/*
 * Drives the sign-up screen through its widgets against the stub server, then checks toasts, the
 * started intent and what the server stored. One test walks the whole path: it gets the SMS code,
 * picks a city in the dialog and commits once with the agreement unticked, which must send
 * nothing. The other test shows the field checks firing in turn (empty mobile, short password, no
 * city) without any request. Each test builds its own activity into the activity field, which type
 * and click read, so it must be set first.
 */
package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountRoutes;

/** Sign-up: SMS code, city from the server's list, agreement, then the verify page. */
public class RegisterActivityTest extends AppTestBase {
    /**
     * The number typed into the form, also the key for reading the stub server's SMS code and the
     * stored account.
     */
    private static final String MOBILE = "13700001234";
    private RegisterActivity activity;

    /**
     * Sets the text directly on the EditText by id; unlike click it does not call settle().
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Calls settle() before returning, which the dialog, toast and server reads after each click
     * rely on.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; it returns null if
     * none matches, so a missing button fails as a NullPointerException at the caller.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void registersWithPickedCity() {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle();
        type(R.id.et_mobile, MOBILE);
        click(R.id.bt_obtain_code);
        // The code is read back from the stub server for this mobile, so the obtain-code click
        // above must come first.
        type(R.id.et_verify_code, server.accounts.smsCode(MOBILE));
        type(R.id.et_password, "abc123");
        click(R.id.tv_city);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is confirmed without moving it, so the assert below expects its initial
        // selection, and the city_id "11" checked at the end comes from it.
        find(picker.getWindow().getDecorView(), "确定").performClick();
        settle();
        assertEquals("广东省 - 广州市", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());

        click(R.id.bt_commit);
        // This commit runs before ll_register is tapped; the empty setmobile list shows it was
        // held back, and the next click ticks the agreement.
        assertTrue("unticked agreement sends nothing", server.bodies("biz/account/setmobile").isEmpty());
        click(R.id.ll_register);
        click(R.id.bt_commit);

        // After a successful commit the verify web page is started with Api.IDENTIFY as its url
        // extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentifyWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Api.IDENTIFY, intent.getStringExtra("url"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        AccountRoutes.Account account = server.accounts.accounts.get(MOBILE);
        // The account keeps the picked city's id, and Api.TOKEN as left by the sign-up resolves to
        // that same account.
        assertEquals("11", account.city_id);
        assertEquals(account, server.accounts.account(Api.TOKEN));
    }

    @Test
    public void checksFieldsBeforeSending() {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle();
        // Ticked first, so the agreement is not what holds back the commits below.
        click(R.id.ll_register);
        click(R.id.bt_commit);
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_mobile, MOBILE);
        type(R.id.et_verify_code, "123456");
        // A three-character password, under the six-character minimum the toast names.
        type(R.id.et_password, "abc");
        click(R.id.bt_commit);
        assertEquals("密码不小于6位", ShadowToast.getTextOfLatestToast());
        type(R.id.et_password, "abc123");
        click(R.id.bt_commit);
        // With mobile, code and password valid, the city is the last check left.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // None of the three failed commits reached the server.
        assertTrue(server.bodies("biz/account/setmobile").isEmpty());
    }
}
