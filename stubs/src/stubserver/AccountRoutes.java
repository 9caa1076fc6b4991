package stubserver;

/** Stand-in server routes for accounts: sign-in, SMS and picture codes, register, tokens. */
public final class AccountRoutes {
    /** The seeded shop account. */
    public static final String MOBILE = "13800138000";
    public static final String PASSWORD = "123456";

    private final StubServer server;

    AccountRoutes(StubServer server) {
        this.server = server;
    }

    /** Whether a token belongs to a signed-in account. */
    boolean validToken(String token) {
        return false;
    }

    /** Signs an account in as biz/account/login does; returns its new token, or null. */
    public String login(String mobile, String password) {
        return null;
    }
}
