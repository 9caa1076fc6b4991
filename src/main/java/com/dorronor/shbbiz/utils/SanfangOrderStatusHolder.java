/*
 * Turns one order row's status into the buttons it may show, each with its text, colours and a tap
 * handler that sends the operation for that row's order. updateData must run before
 * getCurrentStatus or getOperations, which read the held item; the listener set here hears of each
 * operation the server accepts.
 */
package com.dorronor.shbbiz.utils;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;

import java.util.ArrayList;

/**
 * State of a third-party platform's order row: the platform's status code (the order's status)
 * and the operations it allows. 1 waits for acceptance, 2 is accepted, 296/304/306 are refund
 * requests (agree or refuse). An operation's tap sends it to the server and reports success.
 */
public class SanfangOrderStatusHolder {
    private static final int STATUS_NEW = 1;
    private static final int STATUS_ACCEPTED = 2;

    private final Context context;
    private Item item;
    private OnOperationSuccessListener onOperationSuccessListener;

    public SanfangOrderStatusHolder(Context context) {
        this.context = context;
    }

    public void setOnOperationSuccessListener(OnOperationSuccessListener listener) {
        this.onOperationSuccessListener = listener;
    }

    public void updateData(Item item) {
        this.item = item;
    }

    /**
     * Utils.parseInt gives 0 for a null or non-numeric status, so such a row gets no operations.
     */
    public int getCurrentStatus() {
        return Utils.parseInt(item.status);
    }

    public ArrayList<OrderOperation> getOperations() {
        ArrayList<OrderOperation> operations = new ArrayList<>();
        int status = getCurrentStatus();
        // Refuse is added before agree, so it is drawn first; any status not matched here, such as
        // 0, gives an empty list.
        if (status == 296 || status == 304 || status == 306) {
            operations.add(operation("refund_refuse", false));
            operations.add(operation("refund_agree", true));
        } else if (status == STATUS_NEW) {
            operations.add(operation("jiedan", true));
        } else if (status == STATUS_ACCEPTED) {
            operations.add(operation("wancheng", true));
        }
        return operations;
    }

    /** A main operation is white on blue, the other blue on white. */
    private OrderOperation operation(final String name, boolean main) {
        // Read when the operation is built, so a later updateData does not change which order an
        // existing button sends.
        final String orderId = item.order_id;
        return new OrderOperation(OrderBtnHelper.TEXTS.get(name),
                main ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.color_00A6F0),
                main ? R.drawable.bg_order_btn_main : R.drawable.bg_order_btn_sub,
                view -> OrderBtnHelper.sendOperation(context, name, orderId, () -> {
                    // The listener is read at tap time, so one set after the buttons were built is
                    // still told; with none set, success passes silently, and onDone only runs
                    // when the server answers error "0".
                    if (onOperationSuccessListener != null) {
                        onOperationSuccessListener.OnOperationSuccess();
                    }
                }));
    }

    public interface OnOperationSuccessListener {
        void OnOperationSuccess();
    }

    public static class OrderOperation {
        public final int operationTextRes;
        public final int textColor;
        public final int backgroundRes;
        public final View.OnClickListener listener;

        OrderOperation(int operationTextRes, int textColor, int backgroundRes, View.OnClickListener listener) {
            this.operationTextRes = operationTextRes;
            this.textColor = textColor;
            this.backgroundRes = backgroundRes;
            this.listener = listener;
        }
    }
}
