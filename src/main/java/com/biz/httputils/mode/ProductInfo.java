package com.biz.httputils.mode;

import java.io.Serializable;

/** One ordered product. Prices and the number are text as received. */
public class ProductInfo implements Serializable {
    public String product_name;
    public String spec_name;
    public String product_number;
    public String product_prices;
    public String product_oldprices;
    /** Above 0 when the product was bought in an activity or as an add-on deal (old price shown). */
    public String huodong_id;
    public String huangou_id;
}
