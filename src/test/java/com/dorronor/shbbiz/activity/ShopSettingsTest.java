package com.dorronor.shbbiz.activity;

import static com.dorronor.shbbiz.activity.ProductCategoryTest.clickText;
import static com.dorronor.shbbiz.activity.ProductCategoryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Shop settings, the notice screen it opens, and the identity check upload. */
public class ShopSettingsTest extends AppTestBase {
    private ActivityController<ShopSettingActivity> controller;

    private ShopSettingActivity openSettings() {
        signIn();
        controller = Robolectric.buildActivity(ShopSettingActivity.class).setup();
        settle();
        return controller.get();
    }

    /** Ends the settings screen, so it leaves EventBus before the next test. */
    @After
    public void closeSettings() {
        controller.destroy();
    }

    @Test
    public void noticeIsSavedAndReturnedToSettings() {
        ShopSettingActivity settings = openSettings();
        assertEquals("已开启", ((TextView) settings.findViewById(R.id.tv_push)).getText().toString());

        tap(settings.findViewById(R.id.ll_bulletin));
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(server.shops.info, open.getStringExtra("info"));
        BulletinManagerActivity notice = Robolectric.buildActivity(BulletinManagerActivity.class, open).setup().get();
        EditText text = notice.findViewById(R.id.et_declare);
        assertEquals(server.shops.info, text.getText().toString());

        text.setText("   ");
        tap(notice.findViewById(R.id.bt_commit));
        assertEquals("请输入公告信息", ShadowToast.getTextOfLatestToast());
        text.setText("  今日新品八折  ");
        tap(notice.findViewById(R.id.bt_commit));
        settle();
        assertEquals(1, server.bodies("biz/v3/shop/shop/set_info").size());
        assertEquals("今日新品八折", server.shops.info);
        assertTrue(notice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());

        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, shadowOf(notice).getResultIntent());
        settle();
        tap(settings.findViewById(R.id.ll_bulletin));
        assertEquals("今日新品八折", shadowOf(settings).getNextStartedActivity().getStringExtra("info"));
    }

    @Test
    public void identityUploadSendsBothPhotos() throws Exception {
        ShopSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.ll_verify_identity));
        Intent open = shadowOf(settings).getNextStartedActivity();
        IdentityVerifyActivity screen = Robolectric.buildActivity(IdentityVerifyActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_id_card_num)).setText("110101199001011234");

        // owner photo from the camera: the camera app writes the prepared file
        tap(screen.findViewById(R.id.fL_add_my_photo));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File[] shots = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, shots.length);
        writePicture(shots[0]);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);

        // shop photo from the gallery picker, one picture allowed
        tap(screen.findViewById(R.id.fl_add_shop_photo));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        File picked = new File(screen.getCacheDir(), "shop.jpg");
        writePicture(picked);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));

        tap(screen.findViewById(R.id.bt_keep));
        settle();
        assertTrue(server.shops.photos.get("id_photo").length > 0);
        assertTrue(server.shops.photos.get("shop_photo").length > 0);
        assertEquals("张三", server.shops.verify.get("id_name"));
        assertEquals("1", server.shops.verify.get("verify"));
        assertTrue(screen.isFinishing());
        // the settings screen heard "shop_set" and reloaded
        assertEquals(2, server.bodies("biz/shop/info/info").size());
    }

    private static void writePicture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
