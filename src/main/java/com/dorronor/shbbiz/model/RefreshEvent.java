package com.dorronor.shbbiz.model;

/**
 * EventBus message asking a screen to reload: "shop_set" for the shop settings, or an order tab's
 * index as text for that order list.
 */
public class RefreshEvent {
    private final String mMsg;

    public RefreshEvent(String msg) {
        this.mMsg = msg;
    }

    public String getmMsg() {
        return mMsg;
    }
}
