package stubserver;

/** Stand-in server routes for the print area (see StubServer for the wire format). */
public final class PrintRoutes {
    private final StubServer server;

    PrintRoutes(StubServer server) {
        this.server = server;
    }
}
