package com.biz.httputils.mode;

import java.io.Serializable;

/** One line of an order's expected-income breakdown: its label and amount. */
public class PriceItemModel implements Serializable {
    public String title;
    public String price;
}
