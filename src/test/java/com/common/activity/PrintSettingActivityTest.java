/*
 * Walks the print settings screen with one bonded Bluetooth printer and the stub server's cloud
 * printers, checking that connections and copy counts are stored (ValueStoreUtil for Bluetooth,
 * Hawk for cloud) and shown in the rows.
 */
package com.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.bleutils.ValueStoreUtil;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.time.Duration;
import java.util.Collections;

import stubserver.PrintRoutes;

public class PrintSettingActivityTest extends AppTestBase {

    /**
     * Runs the main looper for 100 ms first so the list has laid out;
     * findViewHolderForAdapterPosition returns null for a row not yet bound.
     */
    private View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    private String count(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void connectsBluetoothAndCloudPrintersAndCountsCopies() {
        signIn();
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:AA:BB:CC");
        shadowOf(device).setName("GP-58 打印机");
        // The adapter's bonded set holds only this device, so it is row 0 of the Bluetooth list.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        PrintSettingActivity activity = Robolectric.setupActivity(PrintSettingActivity.class);
        settle();
        RecyclerView ble = activity.rvBle;
        RecyclerView cloud = activity.rvCloud;
        assertEquals("GP-58 打印机", ((TextView) row(ble, 0).findViewById(R.id.tv_name)).getText().toString());
        // The add button stays disabled until a printer is connected.
        assertFalse(row(ble, 0).findViewById(R.id.iv_add).isEnabled());

        tap(ble, 0, R.id.iv_connect);
        assertEquals("00:11:22:AA:BB:CC", ValueStoreUtil.getInstance().getValue("connectedBluetooth"));
        assertTrue(row(ble, 0).findViewById(R.id.iv_connect).isSelected());
        // Two taps from the starting count of 1 give 3, stored as text and shown in the row.
        tap(ble, 0, R.id.iv_add);
        tap(ble, 0, R.id.iv_add);
        assertEquals("3", ValueStoreUtil.getInstance().getValue("printCount"));
        assertEquals("3", count(ble, 0));
        // the copies never go below 1
        for (int i = 0; i < 3; i++) tap(ble, 0, R.id.iv_subtract);
        assertEquals("1", ValueStoreUtil.getInstance().getValue("printCount"));
        assertEquals("1", count(ble, 0));

        // cloud printers: the shop's three, the service phone; connecting turns cloud printing on
        assertEquals(3, cloud.getAdapter().getItemCount());
        assertEquals(PrintRoutes.SERVICE_PHONE, activity.tvPhone.getText().toString());
        // Connecting row 2 turns on cloud printing; row 0 then shows connected, while row 2,
        // switched off, does not.
        tap(cloud, 2, R.id.iv_connect);
        assertTrue(Hawk.<Boolean>get("cloud"));
        assertTrue(row(cloud, 0).findViewById(R.id.iv_connect).isSelected());
        assertFalse("a switched-off printer stays off", row(cloud, 2).findViewById(R.id.iv_connect).isSelected());
        tap(cloud, 1, R.id.iv_add);
        // Cloud copies are kept per printer under its number, starting from 1, so one add gives 2.
        assertEquals(2, (int) Hawk.<Integer>get("YL-880162"));
        assertEquals("2", count(cloud, 1));

        // A second tap on the connected printer disconnects it and leaves no stored address.
        tap(ble, 0, R.id.iv_connect);
        assertEquals(null, ValueStoreUtil.getInstance().getValue("connectedBluetooth"));
    }
}
