package com.biz.httputils.mode;

import java.io.Serializable;

/** An order's refund request: the customer's reason and when it was made (seconds). */
public class RefundInfo implements Serializable {
    public String reflect;
    public String dateline;
}
