package com.biz.httputils.listener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Answer of HttpRequestUtil.httpRequestWithGenericity: the reply is read into this callback's own
 * type argument T (for example BaseResponse&lt;BaseDataModel&lt;ClassifyModel&gt;&gt;). Same branch rules as
 * HttpRequestCallback.
 */
public abstract class HttpRequestCallbackWithGenericity<T> {

    public void onSuccess(T response) {
    }

    public void onFailure(int code, String message) {
    }

    public void goLogin() {
    }

    /** The type argument given by the anonymous subclass. */
    public Type getType() {
        Type type = getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
