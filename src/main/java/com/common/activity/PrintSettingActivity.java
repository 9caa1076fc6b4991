/*
 * Builds the printer settings screen from two lists that share one PrintAdapter setup: paired
 * Bluetooth printers, read at once from the system, and cloud printers, added later when the
 * biz/printer/items answer reaches the main thread. Each row is a Printer, and the listeners
 * installed by list() write its connect flag and copy count back to storage. Bluetooth allows one
 * connected printer, kept by its address, while cloud printing is one shared switch applied to
 * every active cloud printer.
 */
package com.common.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
import com.common.adapter.PrintAdapter;
import com.common.bleutils.ValueStoreUtil;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Printer settings: the paired Bluetooth printers (connect one: "connectedBluetooth"; its copies:
 * "printCount") and the shop's cloud printers from biz/printer/items (connect turns cloud printing,
 * Hawk "cloud", on or off for the active ones; each one's copies in Hawk under its plat_id).
 */
public class PrintSettingActivity extends BaseActivity {

    ImageButton ibBack;
    TextView tvTitle;
    RecyclerView rvBle;
    RecyclerView rvCloud;
    TextView tvPhone;

    private final List<Printer> blePrinters = new ArrayList<>();
    private final List<Printer> cloudPrinters = new ArrayList<>();
    private PrintAdapter bleAdapter;
    private PrintAdapter cloudAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
        ButterKnife.bind(this);
        tvTitle.setText("打印设置");
        // Both adapters must exist before any rows are added, because showBlePrinters and the
        // cloud callback add rows straight to them.
        bleAdapter = list(rvBle, true);
        cloudAdapter = list(rvCloud, false);
        showBlePrinters();
        loadCloudPrinters();
    }

    public void onViewClicked() {
        finish();
    }

    private PrintAdapter list(RecyclerView view, boolean ble) {
        PrintAdapter adapter = new PrintAdapter(this);
        adapter.setDeviceType(ble);
        // The ble flag decides where rows are saved. Bluetooth copies go to the single
        // "printCount" text value, shared by whichever printer is connected. Each cloud printer's
        // copies go to Hawk under its own plat_id key.
        adapter.setOnClickConnectListener(ble ? this::onBleConnect : this::onCloudConnect);
        adapter.setOnCountChangeListener(ble
                ? (info, count) -> ValueStoreUtil.getInstance().putValue("printCount", String.valueOf(count))
                : (info, count) -> Hawk.put(((Printer) info).key, count));
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(adapter);
        return adapter;
    }

    private static String printCount() {
        // getValue may also return a Boolean, so this relies on the count having been stored as
        // text, which the count listener does; with nothing stored, a printer prints one copy.
        String count = (String) ValueStoreUtil.getInstance().getValue("printCount");
        return count == null ? "1" : count;
    }

    private void showBlePrinters() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getBondedDevices is null on error
        if (adapter == null || adapter.getBondedDevices() == null) return;
        String connected = (String) ValueStoreUtil.getInstance().getValue("connectedBluetooth");
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            // Only the bonded device whose address matches the stored "connectedBluetooth" is
            // marked connected and shows the stored count. With no address stored, equals(null) is
            // false, so every row starts unconnected and shows 1.
            boolean connect = device.getAddress().equals(connected);
            Printer printer = new Printer(device.getName(), device.getAddress(), connect ? printCount() : "1", connect);
            blePrinters.add(printer);
            bleAdapter.addItem(printer);
        }
        bleAdapter.notifyDataSetChanged();
    }

    /** One Bluetooth printer at a time: connecting one lets the others go. */
    private void onBleConnect(PrintAdapter.PrintInfo preInfo, PrintAdapter.PrintInfo currentInfo) {
        Printer current = (Printer) currentInfo;
        if (current.isConnect()) {
            // Connecting a row turns every other Bluetooth row off: with A connected, connecting B
            // leaves only B on, and B takes the shared stored count.
            for (Printer printer : blePrinters) printer.connect = printer == current;
            current.count = printCount();
        }
        // A row turned off stores null, and putValue treats null as a removal of the saved
        // address.
        ValueStoreUtil.getInstance().putValue("connectedBluetooth", current.isConnect() ? current.key : null);
        bleAdapter.notifyDataSetChanged();
    }

    private void loadCloudPrinters() {
        HttpRequestUtil.httpRequest("biz/printer/items", "{}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // Rows are built only from a successful answer (error "0") that has data; any
                // other answer leaves the cloud list empty.
                if (!"0".equals(response.error) || response.data == null) return;
                if (response.data.printmobile != null) tvPhone.setText(response.data.printmobile);
                boolean cloud = Hawk.get("cloud", false);
                if (response.data.items != null) {
                    for (Item item : response.data.items) {
                        Printer printer = new Printer(item.title, item.plat_id,
                                String.valueOf(Hawk.get(item.plat_id, 1)), cloud && "1".equals(item.status));
                        // active is kept apart from connect so that onCloudConnect can work out
                        // connect again whenever the switch changes.
                        printer.active = "1".equals(item.status);
                        cloudPrinters.add(printer);
                        cloudAdapter.addItem(printer);
                    }
                }
                cloudAdapter.notifyDataSetChanged();
            }
        });
    }

    /** Cloud printing is on or off for every active cloud printer at once. */
    private void onCloudConnect(PrintAdapter.PrintInfo preInfo, PrintAdapter.PrintInfo currentInfo) {
        boolean cloud = currentInfo.isConnect();
        Hawk.put("cloud", cloud);
        // Inactive printers stay off: with statuses 1, 0, 1 and the switch on, rows one and three
        // show connected and row two does not.
        for (Printer printer : cloudPrinters) printer.connect = cloud && printer.active;
        cloudAdapter.notifyDataSetChanged();
    }

    /** One printer row: a paired Bluetooth device (key = address) or a cloud printer (key = plat_id). */
    static class Printer implements PrintAdapter.PrintInfo {
        final String name;
        final String key;
        String count;
        boolean connect;
        /**
         * Only cloud rows set this; Bluetooth rows leave it false.
         */
        boolean active;

        Printer(String name, String key, String count, boolean connect) {
            this.name = name;
            this.key = key;
            this.count = count;
            this.connect = connect;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getCount() {
            return count;
        }

        @Override
        public void setCount(String count) {
            this.count = count;
        }

        @Override
        public boolean isConnect() {
            return connect;
        }

        @Override
        public void setConnect(boolean connected) {
            connect = connected;
        }
    }
}
