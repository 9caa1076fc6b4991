package com.biz.httputils.listener;

import com.biz.httputils.mode.BizResponse;

/**
 * Answer of one HttpRequestUtil.httpRequest call, delivered on the main thread. Business errors
 * reach onSuccess (callers check error); the SMS interval answer reaches onFailure(-220, message);
 * an expired or missing token reaches goLogin; a transport failure reaches onFailure.
 */
public interface HttpRequestCallback {
    default void onSuccess(BizResponse response) {
    }

    default void onFailure(int code, String message) {
    }

    default void goLogin() {
    }
}
