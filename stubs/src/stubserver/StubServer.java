package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shop's server, which cannot be had here: a small working server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1, answering every call the app makes from in-memory
 * state that the route classes keep.
 *
 * Wire format (written once here and once in com.biz.httputils.HttpRequestUtil):
 * - Request: POST http://HOST:PORT/{api}, header "token" (the signed-in token, may be empty) and
 *   header "registration-id". A plain call's body is the caller's text as UTF-8 (usually a JSON
 *   object, may be empty). An upload is multipart/form-data: part "data" holds that text, each file
 *   part is named as the caller added it.
 * - Answer: always HTTP 200 with JSON {"error": "...", "message": "...", "data": {...}}. error "0"
 *   is success; EXPIRED ("101") means the token is wrong or missing; SMS_INTERVAL ("-220") means a
 *   code went to that number less than a minute ago; any other error is a business error.
 */
public final class StubServer {
    public static final String EXPIRED = "101";
    public static final String SMS_INTERVAL = "-220";

    /** One endpoint: returns the reply for a request. */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    /** What one call brought. */
    public static final class Request {
        public final String path;
        public final String token;
        public final String body;
        /** body read as a JSON object; empty when it is not one. */
        public final JSONObject json;
        /** multipart file parts by part name. */
        public final Map<String, byte[]> files;

        Request(String path, String token, String body, Map<String, byte[]> files) {
            this.path = path;
            this.token = token;
            this.body = body;
            this.files = files;
            JSONObject parsed;
            try {
                parsed = new JSONObject(body);
            } catch (Exception e) {
                parsed = new JSONObject();
            }
            this.json = parsed;
        }

        public String str(String key) {
            return json.optString(key, "");
        }
    }

    /** One answer. */
    public static final class Reply {
        final String error;
        final String message;
        final Object data;

        private Reply(String error, String message, Object data) {
            this.error = error;
            this.message = message;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply("0", "success", data);
        }

        public static Reply ok(String message, Object data) {
            return new Reply("0", message, data);
        }

        public static Reply error(String error, String message) {
            return new Reply(error, message, new JSONObject());
        }

        /** A non-JSON answer (an HTML page, an image), sent as is; message carries its content type. */
        public static Reply raw(String contentType, byte[] bytes) {
            Reply reply = new Reply("0", contentType, null);
            reply.raw = bytes;
            return reply;
        }

        byte[] raw;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    /** Every request path seen, in order, with its body: tests read what reached the server. */
    public final java.util.List<String[]> log = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    public final AccountRoutes accounts;
    public final ShopRoutes shops;
    public final OrderRoutes orders;
    public final PrintRoutes printers;
    public final MineRoutes mine;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        accounts = new AccountRoutes(this);
        shops = new ShopRoutes(this);
        orders = new OrderRoutes(this);
        printers = new PrintRoutes(this);
        mine = new MineRoutes(this);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Registers an endpoint that needs a valid token. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Registers an endpoint that anyone may call. */
    public void openRoute(String path, Route route) {
        routes.put(path, route);
        open.put(path, true);
    }

    /** The bodies sent to one path, oldest first. */
    public java.util.List<String> bodies(String path) {
        java.util.List<String> out = new java.util.ArrayList<>();
        synchronized (log) {
            for (String[] entry : log) {
                if (entry[0].equals(path)) out.add(entry[1]);
            }
        }
        return out;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String token = exchange.getRequestHeaders().getFirst("token");
        byte[] raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> files = new LinkedHashMap<>();
        String body;
        if (type != null && type.startsWith("multipart/form-data")) {
            Map<String, byte[]> parts = Multipart.parse(raw, type);
            byte[] data = parts.remove("data");
            body = data == null ? "" : new String(data, StandardCharsets.UTF_8);
            files.putAll(parts);
        } else {
            body = new String(raw, StandardCharsets.UTF_8);
        }
        log.add(new String[]{path, body});
        Request request = new Request(path, token == null ? "" : token, body, files);
        Reply reply;
        Route route = routes.get(path);
        try {
            if (route == null) {
                reply = Reply.error("404", "no such api: " + path);
            } else if (!open.containsKey(path) && !accounts.validToken(request.token)) {
                reply = Reply.error(EXPIRED, "login expired");
            } else {
                reply = route.handle(request);
            }
        } catch (Exception e) {
            reply = Reply.error("500", String.valueOf(e.getMessage()));
        }
        JSONObject out = new JSONObject();
        try {
            out.put("error", reply.error);
            out.put("message", reply.message);
            out.put("data", reply.data == null ? new JSONObject() : reply.data);
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] bytes = reply.raw != null ? reply.raw : out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.message : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts the server alone: java stubserver.StubServer [port]. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8899).start();
        System.out.println("stub server on 127.0.0.1:" + server.port());
    }
}
