/*
 * Runs one screen that either creates a product category or edits an existing one. getAddNewIntent
 * and getModifyIntent put a mode code in the intent, and the modify intent also carries a
 * ClassifyModel. onCreate binds the views and then fills the form from the intent. The three
 * display options act as a radio group: the chosen one is disabled, and getDisplaySetting reads
 * the choice back from that enabled state. The start and end times are picked from a list of 96
 * quarter-hour strings, and the end picker offers only times after the start. Save validates the
 * form, builds a JSON body in getParams, and posts it to the create or update endpoint; when the
 * server reports error "0" the screen sets RESULT_OK and finishes.
 */
package com.dorronor.shbbiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.ClassifyModel;
import com.biz.httputils.mode.SettingTimeModel;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AddOrModifyClassify extends AppCompatActivity {

    private static final String INTENT_DATA_TYPE = "display_type";
    private static final String INTENT_DATA_DATA = "display_data";
    /**
     * Mode codes stored under display_type; processIntentData sends any other value, including the
     * -1 default for a missing extra, to the error toast.
     */
    public static final int ACTIVITY_DISPLAY_TYPE_MODIFY = 19;
    public static final int ACTIVITY_DISPLAY_TYPE_ADD_NEW = 18;

    /**
     * show_type codes as they are sent in getParams and parsed in displayWithData: 0 shows the
     * category all day, 1 shows it in a custom time window, and -1 never shows it.
     */
    private static final int DISPLAY_SETTING_ALL_DAY = 0;
    private static final int DISPLAY_SETTING_CUSTOM_DISPLAY = 1;
    private static final int DISPLAY_SETTING_NO_DISPLAY = -1;

    /**
     * These fields are package-private so the binder in this package can assign them.
     */
    ImageView titleBack;
    TextView titleName;
    TextView rightTv;
    EditText etClassfyName;
    EditText etSortNum;
    TextView tvAllDisplay;
    TextView tvCustomDisplay;
    TextView tvNoDisplay;
    TextView textView17;
    TextView tvStartTime;
    TextView tvEndTime;
    Button bt_save;
    ConstraintLayout constraintLayout;

    /**
     * displayType is set once in processIntentData, and cate_id is set only in modify mode; in add
     * mode cate_id stays null.
     */
    private int displayType;
    private String cate_id;

    public static Intent getAddNewIntent(Context context){
        Intent intent = new Intent(context,AddOrModifyClassify.class);
        intent.putExtra(INTENT_DATA_TYPE,ACTIVITY_DISPLAY_TYPE_ADD_NEW);
        return intent;
    }

    /**
     * The model is read back with getSerializableExtra in processIntentData under the same key.
     */
    public static Intent getModifyIntent(Context context , ClassifyModel classifyModel){
        Intent intent = new Intent(context,AddOrModifyClassify.class);
        intent.putExtra(INTENT_DATA_TYPE,ACTIVITY_DISPLAY_TYPE_MODIFY);
        intent.putExtra(INTENT_DATA_DATA,classifyModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_modify_classify);
        // Binding must happen before processIntentData, which writes to titleName and the form
        // views.
        ButterKnife.bind(this);
        processIntentData();
    }

    private void processIntentData() {
        Intent intent = getIntent();
        displayType = intent.getIntExtra(INTENT_DATA_TYPE,-1);
        if (displayType == ACTIVITY_DISPLAY_TYPE_ADD_NEW){
            titleName.setText(R.string.添加分类);
        } else if (displayType == ACTIVITY_DISPLAY_TYPE_MODIFY){
            titleName.setText(R.string.修改分类);
            // This is the model that getModifyIntent stored under display_data.
            ClassifyModel classifyModel = (ClassifyModel) intent.getSerializableExtra(INTENT_DATA_DATA);
            displayWithData(classifyModel);
            cate_id = classifyModel.getCate_id();
        } else {
            Toast.makeText(this,R.string.程序出错啦,Toast.LENGTH_SHORT).show();
        }
    }

    private void displayWithData(ClassifyModel classifyModel) {
        if (classifyModel == null){
            Toast.makeText(this,R.string.程序出错啦,Toast.LENGTH_SHORT).show();
            return;
        }
        etClassfyName.setText(classifyModel.getTitle());
        etSortNum.setText(classifyModel.getOrderby());
        int showType;
        try {
            // show_type arrives as a string. A non-numeric value toasts and returns after the name
            // and sort fields are filled but before any option is selected, so getDisplaySetting
            // then reports custom because all three options are still enabled.
            showType = Integer.parseInt(classifyModel.getShow_type());
        } catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this,R.string.程序出错啦,Toast.LENGTH_SHORT).show();
            return;
        }
        // A placeholder view carrying the id of the matching option, so the selection logic can be reused
        View view = new View(this);
        // Unknown codes, such as 5, fall back to the all-day option.
        switch (showType){
            case DISPLAY_SETTING_ALL_DAY:
                view.setId(R.id.tv_all_display);
                break;
            case DISPLAY_SETTING_NO_DISPLAY:
                view.setId(R.id.tv_no_display);
                break;
            case DISPLAY_SETTING_CUSTOM_DISPLAY:
                view.setId(R.id.tv_custom_display);
                break;
            default:
                view.setId(R.id.tv_all_display);
                break;
        }
        processTextViewState(view);
        // The settime window is read only for the custom code; for example, show_type "1" with
        // stime "08:00" fills the start label with "08:00".
        if (showType == DISPLAY_SETTING_CUSTOM_DISPLAY) {
            SettingTimeModel settimeModel = classifyModel.getSettime();
            tvStartTime.setText(settimeModel.getStime());
            tvEndTime.setText(settimeModel.getLtime());
        }
    }

    /**
     * Handles clicks from every view the binder wired up. title_back, tv_start_time and
     * tv_end_time are matched through com.heshi.waimaibiz.R, and the other ids through this
     * package's R. right_tv has no case, so its clicks pass through the switch with no effect.
     */
    public void onViewClicked(View view) {
        OptionsPickerView startTimePicker;
        switch (view.getId()) {
            case com.heshi.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.tv_all_display:
            case R.id.tv_custom_display:
            case R.id.tv_no_display:
                processTextViewState(view);
                break;
            case com.heshi.waimaibiz.R.id.tv_start_time:
                startTimePicker = getStartTimePicker();
                int currentSelectedItem = 0;
                if (!TextUtils.isEmpty(tvStartTime.getText().toString())){
                    // The picker reopens on the current start. Text off the quarter-hour grid,
                    // such as "08:10" loaded from the server, gives -1 from indexOf and is reset
                    // to the first entry, "00:00".
                    currentSelectedItem = timeStrings.indexOf(tvStartTime.getText().toString());
                    if (currentSelectedItem == -1){
                        currentSelectedItem = 0;
                    }
                }
                startTimePicker.setSelectOptions(currentSelectedItem);
                startTimePicker.show();
                break;
            case com.heshi.waimaibiz.R.id.tv_end_time:
                // The end choices are derived from the start, so a start is required first. Unlike
                // the cached start picker, a fresh end picker is built on every click so its list
                // follows the current start.
                if (TextUtils.isEmpty(tvStartTime.getText().toString())){
                    Toast.makeText(this,"请先选择开始时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                OptionsPickerView endTimePicker = getEndTimePicker(tvStartTime.getText().toString());
                if (endTimePicker != null) {
                    endTimePicker.show();
                }
                break;
            case R.id.bt_save:
                // Add mode posts to create without a cate_id; any other mode posts to update with
                // the cate_id loaded from the model.
                if (displayType == ACTIVITY_DISPLAY_TYPE_ADD_NEW){
                    requestToCreate("biz/waimai/product/cate/create",null);
                } else {
                    requestToCreate("biz/waimai/product/cate/update",cate_id);
                }
                break;
        }
    }

    /**
     * Serves both create and update. A null cate_id means add, and it selects the add or modify
     * wording for the success and failure messages.
     */
    private void requestToCreate(String api, String cate_id) {
        String params = getParams(cate_id);
        // A null result means validation failed, and getParams has already shown the toast.
        if (params == null){
            return;
        }
        ProgressDialogUtil.showProgressDialog(this);
        // The progress dialog is dismissed in both callbacks; onFailure does nothing else.
        HttpRequestUtil.httpRequestWithGenericity(api, params, new HttpRequestCallbackWithGenericity<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                ProgressDialogUtil.dismiss();
                // An error value of "0" means success: the screen returns RESULT_OK with an empty
                // intent and closes.
                if ("0".equals(response.getError())){
                    String message = cate_id == null?getString(R.string.添加成功):getString(R.string.修改成功);
                    ToastUtil.show(AddOrModifyClassify.this,message);
                    setResult(RESULT_OK,new Intent());
                    finish();
                } else {
                    String message = cate_id == null?getString(R.string.添加失败):getString(R.string.修改失败);
                    Toast.makeText(AddOrModifyClassify.this,message,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Returns null after a toast when the name or sort number is blank, or when custom display
     * lacks a start or end time. Otherwise it builds JSON with title, order_by, a fixed parent_id
     * of "0" and show_type as text, for example "-1". It adds stime and ltime only for custom
     * display, and cate_id only when updating.
     */
    private String getParams(String cate_id) {
        if (TextUtils.isEmpty(etClassfyName.getText().toString())||
        TextUtils.isEmpty(etSortNum.getText().toString())){
            Toast.makeText(this,R.string.请将内容填写完整,Toast.LENGTH_SHORT).show();
            return null;
        }
        if (getDisplaySetting() == DISPLAY_SETTING_CUSTOM_DISPLAY &&
                (TextUtils.isEmpty(tvStartTime.getText().toString())||
                        TextUtils.isEmpty(tvEndTime.getText().toString()))){
            Toast.makeText(this,R.string.请选择时间,Toast.LENGTH_SHORT).show();
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", etClassfyName.getText().toString());
            jsonObject.put("order_by", etSortNum.getText().toString());
            jsonObject.put("parent_id", "0");
            jsonObject.put("show_type", "" + getDisplaySetting());
            if (getDisplaySetting() == DISPLAY_SETTING_CUSTOM_DISPLAY) {
                jsonObject.put("stime", tvStartTime.getText().toString());
                jsonObject.put("ltime", tvEndTime.getText().toString());
            }
            if (cate_id != null) {
                jsonObject.put("cate_id", cate_id);
            }
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }

    // The selected option is the one that is disabled
    private int getDisplaySetting(){
        // The checks run in order: all-day first, then no-display. When none of the three options
        // is disabled, the result falls through to custom.
        if (!tvAllDisplay.isEnabled()){
            return DISPLAY_SETTING_ALL_DAY;
        } else if (!tvNoDisplay.isEnabled()){
            return DISPLAY_SETTING_NO_DISPLAY;
        } else {
            return DISPLAY_SETTING_CUSTOM_DISPLAY;
        }
    }

    private void showPickTimeDialog(TextView textView) {
        TimePickerView pickerView = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
        pickerView.setTime(new Date());
        pickerView.setCyclic(true);
        pickerView.setCancelable(true);
        pickerView.setOnTimeSelectListener(date -> {
            textView.setText(fomatDate(date));
            textView.setTag(date);
        });
        pickerView.show();
    }

    /**
     * timeStrings is built lazily and shared by both pickers. The start picker is cached after its
     * first build, so its listener keeps reading the same list.
     */
    private ArrayList<String> timeStrings;
    private OptionsPickerView<String> startTimePicker;
    private OptionsPickerView<String> getStartTimePicker() {
        if (timeStrings == null){
            timeStrings = getTimeStrings();
        }
        if (startTimePicker != null){
            return startTimePicker;
        }
        startTimePicker = new OptionsPickerView<>(this);
        startTimePicker.setPicker(timeStrings);
        startTimePicker.setCyclic(false);
        startTimePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // A start at or after the current end clears the end. For example, end "09:00"
                // sits at index 36, so picking start "09:00" (also 36) clears it. An off-grid end
                // gives indexOf -1, so any start clears it.
                tvStartTime.setText(timeStrings.get(options1));
                String endTime = tvEndTime.getText().toString();
                if (!TextUtils.isEmpty(endTime)&&options1>=timeStrings.indexOf(endTime)){
                    tvEndTime.setText("");
                }
            }
        });
        startTimePicker.setTitle("开始时间设置");
        return startTimePicker;
    }

    /**
     * Returns null after a toast when no time follows the start; the caller checks for null before
     * showing the picker.
     */
    private OptionsPickerView getEndTimePicker(String startTime){
        if (timeStrings == null){
            timeStrings = getTimeStrings();
        }
        List<String> endTimeStrings = null;
        if (!TextUtils.isEmpty(startTime)){
            // The comparisons below work on the strings themselves because the entries are
            // zero-padded HH:mm, so text order matches time order.
            int startIndex = timeStrings.indexOf(startTime);
            // A start off the 15-minute grid, such as "08:10", counts as the last entry before it.
            while (startIndex + 1 < timeStrings.size() && timeStrings.get(startIndex + 1).compareTo(startTime) < 0) {
                startIndex++;
            }
            if (startIndex == timeStrings.size()){
                Toast.makeText(this,"没有时间可以选择",Toast.LENGTH_SHORT).show();
                return null;
            }
            // The end list starts one entry past the start. For example, start "23:45" is index
            // 95, which leaves an empty sublist that the emptiness check below rejects.
            endTimeStrings = timeStrings.subList(startIndex+1,timeStrings.size());
            // The sublist is copied into a new ArrayList so the end picker does not hold a view
            // backed by the shared timeStrings list.
            ArrayList<String> temp = new ArrayList<>();
            temp.addAll(endTimeStrings);
            endTimeStrings = temp;
        }
        if (endTimeStrings == null || endTimeStrings.isEmpty()){
            Toast.makeText(this,"没有时间可以选择",Toast.LENGTH_SHORT).show();
            return null;
        }
        OptionsPickerView<String> optionsPickerView = new OptionsPickerView<>(this);
        optionsPickerView.setPicker(endTimeStrings);
        optionsPickerView.setCyclic(false);
        optionsPickerView.setTitle("结束时间设置");
        // An effectively final copy is needed so the anonymous listener can capture the list.
        List<String> finalEndTimeStrings = endTimeStrings;
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvEndTime.setText(finalEndTimeStrings.get(options1));
            }
        });
        return optionsPickerView;
    }

    /**
     * Produces 24 × 4 = 96 entries, from "00:00" to "23:45" in 15-minute steps. The zero padding
     * keeps text order equal to time order, which getEndTimePicker relies on.
     */
    private ArrayList<String> getTimeStrings(){
        ArrayList<String> timeStrings = new ArrayList<>();
        for (int i = 0 ; i < 24 ; i++){
            for (int j = 0 ; j < 60 ; j += 15){
                timeStrings.add(String.format("%02d:%02d",i,j));
            }
        }
        return timeStrings;
    }

    private String fomatDate(Date date){
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Re-enables all three options and then disables only the chosen one. The time layout is
     * visible only for custom display. Any other id leaves all three enabled and the layout's
     * visibility unchanged.
     */
    private void processTextViewState(View view) {
        tvAllDisplay.setEnabled(true);
        tvCustomDisplay.setEnabled(true);
        tvNoDisplay.setEnabled(true);
        switch (view.getId()){
            case R.id.tv_all_display:
                tvAllDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_custom_display:
                tvCustomDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_no_display:
                tvNoDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.GONE);
                break;
        }
    }
}
