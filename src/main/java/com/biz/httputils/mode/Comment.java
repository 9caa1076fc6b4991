package com.biz.httputils.mode;

import java.io.Serializable;

/** A person attached to an order or a review; the order rows read the courier's mobile. */
public class Comment implements Serializable {
    public String mobile;
}
