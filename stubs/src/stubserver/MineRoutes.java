package stubserver;

/** Stand-in server routes for the mine area (see StubServer for the wire format). */
public final class MineRoutes {
    private final StubServer server;

    MineRoutes(StubServer server) {
        this.server = server;
    }
}
