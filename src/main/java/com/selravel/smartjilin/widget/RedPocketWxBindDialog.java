/*
 * A centered modal dialog that asks the user to bind an account and shows a default title and a
 * long body text. onCreate sets the layout, binds the views, writes the title and body, wires both
 * buttons and sizes the window. Last, it colors the headings in the body. Each button plays a
 * short press animation, then after 100 ms dismisses the dialog and calls the matching callback.
 * The chained setters store new text and also push it into the views once onCreate has bound them.
 */
package com.selravel.smartjilin.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.selravel.smartjilin.R;

public class RedPocketWxBindDialog extends Dialog {

    // 颜色定义
    private static final int COLOR_PRIMARY = 0xFFFF5722;
    private static final int COLOR_TITLE = 0xFFFF5722;
    private static final int COLOR_CONTENT = 0xFF333333;

    private TextView tvTitle;
    private TextView tvContent;
    private Button btnCancel;
    private Button btnConfirm;
    private TextView ivRedPacket;

    // 回调接口
    public interface WxBindCallback {
        void onBindConfirm();    // 确认绑定
        void onBindCancel();     // 取消操作
    }

    /**
     * May be null, and both button handlers check it before calling.
     */
    private WxBindCallback callback;

    // 默认文案
    private String title = "绑定微信，领取直播红包";
    /**
     * The headings that beautifyTextContent searches for must appear in this text exactly as
     * written, or they stay uncolored.
     */
    private String content = "【重要提示】\n" +
            "为了您能顺利领取直播间的红包奖励，请先绑定微信账号。\n\n" +
            "为什么必须绑定微信？\n" +
            "• 所有直播红包将通过微信直接发放\n" +
            "• 微信绑定是领取红包的必要条件\n" +
            "• 确保红包能准确发放到您的账户\n\n" +
            "绑定微信后您可以享受：\n" +
            "• 💰 领取直播红包\n" +
            "• 🔐 微信快速登录，无需密码\n\n" +
            "我们承诺：\n" +
            "• 严格保护您的个人信息安全\n" +
            "• 未经允许不会主动联系您\n" +
            "• 绑定仅用于身份验证和奖励发放";

    public RedPocketWxBindDialog(Context context, WxBindCallback callback) {
        super(context, R.style.WxBindDialogStyle);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_pocket_wxbind_dialog);

        // Views must be bound before the setText calls. beautifyTextContent runs last because it
        // reads the body back from tvContent.
        initViews();
        tvTitle.setText(title);
        tvContent.setText(content);
        setupClickListeners();
        setupWindow();
        beautifyTextContent();
    }

    private void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        ivRedPacket = findViewById(R.id.iv_red_packet);
    }

    private void setupClickListeners() {
        // 确认按钮点击
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateButtonClick(v);
                // The 100 ms delay matches the scale-down half of animateButtonClick, so the
                // dialog closes just as the press finishes. The callback runs after dismiss.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        if (callback != null) {
                            callback.onBindConfirm();
                        }
                    }
                }, 100);
            }
        });

        // 取消按钮点击
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateButtonClick(v);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        if (callback != null) {
                            callback.onBindCancel();
                        }
                    }
                }, 100);
            }
        });
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            // 设置弹窗大小
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 85% of the screen width, so a 1080 px screen gives 918 px, while the height
            // follows the content.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            // 设置弹窗位置（屏幕居中）
            window.setGravity(Gravity.CENTER);

            // 设置背景透明，使用XML中设置的背景
            window.setBackgroundDrawableResource(android.R.color.transparent);

            // 防止点击外部取消
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Rebuilds the body as a SpannableString and colors the first match of each of four headings.
     * Any heading not found is skipped.
     */
    private void beautifyTextContent() {
        String text = tvContent.getText().toString();
        SpannableString spannableString = new SpannableString(text);

        // 高亮显示"【重要提示】"
        String highlightText1 = "【重要提示】";
        // indexOf finds only the first match. For the default text, "【重要提示】" starts at 0 with
        // length 6, so its spans cover 0 to 6 and make it colored and 1.1 times larger.
        int start1 = text.indexOf(highlightText1);
        if (start1 != -1) {
            int end1 = start1 + highlightText1.length();
            spannableString.setSpan(
                    new ForegroundColorSpan(COLOR_PRIMARY),
                    start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString.setSpan(
                    new RelativeSizeSpan(1.1f),
                    start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        // 处理"为什么必须绑定微信？"标题
        String whyWechatTitle = "为什么必须绑定微信？";
        int start2 = text.indexOf(whyWechatTitle);
        if (start2 != -1) {
            int end2 = start2 + whyWechatTitle.length();
            spannableString.setSpan(
                    new ForegroundColorSpan(COLOR_PRIMARY),
                    start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        // 处理"绑定微信后您可以享受："标题
        String benefitsTitle = "绑定微信后您可以享受：";
        int start3 = text.indexOf(benefitsTitle);
        if (start3 != -1) {
            int end3 = start3 + benefitsTitle.length();
            spannableString.setSpan(
                    new ForegroundColorSpan(COLOR_PRIMARY),
                    start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        // 处理"我们承诺："标题
        String promiseTitle = "我们承诺：";
        int start4 = text.indexOf(promiseTitle);
        if (start4 != -1) {
            int end4 = start4 + promiseTitle.length();
            spannableString.setSpan(
                    new ForegroundColorSpan(COLOR_PRIMARY),
                    start4, end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        tvContent.setText(spannableString);
    }

    /**
     * Shrinks to 95% over 100 ms, then the end action grows it back to full size over another 100
     * ms, 200 ms in all.
     */
    private void animateButtonClick(View view) {
        view.animate()
                .scaleX(0.95f)
                .scaleY(0.95f)
                .setDuration(100)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.animate()
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .setDuration(100)
                                .start();
                    }
                })
                .start();
    }

    // 链式设置方法
    public RedPocketWxBindDialog setTitle(String title) {
        // Before show, the stored title is applied in onCreate. After that, the view is also
        // updated directly.
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    public RedPocketWxBindDialog setContent(String content) {
        this.content = content;
        // setText with a plain String drops the spans, so the headings are colored again right
        // after.
        if (tvContent != null) {
            tvContent.setText(content);
            beautifyTextContent();
        }
        return this;
    }

    /**
     * Replaces the callback given to the constructor, and null turns both callbacks off.
     */
    public RedPocketWxBindDialog setCallback(WxBindCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        // Does nothing when the dialog is already showing.
        if (!isShowing()) {
            show();
        }
    }
}
