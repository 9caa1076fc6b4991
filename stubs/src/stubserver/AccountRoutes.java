package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in server routes for accounts: sign-in, SMS and picture codes, register, forgot password,
 * sign-out, cancellation, the shop's verified state, the city list, the agreement addresses and the web
 * pages.
 *
 * SMS (magic/sendsms, body mobile and maybe img_code): the first request for a number, or one
 * carrying that number's picture code, sends a new code (sms_code "0") unless one went to the
 * number less than a minute ago (error "-220"); any other request answers sms_code "1" and makes
 * a new picture code for the number. GET PICTURE_CODE_PATH answers the picture code made last as
 * a PNG image. Pages: GET page/NAME.html for each name in PAGES (more through addPage).
 */
public final class AccountRoutes {
    /** The seeded shop account. */
    public static final String MOBILE = "13800138000";
    public static final String PASSWORD = "123456";
    /** Where the picture-code image is served (no token needed). */
    public static final String PICTURE_CODE_PATH = "magic/imgcode";
    /** Agreement addresses (MyProtocolViewModel): data protocol, privacy_protocol, privacy_policy. */
    public static final String PROTOCOL_PATH = "magic/protocol";
    static final long SMS_INTERVAL_MS = 60_000;
    /** The web pages served, by file name, with their titles. */
    static final String[][] PAGES = {{"protocol", "用户协议"}, {"privacy_protocol", "隐私协议"},
            {"privacy_policy", "隐私政策"}, {"identify", "身份认证"}, {"activity_center", "活动中心"},
            {"distribution", "配送合作"}, {"reconciliation", "对账中心"}, {"reconciliation_card", "银行卡对账"},
            {"about", "使用说明"}, {"shopcancel_agree", "注销须知"}};
    /** 3x5 pixel digits for the picture-code image. */
    private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111",
            "111001001001001", "111101111101111", "111101111001111"};

    /** One shop owner's account. */
    public static final class Account {
        public final String mobile;
        public String password;
        public String shop_id;
        /** "1" once the shop's identity check has passed. */
        public String is_verify;
        public final String province_id;
        public final String city_id;

        Account(String mobile, String password, String shopId, String isVerify, String provinceId, String cityId) {
            this.mobile = mobile;
            this.password = password;
            this.shop_id = shopId;
            this.is_verify = isVerify;
            this.province_id = provinceId;
            this.city_id = cityId;
        }
    }

    private final StubServer server;
    /** Accounts by mobile. */
    public final Map<String, Account> accounts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Signed-in accounts by token. */
    public final Map<String, Account> tokens = Collections.synchronizedMap(new HashMap<>());
    /** Agreement page addresses by key, as magic/protocol answers them. */
    public final Map<String, String> protocols = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Provinces, each with its cities (children). */
    public final JSONArray cities = new JSONArray(Arrays.asList(province("1", "广东省", "11", "广州市", "12", "深圳市"),
            province("2", "浙江省", "21", "杭州市", "22", "宁波市"), province("3", "北京市", "31", "北京市")));
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsSent = new HashMap<>();
    private final Map<String, String> pictureCodes = new HashMap<>();
    private volatile String lastPictureCode;
    private final SecureRandom random = new SecureRandom();
    private int nextShopId = 1001;

    AccountRoutes(StubServer server) {
        this.server = server;
        register(MOBILE, PASSWORD, "1", "11").is_verify = "1";
        for (String name : new String[]{"protocol", "privacy_protocol", "privacy_policy"}) {
            protocols.put(name, "http://127.0.0.1:" + server.port() + "/page/" + name + ".html");
        }
        for (String[] page : PAGES) addPage(page[0], page[1]);
        server.openRoute(PROTOCOL_PATH, req -> StubServer.Reply.ok(new JSONObject(protocols)));
        server.openRoute("magic/citys", req -> StubServer.Reply.ok(new JSONObject().put("items", cities)));
        server.openRoute("magic/sendsms", req -> sendSms(req.str("mobile"), req.str("img_code")));
        server.openRoute(PICTURE_CODE_PATH, req -> lastPictureCode == null
                ? StubServer.Reply.error("404", "no picture code yet")
                : StubServer.Reply.raw("image/png", png(lastPictureCode)));
        server.openRoute("biz/account/login", req -> {
            Account account = accounts.get(req.str("mobile"));
            return account == null || !account.password.equals(req.str("passwd"))
                    ? StubServer.Reply.error("1", "手机号或密码错误") : signedIn(account);
        });
        server.openRoute("biz/account/smslogin", req -> {
            Account account = accounts.get(req.str("mobile"));
            if (account == null) return StubServer.Reply.error("1", "账号不存在");
            return useSmsCode(account.mobile, req.str("passwd")) ? signedIn(account) : StubServer.Reply.error("1", "验证码错误");
        });
        server.openRoute("biz/account/setmobile", req -> {
            String mobile = req.str("mobile");
            if (accounts.containsKey(mobile)) return StubServer.Reply.error("1", "手机号已注册");
            if (!useSmsCode(mobile, req.str("sms"))) return StubServer.Reply.error("1", "验证码错误");
            return signedIn(register(mobile, req.str("passwd"), req.str("province_id"), req.str("city_id")));
        });
        server.openRoute("biz/account/forgot", req -> {
            Account account = accounts.get(req.str("mobile"));
            if (account == null) return StubServer.Reply.error("1", "账号不存在");
            if (!useSmsCode(account.mobile, req.str("sms_code"))) return StubServer.Reply.error("1", "验证码错误");
            account.password = req.str("new_passwd");
            return StubServer.Reply.ok(new JSONObject());
        });
        server.route("biz/account/logout", req -> {
            tokens.remove(req.token);
            return StubServer.Reply.ok(new JSONObject());
        });
        server.route("biz/shop/shop/index",
                req -> StubServer.Reply.ok(new JSONObject().put("is_verify", account(req.token).is_verify)));
        server.route("biz/shop/shop/cancelAccount", req -> {
            Account account = account(req.token);
            if (!useSmsCode(account.mobile, req.str("sms_code"))) return StubServer.Reply.error("1", "验证码错误");
            accounts.remove(account.mobile);
            tokens.values().removeIf(a -> a == account);
            return StubServer.Reply.ok(new JSONObject());
        });
    }

    /** Serves http://HOST/page/NAME.html: a small web page showing its title. */
    public void addPage(String name, String title) {
        byte[] html = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        server.openRoute("page/" + name + ".html", req -> StubServer.Reply.raw("text/html; charset=utf-8", html));
    }

    /** Whether a token belongs to a signed-in account. */
    boolean validToken(String token) {
        return tokens.containsKey(token);
    }

    /** The account a token signs in, or null. */
    public Account account(String token) {
        return tokens.get(token);
    }

    /** Signs an account in as biz/account/login does; returns its new token, or null. */
    public String login(String mobile, String password) {
        Account account = accounts.get(mobile);
        if (account == null || !account.password.equals(password)) return null;
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return token;
    }

    /** Makes a new account whose shop is not yet verified. */
    public Account register(String mobile, String password, String provinceId, String cityId) {
        Account account = new Account(mobile, password, String.valueOf(nextShopId++), "0", provinceId, cityId);
        accounts.put(mobile, account);
        return account;
    }

    /** The SMS code last sent to a number, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The picture code a number must enter before its next SMS, or null. */
    public synchronized String pictureCode(String mobile) {
        return pictureCodes.get(mobile);
    }

    private synchronized StubServer.Reply sendSms(String mobile, String imgCode) throws Exception {
        String picture = pictureCodes.get(mobile);
        boolean first = !smsSent.containsKey(mobile) && picture == null;
        if (first || (picture != null && picture.equalsIgnoreCase(imgCode))) {
            Long sent = smsSent.get(mobile);
            if (sent != null && System.currentTimeMillis() - sent < SMS_INTERVAL_MS) {
                return StubServer.Reply.error(StubServer.SMS_INTERVAL, "两次间隔不能少于1分钟");
            }
            smsCodes.put(mobile, digits(6));
            smsSent.put(mobile, System.currentTimeMillis());
            pictureCodes.remove(mobile);
            return StubServer.Reply.ok("短信已发送", new JSONObject().put("sms_code", "0"));
        }
        lastPictureCode = digits(4);
        pictureCodes.put(mobile, lastPictureCode);
        return StubServer.Reply.ok("请输入图形验证码", new JSONObject().put("sms_code", "1"));
    }

    /** Whether code is the one sent to mobile; a matching code is used up. */
    private synchronized boolean useSmsCode(String mobile, String code) {
        boolean match = code.equals(smsCodes.get(mobile));
        if (match) smsCodes.remove(mobile);
        return match;
    }

    private StubServer.Reply signedIn(Account account) throws Exception {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return StubServer.Reply.ok(new JSONObject().put("token", token).put("mobile", account.mobile)
                .put("shop_id", account.shop_id));
    }

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    private static Map<String, Object> province(String id, String name, String... cityIdsAndNames) {
        List<Map<String, String>> children = new ArrayList<>();
        for (int i = 0; i < cityIdsAndNames.length; i += 2) {
            children.add(Map.of("city_id", cityIdsAndNames[i], "city_name", cityIdsAndNames[i + 1]));
        }
        return Map.of("province_id", id, "province_name", name, "children", children);
    }

    /** A grey-scale PNG showing the digits of code. */
    static byte[] png(String code) throws IOException {
        int scale = 6, width = (code.length() * 4 + 1) * scale, height = 7 * scale;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream rows = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                rows.write(0);
                for (int x = 0; x < width; x++) {
                    int cx = x / scale - 1, cy = y / scale - 1;
                    boolean ink = cx >= 0 && cy >= 0 && cy < 5 && cx % 4 < 3 && cx / 4 < code.length()
                            && FONT[code.charAt(cx / 4) - '0'].charAt(cy * 3 + cx % 4) == '1';
                    rows.write(ink ? 30 : 235);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
