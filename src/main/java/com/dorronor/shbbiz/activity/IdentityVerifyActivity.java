/*
 * Lets the user enter a name, an ID card number, a personal photo and a shop photo and upload them
 * for verification, or shows an earlier verification locked. initData reads a Verify object from
 * the intent and decides which controls stay usable. Taps reach onClick, the photo frames open a
 * bottom sheet through showPhotoDialog, and camera or gallery results come back through
 * onActivityResult into myPhotopath and myShoppath. The submit button checks that all four inputs
 * are present and calls request. request compresses the pictures into the cache folder and posts a
 * multipart form; on success it posts a refresh event and closes the screen.
 */
package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Verify;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ImageCaptureManager;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentityVerifyActivity extends BaseActivity {

    /**
     * Request codes for the camera and gallery pickers, one pair per photo slot; onActivityResult
     * tells the four results apart only by these values, so they must stay distinct.
     */
    public static int CAPTURE_IMAGE = 291;
    public static int REQUEST_IMAGE = 273;
    public static int CAPTURE_ShOP = 292;
    public static int REQUEST_SHOP = 274;
    /**
     * The camera intent is built through this object, and onActivityResult reads the captured
     * file's path back from the same instance, so both steps must use this one object.
     */
    private ImageCaptureManager captureManager;

    /**
     * These view fields are assigned by the ViewBinder during ButterKnife.bind and set back to
     * null by its unbinder.
     */
    TextView titleName;
    EditText etName;
    EditText etIdCardNum;
    ImageView ivMyPhoto;
    ImageView ivShopPhoto;
    Button btKeep;
    FrameLayout fLAddMyPhoto;
    FrameLayout flAddShopPhoto;
    private Verify verify;
    /**
     * Each list is empty while its slot has no picture and otherwise holds the chosen file path at
     * index 0; a non-empty list is what onClick and request treat as a picture being present. A
     * gallery result replaces the list object instead of filling it.
     */
    List<String> myPhotopath = new ArrayList<>();
    List<String> myShoppath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_verify);
        // bind must follow setContentView because it looks the views up in the inflated layout,
        // and initData must follow bind because it uses the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.身份验证);
        // The caller passes the Verify object under the key "verify", and its verify value decides
        // below whether the form can be edited.
        verify = (Verify) getIntent().getSerializableExtra("verify");
        captureManager = new ImageCaptureManager(this);
        // Only "1" fills the stored values into the form. "0" (not yet verified) leaves the form
        // empty and open for input; any other value leaves it empty and hides the submit button.
        if ("1".equals(verify.verify)){
            etName.setText(verify.id_name);
            etIdCardNum.setText(verify.id_number);
            Utils.setImg(this,ivMyPhoto,verify.id_photo+"");
            Utils.setImg(this,ivShopPhoto,verify.shop_photo+"");
            btKeep.setText(R.string.认证通过);
            btKeep.setBackgroundResource(R.drawable.bg_gray);
            etName.setEnabled(false);
            etIdCardNum.setEnabled(false);
            fLAddMyPhoto.setEnabled(false);
            flAddShopPhoto.setEnabled(false);
            btKeep.setEnabled(false);

        }else if (!"0".equals(verify.verify)) {
            btKeep.setVisibility(View.GONE);
            btKeep.setText("");
            btKeep.setBackgroundResource(R.drawable.bg_gray);
            etName.setEnabled(false);
            etIdCardNum.setEnabled(false);
            fLAddMyPhoto.setEnabled(false);
            flAddShopPhoto.setEnabled(false);
            btKeep.setEnabled(false);
        }
    }

    /**
     * Shared handler for every view bound with a click listener; the view id picks the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case com.heshi.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.bt_keep:
                String name = etName.getText().toString().trim();
                String id_number = etIdCardNum.getText().toString().trim();
                // Submission needs both trimmed texts non-empty and a picture in each slot; for
                // example, a name of only spaces trims to an empty string and shows the
                // incomplete-information toast instead of uploading.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id_number) || myPhotopath.size() == 0 || myShoppath.size() == 0) {
                    ToastUtil.show(IdentityVerifyActivity.this, getString(R.string.请将信息补充完整));
                } else {
                    request("bizshop/info/dianzhu", name, id_number);
                }
                break;
            case R.id.fL_add_my_photo:
                // A slot that already holds a picture offers preview and delete (type 2); an empty
                // slot offers camera and gallery (type 1).
                if (myPhotopath != null && myPhotopath.size() != 0) {
                    showPhotoDialog(2, "logo");
                } else {
                    showPhotoDialog(1, "logo");
                }
                break;
            case R.id.fl_add_shop_photo:
                if (myShoppath != null && myShoppath.size() != 0) {
                    showPhotoDialog(2, "banner");
                } else {
                    showPhotoDialog(1, "banner");
                }
                break;
            default:
                break;
        }
    }

    /**
     * type 1 lists camera then gallery; any other type lists preview then delete. Item positions
     * follow that order. For slot, "logo" is the personal photo, any other value is the
     * shop photo.
     */
    public void showPhotoDialog(final int type, final String slot) {
        List<TieBean> items = new ArrayList<>();
        if (type == 1) {
            items.add(new TieBean(getString(R.string.拍照)));
            items.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            items.add(new TieBean(getString(R.string.预览)));
            items.add(new TieBean(getString(R.string.删除)));
        }
        // The listener branches on the same type used to build the items, so positions 0 and 1 map
        // to the two entries added just above.
        DialogUIUtils.showSheet(this, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (type == 1) {
                    switch (position) {
                        case 0:
                            if ("logo".equals(slot)) {
                                // If the camera intent cannot be prepared, the IOException is only
                                // printed and no activity starts, so the slot stays unchanged.
                                try {
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_ShOP);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 1:
                            if ("logo".equals(slot)) {
                                // count(1) limits the gallery selection to one image, matching
                                // each slot holding a single path.
                                MultiImageSelector.create()
                                        .multi()
                                        .count(1)
                                        .start(IdentityVerifyActivity.this, REQUEST_IMAGE);
                            } else
                                MultiImageSelector.create()
                                        .multi()
                                        .count(1)
                                        .start(IdentityVerifyActivity.this, REQUEST_SHOP);
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            break;
                        case 1:
                            if ("logo".equals(slot)) {
                                // Deleting puts the add placeholder back and empties the list, so
                                // the next tap offers camera and gallery again and submit refuses
                                // until a new picture is chosen.
                                Utils.setLocalImg(IdentityVerifyActivity.this, ivMyPhoto, R.mipmap.ic_shop_add);
                                myPhotopath.clear();
                            } else {
                                Utils.setLocalImg(IdentityVerifyActivity.this, ivShopPhoto, R.mipmap.ic_shop_add);
                                myShoppath.clear();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onBottomBtnClick() {
            }
        }).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The personal photo and shop photo results are checked in two separate chains; a
        // cancelled picker returns something other than RESULT_OK and leaves both slots as they
        // were.
        if (requestCode == CAPTURE_IMAGE && resultCode == Activity.RESULT_OK) {
            // Clearing before adding keeps the list at exactly one path when a camera shot
            // replaces an earlier picture.
            myPhotopath.clear();
            String path = captureManager.getCurrentPhotoPath();
            myPhotopath.add(path);
            Glide.with(this).load(new File(path)).into(ivMyPhoto);
        } else if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // Get the result list of select image paths
            myPhotopath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            // The preview is loaded only when exactly one path came back; an empty result leaves
            // the old image on screen while the slot counts as empty.
            if (myPhotopath.size() == 1) {
                Glide.with(this).load(new File(myPhotopath.get(0))).into(ivMyPhoto);
            }
        }

        if (requestCode == CAPTURE_ShOP && resultCode == Activity.RESULT_OK) {
            myShoppath.clear();
            String path = captureManager.getCurrentPhotoPath();
            myShoppath.add(path);
            Glide.with(this).load(new File(path)).into(ivShopPhoto);
        } else if (requestCode == REQUEST_SHOP && resultCode == Activity.RESULT_OK) {
            // Get the result list of select image paths
            myShoppath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (myShoppath.size() == 1) {
                Glide.with(this).load(new File(myShoppath.get(0))).into(ivShopPhoto);
            }
        }
    }

    /**
     * 请求接口
     */
    public void request(String api, String id_name, String id_number) {
        // id_name and id_number travel as a JSON string passed next to the form parts, and the
        // pictures travel as file parts named id_photo and shop_photo.
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, and neither occurs
        // with these string values.
        try {
            jsonObject.put("id_name", id_name);
            jsonObject.put("id_number", id_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String sData = jsonObject.toString();
        if (myPhotopath != null && myPhotopath.size() > 0) {
            String path = myPhotopath.get(0);
            // The compressed copy goes to the cache folder, so the picked picture stays as it was.
            // A picture that cannot be decoded is sent as it is.
            File file = new File(getCacheDir(), "id_photo.jpg");
            // Deleting first means exists() after compression reflects this attempt only;
            // otherwise a file left by an earlier submission could be sent instead of the current
            // picture.
            file.delete();
            Utils.compressPicture(path, file.getPath());
            params.addFormDataPart("id_photo", file.exists() ? file : new File(path));
        }
        if (myShoppath != null && myShoppath.size() > 0) {
            String path = myShoppath.get(0);
            File file = new File(getCacheDir(), "shop_photo.jpg");
            file.delete();
            Utils.compressPicture(path, file.getPath());
            params.addFormDataPart("shop_photo", file.exists() ? file : new File(path));
        }
        // The progress dialog is dismissed in both callbacks, so it closes whether the server
        // answers or the request fails.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(api, params, sData, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // Only an error value of "0" counts as success; any other value shows the server's
                // message and keeps the form open for another try.
                if (!"0".equals(response.error)) {
                    ToastUtil.show(IdentityVerifyActivity.this, response.message);
                    return;
                }
                // Posts a RefreshEvent tagged "shop_set" on the default EventBus so any subscriber
                // can update after the verification is accepted.
                EventBus.getDefault().post(new RefreshEvent("shop_set"));
                ToastUtil.show(IdentityVerifyActivity.this, getString(R.string.提交成功));
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure only the dialog closes; no message is shown and the form keeps its
                // input.
                ProgressDialogUtil.dismiss();
            }
        });

    }
}
