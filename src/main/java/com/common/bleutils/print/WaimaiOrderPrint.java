/*
 * Builds a receipt as an ordered list of byte arrays. Each array is either a formatting command
 * constant or one GBK-encoded text line, and they sit in the order the printer must receive them.
 * Each command applies to the lines added after it, so BIG and NORMAL bracket the lines meant to
 * stand out. The content follows the order fields from top to bottom.
 */
package com.common.bleutils.print;

import android.content.Context;
import android.text.TextUtils;

import com.biz.httputils.mode.BasketInfo;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.DiscountInfoBean;
import com.biz.httputils.mode.ProductInfo;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * The receipt of one delivery order (the order-detail answer) as print items: ESC/POS commands and
 * GBK text lines for a 58 mm Bluetooth receipt printer (32 characters a line), as BleService
 * sends them.
 */
public class WaimaiOrderPrint {
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * Width is counted in GBK bytes, where each Chinese character takes two bytes and each ASCII
     * character takes one.
     */
    private static final int WIDTH = 32;
    private static final byte[] INIT = {0x1B, 0x40};
    private static final byte[] CENTER = {0x1B, 0x61, 1};
    private static final byte[] LEFT = {0x1B, 0x61, 0};
    private static final byte[] BIG = {0x1D, 0x21, 0x11};
    private static final byte[] NORMAL = {0x1D, 0x21, 0};

    private final Data data;
    private final List<byte[]> items = new ArrayList<>();

    public WaimaiOrderPrint(Data data) {
        this.data = data;
    }

    public List<byte[]> getPrintData(Context context) {
        // The list is reused between calls, so it is cleared first. The returned list is this same
        // object, which the next call rebuilds.
        items.clear();
        items.add(INIT);
        items.add(CENTER);
        if (!TextUtils.isEmpty(data.shop_title)) line(data.shop_title);
        items.add(BIG);
        line("#" + data.day_num);
        items.add(NORMAL);
        items.add(LEFT);
        line("下单时间：" + Utils.convertDate(data.dateline, "yyyy-MM-dd HH:mm"));
        if (!TextUtils.isEmpty(data.pei_time_label)) line("送达时间：" + data.pei_time_label);
        line("订单号：" + data.order_id);
        divider();
        // Basket groups take priority: the flat product list prints only when products is null.
        if (data.products != null) {
            for (BasketInfo basket : data.products) {
                if (!TextUtils.isEmpty(basket.getBasket_title())) line(basket.getBasket_title());
                goods(basket.getProduct());
            }
        } else {
            goods(data.product);
        }
        divider();
        row("包装费", "￥" + data.package_price);
        row("配送费", "￥" + data.pei_amount);
        if (data.youhui != null) {
            for (DiscountInfoBean discount : data.youhui) row(discount.getTitle(), "-￥" + discount.getAmount());
        }
        divider();
        items.add(BIG);
        line("实付：￥" + data.amount);
        items.add(NORMAL);
        line("备注：" + (TextUtils.isEmpty(data.intro) ? context.getString(R.string.无) : data.intro));
        divider();
        items.add(BIG);
        line(data.addr + (data.house == null ? "" : data.house));
        items.add(NORMAL);
        line(data.contact + " " + data.mobile);
        // Together with line's own newline, this adds three line feeds after the contact line.
        line("\n\n");
        return items;
    }

    private void goods(List<ProductInfo> products) {
        if (products == null) return;
        for (ProductInfo product : products) {
            String spec = TextUtils.isEmpty(product.spec_name) ? "" : "(" + product.spec_name + ")";
            row(product.product_name + spec, "x" + product.product_number + " ￥" + product.product_prices);
        }
    }

    /** Left text and right text on one line, apart by spaces to the paper width. */
    private void row(String left, String right) {
        // For example, left "包装费" is 6 bytes and right "￥2" is 3, so 23 spaces fill the line. When
        // the two sides together reach 32 bytes or more, one space still separates them and the
        // line runs past 32.
        int gap = WIDTH - left.getBytes(GBK).length - right.getBytes(GBK).length;
        StringBuilder text = new StringBuilder(left);
        for (int i = 0; i < Math.max(1, gap); i++) text.append(' ');
        line(text.append(right).toString());
    }

    private void divider() {
        // 32 dashes, exactly one full line at WIDTH.
        line("--------------------------------");
    }

    private void line(String text) {
        items.add((text + "\n").getBytes(GBK));
    }
}
