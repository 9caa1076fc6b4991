package com.common.service;

import android.app.IntentService;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.common.bleutils.ValueStoreUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Sends print items (raw printer bytes) to the connected Bluetooth printer ("connectedBluetooth")
 * over its serial-port (RFCOMM) socket, on the service's worker thread.
 */
public class BleService extends IntentService {
    /** The serial-port profile that Bluetooth receipt printers offer. */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final String EXTRA_ITEMS = "items";
    private static final String EXTRA_COUNT = "count";

    public BleService() {
        super("BleService");
    }

    /** Prints the items count times; a count below 1 (none stored) prints once. */
    public static void startActionPrint(Context context, ArrayList<byte[]> items, int count) {
        Intent intent = new Intent(context, BleService.class);
        intent.putExtra(EXTRA_ITEMS, items);
        intent.putExtra(EXTRA_COUNT, count);
        context.startService(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onHandleIntent(Intent intent) {
        BluetoothDevice device = Utils.buildInstance(
                (String) ValueStoreUtil.getInstance().getValue("connectedBluetooth"));
        if (device == null || intent == null) return;
        List<byte[]> items = (List<byte[]>) intent.getSerializableExtra(EXTRA_ITEMS);
        int count = Math.max(1, intent.getIntExtra(EXTRA_COUNT, 1));
        try (BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT)) {
            socket.connect();
            OutputStream out = socket.getOutputStream();
            for (int i = 0; i < count; i++) {
                for (byte[] item : items) out.write(item);
            }
            out.flush();
        } catch (IOException e) {
            Log.e("BleService", "print failed", e);
        }
    }
}
