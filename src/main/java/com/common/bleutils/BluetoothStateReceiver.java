package com.common.bleutils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows BluetoothAdapter.ACTION_STATE_CHANGED (registered by MyApplication) so printing can ask
 * whether Bluetooth is on without touching the adapter: getCurrentBlutoothState() is STATE_ON (18)
 * while it is on.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    public static final int STATE_ON = 18;
    public static final int STATE_OFF = 17;

    private static volatile int currentState = STATE_OFF;

    /** Starts from the adapter's current state. */
    public BluetoothStateReceiver() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        currentState = adapter != null && adapter.isEnabled() ? STATE_ON : STATE_OFF;
    }

    public static int getCurrentBlutoothState() {
        return currentState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        currentState = state == BluetoothAdapter.STATE_ON ? STATE_ON : STATE_OFF;
    }
}
