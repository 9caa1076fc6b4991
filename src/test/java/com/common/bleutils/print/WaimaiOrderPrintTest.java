/*
 * Builds a delivery order from JSON, renders it through WaimaiOrderPrint and checks that the
 * receipt, decoded as GBK, holds the shop, pick-up number, contact, goods, fee and discount lines
 * and the total. The fixture adds up: 27.00 paid is 24.00 of goods plus 1.00 and 5.00 of fees,
 * less the 3.00 discount.
 */
package com.common.bleutils.print;

import static org.junit.Assert.assertTrue;

import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.AppTestBase;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class WaimaiOrderPrintTest extends AppTestBase {

    @Test
    public void receiptHoldsTheGoodsFeesDiscountsAndTotal() throws Exception {
        Data order = new Gson().fromJson("{\"order_id\":\"2001\",\"shop_title\":\"鲜味小馆\",\"day_num\":\"7\","
                + "\"dateline\":\"1700049600\",\"contact\":\"钱一\",\"mobile\":\"13900000009\",\"addr\":\"科技园路9号\","
                + "\"product\":[{\"product_name\":\"酸辣粉\",\"spec_name\":\"\",\"product_number\":\"2\",\"product_prices\":\"24.00\"}],"
                + "\"package_price\":\"1.00\",\"pei_amount\":\"5.00\",\"amount\":\"27.00\","
                + "\"youhui\":[{\"title\":\"满减\",\"amount\":\"3.00\"}]}", Data.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // getPrintData yields the receipt as separate byte chunks, and joining them in order gives
        // the stream a printer would receive.
        for (byte[] item : new WaimaiOrderPrint(order).getPrintData(RuntimeEnvironment.getApplication())) bytes.write(item);
        String text = new String(bytes.toByteArray(), Charset.forName("GBK"));
        // Each line is 32 GBK bytes, and a Chinese character or ￥ takes two of them: three
        // characters (6) plus 16 spaces plus "x2 ", ￥ and "24.00" (10) make 32, and the trailing
        // newline pins the right edge.
        String[] expected = {"鲜味小馆", "#7", "订单号：2001", "2023-11-15", "科技园路9号", "钱一 13900000009", "备注：无",
                // goods and fees fill the 32-column line of a 58 mm printer
                "酸辣粉                x2 ￥24.00\n", "包装费                    ￥1.00\n", "配送费                    ￥5.00\n",
                "满减                     -￥3.00\n", "实付：￥27.00"};
        for (String part : expected) assertTrue(part + " in\n" + text, text.contains(part));
    }
}
