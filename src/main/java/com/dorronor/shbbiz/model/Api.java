package com.dorronor.shbbiz.model;

/**
 * Server addresses and what every call sends. The server address (host:port) is a setting:
 * setServer builds BASE_URL_NOHTTP and the page addresses from it.
 */
public class Api {
    /** The address used when no setting is stored. */
    public static final String DEFAULT_SERVER = "127.0.0.1:8899";
    /** Map apps the order rows can open (MyApplication.MAP). */
    public static final int GAODE = 1;
    public static final int GOOGLE = 2;
    /** Province and city list for sign-up; needs no token. */
    public static final String request_citys = "magic/citys";

    public static String TOKEN = "";
    public static String REGISTRATION_ID = "";
    /** host:port, without the protocol. */
    public static String BASE_URL_NOHTTP;

    public static String protocol;
    public static String privacy_protocol;
    public static String privacy_policy;
    public static String IDENTIFY;
    public static String ACTIVITYCENTER;
    public static String DISTRIBUTIONCOOPERATION;
    public static String RECONCILIATION;
    public static String RECONCILIATIONCARD;

    public static void setServer(String hostPort) {
        BASE_URL_NOHTTP = hostPort;
        protocol = page("protocol");
        privacy_protocol = page("privacy_protocol");
        privacy_policy = page("privacy_policy");
        IDENTIFY = page("identify");
        ACTIVITYCENTER = page("activity_center");
        DISTRIBUTIONCOOPERATION = page("distribution");
        RECONCILIATION = page("reconciliation");
        RECONCILIATIONCARD = page("reconciliation_card");
    }

    private static String page(String name) {
        return "http://" + BASE_URL_NOHTTP + "/page/" + name + ".html";
    }
}
