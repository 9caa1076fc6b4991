package com.dorronor.shbbiz.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An order row's buttons from the server's show_btn (operation → "1" when the button is shown):
 * one button per shown operation this kind of row knows, in the order given, tagged with the
 * operation. Tapping sends the operation through sendOperation, except "print".
 */
public class OrderBtnHelper {
    /** Every operation a row can offer, with its text. */
    static final Map<String, Integer> TEXTS = new HashMap<>();

    static {
        TEXTS.put("jiedan", R.string.order_op_jiedan);
        TEXTS.put("wancheng", R.string.order_op_wancheng);
        TEXTS.put("cui_reply", R.string.order_op_cui_reply);
        TEXTS.put("refund_agree", R.string.order_op_refund_agree);
        TEXTS.put("refund_refuse", R.string.order_op_refund_refuse);
        TEXTS.put("print", R.string.order_op_print);
    }

    private final String[] operations;

    protected OrderBtnHelper(String... operations) {
        this.operations = operations;
    }

    public List<String> getButtonList(Map<String, String> showBtn) {
        List<String> shown = new ArrayList<>();
        for (String operation : operations) {
            if (showBtn != null && "1".equals(showBtn.get(operation))) {
                shown.add(operation);
            }
        }
        return shown;
    }

    public View buildButton(Context context, String operation) {
        TextView button = (TextView) LayoutInflater.from(context).inflate(R.layout.order_btn_layout, null, false);
        button.setText(TEXTS.get(operation));
        button.setTag(operation);
        return button;
    }

    /** Adds the buttons in a row, 12dp apart. */
    public void addToContainer(ViewGroup container, List<View> buttons) {
        int gap = (int) (12 * container.getResources().getDisplayMetrics().density);
        for (View button : buttons) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = container.getChildCount() > 0 ? gap : 0;
            container.addView(button, params);
        }
    }

    /**
     * Sends one operation for an order (biz/waimai/order/{operation} with its order_id); onDone
     * runs when the server took it, otherwise its message is shown.
     */
    public static void sendOperation(final Context context, String operation, String orderId, final Runnable onDone) {
        JSONObject body = new JSONObject();
        try {
            body.put("order_id", orderId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ProgressDialogUtil.showProgressDialog(context);
        HttpRequestUtil.httpRequest("biz/waimai/order/" + operation, body.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(context, response.message);
                if ("0".equals(response.error)) {
                    onDone.run();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(context, "加载失败，请检查网络！");
            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
                Utils.goLogin(context);
            }
        });
    }
}
