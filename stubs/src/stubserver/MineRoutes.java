package stubserver;

import org.json.JSONObject;

/**
 * Stand-in server routes for the mine tab (see StubServer for the wire format): opening and
 * closing the shop, its print mode and its push switch. The state is the shop's, kept in
 * ShopRoutes and reported by biz/shop/shop/info.
 */
public final class MineRoutes {
    private final StubServer server;

    MineRoutes(StubServer server) {
        this.server = server;
        server.route("biz/shop/shop/close_shop", request -> {
            server.shops.yyStatus = request.str("yy_status");
            return StubServer.Reply.ok(new JSONObject());
        });
        server.route("biz/shop/shop/set_print", request -> {
            server.shops.autoPrint = request.str("auto_print");
            server.shops.printType = request.str("print_type");
            server.shops.printStatus = request.str("status");
            return StubServer.Reply.ok(new JSONObject());
        });
        // uid names the shop; it is missing while the tab has not loaded the shop yet.
        server.route("client/jpush/onOff", request -> {
            if (!server.accounts.account(request.token).shop_id.equals(request.str("uid"))) {
                return StubServer.Reply.error("1", "店铺不存在");
            }
            server.shops.jpush = request.str("status");
            return StubServer.Reply.ok(new JSONObject());
        });
    }
}
