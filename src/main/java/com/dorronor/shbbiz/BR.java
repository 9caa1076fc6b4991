package com.dorronor.shbbiz;

/** Data-binding property ids, as the generated goods-row binding numbers them. */
public class BR {
    public static final int itemData = 6;
    /** The goods' stock. */
    public static final int sale_sku = 8;
    public static final int showType = 9;
}
