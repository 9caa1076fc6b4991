/*
 * Exercises shop settings against the stub server: editing the notice on the screen settings opens
 * and handing the result back, then uploading identity details with two photos from the camera or
 * the gallery. openSettings signs in and keeps the controller, so the @After method can destroy
 * it. Screens opened from settings are built from the intent settings started, and their results
 * are fed back with receiveResult. server.route swaps in an error reply for the failure cases, and
 * pictures are small JPEGs written into the app's own directories.
 */
package com.dorronor.shbbiz.activity;

import static com.dorronor.shbbiz.activity.ProductCategoryTest.clickText;
import static com.dorronor.shbbiz.activity.ProductCategoryTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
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
import java.nio.file.Files;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stubserver.StubServer;

/** Shop settings, the notice screen it opens, and the identity check upload. */
public class ShopSettingsTest extends AppTestBase {
    /**
     * Kept so closeSettings can destroy the screen; each test must go through openSettings, or
     * closeSettings meets a null controller.
     */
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
        // The push row reads as on for the stub shop before anything changes.
        assertEquals("已开启", ((TextView) settings.findViewById(R.id.tv_push)).getText().toString());

        tap(settings.findViewById(R.id.ll_bulletin));
        // The notice screen is handed the stub shop's current notice as its info extra.
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(server.shops.info, open.getStringExtra("info"));
        BulletinManagerActivity notice = Robolectric.buildActivity(BulletinManagerActivity.class, open).setup().get();
        EditText text = notice.findViewById(R.id.et_declare);
        assertEquals(server.shops.info, text.getText().toString());

        // Spaces alone count as empty: a toast and no request, as the single set_info count below
        // shows.
        text.setText("   ");
        tap(notice.findViewById(R.id.bt_commit));
        assertEquals("请输入公告信息", ShadowToast.getTextOfLatestToast());
        // The notice is trimmed before sending, so the server stores it without the outer spaces.
        text.setText("  今日新品八折  ");
        tap(notice.findViewById(R.id.bt_commit));
        settle();
        assertEquals(1, server.bodies("biz/v3/shop/shop/set_info").size());
        assertEquals("今日新品八折", server.shops.info);
        assertTrue(notice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());

        // Feeding the notice's result back to settings makes the next notice start carry the new
        // text.
        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, shadowOf(notice).getResultIntent());
        settle();
        tap(settings.findViewById(R.id.ll_bulletin));
        assertEquals("今日新品八折", shadowOf(settings).getNextStartedActivity().getStringExtra("info"));

        // a notice the server turns down keeps the screen open with the server's reason
        server.route("biz/v3/shop/shop/set_info", request -> StubServer.Reply.error("1", "公告保存失败"));
        // A fresh notice screen from the first intent, so its text is the original notice; the
        // error reply's message becomes the toast.
        notice = Robolectric.buildActivity(BulletinManagerActivity.class, open).setup().get();
        tap(notice.findViewById(R.id.bt_commit));
        settle();
        assertEquals("公告保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(notice.isFinishing());
    }

    /** A user's click: only a shown, enabled view takes it. */
    private static void click(View view) {
        // Idles the main looper after the click, so dialogs and results the click posted are in
        // place for the next step.
        shadowOf(view).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The identity screen of a shop not yet verified, name and ID number typed in. */
    private IdentityVerifyActivity openIdentity() {
        ShopSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.ll_verify_identity));
        Intent open = shadowOf(settings).getNextStartedActivity();
        // Built from the intent settings started; name and ID number are then set straight on the
        // EditTexts.
        IdentityVerifyActivity screen = Robolectric.buildActivity(IdentityVerifyActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_id_card_num)).setText("110101199001011234");
        return screen;
    }

    /** Fills a photo slot from the gallery picker, one picture allowed; returns the picked file. */
    private static File pickFromGallery(IdentityVerifyActivity screen, int slot, String name) throws Exception {
        // The slot's tap opens a chooser dialog, and its gallery entry is tapped by its text.
        click(screen.findViewById(slot));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        // The JPEG is written before the result arrives, so the path the screen receives names a
        // real picture.
        File picked = new File(screen.getCacheDir(), name);
        writePicture(picked);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        // Plays the selector's part: RESULT_OK with a one-path list under EXTRA_RESULT.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
        return picked;
    }

    @Test
    public void identityUploadSendsBothPhotos() throws Exception {
        IdentityVerifyActivity screen = openIdentity();

        // owner photo from the camera: the camera app writes the prepared file
        click(screen.findViewById(R.id.fL_add_my_photo));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent is started only after the screen has prepared exactly one file in its
        // pictures directory; the test then writes a JPEG there as the camera would.
        File[] shots = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, shots.length);
        writePicture(shots[0]);
        // No data intent comes back, so the screen must use the file it prepared.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);

        // shop photo from the gallery: the user's picture is sent compressed, and stays as it was
        File picked = pickFromGallery(screen, R.id.fl_add_shop_photo, "shop.jpg");
        // Read before saving, to compare with the file after the upload.
        byte[] original = Files.readAllBytes(picked.toPath());

        click(screen.findViewById(R.id.bt_keep));
        settle();
        assertArrayEquals(original, Files.readAllBytes(picked.toPath()));
        // Saving sends both photos under id_photo and shop_photo, with the typed name and verify
        // set to "1".
        assertTrue(server.shops.photos.get("id_photo").length > 0);
        assertTrue(server.shops.photos.get("shop_photo").length > 0);
        assertEquals("张三", server.shops.verify.get("id_name"));
        assertEquals("1", server.shops.verify.get("verify"));
        assertTrue(screen.isFinishing());
        // the settings screen heard "shop_set" and reloaded
        assertEquals(2, server.bodies("biz/shop/info/info").size());
    }

    @Test
    public void rejectedIdentityKeepsTheForm() throws Exception {
        // The identity endpoint is set to fail before the screen opens.
        server.route("bizshop/info/dianzhu", request -> StubServer.Reply.error("1", "身份证号有误"));
        IdentityVerifyActivity screen = openIdentity();
        // Both slots come from the gallery, so no camera file is needed.
        pickFromGallery(screen, R.id.fL_add_my_photo, "me.jpg");
        pickFromGallery(screen, R.id.fl_add_shop_photo, "shop.jpg");
        click(screen.findViewById(R.id.bt_keep));
        settle();
        // The server's message is toasted and the form stays open.
        assertEquals("身份证号有误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    private static void writePicture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40×30 bitmap saved as JPEG at quality 90; try-with-resources closes the stream.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
