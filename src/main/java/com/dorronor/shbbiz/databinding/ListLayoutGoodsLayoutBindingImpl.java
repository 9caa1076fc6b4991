/*
 * Binds one goods row to a GoodsInfoBean item and an Integer show type. It fills the photo, title,
 * price, sales and stock texts and switches which row controls are visible. Setters and property
 * callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and pushes only the affected values to the views. Bit 0x1 marks
 * a new item, 0x2 a new show type, 0x4 a change of the item's sale_sku property and 0x8 a full
 * refresh, and each group of views is guarded by the mask of the bits it depends on.
 */
package com.dorronor.shbbiz.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorronor.shbbiz.BR;
import com.dorronor.shbbiz.R;

public class ListLayoutGoodsLayoutBindingImpl extends ListLayoutGoodsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and stored at the given
        // slots, after the views with expressions in slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
        sViewsWithIds.put(R.id.barrierBtn, 16);
        sViewsWithIds.put(R.id.divider1, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once into an array of 18 slots, which the private constructor
     * then casts into the typed view fields.
     */
    public ListLayoutGoodsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ListLayoutGoodsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can listen to; only itemData is
        // registered, under local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // The layout tags only serve mapBindings to put each view in its slot, so each is cleared
        // once the view has been stored.
        this.ivGoodsPic.setTag(null);
        this.ivSelect.setTag(null);
        this.ivSort.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDiscountPrice.setTag(null);
        this.tvEdit.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvKucun.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSales.setTag(null);
        this.tvShangJia.setTag(null);
        this.tvTop.setTag(null);
        this.tvXiajia.setTag(null);
        this.tvXiajiaTag.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first bind, with every group of views refreshed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in each of the masks 0x9, 0xa, 0xb and 0xd, so every group is
                // recomputed; this also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked, as the layout has no included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemData == variableId) {
            setItemData((com.dorronor.shbbiz.model.GoodsInfoBean) variable);
        }
        else if (BR.showType == variableId) {
            setShowType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.dorronor.shbbiz.model.GoodsInfoBean ItemData) {
        // updateRegistration moves the property listener to the new item under local id 0, or
        // drops it for null, which is why onFieldChange switches on 0.
        updateRegistration(0, ItemData);
        this.mItemData = ItemData;
        synchronized(this) {
            // A new item sets 0x1, which every item-dependent group covers, the stock text
            // included through mask 0xd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }
    @Override
    public void setShowType(@Nullable java.lang.Integer ShowType) {
        // The show type is a plain Integer with no listener, so only another call to this setter
        // updates the row.
        this.mShowType = ShowType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemData((com.dorronor.shbbiz.model.GoodsInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Changes to any other item property, such as title or price, return false and leave the row
     * as it is until the item is set again or reports field id 0.
     */
    private boolean onChangeItemData(com.dorronor.shbbiz.model.GoodsInfoBean ItemData, int fieldId) {
        // Field id 0 means every property changed, so the whole item is redrawn. sale_sku only
        // marks 0x4, which reruns just the stock text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.sale_sku) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the bits in one locked step means a setter that runs during the
            // bind sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass works on one consistent pair
        // even if a setter runs meanwhile.
        com.dorronor.shbbiz.model.GoodsInfoBean itemData = mItemData;
        java.lang.Integer showType = mShowType;
        java.lang.String itemDataIs_onsale = null;
        java.lang.String itemDataSale_sku = null;
        boolean itemDataIsSelected = false;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataPrice = null;
        java.lang.String itemDataDiscount_price = null;
        java.lang.String itemDataSales = null;
        java.lang.String itemDataPhoto = null;
        boolean itemDataIsOnsale = false;
        boolean itemDataNotOnsale = false;
        java.lang.String salesFormatTvSales = null;
        java.lang.String kucunFormatTvKucun = null;
        int xiajiaTagVisibility = 0;
        int showTypeValue = 0;
        boolean showTypeIs18 = false;
        boolean showTypeIs19 = false;
        boolean showTypeIs20 = false;
        int selectVisibility = 0;
        int sortVisibility = 0;
        int editVisibility = 0;
        int shangJiaVisibility = 0;
        int xiajiaVisibility = 0;

        // Mask 0xd is item, sale_sku or full refresh. Example: a sale_sku change alone sets only
        // 0x4, skips the inner 0x9 block and just reformats the stock text.
        if ((dirtyFlags & 0xdL) != 0) {
            // The other item fields are read only when the item itself was replaced or everything
            // is refreshed.
            if ((dirtyFlags & 0x9L) != 0) {
                // A null item keeps the defaults: null texts and false flags, so it counts as not
                // on sale and its tag is shown.
                if (itemData != null) {
                    // read itemData.is_onsale
                    itemDataIs_onsale = itemData.getIs_onsale();
                    // read itemData.isSelected()
                    itemDataIsSelected = itemData.isSelected();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.price
                    itemDataPrice = itemData.getPrice();
                    // read itemData.discount_price
                    itemDataDiscount_price = itemData.getDiscount_price();
                    // read itemData.sales
                    itemDataSales = itemData.getSales();
                    // read itemData.photo
                    itemDataPhoto = itemData.getPhoto();
                }

                // read TextUtils.equals(itemData.is_onsale, "1")
                itemDataIsOnsale = TextUtils.equals(itemDataIs_onsale, "1");
                // read @string/sales_format
                salesFormatTvSales = tvSales.getResources().getString(R.string.sales_format, itemDataSales);
                // read !(TextUtils.equals(itemData.is_onsale, "1"))
                itemDataNotOnsale = !(itemDataIsOnsale);
                // Branch choices are recorded only in the local copy of the bits and never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemDataNotOnsale) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read !(TextUtils.equals(itemData.is_onsale, "1")) ? VISIBLE : GONE
                xiajiaTagVisibility = (itemDataNotOnsale) ? View.VISIBLE : View.GONE;
            }

            // read itemData != null ? itemData.sale_sku : null
            itemDataSale_sku = itemData != null ? itemData.getSale_sku() : null;
            // read @string/kucun_format
            kucunFormatTvKucun = tvKucun.getResources().getString(R.string.kucun_format, itemDataSale_sku);
        }
        // Mask 0xb is show type, item or full refresh, because the shelf buttons depend on both
        // variables.
        if ((dirtyFlags & 0xbL) != 0) {
            // a null show type counts as 0
            showTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(showType);
            // The select, sort and top controls depend only on the show type, mask 0xa.
            if ((dirtyFlags & 0xaL) != 0) {
                showTypeIs20 = showTypeValue == 20;
                showTypeIs19 = showTypeValue == 19;
                if((dirtyFlags & 0xaL) != 0) {
                    if(showTypeIs20) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(showTypeIs19) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read showType == 20 ? VISIBLE : GONE
                sortVisibility = (showTypeIs20) ? View.VISIBLE : View.GONE;
                // read showType == 19 ? VISIBLE : GONE
                selectVisibility = (showTypeIs19) ? View.VISIBLE : View.GONE;
            }

            showTypeIs18 = showTypeValue == 18;
            if((dirtyFlags & 0xbL) != 0) {
                // For type 18, bits 0x80 and 0x8000 tell the next block that is_onsale must be
                // read for the shelf buttons.
                if(showTypeIs18) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(showTypeIs18) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0xaL) != 0) {
                // read showType == 18 ? VISIBLE : GONE
                editVisibility = (showTypeIs18) ? View.VISIBLE : View.GONE;
            }
        }
        // This runs only for show type 18. It reads is_onsale straight from the item because, when
        // only the show type changed, the 0x9 block was skipped and the local flag is still false.
        // Example: type set to 18 with is_onsale "1" gives on-sale true and not-on-sale false.
        if ((dirtyFlags & 0x8080L) != 0) {
            // read TextUtils.equals(itemData.is_onsale, "1")
            itemDataIsOnsale = TextUtils.equals(itemData != null ? itemData.getIs_onsale() : itemDataIs_onsale, "1");
            if((dirtyFlags & 0x80L) != 0) {
                // read !(TextUtils.equals(itemData.is_onsale, "1"))
                itemDataNotOnsale = !(itemDataIsOnsale);
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemDataNotOnsale) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        }
        // Example: type 19 with is_onsale "0" makes both flags false, so tvShangJia and tvXiajia
        // are GONE while ivSelect is shown.
        if ((dirtyFlags & 0xbL) != 0) {
            // the shelf buttons are only shown for show type 18
            itemDataNotOnsale = showTypeIs18 && itemDataNotOnsale;
            itemDataIsOnsale = showTypeIs18 && itemDataIsOnsale;
            if((dirtyFlags & 0xbL) != 0) {
                if(itemDataNotOnsale) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemDataIsOnsale) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            shangJiaVisibility = (itemDataNotOnsale) ? View.VISIBLE : View.GONE;
            xiajiaVisibility = (itemDataIsOnsale) ? View.VISIBLE : View.GONE;
        }
        // The values are passed on even when null, so an item set to null resets the views through
        // their adapters.
        if ((dirtyFlags & 0x9L) != 0) {
            com.dorronor.shbbiz.utils.DatabindingAdapter.loadImage(this.ivGoodsPic, itemDataPhoto);
            com.dorronor.shbbiz.utils.DatabindingAdapter.setSelected(this.ivSelect, itemDataIsSelected);
            com.dorronor.shbbiz.utils.DatabindingAdapter.setPrice(this.tvDiscountPrice, itemDataDiscount_price, 12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, itemDataTitle);
            com.dorronor.shbbiz.utils.DatabindingAdapter.setPrice(this.tvPrice, itemDataPrice, 12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSales, salesFormatTvSales);
            this.tvXiajiaTag.setVisibility(xiajiaTagVisibility);
        }
        // tvTop reuses sortVisibility, so it appears together with ivSort only for show type 20.
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivSelect.setVisibility(selectVisibility);
            this.ivSort.setVisibility(sortVisibility);
            this.tvEdit.setVisibility(editVisibility);
            this.tvTop.setVisibility(sortVisibility);
        }
        // This sits under 0xd rather than 0x9 so that a sale_sku change alone updates the stock
        // text.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKucun, kucunFormatTvKucun);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.tvShangJia.setVisibility(shangJiaVisibility);
            this.tvXiajia.setVisibility(xiajiaVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
