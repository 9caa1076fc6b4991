package stubserver;

/** Stand-in server routes for the shop area (see StubServer for the wire format). */
public final class ShopRoutes {
    private final StubServer server;

    ShopRoutes(StubServer server) {
        this.server = server;
    }
}
