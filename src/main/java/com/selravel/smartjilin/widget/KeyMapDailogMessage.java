/*
 * A bottom dialog for rating a finished case on a four-level scale with an optional comment. The
 * constructor marks it already rated when the evaluation is non-zero, and onCreateDialog then runs
 * initState, setupUI and setupStarClickListeners in that order, because the last two read the
 * timeout flag that initState computes. The rated and timed-out flags decide what a level click
 * may change: nothing once both hold, only a kept 4 when timed out and unrated, only an upward
 * change when rated in time, anything otherwise. Submit passes the selected level and the raw text
 * to the listener and dismisses.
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

public class KeyMapDailogMessage extends DialogFragment {
    private static final String TAG = "KeyMapDialogMessage";

    // UI组件
    private Context mContext;
    private ImageView ivStar1, ivStar2, ivStar3, ivStar4;
    private Button btnSubmit;
    private EditText et_n_nr;

    // 状态管理
    private int selectedStarId = 4; // 当前选中星级
    /**
     * Set only by initState, from checkTimeout; false until onCreateDialog runs.
     */
    private boolean isTimeout = false; // 是否超时
    private boolean isEvaluated = false; // 是否已评价
    /**
     * Parsed as a number; exactly ten digits is taken as seconds, any other length as
     * milliseconds.
     */
    private String completionTime; // 办结时间戳
    private String appraise; // 评论内容
    private String hintText; // 输入框提示文本
    private Dialog dialog;

    public interface SendListener {
        void sendComment(int evaluation, String evaluation_detail);
    }
    public SendListener sendListener;

    public KeyMapDailogMessage() {}

    // 初始化参数
    public KeyMapDailogMessage(String completionTime, int evaluation, String appraise,
                               String hintText, SendListener sendListener) {
        this.completionTime = completionTime;
        this.isEvaluated = (evaluation != 0); // 根据评分值判断是否已评价
        // E.g. evaluation 3 gives rated with level 3, evaluation 0 gives unrated with level 4; a
        // value outside 1–4 is kept and then lights none of the four images.
        this.selectedStarId = isEvaluated ? evaluation : 4; // 默认4星
        this.appraise = appraise;
        this.hintText = hintText;
        this.sendListener = sendListener;
    }

    // 对话框创建
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        dialog = new Dialog(mContext, R.style.CustomNewsDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(mContext, R.layout.dialog_evaluation, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        // 设置对话框属性
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1f;
        lp.dimAmount = 0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // 初始化UI组件
        ivStar1 = contentView.findViewById(R.id.ivStar1);
        ivStar2 = contentView.findViewById(R.id.ivStar2);
        ivStar3 = contentView.findViewById(R.id.ivStar3);
        ivStar4 = contentView.findViewById(R.id.ivStar4);
        et_n_nr = contentView.findViewById(R.id.et_n_nr);
        btnSubmit = contentView.findViewById(R.id.btnSubmit);

        et_n_nr.setHint(hintText);

        // A previous comment is shown again, and stays read-only when setupUI disables the field.
        if (!TextUtils.isEmpty(appraise)) {
            et_n_nr.setText(appraise);
        }

        // 提交按钮点击事件
        btnSubmit.setOnClickListener(v -> {
            // Submission is not gated by the rated or timed-out flags, and the text is sent
            // untrimmed, so it may be empty.
            if (sendListener != null) {
                sendListener.sendComment(selectedStarId, et_n_nr.getText().toString());
            }
            dismiss();
        });

        initState();
        setupUI();
        setupStarClickListeners();

        return dialog;
    }

    // 初始化状态
    private void initState() {
        isTimeout = checkTimeout();
        MyLog.e(TAG, "初始化状态：超时=" + isTimeout + " | 已评价=" + isEvaluated + " | 当前星级=" + selectedStarId);
    }

    // 超时检测
    private boolean checkTimeout() {
        try {
            long completeTime = Long.parseLong(completionTime);
            // E.g. a ten-digit value is multiplied by 1000, while a thirteen-digit one is used as
            // is.
            if (completionTime.length() == 10) { // 自动校正十位时间戳
                completeTime = completeTime * 1000;
                MyLog.e(TAG, "检测到秒级时间戳，已转换：" + completeTime);
            }

            long currentTime = System.currentTimeMillis();
            long diff = currentTime - completeTime;
            // 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
            long THREE_DAYS = 3 * 24 * 60 * 60 * 1000L;


            String timeoutStatus = diff > THREE_DAYS ? "已超时" : "未超时";
            MyLog.e(TAG, String.format("时间验证：\n办结时间：%s\n当前时间：%s\n间隔：%.2f天\n状态：%s",
                    new Date(completeTime),
                    new Date(currentTime),
                    diff / (24.0 * 60 * 60 * 1000),
                    timeoutStatus));

            // Strictly greater: exactly three days is not a timeout, and a completion time in the
            // future gives a negative gap, also not a timeout.
            return diff > THREE_DAYS;
        } catch (NumberFormatException e) {
            MyLog.e(TAG, "时间戳格式错误：" + completionTime);
            // A malformed time, null included, counts as not timed out, so the field stays
            // editable unless already rated.
            return false;
        } catch (Exception e) {
            MyLog.e(TAG, "时间处理异常：" + e.getMessage());
            return false;
        }
    }

    // UI初始化
    private void setupUI() {
        // 输入框可编辑性控制
        boolean isEditable = !isTimeout && !isEvaluated; // 只有未超时且未评价时可编辑
        // Turning off focus as well as the enabled state keeps a locked field from taking focus
        // and opening the keyboard.
        et_n_nr.setEnabled(isEditable);
        et_n_nr.setFocusable(isEditable);
        et_n_nr.setFocusableInTouchMode(isEditable);
        et_n_nr.setClickable(isEditable);

        // 超时未评价时强制显示4星
        if (isTimeout && !isEvaluated) {
            selectedStarId = 4; // 强制设为4星
            MyLog.e(TAG, "超时未评价状态：输入框禁用，星级视觉禁用");
        }

        setStarRating(selectedStarId);
    }

    // 星级点击事件绑定
    private void setupStarClickListeners() {
        View.OnClickListener starListener = v -> {
            int star = getStarRating(v.getId());
            MyLog.e(TAG, "点击星级：" + star + " | 当前状态[超时=" + isTimeout +
                    " 已评价=" + isEvaluated + "]");
            handleStarClick(star);
        };

        ivStar1.setOnClickListener(starListener);
        ivStar2.setOnClickListener(starListener);
        ivStar3.setOnClickListener(starListener);
        ivStar4.setOnClickListener(starListener);
    }

    // 星级点击处理
    private void handleStarClick(int star) {
        MyLog.e(TAG, "点击处理 | 当前状态：已评价=" + isEvaluated + " 超时=" + isTimeout +
                " 当前星级=" + selectedStarId + " 新点击星级=" + star);

        // 状态1：已评价且超时 → 禁止修改
        if (isEvaluated && isTimeout) {
            // Returns without redrawing, so the display keeps the stored level.
            MyLog.e(TAG, "已评价且超时状态，禁止操作");
            return;
        }

        // 状态2：未评价但超时 → 只允许维持4星
        if (!isEvaluated && isTimeout) {
            // selectedStarId is 4 here, so a click on 1, 2 or 3 is refused and a click on 4
            // changes nothing.
            if (star < selectedStarId) {
                showToast("如对承办结果有异议，可再次上报民生问题");
                // In this state setStarRating ignores its argument and redraws the fixed 4
                // picture.
                setStarRating(selectedStarId); // 恢复原状态
                MyLog.e(TAG, "未评价超时状态拦截降级：" + star + "星");
            }
            return;
        }

        // 状态3：已评价但未超时 → 只允许升级
        if (isEvaluated && !isTimeout) {
            // E.g. stored level 2: clicking 1 or 2 is refused, clicking 3 or 4 falls through and
            // is saved.
            if (star <= selectedStarId) {
                showToast("如对承办结果有异议，可再次上报民生问题");
                MyLog.e(TAG, "已评价状态拦截降级/平级：" + star + "星");
                return;
            }
        }

        // 允许操作：状态4（未评价未超时）或状态3升级
        selectedStarId = star;
        // Reached when unrated and in time, where any of 1 to 4 is taken, or for an upward change
        // when rated.
        setStarRating(star);
        MyLog.e(TAG, "成功更新为：" + star + "星");
    }

    // 星级显示更新
    private void setStarRating(int star) {
        // 超时未评价状态强制4星
        if (isTimeout && !isEvaluated) {
            // The star argument is ignored here: the fourth image always shows its a variant and
            // the other three their b variant.
            ivStar1.setImageResource(R.mipmap.evaluation_1_b);
            ivStar2.setImageResource(R.mipmap.evaluation_2_b);
            ivStar3.setImageResource(R.mipmap.evaluation_3_b);
            ivStar4.setImageResource(R.mipmap.evaluation_4_a);
            MyLog.e(TAG, "强制显示4星状态（带半透明效果）");
            return;
        }

        // 正常星级显示
        ivStar1.setImageResource(star == 1 ? R.mipmap.evaluation_1_a : R.mipmap.evaluation_1_b);
        // Only the image matching the level gets its a variant, e.g. level 2 lights only the
        // second; the level is a single choice, not a fill up to that image.
        ivStar2.setImageResource(star == 2 ? R.mipmap.evaluation_2_a : R.mipmap.evaluation_2_b);
        ivStar3.setImageResource(star == 3 ? R.mipmap.evaluation_3_a : R.mipmap.evaluation_3_b);
        ivStar4.setImageResource(star == 4 ? R.mipmap.evaluation_4_a : R.mipmap.evaluation_4_b);

        MyLog.e(TAG, "更新星级显示：" + star + "星");
    }

    // Toast提示
    private void showToast(String msg) {
        // mContext is set in onCreateDialog, so a toast before then is skipped.
        if (mContext != null && msg != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    // 根据控件ID获取星级
    private int getStarRating(int starId) {
        switch (starId) {
            case R.id.ivStar1: return 1;
            case R.id.ivStar2: return 2;
            case R.id.ivStar3: return 3;
            case R.id.ivStar4: return 4;
            // 0 is returned for any other view; only the four images use this listener, so clicks
            // always map to 1–4.
            default: return 0;
        }
    }
}
