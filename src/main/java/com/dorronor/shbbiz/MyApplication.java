package com.dorronor.shbbiz;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

import com.biz.httputils.App;
import com.common.bleutils.BluetoothStateReceiver;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

/**
 * The app's start: sets up Hawk, App, the server-address setting (Hawk "server_address", else the
 * system property "shbbiz.server", else Api.DEFAULT_SERVER) and the Bluetooth state receiver.
 */
public class MyApplication extends Application {
    /** Which map the order rows open: Api.GAODE or Api.GOOGLE. */
    public static int MAP = Api.GAODE;
    /** Whether screens keep the display on (the Mine tab's switch). */
    public static boolean keepScreenLongLight = false;
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        Api.setServer(Hawk.get("server_address", System.getProperty("shbbiz.server", Api.DEFAULT_SERVER)));
        String token = Hawk.get("token", "");
        Api.TOKEN = token;
        App.getInstance().setTOKEN(token);
        registerReceiver(new BluetoothStateReceiver(), new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }
}
