package com.dorronor.shbbiz.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding adapters the generated bindings call. */
public class DatabindingAdapter {

    public static void loadImage(ImageView view, String url) {
        Utils.setImg(view.getContext(), view, url);
    }

    public static void setSelected(ImageView view, boolean selected) {
        view.setSelected(selected);
    }

    /** Shows "¥" and the price, the currency sign at textSizeSp; no price shows nothing. */
    public static void setPrice(TextView view, String price, int textSizeSp) {
        if (price == null || price.isEmpty()) {
            view.setText("");
            return;
        }
        SpannableString text = new SpannableString("¥" + price);
        text.setSpan(new AbsoluteSizeSpan(textSizeSp, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
    }
}
