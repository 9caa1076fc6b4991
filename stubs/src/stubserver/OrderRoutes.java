package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in server routes for the order area (see StubServer for the wire format).
 *
 * Each order is in one state: a tab type ("18" to accept, "19" delivering, "20" pick-up, "21"
 * reminded, "22" refund asked), "done", "cancel" or "yuding" (advance order). Operations
 * (biz/waimai/order/{operation}, body order_id) move it as MOVES says; "back" returns a reminded or
 * refund-refused order to the state it had before. biz/waimai/order/items lists one state (type:
 * a tab type, "complete" or "cancel"; optional date yyyy-MM-dd and keyword) with count_obj, the
 * counts of every tab; biz/waimai/order/detail answers one order; biz/waimai/order/total_count
 * the completed and cancelled counts of a day; biz/app/version the newest app version.
 */
public final class OrderRoutes {
    /** operation, state it applies to, state it leads to ("pei": 20 for pick-up orders, else 19). */
    static final String[][] MOVES = {{"jiedan", "18", "pei"}, {"wancheng", "19", "done"}, {"wancheng", "20", "done"},
            {"wancheng", "21", "done"},
            {"cui_reply", "21", "back"}, {"refund_agree", "22", "cancel"}, {"refund_refuse", "22", "back"}};
    private static final String[][] LABELS = {{"18", "待接单"}, {"19", "配送中"}, {"20", "待自提"}, {"21", "顾客催单"},
            {"22", "退款中"}, {"done", "已完成"}, {"cancel", "已取消"}, {"yuding", "预订单"}};
    /** The platform status code a third-party ("own") order shows in each state. */
    private static final String[][] OWN_STATUS = {{"18", "1"}, {"19", "2"}, {"20", "2"}, {"21", "2"}, {"22", "296"}};

    /** One order: its row as the app reads it, its state and the state a reminder or refund came from. */
    public static final class Order {
        public final JSONObject json;
        public String state;
        String back;

        Order(JSONObject json, String state, String back) {
            this.json = json;
            this.state = state;
            this.back = back;
        }
    }

    private final StubServer server;
    /** Orders by order_id, in the order lists show them. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** The newest app version and its download (upData). */
    public String apkVersion = "1.0.0";
    public String apkForceUpdate = "0";
    public String apkIntro = "修复已知问题";
    public String apkDownload;

    OrderRoutes(StubServer server) {
        this.server = server;
        apkDownload = "http://localhost:" + server.port() + "/apk/shbbiz.apk";
        long now = System.currentTimeMillis() / 1000;
        try {
            add("10001", "waimai", "18", null, "张三", "1", now - 600).put("is_new", "1")
                    .put("staff", new JSONObject().put("mobile", "13700000001"))
                    .put("products", new JSONArray().put(basket("1号口袋", product("宫保鸡丁", "大份", "1", "22.00")))
                            .put(basket("2号口袋", product("米饭", "", "2", "2.00"))));
            add("10002", "dinein", "18", null, "李四", "3", now - 500).put("desk", "A3").put("people_number", "2");
            add("10003", "own", "18", null, "王五", "1", now - 400);
            add("10004", "waimai", "19", null, "赵六", "1", now - 3000);
            add("10005", "waimai", "20", null, "孙七", "3", now - 2800);
            add("10006", "waimai", "21", "19", "周八", "1", now - 2600).put("cui_count", "1");
            add("10007", "waimai", "22", "19", "吴九", "1", now - 2400)
                    .put("refund_info", new JSONObject().put("reflect", "商品少送").put("dateline", String.valueOf(now - 60)));
            add("10008", "own", "22", "19", "郑十", "1", now - 2200)
                    .put("refund_info", new JSONObject().put("reflect", "不想要了").put("dateline", String.valueOf(now - 30)));
            add("10009", "waimai", "done", null, "钱一", "1", now - 120);
            add("10010", "waimai", "done", null, "冯二", "3", now - 120);
            add("10011", "waimai", "cancel", null, "陈三", "1", now - 120);
            add("10012", "waimai", "yuding", null, "褚四", "1", now - 100);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        server.route("biz/waimai/order/items", request -> list(request.str("type"), request.str("date"), request.str("keyword")));
        server.route("biz/waimai/order/detail", request -> {
            Order order = order(request.str("order_id"));
            return order == null ? StubServer.Reply.error("1", "订单不存在")
                    : StubServer.Reply.ok(row(order).put("shop_title", server.shops.title));
        });
        server.route("biz/waimai/order/total_count", request -> StubServer.Reply.ok(new JSONObject()
                .put("complete_count", String.valueOf(count("done", request.str("date"))))
                .put("cancel_count", String.valueOf(count("cancel", request.str("date"))))));
        for (String[] move : MOVES) {
            server.route("biz/waimai/order/" + move[0], request -> operate(move[0], request.str("order_id")));
        }
        server.route("biz/app/version", request -> StubServer.Reply.ok(new JSONObject().put("apk_biz_version", apkVersion)
                .put("apk_biz_force_update", apkForceUpdate).put("apk_biz_intro", apkIntro)
                .put("apk_biz_download", apkDownload).put("apk_biz_packname", "com.dorronor.shbbiz")));
    }

    /** The order with this id, or null. */
    public synchronized Order order(String orderId) {
        return orders.get(orderId);
    }

    private JSONObject add(String id, String from, String state, String back, String contact, String peiType, long dateline)
            throws JSONException {
        JSONObject json = new JSONObject().put("order_id", id).put("from", from).put("day_num", String.valueOf(orders.size() + 1))
                .put("contact", contact).put("mobile", "1390000" + id.substring(1)).put("addr", "科技园路" + id.substring(3) + "号")
                .put("house", "A座").put("lat", "22.54").put("lng", "113.95").put("juli", "1.2km").put("pei_type", peiType)
                .put("pei_time_label", "3".equals(peiType) ? "到店自取" : "立即送达").put("dateline", String.valueOf(dateline))
                .put("amount", "26.00").put("total_price", "28.00").put("freight", "5.00").put("package_price", "1.00")
                .put("pei_amount", "5.00").put("tip", "0").put("online_pay", "1").put("pay_status", "1").put("intro", "少放辣")
                .put("is_new", "0").put("count_order", "3").put("cui_count", "0").put("huodong_type", "").put("yuji_price", "22.10")
                .put("products", new JSONArray().put(basket("1号口袋", product("鱼香肉丝", "", "1", "20.00"))))
                .put("youhui", new JSONArray().put(new JSONObject().put("title", "满减").put("amount", "2")))
                .put("yuji_info", new JSONArray()
                        .put(new JSONArray().put(price("商品金额", "26.00")).put(price("平台服务费", "-3.90")))
                        .put(new JSONArray().put(price("预计收入", "22.10"))));
        orders.put(id, new Order(json, state, back));
        return json;
    }

    private static JSONObject basket(String title, JSONObject... products) throws JSONException {
        return new JSONObject().put("basket_title", title).put("product", new JSONArray(products));
    }

    private static JSONObject product(String name, String spec, String number, String price) throws JSONException {
        return new JSONObject().put("product_name", name).put("spec_name", spec).put("product_number", number)
                .put("product_prices", price).put("product_oldprices", price).put("huodong_id", "0").put("huangou_id", "0");
    }

    private static JSONObject price(String title, String price) throws JSONException {
        return new JSONObject().put("title", title).put("price", price);
    }

    private static String lookup(String[][] table, String key, String otherwise) {
        for (String[] entry : table) {
            if (entry[0].equals(key)) return entry[1];
        }
        return otherwise;
    }

    /** An order's row with what its state decides: label, buttons, platform status, goods list. */
    private JSONObject row(Order order) throws JSONException {
        JSONObject row = new JSONObject(order.json.toString());
        JSONObject buttons = new JSONObject().put("print", "1");
        for (String[] move : MOVES) {
            if (move[1].equals(order.state)) buttons.put(move[0], "1");
        }
        JSONArray goods = new JSONArray();
        JSONArray baskets = row.getJSONArray("products");
        for (int i = 0; i < baskets.length(); i++) {
            JSONArray products = baskets.getJSONObject(i).getJSONArray("product");
            for (int j = 0; j < products.length(); j++) goods.put(products.get(j));
        }
        return row.put("show_btn", buttons).put("order_status_label", lookup(LABELS, order.state, ""))
                .put("status", lookup(OWN_STATUS, order.state, "0")).put("product", goods);
    }

    private static String day(Order order) {
        long seconds = Long.parseLong(order.json.optString("dateline"));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    private synchronized int count(String state, String date) {
        int count = 0;
        for (Order order : orders.values()) {
            if (order.state.equals(state) && (date.isEmpty() || day(order).equals(date))) count++;
        }
        return count;
    }

    /** Today's completed orders: the sum of what they paid (amount) and their count. */
    public synchronized String[] today() {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        BigDecimal amount = new BigDecimal("0.00");
        for (Order order : orders.values()) {
            if (order.state.equals("done") && day(order).equals(date)) amount = amount.add(new BigDecimal(order.json.optString("amount")));
        }
        return new String[]{amount.toPlainString(), String.valueOf(count("done", date))};
    }

    private synchronized StubServer.Reply list(String type, String date, String keyword) throws JSONException {
        String state = "complete".equals(type) ? "done" : type;
        JSONArray items = new JSONArray();
        for (Order order : orders.values()) {
            if (order.state.equals(state) && (date.isEmpty() || day(order).equals(date))
                    && (order.json.optString("order_id").contains(keyword) || order.json.optString("contact").contains(keyword))) {
                items.put(row(order));
            }
        }
        JSONObject counts = new JSONObject().put("wait_jiedan", String.valueOf(count("18", ""))).put("wait_pei", String.valueOf(count("19", "")))
                .put("wait_ziti", String.valueOf(count("20", ""))).put("cui", String.valueOf(count("21", "")))
                .put("refund", String.valueOf(count("22", ""))).put("yuding", String.valueOf(count("yuding", "")));
        return StubServer.Reply.ok(new JSONObject().put("items", items).put("count_obj", counts));
    }

    private synchronized StubServer.Reply operate(String operation, String orderId) throws JSONException {
        Order order = orders.get(orderId);
        if (order == null) return StubServer.Reply.error("1", "订单不存在");
        for (String[] move : MOVES) {
            if (move[0].equals(operation) && move[1].equals(order.state)) {
                String next = move[2].equals("back") ? order.back
                        : move[2].equals("pei") ? ("3".equals(order.json.optString("pei_type")) ? "20" : "19") : move[2];
                order.state = next;
                order.json.remove("refund_info");
                order.json.put("cui_count", "0");
                return StubServer.Reply.ok("操作成功", new JSONObject());
            }
        }
        return StubServer.Reply.error("1", "订单状态已变更，请刷新");
    }
}
