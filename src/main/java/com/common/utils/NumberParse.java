package com.common.utils;

import com.dorronor.shbbiz.utils.Utils;

/** Lenient number parsing for counts kept as text. */
public class NumberParse {

    /** The whole number in text, or 0 when text is null or not a number. */
    public static int parseInt(String text) {
        return Utils.parseInt(text);
    }
}
