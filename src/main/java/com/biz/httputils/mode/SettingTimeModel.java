package com.biz.httputils.mode;

import java.io.Serializable;

/** A category's display hours, "HH:mm" from stime to ltime. */
public class SettingTimeModel implements Serializable {
    private String stime;
    private String ltime;

    public String getStime() {
        return stime;
    }

    public String getLtime() {
        return ltime;
    }
}
