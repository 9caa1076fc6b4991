// Stands in for the JPush client (cn.jpush.android.api.JPushInterface), which is not served and
// cannot reach its push servers here: it keeps the registration id and whether push is stopped.
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public class JPushInterface {
    private static String registrationId = "";
    private static boolean stopped;

    /** The real client's log switch; the stand-in logs nothing. */
    public static void setDebugMode(boolean debugMode) {
    }

    /** Registers this device once; from then on getRegistrationID answers its id. */
    public static void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
    }

    /** The id given by init, or "" before the device registered. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /** Screen statistics of the real client; there is nothing to report them to here. */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }
}
