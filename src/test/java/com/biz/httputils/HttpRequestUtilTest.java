/*
 * Drives HttpRequestUtil against the stub server and checks which callback each outcome reaches:
 * answers with a business error still go to onSuccess, a too-soon SMS request and an unreachable
 * server go to onFailure, and a missing or spent token goes to goLogin. It also checks that the
 * generic variant parses into the callback's declared type and that uploads carry both the JSON
 * text and each file's bytes.
 */
package com.biz.httputils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseDataModel;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.ClassifyModel;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.model.Api;

import org.junit.Test;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.finalteam.okhttpfinal.RequestParams;
import stubserver.AccountRoutes;

/** The callback branches of HttpRequestUtil against the stub server, the generic read and uploads. */
public class HttpRequestUtilTest extends AppTestBase {
    private static final String NEW_MOBILE = "13912345678";

    /** Records which branch a call ended in. */
    static class Recorder implements HttpRequestCallback {
        /**
         * Stays null until a callback runs, and each callback overwrites it, so only the last
         * branch is kept.
         */
        String branch;
        BizResponse response;
        int code;
        String message;

        @Override
        public void onSuccess(BizResponse response) {
            branch = "success";
            this.response = response;
        }

        @Override
        public void onFailure(int code, String message) {
            branch = "failure";
            this.code = code;
            this.message = message;
        }

        @Override
        public void goLogin() {
            branch = "login";
        }
    }

    /**
     * Each call gets a fresh Recorder, so branches from earlier calls in the same test never leak
     * into later asserts.
     */
    private Recorder call(String api, String json) {
        Recorder recorder = new Recorder();
        HttpRequestUtil.httpRequest(api, json, recorder);
        settle();
        return recorder;
    }

    /**
     * Builds the login body by plain concatenation, so the password must not contain quotes or
     * backslashes.
     */
    private static String login(String password) {
        return "{\"mobile\":\"" + AccountRoutes.MOBILE + "\",\"passwd\":\"" + password + "\"}";
    }

    @Test
    public void successAndBusinessErrorsReachOnSuccess() {
        Recorder ok = call("biz/account/login", login(AccountRoutes.PASSWORD));
        assertEquals("success", ok.branch);
        assertEquals("0", ok.response.error);
        // The token returned must map back, on the stub server, to the account that signed in.
        assertEquals(AccountRoutes.MOBILE, server.accounts.account(ok.response.data.token).mobile);

        // A wrong password is a business refusal: it lands in onSuccess with error "1" and the
        // server's message, not in onFailure.
        Recorder refused = call("biz/account/login", login("wrong"));
        assertEquals("success", refused.branch);
        assertEquals("1", refused.response.error);
        assertEquals("手机号或密码错误", refused.response.message);
    }

    @Test
    public void smsIntervalReachesOnFailureWithMinus220() {
        String first = "{\"mobile\":\"" + NEW_MOBILE + "\"}";
        assertEquals("0", call("magic/sendsms", first).response.data.sms_code);
        assertNotNull(server.accounts.smsCode(NEW_MOBILE));

        // The second request for the same number answers sms_code "1" and leaves a picture code on
        // the server, which the third request must send.
        Recorder again = call("magic/sendsms", first);
        assertEquals("success", again.branch);
        assertEquals("1", again.response.data.sms_code);
        String picture = server.accounts.pictureCode(NEW_MOBILE);

        Recorder tooSoon = call("magic/sendsms",
                "{\"mobile\":\"" + NEW_MOBILE + "\",\"img_code\":\"" + picture + "\"}");
        // Sending again inside the minute, even with the right picture code, reaches onFailure
        // with code -220 and the server's text.
        assertEquals("failure", tooSoon.branch);
        assertEquals(-220, tooSoon.code);
        assertEquals("两次间隔不能少于1分钟", tooSoon.message);
    }

    @Test
    public void missingOrExpiredTokenReachesGoLogin() {
        // An empty token makes even logout end in goLogin.
        App.getInstance().setTOKEN("");
        assertEquals("login", call("biz/account/logout", "{}").branch);

        signIn();
        assertEquals("success", call("biz/account/logout", "{}").branch);
        // The token that logout just ended is no longer accepted, so the same call now reaches
        // goLogin.
        assertEquals("login", call("biz/account/logout", "{}").branch);
    }

    @Test
    public void serverDownReachesOnFailure() throws Exception {
        int closedPort;
        // Port 0 binds a free port; closing the socket right away leaves nothing listening there,
        // so the request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Api.setServer("127.0.0.1:" + closedPort);
        Recorder down = call("biz/account/login", login(AccountRoutes.PASSWORD));
        assertEquals("failure", down.branch);
        // A transport failure reports -1 and never calls onSuccess, so response stays null.
        assertEquals(-1, down.code);
        assertNull(down.response);
    }

    @Test
    public void genericReadFillsTheCallbacksOwnType() {
        signIn();
        AtomicReference<BaseResponse<BaseDataModel<ClassifyModel>>> all = new AtomicReference<>();
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/all", "{}",
                new HttpRequestCallbackWithGenericity<BaseResponse<BaseDataModel<ClassifyModel>>>() {
                    @Override
                    public void onSuccess(BaseResponse<BaseDataModel<ClassifyModel>> response) {
                        all.set(response);
                    }
                });
        settle();
        List<ClassifyModel> items = all.get().getData().getItems();
        assertEquals(server.shops.categories.size(), items.size());
        // Index 1 is the category with a time window, read back from the nested settime object.
        ClassifyModel timed = items.get(1);
        assertEquals(server.shops.categories.get(1).optString("title"), timed.getTitle());
        assertEquals("10:00", timed.getSettime().getStime());
        assertEquals("14:00", timed.getSettime().getLtime());

        String[] deleted = new String[1];
        // BaseResponse<String> makes data the bare cate_id string, checked as "0:<cate_id>".
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/delete",
                "{\"cate_id\":\"" + timed.getCate_id() + "\"}", new HttpRequestCallbackWithGenericity<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        deleted[0] = response.getError() + ":" + response.getData();
                    }
                });
        settle();
        assertEquals("0:" + timed.getCate_id(), deleted[0]);
        assertNull(server.shops.category(timed.getCate_id()));
    }

    @Test
    public void uploadSendsTheTextAndEachFilePart() throws Exception {
        signIn();
        File id = File.createTempFile("idphoto", ".jpg");
        File shop = File.createTempFile("shop", ".jpg");
        // The CR LF and "--" bytes mimic a multipart line break and boundary start, so equal bytes
        // on the server show the file went through unaltered.
        Files.write(id.toPath(), new byte[]{1, 2, 3, '\r', '\n', '-', '-', 4});
        Files.write(shop.toPath(), new byte[]{9, 8, 7});
        RequestParams params = new RequestParams();
        params.addFormDataPart("id_photo", id);
        params.addFormDataPart("shop_photo", shop);
        Recorder upload = new Recorder();
        String text = "{\"id_name\":\"张三\",\"id_number\":\"110101199001011234\"}";
        HttpRequestUtil.requestFileData("bizshop/info/dianzhu", params, text, upload);
        settle();

        assertEquals("0", upload.response.error);
        // The JSON text must appear verbatim in the recorded request body.
        assertTrue(server.bodies("bizshop/info/dianzhu").contains(text));
        assertArrayEquals(Files.readAllBytes(id.toPath()), server.shops.photos.get("id_photo"));
        assertArrayEquals(new byte[]{9, 8, 7}, server.shops.photos.get("shop_photo"));
    }
}
