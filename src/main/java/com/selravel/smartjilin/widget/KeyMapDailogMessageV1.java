/*
 * A bottom-anchored rating dialog with four star images and a text box, which reports the chosen
 * rating and text to a listener. The constructor seeds the selection from a previous nonzero
 * rating, or 4 when there is none. onCreateDialog inflates the layout, styles the window and binds
 * the views. It then runs initState, setupUI and setupStarClickListeners in that order, because
 * setStarRating needs the star views already bound. A star tap replaces the single shared
 * selection and redraws. The timeout flag is worked out from the completion time and only logged.
 */
package com.selravel.smartjilin.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;

import java.util.Date;

public class KeyMapDailogMessageV1 extends DialogFragment {
    private static final String TAG = "KeyMapDialogMessage";
    private Dialog dialog;
    private Context mContext;
    private ImageView ivStar1, ivStar2, ivStar3, ivStar4;
    private Button btnSubmit;
    private EditText et_n_nr;
    private String completionTime;
    /**
     * Shared by the star click handler, setStarRating and the submit button. Clicks set 1–4, or 0
     * for an unknown view id, and the constructor may store any nonzero value it receives.
     */
    private int selectedStarId = 4;
    private boolean isTimeout = false;
    private boolean isEvaluated = false;
    private String appraise;
    private String hintText;

    public interface SendListener {
        void sendComment(int satifly, String content);
    }
    public SendListener sendListener;
    /**
     * When the framework rebuilds the fragment through this constructor, every string field and
     * the listener are null. checkTimeout then returns false from its NumberFormatException
     * branch, and submit reaches no listener.
     */
    public KeyMapDailogMessageV1(){}


    public KeyMapDailogMessageV1(String completionTime,int satifly,String appraise,String hintText, SendListener sendListener){
        this.completionTime = completionTime;
        // A rating of 0 means no rating was given. For example, satifly 3 gives isEvaluated true
        // and selection 3, while satifly 0 gives false and the default 4.
        this.isEvaluated = satifly != 0;
        this.selectedStarId = isEvaluated ? satifly : 4;
        this.appraise = appraise;
        this.hintText = hintText;
        this.sendListener = sendListener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        dialog = new Dialog(mContext, R.style.CustomNewsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(mContext, R.layout.dialog_evaluation, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true); // 点击外部可关闭

        // 5. 窗口属性：底部显示 + 硬件加速 + 背景变暗标志
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM; // 底部显示
        params.alpha = 1f;
        // With dimAmount 0, the FLAG_DIM_BEHIND added below leaves the content behind the dialog
        // at full brightness.
        params.dimAmount = 0f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度全屏
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // 6. 初始化视图
        ivStar1 = view.findViewById(R.id.ivStar1);
        ivStar2 = view.findViewById(R.id.ivStar2);
        ivStar3 = view.findViewById(R.id.ivStar3);
        ivStar4 = view.findViewById(R.id.ivStar4);
        et_n_nr = view.findViewById(R.id.et_n_nr);

        btnSubmit = view.findViewById(R.id.btnSubmit);
        et_n_nr.setHint(hintText);
        // The earlier text is only filled in when it is non-empty, so an empty or null value
        // leaves the hint showing.
        if (!TextUtils.isEmpty(appraise)){
            et_n_nr.setText(appraise);
        }

        // Sends the current rating and the text as typed, which may be empty, to the listener if
        // one is set, and then closes. Closing by a tap outside sends nothing.
        btnSubmit.setOnClickListener(v->{
            if (sendListener != null) {
                sendListener.sendComment(selectedStarId,et_n_nr.getText().toString());
            }
            dismiss();
        });

        // 7. 初始化状态判断
        initState();

        // 8. 设置UI的默认状态
        setupUI();

        // 9. 设置所有的点击事件
        setupStarClickListeners();

        return dialog;
    }

    // --------------------- 核心逻辑方法 ---------------------

    private void initState() {
        // 实时计算当前超时状态
        isTimeout = checkTimeout();
        MyLog.e(TAG, "初始化状态：超时=" + isTimeout + " | 已评价=" + isEvaluated + " | 当前星级=" + selectedStarId);
    }

    /**
     * Parses completionTime as epoch time and treats any 10-digit value as seconds, so
     * "1700000000" becomes 1700000000000 ms. It returns true only when more than 72 hours have
     * passed. Null or non-numeric input, or any other exception, logs and returns false.
     */
    private boolean checkTimeout() {

        try {
            long ts = Long.parseLong(completionTime);
            // 处理秒级时间戳（10位）自动转毫秒
            if (completionTime.length() == 10) {
                ts *= 1000;
                MyLog.e(TAG, "检测到秒级时间戳，已转换：" + ts);
            }

            long currentTime = System.currentTimeMillis();
            // 72小时计算（3*24*60*60*1000）
            long diff = currentTime - ts;
            // The limit is 72*3600*1000 = 259,200,000 ms, and the comparison is strict, so exactly
            // 72 hours still counts as not timed out.
            boolean isTimeout = diff > (72 * 3600 * 1000L);

            // 详细时间日志
            MyLog.e(TAG, String.format(
                    "时间验证：\n办结时间：%s\n当前时间：%s\n间隔：%.2f天\n状态：%s",
                    new Date(ts), new Date(currentTime),
                    (double) diff / (24 * 3600 * 1000),
                    isTimeout ? "已超时" : "未超时"
            ));

            return isTimeout;
        } catch (NumberFormatException e) {
            MyLog.e(TAG, "时间戳格式错误：" + completionTime);
            return false;
        } catch (Exception e) {
            MyLog.e(TAG, "时间处理异常：" + e.getMessage());
            return false;
        }
    }

    private void setupUI() {
        setStarRating(selectedStarId);
    }

    // --------------------- 点击事件处理 ---------------------
    private void setupStarClickListeners() {
        // One listener serves all four stars and tells them apart by view id through
        // getStarRating.
        View.OnClickListener listener = v -> {
            int clickedStar = getStarRating(v.getId());
            MyLog.e(TAG, "点击星级：" + clickedStar + " | 当前状态[超时=" + isTimeout + " 已评价=" + isEvaluated + "]");
            handleStarClick(clickedStar);
        };

        ivStar1.setOnClickListener(listener);
        ivStar2.setOnClickListener(listener);
        ivStar3.setOnClickListener(listener);
        ivStar4.setOnClickListener(listener);
    }

    /**
     * Accepts every click whatever isTimeout and isEvaluated hold, since those two flags are only
     * logged here.
     */
    private void handleStarClick(int clickedStar) {
        this.selectedStarId = clickedStar;
        setStarRating(selectedStarId);
        MyLog.e(TAG, "成功更新为：" + clickedStar + "星");
    }

    // --------------------- UI显示逻辑 ---------------------
    private void setStarRating(int rating) {
        // 显示所有星星状态
        ivStar1.setImageResource(rating == 1 ? R.mipmap.evaluation_1_a : R.mipmap.evaluation_1_b);
        // Each star has its own selected (_a) and unselected (_b) image, and only the star whose
        // index equals rating gets _a. So rating 3 lights star 3 alone rather than stars 1–3, and
        // rating 0 or any value above 4 lights none.
        ivStar2.setImageResource(rating == 2 ? R.mipmap.evaluation_2_a : R.mipmap.evaluation_2_b);
        ivStar3.setImageResource(rating == 3 ? R.mipmap.evaluation_3_a : R.mipmap.evaluation_3_b);
        ivStar4.setImageResource(rating == 4 ? R.mipmap.evaluation_4_a : R.mipmap.evaluation_4_b);

        MyLog.e(TAG, "更新星级显示：" + rating + "星");
    }


    private void showToast(String msg) {
        if (mContext != null && msg != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any id other than the four stars maps to 0, which setStarRating draws with no star lit.
     */
    private int getStarRating(int viewId) {
        switch (viewId) {
            case R.id.ivStar1: return 1;
            case R.id.ivStar2: return 2;
            case R.id.ivStar3: return 3;
            case R.id.ivStar4: return 4;
            default: return 0;
        }
    }

}
