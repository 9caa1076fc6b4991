package com.dorronor.shbbiz.utils;

/** Buttons of a delivery order's row: accept, complete, answer a reminder, refund, print. */
public class WaiMaiBtnHelper extends OrderBtnHelper {
    public WaiMaiBtnHelper() {
        super("refund_refuse", "refund_agree", "cui_reply", "jiedan", "wancheng", "print");
    }
}
