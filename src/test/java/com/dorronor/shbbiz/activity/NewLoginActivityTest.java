/*
 * Exercises the sign-in screen end to end against the stub server: password and SMS sign-in, the
 * unverified shop's route to the verification page, the SMS resend countdown with its picture-code
 * step, and local checks that stop a request before it is sent. SMS and picture codes are read
 * from the stub's account store. server.bodies records each request body by path, so tests can
 * assert what reached the server and in which order. The helpers act on the activity field that
 * open sets.
 */
package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.fragment.OrderMangerFragment;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.AccountRoutes;

/** The sign-in screen against the stub server: password and SMS sign-in, codes, checks. */
public class NewLoginActivityTest extends AppTestBase {
    private NewLoginActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        settle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Takes the next intent this screen started off the shadow's queue, so each intent is returned
     * once.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void passwordSignInOpensHome() {
        // The stub serves the agreement address, and opening the screen fetches it into
        // Api.protocol.
        server.accounts.protocols.put("protocol", "http://127.0.0.1:" + server.port() + "/page/terms.html");
        open();
        assertTrue(Api.protocol.endsWith("/page/terms.html"));
        type(R.id.cet_phone, AccountRoutes.MOBILE);
        type(R.id.cet_passwd, AccountRoutes.PASSWORD);
        // The agreement box must be ticked before either kind of sign-in is sent.
        click(R.id.checkBox);
        click(R.id.btn_login);
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful sign-in keeps the same token in Api.TOKEN and in Hawk, and the stub
        // resolves it to the signed-in account.
        assertEquals(Api.TOKEN, Hawk.get("token"));
        assertEquals(AccountRoutes.MOBILE, server.accounts.account(Api.TOKEN).mobile);
        assertTrue(activity.isFinishing());
        // The app lands on its home screen with the orders tab showing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // settle lets the home screen's startup calls answer before the visible tab is read.
        settle();
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(tab instanceof OrderMangerFragment && tab.isVisible());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        open();
        type(R.id.cet_phone, AccountRoutes.MOBILE);
        type(R.id.cet_passwd, "wrong1");
        click(R.id.checkBox);
        click(R.id.btn_login);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unverifiedShopOpensVerifyPage() {
        // A freshly registered shop can sign in, but it is sent to the verification page instead
        // of home.
        server.accounts.register("13900001111", "secret1", "1", "11");
        open();
        type(R.id.cet_phone, "13900001111");
        type(R.id.cet_passwd, "secret1");
        click(R.id.checkBox);
        click(R.id.btn_login);
        Intent intent = started();
        assertEquals(IdentifyWebViewActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(IdentifyWebViewActivity.class, intent).setup().get();
        assertEquals(Api.IDENTIFY, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void smsSignIn() {
        open();
        // tv_code switches the form to SMS mode, revealing the code row.
        click(R.id.tv_code);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_code).getVisibility());
        type(R.id.cet_phone, AccountRoutes.MOBILE);
        click(R.id.text_code);
        assertEquals("短信已发送", ShadowToast.getTextOfLatestToast());
        TextView send = activity.findViewById(R.id.text_code);
        assertFalse(send.isEnabled());
        // Sending starts a 60-second countdown that disables the button.
        assertEquals("60s后重发", send.getText().toString());
        type(R.id.cet_code, server.accounts.smsCode(AccountRoutes.MOBILE));
        click(R.id.checkBox);
        click(R.id.btn_login);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void resendAsksPictureCodeThenServerKeepsInterval() {
        open();
        click(R.id.tv_code);
        type(R.id.cet_phone, AccountRoutes.MOBILE);
        click(R.id.text_code);
        // Advancing the main looper's clock by the full 60 seconds ends the countdown and enables
        // the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TextView send = activity.findViewById(R.id.text_code);
        assertTrue(send.isEnabled());
        assertEquals("重新获取", send.getText().toString());
        // A resend first asks for a picture code in a popup.
        click(R.id.text_code);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        String picture = server.accounts.pictureCode(AccountRoutes.MOBILE);
        ((EditText) popup.getContentView().findViewById(R.id.et_image_code)).setText(picture);
        popup.getContentView().findViewById(R.id.bt_image_confirm).performClick();
        settle();
        assertFalse(popup.isShowing());
        // Bodies are kept in sending order, so index 2 is the third send, the one posted from the
        // popup with the picture code.
        assertTrue(server.bodies("magic/sendsms").get(2).contains("\"img_code\":\"" + picture + "\""));
        // The stub rejects a second send within the minute, and its message is shown.
        assertEquals("两次间隔不能少于1分钟", ShadowToast.getTextOfLatestToast());
        // the send button again: its progress dialog goes once the -220 answer is in
        click(R.id.text_code);
        // Every press still posts once: the first send, the resend that asked for the picture, the
        // popup's send and this one make four.
        assertEquals(4, server.bodies("magic/sendsms").size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyFieldsShortNumberAndUntickedAgreementSendNothing() {
        open();
        click(R.id.btn_login);
        // With both fields empty this check fails before the agreement box is looked at.
        assertEquals("账号和密码不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.cet_phone, AccountRoutes.MOBILE);
        type(R.id.cet_passwd, AccountRoutes.PASSWORD);
        click(R.id.btn_login);
        assertEquals("请勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_code);
        click(R.id.btn_login);
        assertEquals("账号和验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the 11-digit length check before any code is requested.
        type(R.id.cet_phone, "1380013");
        click(R.id.text_code);
        assertEquals("手机号长度为11位", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts reached the server on any of the three paths.
        assertTrue(server.bodies("biz/account/login").isEmpty());
        assertTrue(server.bodies("biz/account/smslogin").isEmpty());
        assertTrue(server.bodies("magic/sendsms").isEmpty());
    }
}
