package com.biz.httputils;

import android.os.Handler;
import android.os.Looper;

import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.model.Api;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import cn.finalteam.okhttpfinal.RequestParams;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Server calls. Each one is a POST to http://{Api.BASE_URL_NOHTTP}/{api} with the headers "token"
 * and "registration-id" from App; the body is the caller's text, or for uploads a multipart form
 * with part "data" holding that text and one part per file. The JSON answer
 * {"error", "message", "data"} is read with Gson and handed to the callback on the main thread:
 * error "101" (token expired or missing) goes to goLogin(), "-220" (SMS asked again within a
 * minute) to onFailure(-220, message), every other answer to onSuccess, where callers check
 * error; a call that gets no readable answer goes to onFailure(code, message).
 */
public class HttpRequestUtil {
    private static final String EXPIRED = "101";
    private static final String SMS_INTERVAL = "-220";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();

    /** Number of calls whose callback has not run yet. */
    public static int inFlight() {
        return IN_FLIGHT.get();
    }

    public static void httpRequest(String api, String jsonText, HttpRequestCallback callback) {
        send(api, RequestBody.create(JSON, jsonText), generic(callback));
    }

    /** The answer is read into the callback's own type argument. */
    public static <T> void httpRequestWithGenericity(String api, String jsonText, HttpRequestCallbackWithGenericity<T> callback) {
        send(api, RequestBody.create(JSON, jsonText), callback);
    }

    /** Multipart upload: part "data" holds jsonText, each file goes as the part named when added. */
    public static void requestFileData(String api, RequestParams params, String jsonText, HttpRequestCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", jsonText);
        for (Map.Entry<String, File> part : params.getFiles().entrySet()) {
            File file = part.getValue();
            body.addFormDataPart(part.getKey(), file.getName(), RequestBody.create(FILE, file));
        }
        send(api, body.build(), generic(callback));
    }

    private static HttpRequestCallbackWithGenericity<BizResponse> generic(final HttpRequestCallback callback) {
        return new HttpRequestCallbackWithGenericity<BizResponse>() {
            @Override
            public void onSuccess(BizResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }

            @Override
            public void goLogin() {
                callback.goLogin();
            }
        };
    }

    private static <T> void send(String api, RequestBody body, final HttpRequestCallbackWithGenericity<T> callback) {
        Request request = new Request.Builder()
                .url("http://" + Api.BASE_URL_NOHTTP + "/" + api)
                .header("token", text(App.getInstance().getTOKEN()))
                .header("registration-id", text(App.getInstance().getRegistrationID()))
                .post(body)
                .build();
        IN_FLIGHT.incrementAndGet();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> callback.onFailure(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(() -> callback.onFailure(response.code(), response.message()));
                        return;
                    }
                    JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    String error = answer.get("error").getAsString();
                    String message = answer.has("message") ? answer.get("message").getAsString() : "";
                    if (EXPIRED.equals(error)) {
                        deliver(callback::goLogin);
                    } else if (SMS_INTERVAL.equals(error)) {
                        deliver(() -> callback.onFailure(Integer.parseInt(SMS_INTERVAL), message));
                    } else {
                        T value = GSON.fromJson(answer, callback.getType());
                        deliver(() -> callback.onSuccess(value));
                    }
                } catch (Exception e) {
                    deliver(() -> callback.onFailure(response.code(), String.valueOf(e.getMessage())));
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Runs a callback on the main thread; the call counts as in flight until it has run. */
    private static void deliver(Runnable run) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                run.run();
            } finally {
                IN_FLIGHT.decrementAndGet();
            }
        });
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
