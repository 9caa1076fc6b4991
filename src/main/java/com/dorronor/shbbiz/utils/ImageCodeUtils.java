package com.dorronor.shbbiz.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;

/**
 * The picture-code popup shown when the server wants one before it sends an SMS code: the
 * server's picture (magic/imgcode, the code it made last) and an entry; confirming passes the
 * entry to the listener, which sends the SMS request again with it.
 */
public class ImageCodeUtils {
    private final Context context;
    private final SandSmsCodeListener listener;

    public interface SandSmsCodeListener {
        void SendSmsCode(String ImageCode);
    }

    public ImageCodeUtils(Context context, SandSmsCodeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void ShowImageCodePoouWindow(View parent) {
        View content = LayoutInflater.from(context).inflate(R.layout.popup_image_code, null);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ImageView image = content.findViewById(R.id.iv_image_code);
        // The picture changes under the same address, so it is never taken from a cache.
        Glide.with(context).load("http://" + Api.BASE_URL_NOHTTP + "/magic/imgcode")
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(image);
        EditText entry = content.findViewById(R.id.et_image_code);
        content.findViewById(R.id.bt_image_cancel).setOnClickListener(v -> popup.dismiss());
        content.findViewById(R.id.bt_image_confirm).setOnClickListener(v -> {
            popup.dismiss();
            listener.SendSmsCode(entry.getText().toString().trim());
        });
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
