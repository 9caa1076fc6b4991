/*
 * Holds one server reply as a flat set of public fields that different replies fill in part: order
 * and payment details, shop profile, message and order counters, app update details, print
 * settings and privacy texts. Nearly every value, including prices, counts, coordinates and flags,
 * is kept as a String, so readers parse it themselves and must expect null for any field a given
 * reply leaves out. No method reads, checks or fills the fields here; StaffModel is the only
 * nested type, and the only part with private fields behind getters and setters.
 */
package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and makes previously serialized Data objects unreadable.
 */
public class Data implements Serializable{

    /**
     * A list of lists; the outer list and each inner list can be null or empty independently, so
     * readers check both levels.
     */
    public List<List<PriceItemModel>> infos;
    public Member member;
    public Waimai waimai;
    public String contact;
    public String mobile2;
    public String dateline;
    public String addr;
    public String token;
    public String redirect_url;
    public String info;
    public String phone;
    public String total_price;
    public Logs log;
    public List<OrderLogs> logs;
    public String face;
    public String title;

    /**
     * Declared as the concrete ArrayList type, so an assigned value must be an ArrayList, not any
     * List.
     */
    public ArrayList<String> marks;
    //本地生成接单拒绝理由
    public ArrayList<String> refuse;

    public String day_num;

    public String mz_title;
    public String msg;
    public String code;
    public String url;

    public String odrmsg_count;
    public String sysmsg_count;
    public String tsumsg_count;
    public String pijmsg_count;
    public String neworders;
    public String pay_status;
    public String shop_id;
    public String order_id;
    public String p_order_id;
    public String status;
    public String order_status;
    public String refund_status;
    public String order_status_label;
    public String pay_code;
    public String online_pay;
    /**
     * Java serialization of a Data succeeds only if each non-null nested object here, and in the
     * other object fields, is itself of a Serializable class.
     */
    public List<ProductInfo> product;
    public String product_name;

    public String huodong_type;   //活动类型
    public String order_youhui;   //自己的优惠
    public String first_youhui;
    public String hongbao;
    public String hongbao_package_amount;
    public String coupon;
    public String money;
    public String shop_title;
    //评论部分
    public String score;
    public Comment comment_info;
    public String reply;
    public String reply_time;

    public String comment_id;

    public String pei_amount;

    public String freight;
    public String reduce_freight;

    public String cui_count;

    public String lat;
    public String lng;
    public String house;
    public String intro;
    public String img;
    public String logo;
    public String father;
    public String area_phone;

    public String photo;

    //推送设置
    public String jpush;

    public String today_amount;
    public String have_dinein;

    public String huangou_youhui;

    public String open_daofu;
    public String is_daofu;
    public String tip;
    public String discount_youhui;


    public String cate_id;

    public String cate_str;

    //预计到达时间
    public String pei_time;
    public String pei_time_label;
    //新的修改地址
    public String manadd;
    public String package_price;


    // 订单数量总和
    public String total_count;
    public String complete_count;
    public String cancel_count;

    public String amount;
    public String card_amount;
    public String today_order;

    public String is_push;

    // 验证码
    public String sms_code;

    public String peicard_youhui;
    // 用户选择的配送方式
    public String pei_type;
    public String mobile;

    public String is_verify;
    public String content;
    public String apk_biz_version;
    public String apk_biz_force_update;
    public String apk_biz_intro;
    public String apk_biz_download;
    public String apk_biz_packname;

    public String attachurl;

    public String cover;
    public String video;

    public String delcare;// 声明
    public String is_new;// 是否是新用户

    // 分享地址
    public String siteurl;
    public String wmbizurl;


    public List<String> bank_list;
    public Bank my_bank;

    public Verify verify;
    public List<String> photo_list;


    public Order order;

    public List<Item> items;

    //产品列表
    public List<BasketInfo> product_list;
    public List<BasketInfo> products;

    //统计模块
    public HashMap<String, String> count_obj;
    /**
     * Same shape as count_obj: flag values are strings, so a caller compares text rather than
     * reading booleans.
     */
    public HashMap<String, String> show_btn;

    public Custom custom;

    //预约单信息
    public String yy_status;
    public String yuyue_day;
    /**
     * Null when the reply carries no booked-time data; readers check before iterating.
     */
    public List<PeiTime> yy_peitime;


    public String is_ziti;

    /**
     * 是否显示0元自提
     */
    public String zero_ziti;

    public String log_link;

    public String qiang_bills_url;//声音路径
    public String qiang_order_url;

    /**
     * Same element type as Item.youhui, so the same list handling works for both.
     */
    public List<DiscountInfoBean> youhui; // 优惠信息集合

    public String juli;

    public String choujiang_amount;// 抽奖的金额

    public String min_pei;//起送金额


    public String yuji_price;

    public StaffModel staff;

    public String print_type;
    public String auto_print;
    public String printmobile;
    public String tmpl_type;
    public String ishidecode;

    public String protocol;
    public String privacy_protocol;
    public String privacy_policy;

    public String privacy_protocol_content;

    public String dine_intro_link;

    /**
     * Static nested, so a StaffModel carries no hidden reference to an enclosing Data and can be
     * serialized or passed around alone.
     */
    public static class StaffModel implements Serializable {
        private String staff_id;
        /**
         * All six fields start null and stay null until the matching setter runs; lat and lng stay
         * text, so parsing them is up to the caller.
         */
        private String name, mobile, lat, lng, mobile2;

        public String getMobile2() {
            return mobile2;
        }

        public void setMobile2(String mobile2) {
            this.mobile2 = mobile2;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
