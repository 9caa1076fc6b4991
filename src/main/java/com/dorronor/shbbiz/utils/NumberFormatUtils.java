package com.dorronor.shbbiz.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Money amounts as shown on the order rows: two decimals, for example 7 as "7.00". */
public class NumberFormatUtils {
    private static final NumberFormatUtils INSTANCE = new NumberFormatUtils();
    private final DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    public static NumberFormatUtils getInstance() {
        return INSTANCE;
    }

    public String format(double amount) {
        return format.format(amount);
    }

    /** An amount received as text; text that is not a number counts as 0. */
    public String format(String amount) {
        return format(Utils.parseDouble(amount));
    }
}
