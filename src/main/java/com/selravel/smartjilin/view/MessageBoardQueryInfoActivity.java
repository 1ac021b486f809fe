/*
 * Shows one message-board query record passed in by the caller and lets the user rate it. init
 * reads the record from the intent extra, fills the text fields, wires the title bar and builds
 * the photo grid. Every later step reads the same mData, so nothing else runs if the extra is
 * missing. When the record's status is "1200", the evaluate button opens a rating dialog; the
 * dialog's callback posts the rating and closes the screen on a 1000 reply. Tapping a photo asks
 * for camera permission and then opens a full-screen preview.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.xxutils.PermissionHelper;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageQueryBean;
import com.selravel.smartjilin.widget.KeyMapDailogMessageV1;
import com.xuexiang.xutil.tip.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageBoardQueryInfoActivity extends BaseActivity {

    /**
     * Intent key for the Serializable record; the list fragment stores its tapped row under the
     * same "extra_data" string.
     */
    private static final String EXTRA_DATA = "extra_data";
    private static final String TAG = "MessageBoardQueryInfoActivity";
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_regon)
    TextView tvRegon; // 所属区域

    @BindView(R.id.tv_time)
    TextView tvTime; // 申请时间

    @BindView(R.id.tv_problem)
    TextView tvProblem; // 问题名称

    @BindView(R.id.tv_address)
    TextView tvAddress; // 地址

    @BindView(R.id.tv_nr)
    TextView tv_nr; // 留言内容

    @BindView(R.id.tv_name)
    TextView tvName; // 居民姓名

    @BindView(R.id.tv_phone)
    TextView tvPhone; // 联系电话

    @BindView(R.id.tv_nr_bj)
    TextView tv_nr_bj; // 回复内容
    @BindView(R.id.npl_item_moment_photos)
    BGANinePhotoLayout ninePhotoLayout;

    /*评价信息*/
    @BindView(R.id.btn_evaluate)
    Button btn_evaluate;

    // 当前点击的图片控件
    private BGANinePhotoLayout mCurrentClickNpl;

    /**
     * The record being shown; it stays null only when init has already finished the activity.
     */
    private MessageQueryBean.Data mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_message_query_info;
    }

    @Override
    public void init() {
        // 获取传入的数据
        mData = (MessageQueryBean.Data) getIntent().getSerializableExtra(EXTRA_DATA);
        // The cast assumes the caller stored a MessageQueryBean.Data; a missing extra yields null
        // and ends here. Finishing and returning keeps the setup calls below from reading a null
        // record.
        if (mData == null) {
            ToastUtils.toast("数据加载失败");
            finish();
            return;
        }

        setupViews();
        setupTitleBar();
        loadPhotos();

        // 底部评价按钮
        if (mData.getStatus().equals("1200")) {
            // Only status "1200" shows the button and any other value hides it, but the click
            // listener below is attached either way.
            btn_evaluate.setVisibility(View.VISIBLE);

        } else {
            btn_evaluate.setVisibility(View.GONE);
        }
        btn_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's first argument receives the completion time, passed with the stored
                // rating level and appraisal so the dialog can show the earlier values.
                String content = mData.getCompletionTime();
                int level = mData.getRating_level();
                String appraise = mData.getAppraise();
                MyLog.i(TAG, "当前评论数据：rating_level:" + level);
                MyLog.i(TAG, "当前评论数据：appraise:" + appraise);

                //调用Dailog
                KeyMapDailogMessageV1 reportDialog = new KeyMapDailogMessageV1(content,level, appraise, "请输入评论内容", new KeyMapDailogMessageV1.SendListener() {
                    @Override
                    public void sendComment(int level, String content) {
                        MyLog.i(TAG, "用户评论内容：" + content);
                        MyLog.i(TAG, "用户评论星级：" + level);
                        // The dialog reports the chosen star level as an int; it is turned into a
                        // string here because addPJ sends it as a form field.
                        addPJ(String.valueOf(level), content);
                    }
                });
                reportDialog.show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Null text values are shown as empty strings. The creation time goes through formatTimestamp,
     * and the problem name is the fourth comma-separated part of the full name.
     */
    private void setupViews() {
        // 设置数据
        tvRegon.setText(mData.getRegion() != null ? mData.getRegion() : "");
        tvTime.setText(formatTimestamp(String.valueOf(mData.getCreatedTime())));
        tvProblem.setText(getFourthCategory(mData.getFullName()));
        tvAddress.setText(mData.getAddress() != null ? mData.getAddress() : "");
        tv_nr.setText(mData.getContent() != null ? mData.getContent() : "");
        tvName.setText(mData.getUserName() != null ? mData.getUserName() : "");
        tvPhone.setText(mData.getUserPhone() != null ? mData.getUserPhone() : "");
        tv_nr_bj.setText(mData.getOpinion() != null ? mData.getOpinion() : "");

    }

    private void setupTitleBar() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The left title-bar button behaves like the system back key.
                onBackPressed();
            }

            @Override
            public void onTitleClick(View view) {
                // No action needed
            }

            @Override
            public void onRightClick(View view) {
                // No action needed
            }
        });
    }

    private void loadPhotos() {
        if (mData.getImages() != null && !mData.getImages().isEmpty()) {
            // The regex also removes spaces around each comma, so "a.jpg, ,b.jpg" splits into
            // "a.jpg", "" and "b.jpg"; the empty middle item is dropped by the loop below.
            List<String> imageItems = Arrays.asList(mData.getImages().split("\\s*,\\s*"));

            ArrayList<String> imageUrls = new ArrayList<>();
            for (String imageItem : imageItems) {
                if (!TextUtils.isEmpty(imageItem)) {
                    // Each non-empty item goes through StringUtils.getImgUrl before it is handed
                    // to the grid.
                    imageUrls.add(StringUtils.getImgUrl(imageItem));
                }
            }

            // 如果过滤后还有数据，则显示
            if (!imageUrls.isEmpty()) {
                ninePhotoLayout.setData(imageUrls);
                ninePhotoLayout.setVisibility(View.VISIBLE);
                // 设置图片点击事件
                ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                    @Override
                    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    }

                    @Override
                    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                        // Stores the activity's own grid in mCurrentClickNpl, the field
                        // photoPreviewWrapper reads; with a single grid on screen this is the same
                        // view the callback received.
                        mCurrentClickNpl = MessageBoardQueryInfoActivity.this.ninePhotoLayout;
                        photoPreviewWrapper(view);
                    }
                });

            } else {
                // 如果过滤后没有有效数据，则隐藏控件
                ninePhotoLayout.setVisibility(View.GONE);
            }

        } else {
            // 如果原始数据为空，则隐藏控件
            ninePhotoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 提取FullName第四个分类
     */
    public static String getFourthCategory(String fullName) {
        // Splits on plain commas and returns part index 3 trimmed, e.g. "A,B,C, D ,E" gives "D".
        // Null or empty input returns an empty string. Fewer than four parts also logs the value
        // and returns an empty string; this includes "A,B,C,", where split drops the trailing
        // empty part.
        if (TextUtils.isEmpty(fullName)) {
            return "";
        }

        String[] parts = fullName.split(",");
        if (parts.length >= 4) {
            return parts[3].trim();
        }

        MyLog.e("DataFormat", "FullName格式异常: " + fullName);
        return "";
    }

    /**
     * 将时间戳转换为 yyyy.M.d 格式
     */
    public static String formatTimestamp(String timestamp) {
        // A string of at most 10 characters is read as seconds and multiplied by 1000, e.g.
        // "1700000000" becomes 1700000000000 ms; longer strings are taken as milliseconds.
        // Formatting always uses the GMT+8 zone. Empty input returns an unknown-time text and
        // non-numeric input a format-error text. Any other failure returns the input unchanged.
        try {
            if (TextUtils.isEmpty(timestamp)) {
                return "未知时间";
            }

            // 支持秒级和毫秒级时间戳
            long timeMillis;
            long timestampLong = Long.parseLong(timestamp);

            // The check counts characters, so a leading minus sign counts toward the 10.
            if (timestamp.length() <= 10) { // 不超过10位按秒级时间戳处理
                timeMillis = timestampLong * 1000L;
            } else {
                timeMillis = timestampLong;
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M.d", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));

            Date date = new Date(timeMillis);
            return sdf.format(date);

        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "时间格式错误";
        } catch (Exception e) {
            e.printStackTrace();
            return timestamp; // 返回原始数据
        }
    }

    /*提交评价*/
    private void addPJ(String rating_level,String appraise) {
        // Posts the rating for the current record as user_id, problemId, rating_level and appraise
        // form fields. A reply code of 1000 shows a confirmation and closes the activity; any
        // other code shows the server's message.
        MyLog.e(TAG, "预提交数据");
        MyLog.e(TAG, "user_id:" + ProjectApp.getInstance().getUserData().getMEMBER_ID());
        MyLog.e(TAG, "rating_level:" + rating_level);
        MyLog.e(TAG, "appraise:" + appraise);
        MyLog.e(TAG, "problemId:" + getFourthCategory(mData.getFullId()));

        EasyHttp.post(URL.Api_Get_Message_Query_PL)
                .params("user_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("problemId", String.valueOf(mData.getProblemId()))
                .params("rating_level", rating_level)
                .params("appraise", appraise)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 1000) {
                        Toast.makeText(getCtx(), "您的评价已提交。", Toast.LENGTH_SHORT).show();
                        // Closes this screen only after a successful submission; on failure it
                        // stays open so the user can try again.
                        ActivityUtil.finishActivity(getAct());

                    } else {
                        // getString throws JSONException if "message" is absent; that lands in the
                        // catch below, and no toast is shown.
                        String message = jsonObject.getString("message");
                        Toast.makeText(getCtx(), "请求异常，错误信息：" + message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    System.out.println("JSON 解析异常: " + e.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Network and API errors are only logged; the user sees no message and the
                // activity stays open.
                LocalConfig.HttpLogErr(URL.Api_Get_Message_Query_PL, e.getCode(), e.getMessage());
            }
        });
    }


    /**
     * Does nothing until a photo has been tapped. The preview intent is built only when every
     * requested permission is granted, with downloads saved to a BGAPhotoPickerDownload folder in
     * external storage. One photo is previewed alone; several open as a set at the tapped
     * position.
     */
    private void photoPreviewWrapper(View view) {
        if (mCurrentClickNpl == null) {
            return;
        }
        // 成功回调
        PermissionHelper.requestCamera(getAct(), (all, granted) -> {
            // A partial or full denial leaves the screen as it is.
            if (all) {
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getCtx())
                        .saveImgDir(downloadDir); // 保存图片的目录

                if (mCurrentClickNpl.getItemCount() == 1) {
                    // 预览单张图片
                    photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
                } else if (mCurrentClickNpl.getItemCount() > 1) {
                    // 预览多张图片
                    photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                            .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的位置
                }
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
    }
}
