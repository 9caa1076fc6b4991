/*
 * Shows the product categories fetched from the server and lets the user edit one, add one, or
 * switch into a batch mode to delete several. onCreate binds the views and then calls initData,
 * which wires the adapter callbacks, sets up the right-hand title button and makes the first
 * request through requestData. The current mode lives only in the right button's text, which
 * changViewsSteteOnRightClick reads and flips. In batch mode a delete joins the selected ids and
 * sends them through requestdelete. A successful delete leaves batch mode and fetches the list
 * again. The list is also fetched again when the add/modify screen or the sub-category screen
 * reports a change through onActivityResult.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseDataModel;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.ClassifyModel;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.ProductCategoryManagerAdapter;
import com.dorronor.shbbiz.dialog.ManageDialog;
import com.dorronor.shbbiz.dialog.TipDialog;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类的维护 目前只用于外卖
 */
public class ProductCategoryManagerActivity extends BaseActivity {
    /**
     * 二级分类页面的请求码
     */
    public static int REQUEST_SUB_CATE_CODE = 180;
    public static final String TAG = ProductCategoryManagerActivity.class
            .getSimpleName();
    ImageView titleBack;
    TextView titleName;
    ImageView ivSelectBg;
    LinearLayout llAllSelect;
    LinearLayout llBottom;
    ListView lvMessage;
    TextView rightTv;
    FrameLayout fmAdd;

    private ProductCategoryManagerAdapter adapter;
    private List<Item> items = new ArrayList<>();
    private boolean isEditorShow = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category_manager);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound views titleName, lvMessage,
     * llAllSelect and rightTv.
     */
    private void initData() {
        titleName.setText(R.string.商品分类管理);
        adapter = new ProductCategoryManagerAdapter(this);
        lvMessage.setAdapter(adapter);
        // Row edits from the adapter go to editClassify, and the adapter's select-all changes go
        // to the bottom checkbox image.
        adapter.setChangeListener(this::editClassify);
        adapter.setOnSelectAllChangedListener(this::changeSelectAllBtnState);
        // Inverts the adapter's own all-selected answer. If it reports not all selected, the click
        // selects every row and shows the checked image. A second click clears them all.
        llAllSelect.setOnClickListener(v -> {
            boolean allselected = adapter.isSelecedAll();
            adapter.allSelecteOrNot(!allselected);
            changeSelectAllBtnState(!allselected);
        });
        rightTv.setVisibility(View.VISIBLE);
        // 8dp is converted to pixels for the current screen before use. At a density of 2.0 this
        // gives 16px between the icon and the label.
        rightTv.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        rightTv.setTextColor(Color.parseColor("#14C0CC"));
        // Starting with the batch-management label puts the screen in normal mode.
        // changViewsSteteOnRightClick later compares against this same string.
        changeRightTextVeiwState(getString(R.string.批量管理));
        requestData(true);
    }

    boolean isAllselected = false;

    /**
     * The label decides the icon. Only the batch-management text gets btn_piliang, and any other
     * text gets the close icon. The 14dp square bounds are required because setCompoundDrawables
     * draws nothing without bounds.
     */
    private void changeRightTextVeiwState(String text) {
        Drawable d = null;
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources()
                .getDisplayMetrics());
        Rect r = new Rect(0,0,size,size);
        if (getString(R.string.批量管理).equals(text)) {
            d=getResources().getDrawable(R.mipmap.btn_piliang);
        }else {
            d=getResources().getDrawable(R.mipmap.btn_close_blue);
        }
        d.setBounds(r);
        rightTv.setText(text);
        rightTv.setCompoundDrawables(d, null, null, null);
    }

    /**
     * 下面全选或者不全选的按钮变化
     *
     * @param isSelectedAll
     */
    private void changeSelectAllBtnState(boolean isSelectedAll) {
        if (isSelectedAll) {
            ivSelectBg.setImageResource(R.mipmap.checkbox_on_bg);
        } else {
            ivSelectBg.setImageResource(R.mipmap.checkbox_off_bg);
        }
    }

    /**
     * A null model returns without opening the editor. Otherwise the result comes back under
     * REQUEST_CODE_ADD_OR_MODITY_CLASSIFY and triggers a refetch.
     */
    private void editClassify(String type, int position, ClassifyModel classifyModel) {
        if (classifyModel == null) {
            return;
        }
        startActivityForResult(AddOrModifyClassify.getModifyIntent(this, classifyModel), REQUEST_CODE_ADD_OR_MODITY_CLASSIFY);
    }

    public void requestData(boolean needShowProgressBar) {
        // The fetch sends an empty JSON object, so no filter or paging is passed.
        String requestParams = new JSONObject().toString();
        if (needShowProgressBar) ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/all", requestParams, new HttpRequestCallbackWithGenericity<BaseResponse<BaseDataModel<ClassifyModel>>>() {
            @Override
            public void onSuccess(BaseResponse<BaseDataModel<ClassifyModel>> response) {
                // Dismiss runs even when needShowProgressBar was false and no dialog was shown by
                // this call.
                ProgressDialogUtil.dismiss();

                super.onSuccess(response);
                List<ClassifyModel> classListModeList = response.getData().getItems();
                // A null or empty list returns before setDatas, so the adapter keeps whatever rows
                // it already held.
                if (classListModeList == null || classListModeList.size() == 0) {
                    return;
                }
                adapter.setDatas(classListModeList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String errorInfo) {
                super.onFailure(code, errorInfo);
                Log.e(TAG, "onFailure: " + errorInfo);
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Case labels mix ids from the two R classes. Each branch must match the id the binder
     * attached the listener to.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case com.heshi.waimaibiz.R.id.title_back:
                finish();
                break;
            /**
             * 添加新的分类
             */
            case R.id.fm_add:
                startActivityForResult(AddOrModifyClassify.getAddNewIntent(this), REQUEST_CODE_ADD_OR_MODITY_CLASSIFY);
                break;
            case com.heshi.waimaibiz.R.id.right_tv:
                changViewsSteteOnRightClick();
                break;
            case R.id.tv_delete:
                deleteSelectedItems();
                break;
        }
    }

    /**
     * With nothing selected, a toast is shown and no request is sent. Otherwise ids are joined
     * with commas; ids 4, 7 and 9 become "4,7,9".
     */
    private void deleteSelectedItems() {
        List<ClassifyModel> selectedItems = adapter.getSelectedItem();
        if (selectedItems.size() == 0) {
            Toast.makeText(this, R.string.你还没有选中, Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < selectedItems.size(); i++) {
            stringBuilder.append(selectedItems.get(i).getCate_id());
            if (i != selectedItems.size() - 1) {
                stringBuilder.append(",");
            }
        }
        requestdelete(stringBuilder.toString(), selectedItems);
    }

    /**
     * 右侧点击事件批量管理或者是取消
     */
    private void changViewsSteteOnRightClick() {
        // The mode is read back from the button label, not from a flag. Any text other than the
        // batch-management string is treated as batch mode, and empty text only shows an error
        // toast.
        String tag = rightTv.getText().toString();
        if (TextUtils.isEmpty(tag)) {
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }
        // Entering batch mode shows the bottom bar, hides the add button, relabels the button to
        // the cancel string and turns on row checkboxes. The else branch reverses all four.
        if (getString(R.string.批量管理).equals(tag)) {
            llBottom.setVisibility(View.VISIBLE);
            fmAdd.setVisibility(View.GONE);
            changeRightTextVeiwState(getString(R.string.取消));
            adapter.setCheckboxStatus(true);
        } else {
            llBottom.setVisibility(View.GONE);
            fmAdd.setVisibility(View.VISIBLE);
            changeRightTextVeiwState(getString(R.string.批量管理));
            adapter.setCheckboxStatus(false);
        }
    }

    /**
     * 发起删除分类请求
     *
     * @param cat_id
     */
    public void requestdelete(String cat_id, final List<ClassifyModel> deleteItems) {
        // The single cate_id field carries the comma-joined id list built by deleteSelectedItems.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cate_id", cat_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestParams = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/delete", requestParams, new HttpRequestCallbackWithGenericity<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(ProductCategoryManagerActivity.this, getString(R.string.删除成功));
                lvMessage.clearChoices();
                // A delete is started only from batch mode, so this toggle returns the screen to
                // normal mode.
                changViewsSteteOnRightClick();
                // The passed items are handed to the adapter before the refetch. An empty refetch
                // leaves the adapter holding what remains after this call.
                adapter.deleteSelectedItem(deleteItems);
                requestData(true);
            }

            @Override
            public void onFailure(int code, String errorInfo) {
                // On failure only the dialog is closed. The screen stays in batch mode with the
                // same selection.
                ProgressDialogUtil.dismiss();
            }
        });
    }

    private static final int REQUEST_CODE_ADD_OR_MODITY_CLASSIFY = 0X123;
    private TipDialog tipDialog;
    private ManageDialog addProudctDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sub-category result only triggers a refetch when it is RESULT_OK and carries a true
        // "repair" extra. A missing Intent or extra means no reload.
        if (requestCode == REQUEST_SUB_CATE_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                boolean repair = data.getBooleanExtra("repair", false);
                if (repair) {
                    requestData(true);
                }
            }
        }
        // Any RESULT_OK from the add/modify screen reloads the list, whether a category was added
        // or edited.
        if (requestCode == REQUEST_CODE_ADD_OR_MODITY_CLASSIFY && resultCode == RESULT_OK) {
            requestData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
