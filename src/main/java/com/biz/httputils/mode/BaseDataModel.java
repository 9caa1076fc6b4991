package com.biz.httputils.mode;

import java.util.List;

/** A data block holding one list of rows. */
public class BaseDataModel<T> {
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
