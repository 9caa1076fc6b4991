package com.dorronor.shbbiz.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorronor.shbbiz.BR;

/**
 * One goods item as the server sends it (Gson fills the fields from keys of the same names). The
 * stock is observable, so a bound row redraws it when it changes.
 */
public class GoodsInfoBean extends BaseObservable {
    private String title;
    private String price;
    private String discount_price;
    private String sales;
    private String photo;
    private String sale_sku;
    /** "1" when the goods are on sale. */
    private String is_onsale;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getSales() {
        return sales;
    }

    public String getPhoto() {
        return photo;
    }

    @Bindable
    public String getSale_sku() {
        return sale_sku;
    }

    public void setSale_sku(String sale_sku) {
        this.sale_sku = sale_sku;
        notifyPropertyChanged(BR.sale_sku);
    }

    public String getIs_onsale() {
        return is_onsale;
    }

    public boolean isSelected() {
        return selected;
    }
}
