package stubserver;

/** Stand-in server routes for the order area (see StubServer for the wire format). */
public final class OrderRoutes {
    private final StubServer server;

    OrderRoutes(StubServer server) {
        this.server = server;
    }
}
