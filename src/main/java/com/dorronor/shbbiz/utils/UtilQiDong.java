package com.dorronor.shbbiz.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

/** Opens the phone maker's auto-start (自启动) settings so the app may run in the background. */
public class UtilQiDong {
    /** Maker (Build.MANUFACTURER, lower case) to its auto-start settings screen. */
    private static final Map<String, ComponentName> SCREENS = new HashMap<>();

    static {
        SCREENS.put("xiaomi", new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        SCREENS.put("huawei", new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
        SCREENS.put("oppo", new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
        SCREENS.put("vivo", new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
        SCREENS.put("meizu", new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"));
    }

    /** The maker's screen where it is known and present, else this app's details screen. */
    public static void startToAutoStartSetting(Context context) {
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(SCREENS.get(Build.MANUFACTURER.toLowerCase()));
        if (intent.getComponent() == null || intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setComponent(null);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }
}
