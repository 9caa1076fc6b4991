package com.common.bleutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorronor.shbbiz.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Small key-value store of the app's print and order settings: getValue/putValue are kept in
 * SharedPreferences across restarts (Boolean and String values), getValueInMemory/putValueInMemory
 * only for the running application.
 */
public class ValueStoreUtil {
    private static ValueStoreUtil instance;

    private final MyApplication app;
    private final Map<String, Object> memory = new HashMap<>();

    private ValueStoreUtil(MyApplication app) {
        this.app = app;
    }

    /** The store of the running application (a new application starts with an empty memory). */
    public static synchronized ValueStoreUtil getInstance() {
        if (instance == null || instance.app != MyApplication.getInstance()) {
            instance = new ValueStoreUtil(MyApplication.getInstance());
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return app.getSharedPreferences("value_store", Context.MODE_PRIVATE);
    }

    /** The stored value (Boolean or String), or null. */
    public Object getValue(String key) {
        return preferences().getAll().get(key);
    }

    /** Stores a Boolean as Boolean and anything else as its text; null removes the key. */
    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public synchronized Object getValueInMemory(String key) {
        return memory.get(key);
    }

    public synchronized void putValueInMemory(String key, Object value) {
        memory.put(key, value);
    }
}
