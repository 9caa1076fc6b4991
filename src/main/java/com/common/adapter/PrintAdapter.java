/*
 * Lists printers whose rows implement PrintInfo, each showing a name, a copy count with minus and
 * plus buttons, and a connect toggle. With no data, one placeholder row appears whose message
 * depends on the device type set through setDeviceType. Count clicks and connect clicks change the
 * PrintInfo in place and then call the optional listeners; the connect listener gets the item that
 * was connected before the click together with the clicked item. A stored "yundayin" value of
 * "true" makes connect clicks always leave the clicked item connected.
 */
package com.common.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.common.bleutils.ValueStoreUtil;
import com.common.utils.NumberParse;
import com.dorronor.shbbiz.R;
import com.orhanobut.hawk.Hawk;

public class PrintAdapter extends BaseRvAdapter<PrintAdapter.PrintInfo> {

    /**
     * The two type values only need to differ from each other.
     */
    private static final int VIEW_TYPE_NORMAL = 18;
    private static final int VIEW_TYPE_EMPTY = 19;
    /**
     * Read when placeholder holders are created and on every bind, so setDeviceType should run
     * before the list first lays out.
     */
    private boolean isBleDevice;

    public PrintAdapter(Context context) {
        super(context);
    }

    /**
     * Only appends; the caller still has to notify the adapter before the row appears.
     */
    public void addItem(PrintInfo information) {
        data.add(information);
    }

    @Override
    public int getLayoutResourceId(int viewType) {
        return viewType == VIEW_TYPE_EMPTY ?
                R.layout.list_item_print_empty_layout :
                R.layout.list_item_print_layout;
    }

    @Override
    public int getItemViewType(int position) {
        // Depends on whether the list is empty, not on position: when empty, getItemCount reports
        // 1, so position 0 gets the placeholder type.
        return data.isEmpty() ? VIEW_TYPE_EMPTY : VIEW_TYPE_NORMAL;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (viewType == VIEW_TYPE_EMPTY) {
            // Set once at creation, so a reused placeholder keeps the message for the device type
            // current at that time.
            holder.setText(isBleDevice ? R.string.no_ble_device : R.string.no_cloud_device, R.id.tv_tip);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Needed because with empty data position 0 has no element and data.get would throw.
        if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            return;
        }
        PrintInfo info = data.get(position);
        holder.setText(info.getName(), com.heshi.waimaibiz.R.id.tv_name);
        Log.v("print1", info.getName()+"");
        holder.setText(info.getCount(), R.id.tv_count);
        // Minus and plus work only while the item is connected.
        holder.getView(R.id.iv_subtract).setEnabled(info.isConnect());
        holder.getView(R.id.iv_add).setEnabled(info.isConnect());

        holder.setOnClickListener(R.id.iv_subtract, view -> {
            // Floors at 1: from "3" the count becomes 2; from "1" it would be 0 and is raised back
            // to 1.
            int count = NumberParse.parseInt(info.getCount()) - 1;
            if (count < 1) count = 1;
            info.setCount(String.valueOf(count));
            onCountChange(info, count);
            notifyItemChanged(position);
        });

        holder.setOnClickListener(R.id.iv_add, view -> {
            // No upper bound; each click adds one.
            int count = NumberParse.parseInt(info.getCount()) + 1;
            info.setCount(String.valueOf(count));
            onCountChange(info, count);
            notifyItemChanged(position);
        });

        holder.getView(R.id.iv_connect).setSelected(info.isConnect());
        // For a connected Bluetooth item, tv_count is replaced by the stored "printCount" (default
        // "1"), so the number shown can differ from info.getCount().
        if (isBleDevice && holder.getView(R.id.iv_connect).isSelected()) {
            // Read on each bind of a connected Bluetooth row, so a changed stored value shows
            // after the next rebind.
            String printCount = (String) ValueStoreUtil.getInstance().getValue("printCount");
                if (printCount==null) {
                    printCount= 1+"";
                }
            holder.setText(printCount, R.id.tv_count);

        }

        holder.getView(R.id.iv_connect).setOnClickListener(view -> {

            // 云打印模式下点击后始终保持连接
            // The previous device is looked up before this item's state changes.
            PrintInfo preInfo = getPreConnectedDevice();
            // Only the exact text "true" enables cloud mode; a missing value falls back to
            // "false".
            if (Hawk.get("yundayin", "false").equals("true")) {
                // connect is the flipped state: clicking an already connected item gives false, so
                // its count resets to "1" while it stays connected; clicking an unconnected one
                // connects it and keeps its count.
                boolean connect = !info.isConnect();
                info.setConnect(true);
                if (!connect) {
                    info.setCount("1");
                }
                if (onClickConnectListener != null) {
                    onClickConnectListener.onClickConnec(preInfo, info);
                }
            }else {
                // Normal toggle: disconnecting resets the count to "1". Neither branch disconnects
                // other items or refreshes the row; the listener or caller handles that.
                boolean connect = !info.isConnect();
                info.setConnect(connect);
                if (!connect) {
                    info.setCount("1");
                }
                // preInfo is null when nothing was connected, and is the clicked item itself when
                // it was the connected one.
                if (onClickConnectListener != null) {
                    onClickConnectListener.onClickConnec(preInfo, info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Never below 1, so the placeholder row has room when the list is empty.
        return super.getItemCount() == 0 ? 1 : super.getItemCount();
    }

    /**
     * Counts travel as strings; the adapter parses them for the buttons and writes them back with
     * String.valueOf.
     */
    public interface PrintInfo {
        String getName();

        String getCount();

        void setCount(String count);

        boolean isConnect();

        void setConnect(boolean connected);
    }

    public interface OnClickConnectListener {
        void onClickConnec(PrintInfo preInfo, PrintInfo currentInfo);
    }

    public interface OnCountChangeListener {
        void onCountChange(PrintInfo currentInfo, int count);
    }

    private OnClickConnectListener onClickConnectListener;
    private OnCountChangeListener onCountChangeListener;

    public void setOnClickConnectListener(OnClickConnectListener onClickConnectListener) {
        this.onClickConnectListener = onClickConnectListener;
    }

    public void setOnCountChangeListener(OnCountChangeListener onCountChangeListener) {
        this.onCountChangeListener = onCountChangeListener;
    }

    public void setDeviceType(boolean isBleDevice) {
        this.isBleDevice = isBleDevice;
    }

    private void onCountChange(PrintInfo currentInfo, int count) {
        if (onCountChangeListener != null) {
            onCountChangeListener.onCountChange(currentInfo, count);
        }
    }

    /**
     * Scans in list order and returns the first connected item, or null if none; with several
     * connected, only the first is reported.
     */
    private PrintInfo getPreConnectedDevice() {
        for (PrintInfo info : data) {
            if (info.isConnect()) {
                return info;
            }
        }
        return null;
    }
}
