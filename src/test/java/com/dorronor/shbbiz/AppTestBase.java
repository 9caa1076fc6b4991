package com.dorronor.shbbiz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AccountRoutes;
import stubserver.StubServer;

/**
 * Starts the stub server on a free port of 127.0.0.1 and points the app's server-address setting
 * at it; settle() runs the main looper until every HTTP call has answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0).start();
        Api.setServer("127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs queued main-thread work and waits for HTTP answers, until nothing is left. */
    protected void settle() {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (HttpRequestUtil.inFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Signs the seeded shop account in, as a successful sign-in leaves it. */
    protected void signIn() {
        String token = server.accounts.login(AccountRoutes.MOBILE, AccountRoutes.PASSWORD);
        Hawk.put("token", token);
        Api.TOKEN = token;
        App.getInstance().setTOKEN(token);
    }
}
