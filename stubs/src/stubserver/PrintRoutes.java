package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in server routes for the print area (see StubServer for the wire format): the shop's cloud
 * printers (biz/printer/items) and the cloud print jobs sent to them (biz/printer/printorder).
 */
public final class PrintRoutes {
    /** The cloud-printer provider's service phone, shown on the printer settings screen. */
    public static final String SERVICE_PHONE = "400-800-6699";

    /** One cloud print job as the server received it. */
    public static final class Job {
        public final String orderId;
        public final String platId;
        public final int copies;

        Job(String orderId, String platId, int copies) {
            this.orderId = orderId;
            this.platId = platId;
            this.copies = copies;
        }
    }

    private final StubServer server;
    /** The shop's cloud printers: plat_id, title, status ("1" prints, "0" is switched off). */
    public final List<JSONObject> printers = Collections.synchronizedList(new ArrayList<>());
    /** Every job printorder accepted, oldest first. */
    public final List<Job> jobs = Collections.synchronizedList(new ArrayList<>());

    PrintRoutes(StubServer server) {
        this.server = server;
        addPrinter("FE-550421", "前台云打印机", "1");
        addPrinter("YL-880162", "后厨云打印机", "1");
        addPrinter("FE-550987", "备用云打印机", "0");
        server.route("biz/printer/items", request -> {
            JSONObject data = new JSONObject();
            synchronized (printers) {
                data.put("items", new JSONArray(printers));
            }
            data.put("printmobile", SERVICE_PHONE);
            return StubServer.Reply.ok(data);
        });
        server.route("biz/printer/printorder", request -> {
            JSONObject printer = printer(request.str("plat_id"));
            int copies = request.json.optInt("num", 1);
            if (printer == null) return StubServer.Reply.error("1", "打印机不存在");
            if (!"1".equals(printer.optString("status"))) return StubServer.Reply.error("1", "打印机已停用");
            if (request.str("order_id").isEmpty()) return StubServer.Reply.error("1", "订单不存在");
            if (copies < 1) return StubServer.Reply.error("1", "打印份数不正确");
            jobs.add(new Job(request.str("order_id"), request.str("plat_id"), copies));
            return StubServer.Reply.ok(printer.optString("title") + "打印" + copies + "份", new JSONObject());
        });
    }

    private void addPrinter(String platId, String title, String status) {
        JSONObject printer = new JSONObject();
        try {
            printer.put("plat_id", platId).put("title", title).put("status", status);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        printers.add(printer);
    }

    /** The printer with this plat_id, or null. */
    public JSONObject printer(String platId) {
        synchronized (printers) {
            for (JSONObject printer : printers) {
                if (printer.optString("plat_id").equals(platId)) return printer;
            }
        }
        return null;
    }
}
