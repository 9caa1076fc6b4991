package com.dorronor.shbbiz.utils;

/** Buttons of a dine-in order's row: accept, complete, print. */
public class TangShiBtnHelper extends OrderBtnHelper {
    public TangShiBtnHelper() {
        super("jiedan", "wancheng", "print");
    }
}
