package com.biz.httputils.mode;

import java.io.Serializable;

/** One discount on an order: its name and the amount taken off. */
public class DiscountInfoBean implements Serializable {
    private String title;
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
