package com.dorronor.shbbiz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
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
        // Libraries' process-wide state outlives a test: ButterKnife's click guard waits for a
        // main-thread message that the next test never runs, and EventBus keeps old subscribers.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(EventBus.class, "defaultInstance", null);
        server = new StubServer(0).start();
        Api.setServer("127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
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
        signIn(AccountRoutes.MOBILE, AccountRoutes.PASSWORD);
    }

    protected void signIn(String mobile, String password) {
        String token = server.accounts.login(mobile, password);
        Hawk.put("token", token);
        Api.TOKEN = token;
        App.getInstance().setTOKEN(token);
    }
}
