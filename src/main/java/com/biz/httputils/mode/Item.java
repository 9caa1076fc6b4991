/*
 * Shared row model for many lists: orders, products, categories, messages, regions and staff data
 * all fill different subsets of its public String fields. Equality uses only five fields,
 * order_id, online_pay, p_order_id, refund_status and staff, so two items that match on those five
 * count as equal even if titles, prices or products differ. hashCode hashes the same five, which
 * keeps HashSet and HashMap lookups consistent with equals. Every equals call also writes five
 * lines to the error log.
 */
package com.biz.httputils.mode;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class Item implements Serializable {
    public String order_id;
    public String title;
    public String order_status;
    public String p_order_id;
    public String unit;
    public String dateline;
    public String refund_status;
    public String coupon;
    public String money;
    public String face;
    public String tip;
    public String nickname;
    public String log_id;
    public String mobile;
    public String order_status_label;
    public List<ProductInfo> product;
    //评论部分
    public String score;
    public Comment comment_info;
    public String freight;
    public Comment staff;
    public String comment_id;
    //首单优惠金额
    public String first_youhui;
    public String reply;
    public String reply_time;
    public Member member;
    public String spec_photo;
    public String order_youhui;   //自己的优惠

    public String spec_name;

    public String hongbao;
    public String online_pay;
    public String huodong_type;   //活动类型
    public String contact;
    public String pay_status;
    public String lat;
    public String lng;
    public String status;

    public String product_id;
    public String spec_id;
    public String amount;
    public String photo_id;
    public String cate_name;
    public String cate_id;
    public String sale_sku;
    public String sales;
    public String sale_type;
    public String total_price;
    public String is_onsale;
    public String is_tuijian;
    public String is_hot;
    public String is_new;
    public String people_number;
    public String plat_id;
    public String photo;
    public String orderby;
    public String count_order;
    public String price;
    /**
     * Concrete ArrayList type, so only an ArrayList can be assigned here.
     */
    public ArrayList<ClassifyModel> cate_list;
    public String desk;
    public String addr;
    public String parent_id;
    public String pay_code;
    public List<BasketInfo> products;
    public String juli;
    public String manadd;
    public List<Childrens> childrens;
    public String content;
    public String is_read;
    public String msg_id;
    public String from;
    public String shop_amount;           //商家可提现金额
    public String show_type;
    public String cui_count;

    public String day;
    //品类类别
    public String cat_name;
    public String cat_id;

    public List<String> photo_list;

    public String is_must;
    public String house;
    public String intro;

    //地区管理
    public String province_id;
    public String province_name;
    public List<CityChildBean> children;
    public String sale_count;
    public HashMap<String, String> show_btn;

    public String uid;
    public String pei_time;
    public String pei_time_label;
    public String pei_type;
    public SettingTimeModel settime;
    public RefundInfo refund_info;

    public String day_num;
    public String package_price;
    //所有优惠
    public List<DiscountInfoBean> youhui;
    /**
     * Nested lists; either level may be null or empty.
     */
    public List<List<PriceItemModel>> yuji_info;
    public String yuji_price;
    public String pei_amount;
    /**
     * The only primitive field, starting false on each new item; it is left out of equals and
     * hashCode, so toggling it never changes equality or where the item sits in a hash set.
     */
    public boolean isExtend = false;


    /**
     * Static nested, so each city entry serializes without a reference to an enclosing Item.
     */
    public static class CityChildBean implements Serializable {
        public String city_id;
        public String city_name;
    }

    @Override
    public boolean equals(Object obj) {
        // The cast sits outside the try, so an argument of another type throws ClassCastException
        // to the caller instead of returning false.
        Item item = (Item) obj;
        // A null argument throws inside the try and ends as false. Null fields compare as equal
        // when both items hold null.
        try {
            // These five log calls run on every comparison, before the result is decided,
            // including each lookup in a hash collection.
            Log.e("TAG", "equals: " + Objects.equals(order_id, item.order_id));
            Log.e("TAG", "equals: " + Objects.equals(online_pay, item.online_pay));
            Log.e("TAG", "equals: " + Objects.equals(p_order_id, item.p_order_id));
            Log.e("TAG", "equals: " + Objects.equals(refund_status, item.refund_status));
            // staff is a Comment, compared through Comment's own equals.
            Log.e("TAG", "equals: " + Objects.equals(staff, item.staff));
            // Example: two items both with order_id "12", online_pay "1" and null in the other
            // three fields are equal, whatever their titles.
            if (Objects.equals(order_id, item.order_id) &&
                    Objects.equals(online_pay, item.online_pay) &&
                    Objects.equals(p_order_id, item.p_order_id) &&
                    Objects.equals(refund_status, item.refund_status) &&
                    Objects.equals(staff, item.staff)
            ) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Built from exactly the fields equals compares, so equal items hash alike; all-null
        // fields still give a fixed hash.
        return Objects.hash(order_id, online_pay, p_order_id, refund_status, staff);
    }
}
