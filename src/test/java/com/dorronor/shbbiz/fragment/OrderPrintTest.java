/*
 * Tests the print button on the first order row in three setups: a Robolectric Bluetooth device as
 * the connected printer, Bluetooth switched off, and cloud printers from the stub server. For the
 * Bluetooth printer, the click only starts BleService. The test runs that service itself from the
 * recorded intent and reads what was written to the device's shadow socket. The bytes must be
 * exactly the job's items repeated the set number of times. The row is found with the helpers
 * shared from OrderMangerFragmentTest.
 */
package com.dorronor.shbbiz.fragment;

import static com.dorronor.shbbiz.fragment.OrderMangerFragmentTest.row;
import static com.dorronor.shbbiz.fragment.OrderMangerFragmentTest.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.common.bleutils.ValueStoreUtil;
import com.common.service.BleService;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.activity.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;

import stubserver.PrintRoutes;

/** The print button of an order row: Bluetooth printer (a Robolectric device), Bluetooth off, cloud printers. */
@Config(qualifiers = "w400dp-h4000dp")
public class OrderPrintTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Bluetooth switched on or off as the system tells it. */
    private void bluetooth(boolean on) {
        int state = on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF;
        // Both places are set: the shadow adapter answers state queries, and the broadcast reaches
        // receivers that react to state changes.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(state);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
    }

    private void printFirstOrder() {
        signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Reads the activity through the static MainActivity.instance, so the test relies on the
        // activity setting it during setup.
        MainActivity activity = MainActivity.instance;
        OrderMangerFragment tabs = (OrderMangerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        withText(row(tabs.getmFragmentList().get(0).getView(), "张三"), "打印").performClick();
        settle();
    }

    @Test
    public void printsTheOrderOnTheConnectedPrinterTheSetNumberOfTimes() throws Exception {
        bluetooth(true);
        // A shadow device with a fixed address, saved below as the connected printer along with a
        // print count of two.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:AA:BB:CC");
        ValueStoreUtil.getInstance().putValue("connectedBluetooth", printer.getAddress());
        ValueStoreUtil.getInstance().putValue("printCount", "2");
        printFirstOrder();

        // The click only records a service start. The service is built from that intent and sent
        // one start command by hand.
        Intent job = shadowOf(app).getNextStartedService();
        ServiceController<BleService> service = Robolectric.buildService(BleService.class, job).create().startCommand(0, 1);
        ByteArrayOutputStream receipt = new ByteArrayOutputStream();
        // The expected single receipt is the concatenation of the byte arrays in the "items"
        // extra.
        for (byte[] item : (List<byte[]>) job.getSerializableExtra("items")) receipt.write(item);
        // The buffer is sized for exactly two copies, and readFully blocks until that many bytes
        // have arrived.
        byte[] written = new byte[receipt.size() * 2];
        DataInputStream socket = new DataInputStream(
                shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink());
        socket.readFully(written);
        // Polls up to 200 × 10 ms, about two seconds, for the service to stop itself. Any extra
        // copy written late would then show up as available bytes.
        for (int i = 0; i < 200 && !shadowOf(service.get()).isStoppedBySelf(); i++) Thread.sleep(10);
        assertEquals("nothing more than two copies", 0, socket.available());
        byte[] copy = receipt.toByteArray();
        // receipt now holds the single copy twice, which is the expected output.
        receipt.write(copy);
        assertArrayEquals(receipt.toByteArray(), written);
        // The receipt is decoded as GBK to check for the dish, the paid amount and the customer
        // name.
        String text = new String(copy, Charset.forName("GBK"));
        assertTrue(text, text.contains("宫保鸡丁(大份)") && text.contains("实付：￥26.00") && text.contains("张三"));
    }

    @Test
    public void bluetoothOffStopsWithTheToast() {
        bluetooth(false);
        printFirstOrder();
        assertEquals("蓝牙未打开，请先打开蓝牙", ShadowToast.getTextOfLatestToast());
        // With Bluetooth off, only a toast appears and no service is started.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void cloudPrintingSendsTheOrderToEachActivePrinterWithItsCopies() {
        bluetooth(true);
        // Cloud printing is switched on, and the copy count for one printer is stored under that
        // printer's id. Printers with no stored count get one copy.
        Hawk.put("cloud", true);
        Hawk.put("YL-880162", 3);
        printFirstOrder();
        // the switched-off third printer gets nothing
        assertEquals(2, server.printers.jobs.size());
        for (PrintRoutes.Job job : server.printers.jobs) {
            assertEquals("10001", job.orderId);
            assertEquals(job.platId.equals("YL-880162") ? 3 : 1, job.copies);
            assertTrue(job.platId.equals("YL-880162") || job.platId.equals("FE-550421"));
        }
    }
}
