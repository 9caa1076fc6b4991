package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server routes for the shop area (see StubServer for the wire format): the shop's
 * overview and account figures (biz/shop/shop/info, also read by the mine tab), its settings and
 * notice, the identity check upload, and the goods categories (listed by their sort number).
 */
public final class ShopRoutes {
    private final StubServer server;

    // The shop, as biz/shop/shop/info reports it beside the signed-in account's shop_id and mobile
    // and today's completed orders; other areas' routes change these too.
    public String title = "鲜味小馆";
    public String face = "";
    public String areaPhone = "400-800-1234";
    /** "0" when there are no unread messages. */
    public String msg = "0";
    /** "1" open, "0" closed. */
    public String yyStatus = "1";
    /** The print mode triple auto_print / print_type / status. */
    public String autoPrint = "0";
    public String printType = "1";
    public String printStatus = "0";
    public String jpush = "1";
    /** "1" when the shop offers dine-in. */
    public String dineIn = "1";

    // Settings (biz/shop/info/info).
    public String info = "本店营业时间 10:00-22:00";
    public String isPush = "1";
    /** The identity check: verify, id_name, id_number, id_photo, shop_photo. */
    public final Map<String, String> verify = new LinkedHashMap<>();
    /** Photos received by bizshop/info/dianzhu, by part name; each is served at page/NAME.html. */
    public final Map<String, byte[]> photos = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Goods categories: cate_id, title, orderby, show_type and, for show_type "1", settime. */
    public final List<JSONObject> categories = Collections.synchronizedList(new ArrayList<>());
    private int nextCateId = 1;

    ShopRoutes(StubServer server) {
        this.server = server;
        verify.put("verify", "0");
        server.accounts.addPage("push", "消息推送");
        server.accounts.addPage("dine_intro", "堂食说明");
        addCategory("热销", "1", "0", null, null);
        addCategory("主食", "2", "1", "10:00", "14:00");
        addCategory("饮品", "3", "-1", null, null);

        server.route("biz/shop/shop/info", request -> {
            AccountRoutes.Account account = server.accounts.account(request.token);
            String[] today = server.orders.today();
            return StubServer.Reply.ok(new JSONObject()
                    .put("shop_id", account.shop_id).put("shop_title", title).put("mobile", account.mobile).put("face", face)
                    .put("area_phone", areaPhone).put("msg", msg).put("yy_status", yyStatus)
                    .put("auto_print", autoPrint).put("print_type", printType).put("status", printStatus)
                    .put("jpush", jpush).put("today_amount", today[0]).put("today_order", today[1])
                    .put("have_dinein", dineIn).put("dine_intro_link", page("dine_intro")));
        });
        server.route("biz/shop/info/info", request -> StubServer.Reply.ok(new JSONObject()
                .put("info", info).put("is_push", isPush).put("url", page("push"))
                .put("verify", new JSONObject(verify))));
        server.route("biz/v3/shop/shop/set_info", request -> {
            info = request.str("info");
            return StubServer.Reply.ok(new JSONObject());
        });
        server.route("bizshop/info/dianzhu", request -> {
            if (request.str("id_name").isEmpty() || request.str("id_number").isEmpty()
                    || !request.files.containsKey("id_photo") || !request.files.containsKey("shop_photo")) {
                return StubServer.Reply.error("1", "请将信息补充完整");
            }
            photos.putAll(request.files);
            for (String name : new String[]{"id_photo", "shop_photo"}) {
                byte[] bytes = photos.get(name);
                String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
                server.openRoute("page/" + name + ".html", photo -> StubServer.Reply.raw(type == null ? "image/jpeg" : type, bytes));
            }
            verify.put("verify", "1");
            verify.put("id_name", request.str("id_name"));
            verify.put("id_number", request.str("id_number"));
            verify.put("id_photo", page("id_photo"));
            verify.put("shop_photo", page("shop_photo"));
            return StubServer.Reply.ok(new JSONObject());
        });

        server.route("biz/waimai/product/cate/all", request -> {
            List<JSONObject> sorted;
            synchronized (categories) {
                sorted = new ArrayList<>(categories);
            }
            sorted.sort(Comparator.comparingInt(category -> sortNumber(category.optString("orderby"))));
            return StubServer.Reply.ok(new JSONObject().put("items", new JSONArray(sorted)));
        });
        server.route("biz/waimai/product/cate/create", request -> {
            String problem = checkCategory(request);
            if (problem != null) return StubServer.Reply.error("1", problem);
            return StubServer.Reply.ok(addCategory(request.str("title"), request.str("order_by"),
                    request.str("show_type"), request.str("stime"), request.str("ltime")));
        });
        server.route("biz/waimai/product/cate/update", request -> {
            JSONObject category = category(request.str("cate_id"));
            if (category == null) return StubServer.Reply.error("1", "分类不存在");
            String problem = checkCategory(request);
            if (problem != null) return StubServer.Reply.error("1", problem);
            fill(category, request.str("title"), request.str("order_by"), request.str("show_type"),
                    request.str("stime"), request.str("ltime"));
            return StubServer.Reply.ok(category);
        });
        server.route("biz/waimai/product/cate/delete", request -> {
            List<String> ids = Arrays.asList(request.str("cate_id").split(","));
            List<String> deleted = new ArrayList<>();
            synchronized (categories) {
                for (JSONObject category : new ArrayList<>(categories)) {
                    if (ids.contains(category.optString("cate_id"))) {
                        categories.remove(category);
                        deleted.add(category.optString("cate_id"));
                    }
                }
            }
            if (deleted.isEmpty()) return StubServer.Reply.error("1", "分类不存在");
            return StubServer.Reply.ok(String.join(",", deleted));
        });
    }

    /** A category's sort number; one that is not a number sorts as 0. */
    private static int sortNumber(String orderby) {
        try {
            return Integer.parseInt(orderby.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A web page of the stub server. */
    private String page(String name) {
        return "http://127.0.0.1:" + server.port() + "/page/" + name + ".html";
    }

    /** Why a create/update request is refused, or null. */
    private static String checkCategory(StubServer.Request request) {
        if (request.str("title").isEmpty()) return "请填写分类名称";
        if ("1".equals(request.str("show_type"))
                && request.str("stime").compareTo(request.str("ltime")) >= 0) {
            return "结束时间须晚于开始时间";
        }
        return null;
    }

    private JSONObject addCategory(String title, String orderby, String showType, String stime, String ltime) {
        JSONObject category = new JSONObject();
        synchronized (categories) {
            fill(category, title, orderby, showType, stime, ltime);
            put(category, "cate_id", String.valueOf(nextCateId++));
            categories.add(category);
        }
        return category;
    }

    private static void fill(JSONObject category, String title, String orderby, String showType,
                             String stime, String ltime) {
        put(category, "title", title);
        put(category, "orderby", orderby);
        put(category, "show_type", showType);
        category.remove("settime");
        if ("1".equals(showType)) {
            put(category, "settime", new JSONObject(Map.of("stime", stime, "ltime", ltime)));
        }
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The category with this cate_id, or null. */
    public JSONObject category(String cateId) {
        synchronized (categories) {
            for (JSONObject category : categories) {
                if (category.optString("cate_id").equals(cateId)) return category;
            }
        }
        return null;
    }
}
