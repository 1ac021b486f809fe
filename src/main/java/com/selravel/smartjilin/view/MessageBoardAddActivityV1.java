/*
 * Collects a problem report and posts it to the server. The fields are region, event date, problem
 * type, an address picked on a map, a description and up to a grid's worth of photos. onCreate
 * reads the parent category chains and the child problem types from the launching intent. init
 * wires each field to a picker or screen that stores its choice in fields such as regionId,
 * problemId, currentData and currentCenterLatLng, and httpSubmit reads them all back. On submit
 * with photos, the flow runs Biscuit compression, then myCompressListener filling list, then the
 * completion listener calling getImgUrl to base64-upload, and finally httpSubmit with the returned
 * picture value. Without photos it goes straight to httpSubmit with an empty string.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.CategoryL4MessageBean;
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
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the nine-photo grid delegate so add, delete, click and reorder events on the grid
 * come back to this activity.
 */
public class MessageBoardAddActivityV1 extends BaseActivity implements
        BGASortableNinePhotoLayout.Delegate
{

    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Request code for the preview screen opened from onClickNinePhotoItem; onActivityResult
     * replaces the grid data when it sees this code.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Request code passed by choicePhotoWrapper when starting the photo picker; onActivityResult
     * appends picked photos only for this code with RESULT_OK.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;
    @BindView(R.id.et_name)
    TextView tv_name;  // 上报人姓名
    @BindView(R.id.et_phone)
    TextView tv_phone;  // 上报人电话
    @BindView(R.id.tv_region)
    TextView tv_region; // 事件地区
    @BindView(R.id.tv_time)
    TextView tv_time; // 事件时间
    @BindView(R.id.tv_problem_type)
    TextView tv_problem_type; // 问题类型
    @BindView(R.id.tv_address)
    TextView tv_address; // 事件详细地址
    private static final String TAG = "MLBAddActivity";
    /**
     * Coordinate string returned by the map screen under request code 30001, sent as the
     * coordinate parameter.
     */
    private String currentCenterLatLng;
    /**
     * Address text from the same map result; it is also copied into tv_address.
     */
    private String currentAddress;
    private TextView msg;
    /**
     * Built once in onCreate, shown by showDialog and dismissed by cancelDialog on every error or
     * final success path of the network calls.
     */
    private Dialog progressDialog;        // 加载框
    /**
     * Always true, so a submit with photos takes the compress-then-upload route through Biscuit
     * rather than calling getImgUrl directly.
     */
    private final boolean TakePhotoCb = true;

    /**
     * Seconds timestamp, as a string, produced by convertToTimestamp when a date is picked; sent
     * as incident_time.
     */
    private String currentData; // 当前时间
    /**
     * Set together with regionName only by the region picker's callback; both stay null until a
     * region is chosen.
     */
    private String regionId; //地区ID
    private String regionName; // 地区名称
    /**
     * Last parsed region response; getRegion overwrites it on each tap and onPickerRegion reads
     * its data list.
     */
    private MessageRegionBean regionBean;

    /**
     * Filled from intent extras with "" as the default for a missing key, but left null when the
     * intent has no extras at all. At submit each is joined with the picked problem's value after
     * a comma.
     */
    String codeChain,
            idChain,
            nameChain,
            childrenJson;
    /**
     * Set by the problem-type picker; problemCode feeds full_code and problemId feeds problem_type
     * and full_id.
     */
    private String problemCode,
            problemId; // 类型ID 具体类型的ID  PickerDataBean中有单独字段

    /**
     * Starts empty and is replaced by parseChildrenJson; while empty, the problem picker has no
     * options to show.
     */
    private List<CategoryL4MessageBean> childList = new ArrayList<>();

    /**
     * Reads the CHILDREN_JSON extra and parses it first as a JSONArray, which rejects text that is
     * not an array. Gson then maps the array into category beans. On JSONException, childList
     * keeps its previous value.
     */
    private void parseChildrenJson() {
        Intent intent = getIntent();
        try {
            // 从 Intent 中获取 children 的 JSON 字符串
            String json = intent.getStringExtra("CHILDREN_JSON");

            // 使用 Gson 解析 JSON 字符串为对象列表
            JSONArray jsonArray = new JSONArray(json);

            Gson gson = new Gson();
            Type listType = new TypeToken<List<CategoryL4MessageBean>>() {
            }.getType();
            // Gson works from the array's re-serialized text, so the list holds only what the
            // JSONArray accepted.
            childList = gson.fromJson(jsonArray.toString(), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read after super.onCreate, which means view binding and the base setup have
        // already run before this method touches mPhotosSnpl.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            codeChain = extras.getString("CODE_CHAIN", "");
            idChain = extras.getString("ID_CHAIN", "");
            nameChain = extras.getString("NAME_CHAIN", "");

            // Child types are parsed only when extras exist, so a bare intent leaves childList
            // empty.
            parseChildrenJson();
        }

        // The grid needs this delegate before the user taps it; the callbacks below drive the
        // photo picker, preview and removal.
        mPhotosSnpl.setDelegate(this);
        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        // Being cancelable lets the user dismiss the spinner with back while a request is still in
        // flight; the callbacks still run afterwards.
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        // The dialog's text view; showDialog and httpSubmit rewrite it to show which stage is
        // running.
        msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_messageboard_add;
    }


    @Override
    public void init() {

        titleBar
                .setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View v) {
                        finish(); // 关闭当前活动
                    }

                    @Override
                    public void onTitleClick(View v) {
                    }

                    @Override
                    public void onRightClick(View v) {
                    }


                });


        // Name and phone come from the logged-in user held by ProjectApp; httpSubmit later reads
        // them back from these views as user_name and user_phone.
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

        tv_problem_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPickerProblem();
            }
        });


        // 详细地址
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map screen opens only after location permission is granted; its result
                // arrives in onActivityResult under request code 30001.
                PermissionHelper.requestLocation(getAct(), false, (granted, permissionList) -> {
                    if (granted) {
                        ActivityUtil.startActivityForResult(getAct(), MaptestListActivity.class, 30001, null, false);

                    }
                });
            }
        });


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation runs first, so no dialog or upload starts while a required field is
                // blank.
                if (Infocheck()) {

                    // Opens the progress dialog before either branch; Biscuit calls showDialog
                    // again on the same dialog, which just keeps it visible.
                    showDialog();
                    // Grid data is the list of local photo paths; with none, the report is posted
                    // directly with an empty images value.
                    if (mPhotosSnpl.getData().size() > 0) {
                        // 存在图片
                        if (TakePhotoCb) {

                            Biscuit(mPhotosSnpl.getData());
                        } else {

                            getImgUrl();
                        }
                    } else {
                        // 不存在图片
                        httpSubmit("");
                    }
                }
            }
        });


    }

    /**
     * Checks region, time, problem type, address and description in that order and stops at the
     * first blank one with a toast. It inspects the displayed text, so a field counts as filled
     * once its picker has written to the view.
     */
    private boolean Infocheck() {
        if (TextUtils.isEmpty(tv_region.getText())) {
            Toast.makeText(this, "请选择事件地区", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tv_time.getText())) {
            Toast.makeText(this, "请选择事件时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tv_problem_type.getText())) {
            Toast.makeText(this, "请选择问题类型", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tv_address.getText())) {
            Toast.makeText(this, " 请选择事件详细地址", Toast.LENGTH_SHORT).show();
            return false;
        } else if (et_n_nr.getContentText().isEmpty()) {
            Toast.makeText(this, " 请描述您遇到的问题", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 留言提交
     *
     * @param images
     */
    private void httpSubmit(String images) {

        // images is either "" for a report without photos or the picture value returned by the
        // image upload. The dialog text switches from the image stage to the data stage here.
        msg.setText("数据上传中，请等待!");


        MyLog.e(TAG, "预提交数据");
        MyLog.e(TAG, "user_name:" + tv_name.getText().toString());
        MyLog.e(TAG, "region:" + regionName);
        MyLog.e(TAG, "region_id:" + regionId);
        MyLog.e(TAG, "incident_time:" + Long.valueOf(currentData));
        MyLog.e(TAG, "problem_type:" + problemId);
        MyLog.e(TAG, "address:" + tv_address.getText().toString());
        MyLog.e(TAG, "content:" + et_n_nr.getContentText());
        MyLog.e(TAG, "images:" + images);
        MyLog.e(TAG, "coordinate:" + currentCenterLatLng);
        MyLog.e(TAG, "user_id:" + String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        MyLog.e(TAG, "idcard:" + ProjectApp.getInstance().getUserData().getMEMBER_SFZ());
        MyLog.e(TAG, "user_phone:" + tv_phone.getText().toString());

        // 用于当存在二级问题分类时提交
        MyLog.e(TAG, "full_id:" + idChain + "," + problemId);
        // full_name joins the parent name chain with the picked type's label.
        MyLog.e(TAG, "full_name:" + nameChain + "," + tv_problem_type.getText().toString());
        MyLog.e(TAG, "full_code:" + codeChain + "," + problemCode);

        // Each full_* value appends the picked problem to its parent chain with a comma; for
        // example idChain "3,12" with problemId "45" gives full_id "3,12,45".
        EasyHttp.post(URL.Api_Get_Message_Add)
                .params("user_name", tv_name.getText().toString())
                .params("region", regionName)
                .params("region_id", regionId)
                .params("incident_time", currentData)
                .params("problem_type", problemId)
                .params("address", tv_address.getText().toString())
                .params("content", et_n_nr.getContentText())
                .params("images", images)
                .params("coordinate", currentCenterLatLng)
                .params("user_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("idcard", ProjectApp.getInstance().getUserData().getMEMBER_SFZ())
                .params("user_phone", tv_phone.getText().toString())
                .params("full_id", idChain + "," + problemId) // 用于二级菜单提交
                .params("full_name", nameChain + "," + tv_problem_type.getText().toString())
                .params("full_code", codeChain + "," + problemCode)


                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the dialog closes but the activity stays open with every
                        // field intact, so the user can press submit again.
                        LocalConfig.HttpLogErr(URL.Api_Get_Message_Add, e.getCode(), e.getMessage());
                        cancelDialog();
                        Toast.makeText(getCtx(), "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String t) {
                        // The dialog closes before parsing. Code 1000 counts as success and
                        // finishes the activity. Any other code shows the server's message field.
                        // A reply that is not JSON, or that lacks code or message, only prints the
                        // parse error.
                        cancelDialog();
                        try {
                            // 尝试将 t 转换为 JSONObject
                            JSONObject jsonObject = new JSONObject(t);

                            int code = jsonObject.getInt("code");
                            if (code == 1000) {
                                Toast.makeText(getCtx(), "信息已提交。", Toast.LENGTH_SHORT).show();
                                ActivityUtil.finishActivity(getAct());
                            } else {
                                String message = jsonObject.getString("message");

                                Toast.makeText(getCtx(), "请求异常，错误信息：" + message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // t 不是有效的 JSON 字符串
                            System.out.println("JSON 解析异常: " + e.getMessage());
                        }

                    }
                });
    }

    /**
     * 请求地区参数 保存结果到 regionBean
     */
    private void getRegion() {
        // Fetches the region list again on every tap of the region field and opens the picker only
        // after the reply arrives.
        EasyHttp.get(URL.Api_Get_Message_Region)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_Get_Message_Region, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {

                        try {
                            Gson gson = new Gson();  // 创建 Gson 实例
                            // 将 JSON 字符串转换为 MessageRegionBean 对象
                            regionBean = gson.fromJson(t, MessageRegionBean.class);

                            // 检查数据是否有效.
                            if (regionBean != null && regionBean.getData() != null && !regionBean.getData().isEmpty()) {
                                // The picker opens only for a non-null, non-empty data list;
                                // otherwise a toast reports empty data.
                                onPickerRegion(); // 显示地区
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

    /**
     * 显示事件地区的 Picker
     */
    public void onPickerRegion() {
        // 创建一个数据源来存储 PickerDataBean 对象
        List<PickerDataBean> dataSource = new ArrayList<>();
        // Maps each department entry to a picker item, using its dept id and dept name as the
        // option's id and label.
        for (MessageRegionBean.Data data : regionBean.getData()) {
            // 创建并填充 PickerDataBean 对象
            PickerDataBean pickerData = new PickerDataBean();
            pickerData.setId(data.getDeptId());
            pickerData.setName(data.getDeptName());

            // 添加到数据源
            dataSource.add(pickerData);
        }

        OptionPicker picker = new OptionPicker(getAct());
        picker.setTitle("事发区域");
        picker.setBodyWidth(140);
        picker.setData(dataSource);
        // Preselects index 2, the third option, when the wheel opens.
        picker.setDefaultPosition(2);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {

                // 检查 item 是否为 PickerDataBean 类型
                if (item instanceof PickerDataBean) {
                    PickerDataBean selectedData = (PickerDataBean) item;
                    regionId = String.valueOf(selectedData.getId());
                    regionName = selectedData.getName();
                    tv_region.setText("" + selectedData.getName());
                } else {
                    // 错误处理：item 不是 PickerDataBean 类型
                    MyLog.e(TAG, "\"类型转换错误: item 不是 PickerDataBean\"");
                }
            }
        });
        // 获取选择器的布局并设置属性
        OptionWheelLayout layout = picker.getWheelLayout();
        layout.setIndicatorEnabled(true);
        layout.setSelectedTextColor(0xFFEE0000);
        layout.setTextColor(0xFF999999);
        // 将SP转换为像素值
        float textSize = 15 * getResources().getDisplayMetrics().scaledDensity;
        layout.setTextSize(textSize);
        // 将SP转换为像素值
        textSize = 17 * getResources().getDisplayMetrics().scaledDensity;
        layout.setSelectedTextSize(textSize);
        layout.setSelectedTextBold(true);
        // Cyclic mode lets the wheel wrap from the last option back to the first.
        layout.setCyclicEnabled(true);
        picker.show();
    }

    /**
     * Builds the problem-type wheel from childList, the category beans parsed from the launch
     * intent. The chosen option's id, code and name are kept for submission.
     */
    public void onPickerProblem() {
        // 创建一个数据源来存储 PickerDataBean 对象
        List<PickerDataBean> dataSource = new ArrayList<>();
        for (CategoryL4MessageBean data : childList) {
            // 创建并填充 PickerDataBean 对象
            PickerDataBean pickerData = new PickerDataBean();
            // The bean id is passed through Integer.valueOf to fit the picker item's id; a value
            // that is not numeric throws here.
            pickerData.setId(Integer.valueOf(data.getId()));
            pickerData.setName(data.getName());
            pickerData.setCode(data.getCode());

            // 添加到数据源
            dataSource.add(pickerData);
        }

        OptionPicker picker = new OptionPicker(getAct());
        picker.setTitle("问题类型");
        picker.setBodyWidth(300);
        picker.setData(dataSource);
        picker.setDefaultPosition(2);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {

                // 检查 item 是否为 PickerDataBean 类型
                if (item instanceof PickerDataBean) {
                    PickerDataBean selectedData = (PickerDataBean) item;
                    problemId = String.valueOf(selectedData.getId());
                    // The code is stored separately because only full_code uses it, while
                    // problem_type and full_id use the id.
                    problemCode = selectedData.getCode(); // 将选中的code存入成员变量
                    tv_problem_type.setText(selectedData.getName());
                } else {
                    // 错误处理：item 不是 PickerDataBean 类型
                    MyLog.e(TAG, "\"类型转换错误: item 不是 PickerDataBean\"");
                }
            }
        });
        // 获取选择器的布局并设置属性
        OptionWheelLayout layout = picker.getWheelLayout();
        layout.setIndicatorEnabled(true);
        layout.setSelectedTextColor(0xFFEE0000);
        layout.setTextColor(0xFF999999);
        // 将SP转换为像素值
        float textSize = 15 * getResources().getDisplayMetrics().scaledDensity;
        layout.setTextSize(textSize);
        // 将SP转换为像素值
        textSize = 17 * getResources().getDisplayMetrics().scaledDensity;
        layout.setSelectedTextSize(textSize);
        layout.setSelectedTextBold(true);
        layout.setCyclicEnabled(true);
        picker.show();
    }


    /**
     * Offers dates from 2020-01-01 up to today, with today preselected, so a future event date
     * cannot be picked.
     */
    public void onYearMonthDayPicker() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-12 month the picker expects; the
        // third month reads 2 and becomes 3.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePicker picker = new DatePicker(this);
        picker.setCanLoop(true);//不禁用循环
        picker.setDateRangeStart(2020, 1, 1);
        picker.setDateRangeEnd(currentYear, currentMonth, currentDay);
        picker.setSelectedItem(currentYear, currentMonth, currentDay);

        picker.setTitleText("请选择事件日期");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(16);

        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(14);
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        LineConfig lineConfig = new LineConfig();
        lineConfig.setColor(Color.BLUE);//线颜色
        lineConfig.setAlpha(120);//线透明度
        lineConfig.setVisible(true);
        picker.setLineConfig(lineConfig);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // 将选中的日期转换为秒级时间戳
                MyLog.i(TAG, "转换时间戳:" + convertToTimestamp(year, month, day));
                // Stores the seconds timestamp for submission. The field shows year, month and day
                // run together with no separator.
                currentData = String.valueOf(convertToTimestamp(year, month, day));
                tv_time.setText(year + month + day);
            }
        });
        picker.show();
    }

    /**
     * 将给定的年、月、日转换为时间戳（秒级），使用中国时区
     *
     * @param year  年份（4位数字字符串）
     * @param month 月份（1-12）
     * @param day   日期（1-31）
     * @return Unix时间戳（秒级）
     * @throws IllegalArgumentException 如果输入参数无效或格式错误
     */
    public static long convertToTimestamp(String year, String month, String day) {
        // 第一步：空值检查
        if (year == null || month == null || day == null) {
            // A null part is rejected before any formatting, since String.format would print it as
            // the text null.
            throw new IllegalArgumentException("参数不能为空");
        }

        // Parsing month and day as integers before formatting pads single digits; the same step
        // makes non-numeric input fail as NumberFormatException.
        try {
            // 第二步：格式化日期字符串，确保两位数
            // 例如：输入month="5"会自动补齐为"05"
            String dateStr = String.format("%s-%02d-%02d",
                    year,
                    Integer.parseInt(month),  // 解析月份字符串为数字
                    Integer.parseInt(day));  // 解析日期字符串为数字

            // 第三步：创建日期格式化器并设置时区
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The date is read as midnight in Asia/Shanghai, which is UTC+8, so the result is
            // eight hours (28800 seconds) earlier than UTC midnight of the same day.
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 30 in month 2
            // rolls into the following month instead of failing.
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));  // 使用中国时区

            // 第四步：解析日期并返回时间戳（秒）
            return sdf.parse(dateStr).getTime() / 1000;  // 毫秒转秒

        } catch (NumberFormatException e) {
            // Both failure kinds are rethrown as IllegalArgumentException, so callers see a single
            // exception type for bad input.
            throw new IllegalArgumentException("月份或日期包含非数字字符");
        } catch (ParseException e) {
            throw new IllegalArgumentException("非法日期格式: " +
                    String.format("%s-%s-%s", year, month, day));
        }
    }

    /**
     * The lifecycle overrides only pass through to the superclass.
     */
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


    /**
     * Resets the text to the image-upload message each time it is shown; httpSubmit changes it
     * later for the data stage.
     */
    private void showDialog() {
        msg.setText("图片上传中，请等待!");
        progressDialog.show();
    }

    private void cancelDialog() {
        progressDialog.dismiss();
    }

    /**
     * 压缩后的图片
     */
    List<ImageBean> list = new ArrayList<>();
    /**
     * 获取图片url
     */
    private void getImgUrl() {

        // Decodes each compressed file in list to a bitmap and base64-encodes it with
        // BitmapBase64. A failure on any file ends the loop, and only the strings made so far are
        // sent.
        ArrayList<String> imageList = new ArrayList<>();
        BitmapBase64 bitmapBase64 = new BitmapBase64();
        try {

            for (int i = 0; i < list.size(); i++) {
                Bitmap bitmap = BitmapFactory
                        .decodeStream(new FileInputStream(list.get(i).getImageShowPickerUrl()));
                String imageString = bitmapBase64.bitmaptoString(bitmap);
                imageList.add(imageString);
            }

        } catch (Exception e) {
            MyLog.i(TAG, "图片生成bitmap异常");
        }

        Map<String, String> params = new HashMap<>();
        // The list's toString form is sent, i.e. the strings in square brackets separated by a
        // comma and a space.
        params.put("base64Str", imageList.toString());
        EasyHttp.post(URL.Api_Member_UploadPictureA)
                .params(params)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // An upload failure closes the dialog and skips the report post entirely.
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                        cancelDialog();
                        Toast.makeText(getCtx(), "图片上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(MessageBean bean) {
                        // The dialog stays open through this hand-off; httpSubmit's own callbacks
                        // close it.
                        httpSubmit(bean.getPicture());
                    }
                }) {
                });
    }


    /**
     * Compression runs asynchronously, so results arrive later through the two listener classes
     * below. Clearing list first keeps paths from an earlier submit from being uploaded again.
     */
    private void Biscuit(List<String> list) {
        this.list.clear();
        // Shows the same dialog submit already opened; calling it again only resets the message
        // text.
        showDialog();
        Biscuit.with(this)
                .path(list)  // 1.（必选）传入一个图片集合 例如上面的选择相册
                .loggingEnabled(false)  // 2.（可选）是否开启日志，默认为false
                .listener(new myCompressListener())  // 4.（可选）实现其中之一的 Listener
                .listener(new myOnCompressCompletedListener())
                .originalName(false)  // 5.（可选）是否启用保留图片原名的方式
                .targetDir(PathUtils.getBiscuitDir(getCtx()))  // 6.（可选）压缩后生成的目标文件夹路径
                .ignoreLessThan(100)  // 7.（可选）忽略大小小于指定值(kb)的文件
                .build()
                .asyncCompress();  // 9.异步压缩
    }

    // 监听器，在得到每一个压缩后的图片的时候会回调
    class myCompressListener implements CompressListener {

        /**
         * Called once per compressed image, adding its output path to list for getImgUrl.
         */
        @Override
        public void onSuccess(String compressedPath) {
            // 压缩成功回调
            list.add(new ImageBean(compressedPath));

        }

        /**
         * A failed image is only logged, so it never reaches list and is left out of the upload.
         */
        @Override
        public void onError(CompressException exception) {
            // 压缩错误回调
            MyLog.e(TAG, "图片压缩异常 : " + exception.getMessage() + " original Path : " + exception.originalPath);
        }
    }


    // 监听器，在全部图片压缩结束后会回调
    class myOnCompressCompletedListener implements OnCompressCompletedListener {
        /**
         * getImgUrl starts only here, after every image has been handled, so list is complete when
         * it is read.
         */
        @Override
        public void onCompressCompleted(CompressResult result) {
            getImgUrl();

        }
    }


    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add tile goes through the camera permission request before the picker opens.
        choicePhotoWrapper(view);

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the tapped photo from the grid, so it is no longer part of getData at submit.
        mPhotosSnpl.removeItem(position);

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens a preview with the current photos as both the previewed and the selected set; the
        // result under RC_PHOTO_PREVIEW then becomes the new grid data.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    /**
     * 申请相机权限后打开图片选择器
     *
     * @param
     */
    private void choicePhotoWrapper(View nextView) {
        // The picker opens only when camera permission is granted. Its limit is the grid's
        // remaining room; for example a maximum of 9 with 4 photos already gives 5.
        PermissionHelper.requestCamera(getAct(), (granted, permissionList) -> {
            if (granted) {
                Intent photoPickerIntent = null;
                // Photos taken with the camera are written into a BGAPhotoPickerTakePhoto folder
                // under the app's image cache directory.
                File takePhotoDir = new File(PathUtils.getCacheImg(getCtx()), "BGAPhotoPickerTakePhoto");
                photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getCtx())
                        .cameraFileDir(takePhotoDir)
                        .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                        .selectedPhotos(null)
                        .pauseOnScroll(false)
                        .build();
                startActivityForResult(photoPickerIntent, PRC_PHOTO_PICKER);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Picked photos are appended to the grid only on RESULT_OK; the preview branch sets the
        // grid data for any result code.
        if (resultCode == RESULT_OK && requestCode == PRC_PHOTO_PICKER) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }

        // 定位地址
        if (requestCode == 30001
                && resultCode == RESULT_OK
                && data != null) {
            // The map screen returns both coordinate and address. Writing the address into
            // tv_address also satisfies the address check in Infocheck.
            currentCenterLatLng = data.getStringExtra("currentCenterLatLng");
            currentAddress = data.getStringExtra("currentAddress");
            tv_address.setText(currentAddress);
        }
    }

}
