/*
 * Generated abstract binding for one goods row. It holds the row's views as final fields and two
 * bindable variables: the goods bean and a show-type number. The concrete binding class supplies
 * the setters that fill those variables and refresh the views.
 */
package com.dorronor.shbbiz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.model.GoodsInfoBean;

/** Generated base of the goods-row binding (list_layout_goods_layout): its views and variables. */
public abstract class ListLayoutGoodsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierBtn;
    @NonNull
    public final View divider1;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final ImageView ivGoodsPic;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ImageView ivSort;
    @NonNull
    public final TextView tvDiscountPrice;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvGoodsName;
    /**
     * Non-null text view of the row; its name is kept as in the layout id.
     */
    @NonNull
    public final TextView tvKucun;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSales;
    @NonNull
    public final TextView tvShangJia;
    @NonNull
    public final TextView tvTop;
    @NonNull
    public final TextView tvXiajia;
    @NonNull
    public final TextView tvXiajiaTag;

    /**
     * Backing field of the layout variable itemData (BR.itemData, 6). It is written through
     * setItemData.
     */
    @Bindable
    protected GoodsInfoBean mItemData;

    /**
     * Backing field of the layout variable showType (BR.showType, 9). It is an Integer, so it may
     * be null.
     */
    @Bindable
    protected Integer mShowType;

    /**
     * The views arrive in the fixed order the generated code passes them and are stored unchanged.
     * _localFieldCount is how many observable local fields the binding tracks.
     */
    protected ListLayoutGoodsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrierBtn, View divider1, Guideline guideline1, Guideline guideline2,
            ImageView ivGoodsPic, ImageView ivSelect, ImageView ivSort, TextView tvDiscountPrice,
            TextView tvEdit, TextView tvGoodsName, TextView tvKucun, TextView tvPrice, TextView tvSales,
            TextView tvShangJia, TextView tvTop, TextView tvXiajia, TextView tvXiajiaTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierBtn = barrierBtn;
        this.divider1 = divider1;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.ivGoodsPic = ivGoodsPic;
        this.ivSelect = ivSelect;
        this.ivSort = ivSort;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvEdit = tvEdit;
        this.tvGoodsName = tvGoodsName;
        this.tvKucun = tvKucun;
        this.tvPrice = tvPrice;
        this.tvSales = tvSales;
        this.tvShangJia = tvShangJia;
        this.tvTop = tvTop;
        this.tvXiajia = tvXiajia;
        this.tvXiajiaTag = tvXiajiaTag;
    }

    /**
     * Abstract: the concrete binding class gives the body. Null is allowed.
     */
    public abstract void setItemData(@Nullable GoodsInfoBean itemData);

    /**
     * Abstract like setItemData. Null is allowed, so the layout must cope with a missing show
     * type.
     */
    public abstract void setShowType(@Nullable Integer showType);
}
