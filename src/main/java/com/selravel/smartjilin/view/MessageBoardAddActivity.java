/*
 * Collects an incident report for a message board and posts it to the server. The reporter's name
 * and phone come from the logged-in user. The region comes from a server list shown in a wheel
 * picker. The date comes from a date picker and is stored as a seconds timestamp. The address and
 * coordinate come back from a map screen under request code 30001. On submit, photos in the grid
 * are compressed by Biscuit, collected in list, Base64-encoded and uploaded by getImgUrl, and the
 * returned picture string goes to httpSubmit; with no photos, httpSubmit gets an empty string.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.classichu.lineseditview.LinesEditView;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.BitmapBase64;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.example.moduletools.xxutils.PermissionHelper;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.model.MessageRegionBean;
import com.selravel.smartjilin.model.PickerDataBean;
import com.selravel.smartjilin.txmap.MaptestListActivity;
import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressException;
import com.seek.biscuit.CompressListener;
import com.seek.biscuit.CompressResult;
import com.seek.biscuit.OnCompressCompletedListener;
import com.yzs.imageshowpickerview.ImageBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the delegate of the nine-photo grid, so add, delete, preview and reorder taps on the
 * grid arrive in the four callbacks below.
 */
public class MessageBoardAddActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "MLBAddActivity";  //调试用Tag

    /**
     * Request code for the photo picker; onActivityResult matches it, together with RESULT_OK,
     * before adding the returned paths to the grid.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    TextView tv_name;
    @BindView(R.id.et_phone)
    TextView tv_phone;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;
    @BindView(R.id.tv_problem_type)
    TextView tv_problem_type;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Seconds since the epoch as a decimal string. It is set in the same callback that fills
     * tv_time, so a non-empty tv_time means this field is set.
     */
    private String currentData;
    /**
     * Last region list fetched by getRegion; onPickerRegion reads it, so it must hold at least one
     * entry before the picker is built.
     */
    private MessageRegionBean regionBean;
    /**
     * Coordinate text from the map screen; it stays "" until a point is picked and is sent exactly
     * as stored.
     */
    private String currentCenterLatLng = "";
    private String currentAddress;
    private TextView msg;
    /**
     * Built once in onCreate and reused for every submit; msg is its text view and is rewritten at
     * each stage of the upload chain.
     */
    private Dialog progressDialog;

    private static final int PRC_PHOTO_PICKER = 1;

    /**
     * Request code for the preview screen; its result replaces the whole grid content.
     */
    private static final int RC_PHOTO_PREVIEW = 2;

    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";

    /**
     * Holds the chosen photo paths; submit reads getData() from it fresh each time, so the grid is
     * the only record of the selection.
     */
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;

    private final boolean TakePhotoCb = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mPhotosSnpl is used right after super.onCreate, so the bound views must already exist at
        // that point.
        mPhotosSnpl.setDelegate(this);

        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        // Being cancelable lets Back close only the dialog; a request already in flight keeps
        // running and its callbacks still fire.
        progressDialog.setCancelable(true);
        // A transparent window background leaves only the dialog_updata layout visible.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //获取实例化控件
        msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);


    }

    @Override
    public void init() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        // Name and phone are prefilled from the user data and sent exactly as shown; Infocheck
        // does not validate them.
        tv_name.setText(ProjectApp.getInstance().getUserData().getMEMBER_NAME());
        tv_phone.setText(ProjectApp.getInstance().getUserData().getMEMBER_TEL());

        tv_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRegion();
            }
        });

        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onYearMonthDayPicker();
            }
        });

        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map screen opens only after location permission is granted; a denial does
                // nothing. The picked point returns through onActivityResult under 30001.
                PermissionHelper.requestLocation(getAct(), false, (allGranted, deniedForeverStatuses) -> {
                    if (allGranted) {
                        ActivityUtil.startActivityForResult(getAct(), MaptestListActivity.class, 30001, null, false);
                    }
                });

            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before compression starts so it covers the whole upload
                // chain; a failed check shows a toast and leaves the dialog closed.
                if (Infocheck()) {
                    showDialog();
                    if (mPhotosSnpl.getData().size() > 0) {
                        Biscuit(mPhotosSnpl.getData());
                    } else {
                        httpSubmit("");
                    }
                }
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first empty one, showing its toast; the photos,
     * name and phone are never checked.
     */
    private boolean Infocheck() {
        if (TextUtils.isEmpty(tv_region.getText())) {
            Toast.makeText(this, "请选择事件地区", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tv_time.getText())) {
            Toast.makeText(this, "请选择事件时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tv_address.getText())) {
            Toast.makeText(this, " 请选择事件详细地址", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_n_nr.getContentText().isEmpty()) {
            Toast.makeText(this, "请描述您遇到的问题", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Last step of the submit chain; images is either "" when there are no photos or the picture
     * string returned by the image upload.
     */
    private void httpSubmit(String images) {
        msg.setText("数据上传中，请等待!");
        MyLog.e(TAG, "预提交数据");
        MyLog.e(TAG, "user_name:" + tv_name.getText().toString());
        MyLog.e(TAG, "region:" + regionName);
        MyLog.e(TAG, "region_id:" + regionId);
        // Long.valueOf would throw on a null currentData; Infocheck's tv_time test rules that out,
        // because both are set together in the date callback.
        MyLog.e(TAG, "incident_time:" + Long.valueOf(currentData));
        MyLog.e(TAG, "address:" + tv_address.getText().toString());
        MyLog.e(TAG, "content:" + et_n_nr.getContentText());
        MyLog.e(TAG, "images:" + images);
        MyLog.e(TAG, "coordinate:" + currentCenterLatLng);
        MyLog.e(TAG, "user_id:" + String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        MyLog.e(TAG, "idcard:" + ProjectApp.getInstance().getUserData().getMEMBER_SFZ());
        MyLog.e(TAG, "user_phone:" + tv_phone.getText().toString());

        // region and region_id are the last picker choice; the non-empty tv_region check in
        // Infocheck means they were set.
        EasyHttp.post(URL.Api_Get_Message_NotType_Add)
                .params("user_name", tv_name.getText().toString())
                .params("region", regionName)
                .params("region_id", regionId)
                .params("incident_time", currentData)
                .params("address", tv_address.getText().toString())
                .params("content", et_n_nr.getContentText())
                .params("images", images)
                .params("coordinate", currentCenterLatLng)
                .params("user_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("idcard", ProjectApp.getInstance().getUserData().getMEMBER_SFZ())
                .params("user_phone", tv_phone.getText().toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Dismisses the dialog and keeps the form filled, so tapping OK again
                        // repeats the whole chain, compression included.
                        LocalConfig.HttpLogErr(URL.Api_Get_Message_NotType_Add, e.getCode(), e.getMessage());
                        cancelDialog();
                        Toast.makeText(getCtx(), "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String res) {
                        cancelDialog();
                        try {
                            JSONObject jsonResponse = new JSONObject(res);
                            int code = jsonResponse.getInt("code");
                            // Only code 1000 counts as accepted and closes the screen; any other
                            // code keeps the form open and shows the server's message text.
                            if (code == 1000) {
                                Toast.makeText(getCtx(), "信息已提交。", Toast.LENGTH_SHORT).show();
                                ActivityUtil.finishActivity(getAct());
                            } else {
                                String message = jsonResponse.getString("message");
                                Toast.makeText(getCtx(), "请求异常，错误信息：" + message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // By this point the dialog is already dismissed, so a malformed reply
                            // only prints here and the screen stays as it was.
                            System.out.println("JSON 解析异常: " + e.getMessage());
                        }
                    }
                });

    }

    /**
     * Fetches the list again on every tap, with no caching; a network error is only logged, so the
     * tap shows nothing.
     */
    private void getRegion() {
        EasyHttp.get(URL.Api_Get_Message_Region).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                LocalConfig.HttpLogErr(URL.Api_Get_Message_Region, e.getCode(), e.getMessage());
            }

            @Override
            public void onSuccess(String t) {
                try {
                    Gson gson = new Gson();
                    regionBean = gson.fromJson(t, MessageRegionBean.class);

                    // The picker opens only when the parsed reply has at least one entry; a null
                    // or empty list shows the empty-data toast instead.
                    if (regionBean != null && regionBean.getData() != null && !regionBean.getData().isEmpty()) {
                        onPickerRegion();

                    } else {
                        Toast.makeText(getCtx(), "数据为空", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getCtx(), "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private String regionId;
    private String regionName;

    /**
     * Converts each department from regionBean into an id/name PickerDataBean. Picking an item
     * then sets regionId, regionName and the tv_region label together.
     */
    public void onPickerRegion() {
        List<PickerDataBean> data = new ArrayList<>();
        for (MessageRegionBean.Data datas : regionBean.getData()) {
            PickerDataBean MessageRegion = new PickerDataBean();
            MessageRegion.setId(datas.getDeptId());
            MessageRegion.setName(datas.getDeptName());
            data.add(MessageRegion);
        }

        OptionPicker picker = new OptionPicker(getAct());
        picker.setTitle("事发区域");
        picker.setBodyWidth(140);
        picker.setData(data);
        // Position 2 starts the wheel on the third entry. With cyclic scrolling enabled, the wheel
        // wraps from the last entry back to the first.
        picker.setDefaultPosition(2);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object itemEntity) {
                if (itemEntity instanceof PickerDataBean) {
                    PickerDataBean area = (PickerDataBean) itemEntity;
                    // The id is turned into a String because the submit form sends every field as
                    // text.
                    regionId = String.valueOf(area.getId());
                    regionName = area.getName();
                    tv_region.setText("" + area.getName());
                } else {
                    MyLog.e(TAG, "\"类型转换错误: item 不是 PickerDataBean\"");
                }

            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(true);
        //设置选项颜色，字体大小等属性
        wheelLayout.setSelectedTextColor(0xFFEE0000);
        wheelLayout.setTextColor(0xFF999999);
        // Multiplying by scaledDensity turns sp into pixels; with a scaledDensity of 3, the sizes
        // are 45 px for normal items and 51 px for the selected one.
        wheelLayout.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextSize(17 * getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);

        wheelLayout.setCyclicEnabled(true);

        picker.show();
    }

    public void onYearMonthDayPicker() {
        Calendar calendar = Calendar.getInstance();
        int todayYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March reads as 2; adding 1 gives the 1-based month that
        // the picker range and selection take.
        int todayMonth = calendar.get(Calendar.MONTH) + 1;
        int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(this);
        picker.setCanLoop(true); // 是否允许循环
        // The selectable range runs from 2020-01-01 through today, so future dates cannot be
        // picked; the wheel starts on today.
        picker.setDateRangeStart(2020, 1, 1);
        picker.setDateRangeEnd(todayYear, todayMonth, todayDay);
        picker.setSelectedItem(todayYear, todayMonth, todayDay);
        picker.setTitleText("请选择事件日期");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(16);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(14);

        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);

        //自定义线条的颜色、透明度以及是否显示
        LineConfig config = new LineConfig();
        config.setColor(Color.BLUE);//线颜色
        config.setAlpha(120);//线透明度
        config.setVisible(true);
        picker.setLineConfig(config);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                MyLog.i(TAG, "转换时间戳:" + convertToTimestamp(year, month, day));
                // Converts the picked date a second time for storage; an exception from
                // convertToTimestamp is not caught in this listener.
                currentData = String.valueOf(convertToTimestamp(year, month, day));
                // The label joins the three strings with no separators; for "2021", "03", "05" it
                // shows "20210305".
                tv_time.setText(year + month + day);
            }
        });
        picker.show();
    }

    /**
     * Turns a picked date into seconds at midnight in UTC+8. For "2021", "3", "5": the string is
     * "2021-03-05", midnight there is 2021-03-04 16:00 UTC, and the result is 1614873600.
     */
    public static long convertToTimestamp(String year, String month, String day) {
        // 参数空值校验
        if (year == null || month == null || day == null) {
            throw new IllegalArgumentException("参数不能为空");
        }

        try {
            int m = Integer.parseInt(month);
            int d = Integer.parseInt(day);
            // Month and day are zero-padded to two digits to match the yyyy-MM-dd pattern; the
            // year is inserted as given, without parsing.
            String dateString = String.format("%s-%02d-%02d", year, m, d);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // A fixed zone makes the result independent of the device zone; the same date gives
            // the same timestamp on every phone.
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

            // Dividing by 1000 drops milliseconds; the parse gives exact midnight, so no time is
            // lost.
            return sdf.parse(dateString).getTime() / 1000; // 转换为秒级时间戳
        } catch (NumberFormatException e) {
            // Both parse failures are rethrown as IllegalArgumentException, so callers see one
            // unchecked exception type.
            throw new IllegalArgumentException("月份或日期包含非数字字符");
        } catch (ParseException e) {
            throw new IllegalArgumentException("非法日期格式: " + String.format("%s-%s-%s", year, month, day));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_messageboard_add;
    }

    /**
     * Sets the image-upload text each time the dialog is shown; httpSubmit later overwrites it
     * with the data-upload text.
     */
    private void showDialog() {
        msg.setText("图片上传中，请等待!");
        progressDialog.show();
    }

    private void cancelDialog() {
        progressDialog.dismiss();
    }

    /**
     * Compressed image paths, appended by myCompressListener and read by getImgUrl; Biscuit clears
     * it before each compression run.
     */
    List<ImageBean> list = new ArrayList<>();


    /**
     * Reads each compressed file into a Bitmap, Base64-encodes it, and posts all the strings in
     * one request.
     */
    private void getImgUrl() {
        List<String> pic = new ArrayList<>();
        BitmapBase64 bitmapBase64 = new BitmapBase64();
        try {
            // An exception on any file ends the loop; the strings collected before it are still
            // uploaded.
            for (int i = 0; i < list.size(); i++) {
                pic.add(bitmapBase64.bitmaptoString(BitmapFactory.decodeStream(new FileInputStream(list.get(i).getImageShowPickerUrl()))));
            }
        } catch (Exception e) {
            MyLog.i(TAG, "图片生成bitmap异常");
        }
        HashMap<String, String> params = new HashMap<>();
        // The list goes out as its toString() form, "[s1, s2]", and as "[]" when no image was
        // converted.
        params.put("base64Str", pic.toString());
        // The envelope BaseAPI<MessageBean> is unwrapped, so onSuccess receives only the
        // MessageBean. The empty braces after the proxy make an anonymous subclass, which keeps
        // those type arguments in its class signature at runtime.
        EasyHttp.post(URL.Api_Member_UploadPictureA)
                .params(params)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                        cancelDialog();
                        Toast.makeText(getCtx(), "图片上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(MessageBean t) {
                        // A successful upload goes straight into the form submit, which then owns
                        // dismissing the dialog.
                        httpSubmit(t.getPicture());
                    }

                }) {
                });
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add cell goes through the camera permission check before the picker opens.
        choicePhotoWrapper(view);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo from the grid only; list is rebuilt from the grid on the next
        // compression, so nothing else needs updating.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current grid is passed both as the photos to preview and as the selected set;
        // onActivityResult replaces the grid with whatever is still selected.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    /**
     * No other state mirrors the grid order, and submit reads mPhotosSnpl.getData() when it runs,
     * so a reorder needs no handling here.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    private void choicePhotoWrapper(View view) {
        // Camera permission is requested before the picker opens because the picker can take new
        // photos into takePhotoDir under the image cache.
        PermissionHelper.requestCamera(getAct(), ((allGranted, deniedForeverStatuses) -> {
            // The picker may add only the free slots; with a limit of 9 and 3 photos already in
            // the grid, maxChooseCount is 6.
            if (allGranted) {
                //申请完权限回来后需要处理的逻辑
                File takePhotoDir = new File(PathUtils.getCacheImg(getCtx()), "BGAPhotoPickerTakePhoto"); // 拍照后照片的存放目录
                // 跳转到选择图片界面

                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getCtx())
                        .cameraFileDir(takePhotoDir)
                        .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                        .selectedPhotos(null)
                        .pauseOnScroll(false)
                        .build(), RC_CHOOSE_PHOTO);
            }
        }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks are appended to the grid only on RESULT_OK; a cancelled picker leaves the grid
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }


        // 地图选点返回
        if (requestCode == 30001 && resultCode == RESULT_OK) {
            // For the map result (30001), both extras are read together; a null Intent leaves the
            // previous address and coordinate in place.
            if (data != null) {
                currentCenterLatLng = data.getStringExtra("currentCenterLatLng");
                currentAddress = data.getStringExtra("currentAddress");
                tv_address.setText(currentAddress);
            }
        }
    }

    /**
     * Runs once, after Biscuit has finished all paths, and starts the Base64 upload of what was
     * collected in list.
     */
    class myOnCompressCompletedListener implements OnCompressCompletedListener {

        @Override
        public void onCompressCompleted(CompressResult result) {
            getImgUrl();
        }
    }

    class myCompressListener implements CompressListener {

        @Override
        public void onSuccess(String path) {
            // Only successfully compressed outputs are added; an image that fails compression is
            // logged in onError and left out of the upload.
            list.add(new ImageBean(path));
        }

        @Override
        public void onError(CompressException e) {
            MyLog.e(TAG, "图片压缩异常 : " + e.getMessage() + " original Path : " + e.originalPath);
        }
    }

    /**
     * The parameter list is the grid's paths and shadows the field this.list, which receives the
     * compressed outputs.
     */
    private void Biscuit(List<String> list) {
        // showDialog also runs from the OK button just before this; calling it again only resets
        // the same text on a dialog that is already showing.
        showDialog();
        this.list.clear(); // a resubmit after a refusal starts from the photos now in the grid
        // asyncCompress returns at once. Results arrive through the two listeners registered here:
        // myCompressListener once per image and myOnCompressCompletedListener once at the end. The
        // outputs are written under getBiscuitDir with generated names.
        Biscuit.with(this)
                .path(list)
                .loggingEnabled(false)
                .listener(new myCompressListener())
                .listener(new myOnCompressCompletedListener())
                .originalName(false)
                .targetDir(PathUtils.getBiscuitDir(getCtx()))
                .ignoreLessThan(100)
                .build()
                .asyncCompress();
    }
}
