package com.biz.httputils.mode;

import java.io.Serializable;

/** A server answer: error "0" is success, anything else a business error told by message. */
public class BizResponse implements Serializable {
    public String error;
    public String message;
    public Data data;
}
