package com.dorronor.shbbiz.utils;

import com.dorronor.shbbiz.MyApplication;

/** Short toasts from places without a context. */
public class ToastUtils {
    public static void showToast(String text) {
        ToastUtil.show(MyApplication.getInstance(), text);
    }
}
