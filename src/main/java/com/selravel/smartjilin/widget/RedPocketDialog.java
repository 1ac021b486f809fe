/*
 * Shows a full-screen red packet dialog whose open button spins a coin while an open request is
 * sent. On success it counts the returned amount up from zero and hands a transfer package to
 * WeChat; on failure it shows a sold-out label. Cover, logo, text and timing setters may run
 * before or after the view exists: they store the value, touch views only when present, and
 * onCreateView reapplies every stored value. A static flag shared by all instances lets callers
 * refuse a second dialog; it is set in onStart and cleared on dismiss, on destroy or when a show
 * fails. After a result, tasks posted on one handler launch WeChat and close the dialog, and
 * onDestroyView removes them along with every animator.
 */
package com.selravel.smartjilin.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.ProjectApp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

/**
 * RedPocketDialog.java
 * 模仿微信红包封面界面的弹窗组件
 *
 * 功能：
 * 1. 模仿微信红包封面布局和样式
 * 2. 支持自定义背景图片和Logo图片
 * 3. 支持封面文字显示
 * 4. 音频播放控制功能
 * 5. 开红包功能，包含古钢币转动动画
 * 6. 点击开红包后的数字跳动动画
 *
 * 使用方法：
 * RedPocketDialog dialog = new RedPocketDialog();
 * dialog.setCoverImage("https://example.com/cover.jpg");
 * dialog.setLogoImage("https://example.com/logo.jpg");
 * dialog.setRedPacketAmount("6.66元");
 * dialog.setAudioConfig(false);
 * dialog.show(getSupportFragmentManager(), "RedPocketDialog");
 */
public class RedPocketDialog extends DialogFragment {
    private static final String TAG = "RedPocketDialog";

    // 单例模式和状态管理
    private static final Object LOCK = new Object();
    /**
     * Static, so shared by every instance: it is true from onStart until onDismiss, onDestroy or a
     * failed show, and showSafe and newInstance read it to refuse a second dialog.
     */
    private static boolean isShowing = false;
    /**
     * Set to this instance in onStart and cleared together with isShowing; being a weak reference,
     * the static field does not keep a closed dialog reachable.
     */
    private static WeakReference<RedPocketDialog> currentDialogRef = null;
    /**
     * Run from onDismiss before isShowing is cleared, so inside the callback isShowing() still
     * returns true and newInstance() still returns null.
     */
    private Runnable onDismissCallback;

    public void setOnDismissListener(Runnable onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

    /**
     * 检查红包弹窗是否正在显示
     * @return true表示正在显示，false表示未显示
     */
    public static boolean isShowing() {
        return isShowing;
    }

    /**
     * 安全地显示红包弹窗，避免重复显示
     * @param manager FragmentManager
     * @param tag 标签
     */
    public void showSafe(FragmentManager manager, String tag) {
        // Three exits without showing: a dialog already started, a null manager, or a destroyed
        // manager; each only logs.
        if (isShowing) {
            MyLog.i(TAG, "红包弹窗已显示，忽略重复显示请求");
            return;
        }

        if (manager == null || manager.isDestroyed()) {
            MyLog.e(TAG, "FragmentManager不可用，无法显示弹窗");
            return;
        }

        // If show throws, both static fields are reset so that a later call is not refused by a
        // flag left set.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            MyLog.e(TAG, "显示弹窗异常: " + e.getMessage());
            isShowing = false;
            currentDialogRef = null;
        }
    }

    /**
     * 静态工厂方法，避免重复创建
     * @return RedPocketDialog实例，如果已显示则返回null
     */
    public static RedPocketDialog newInstance() {
        // Reads the flag while holding LOCK and returns null instead of an instance while any
        // dialog is showing, so callers must null-check the result.
        synchronized (LOCK) {
            if (isShowing) {
                return null; // 返回null表示不允许创建新实例
            }
            return new RedPocketDialog();
        }
    }

    // 动画时长配置（毫秒）
    private int entranceAnimationDuration = 600;    // 入场动画时长
    private int exitAnimationDuration = 400;        // 关闭动画时长
    private int coinRotationDuration = 1000;        // 古钢币旋转动画时长
    private int glowAnimationDuration = 800;        // 发光动画时长
    private int amountAnimationDuration = 800;      // 金额跳动动画时长
    private int wechatDelay = 500;                  // 调起微信延迟时长
    /**
     * Both auto-close delays are counted from when the result is shown (end of the amount count,
     * or the sold-out label), not from the click.
     */
    private int successAutoCloseDelay = 30000;      // 成功状态自动关闭延迟（30秒）
    private int failedAutoCloseDelay = 30000;       // 失败状态自动关闭延迟（30秒）

    // 核心组件
    private Context context;
    /**
     * The no-argument Handler uses the looper of the thread that constructs the dialog; every
     * delayed launch and close task is posted here, so one removeCallbacksAndMessages(null) drops
     * them all.
     */
    private Handler handler = new Handler();

    // UI组件 - 外层容器
    private CardView outerContainer;        // 外层CardView
    private CardView rpContainer;           // 内层CardView（主容器）
    private ImageView rpCoverBackground;
    private ImageView rpCoverLogo;
    private LinearLayout rpTextContainer;   // 文字容器
    private TextView rpCoverTitle;
    private TextView rpCoverSubtitle;
    private Button rpOpenButton;
    private TextView rpAmountDisplay;
    private ImageButton rpCloseButton;
    private FrameLayout rpCoinContainer;    // 古钢币容器
    private View rpCoinGlow;                // 古钢币发光效果
    private ImageView rpCoinImage;          // 古钢币图片

    // 配置属性
    private String coverImageUrl;           // 封面图片URL
    private String logoImageUrl;            // Logo图片URL
    private String amount = "";             // 红包金额显示文本 - 初始为空，开红包成功后才显示
    private String title = "";              // 主标题 - 初始为空
    private String subtitle = "";           // 副标题 - 初始为空
    private boolean textVisible = true;     // 文字区域可见性
    private boolean audioEnabled = false;   // 音频播放开关

    // 业务相关属性
    private String directid;                // 直播ID
    /**
     * Sent to the server as an empty string when null.
     */
    private String activityId;              // 活动ID，点击开红包时可能为null
    private String transfer_remark;         // 转账备注
    /**
     * Set only on a successful response; launchWeChatPayment returns early while it is null, so a
     * failed open never reaches WeChat.
     */
    private JSONObject wechatLaunchData;    // 微信调起所需数据（暂存，最终成功后才使用）
    private boolean isWaitingServerResponse = false; // 是否正在等待服务器响应

    // 动画组件
    private ObjectAnimator coinRotationAnimator; // 古钢币旋转动画
    private AnimatorSet coinAnimatorSet;         // 古钢币旋转与发光动画组合
    private ValueAnimator amountAnimator;        // 金额跳动动画
    /**
     * Only moves forward: openRedPacket accepts a click only in 0 and sets 1, handleServerResponse
     * sets 2 or 3, and nothing resets it, so each instance can be opened once.
     */
    private int currentState = 0;           // 0=初始状态, 1=处理中, 2=成功, 3=失败

    /**
     * 设置入场动画时长
     * @param duration 动画时长（毫秒）
     */
    public void setEntranceAnimationDuration(int duration) {
        // Read when startEntranceAnimation builds its animators in onViewCreated, so a change made
        // after the view is created does not affect the entrance.
        this.entranceAnimationDuration = duration;
    }

    /**
     * 设置关闭动画时长
     * @param duration 动画时长（毫秒）
     */
    public void setExitAnimationDuration(int duration) {
        this.exitAnimationDuration = duration;
    }

    /**
     * 设置古钢币旋转动画时长
     * @param duration 动画时长（毫秒）
     */
    public void setCoinRotationDuration(int duration) {
        this.coinRotationDuration = duration;
    }

    /**
     * 设置发光动画时长
     * @param duration 动画时长（毫秒）
     */
    public void setGlowAnimationDuration(int duration) {
        this.glowAnimationDuration = duration;
    }

    /**
     * 设置金额跳动动画时长
     * @param duration 动画时长（毫秒）
     */
    public void setAmountAnimationDuration(int duration) {
        this.amountAnimationDuration = duration;
    }

    /**
     * 设置调起微信延迟时长
     * @param delay 延迟时长（毫秒）
     */
    public void setWechatDelay(int delay) {
        this.wechatDelay = delay;
    }

    /**
     * 设置成功状态自动关闭延迟时长
     * @param delay 延迟时长（毫秒）
     */
    public void setSuccessAutoCloseDelay(int delay) {
        this.successAutoCloseDelay = delay;
    }

    /**
     * 设置失败状态自动关闭延迟时长
     * @param delay 延迟时长（毫秒）
     */
    public void setFailedAutoCloseDelay(int delay) {
        this.failedAutoCloseDelay = delay;
    }

    /**
     * 设置Context
     * @param context 应用上下文
     */
    public void setContext(Context context) {
        if (context != null) {
            // Keeps the application context rather than the one passed in; when this is never
            // called, onCreateView falls back to the hosting activity.
            this.context = context.getApplicationContext();
        }
    }

    /**
     * 设置封面图片URL
     * @param imageUrl 图片URL
     */
    public void setCoverImage(String imageUrl) {
        this.coverImageUrl = imageUrl;
        // Before the view exists only the URL is stored and applyInitialSettings loads it later; a
        // null or whitespace-only URL shows the bundled default without a request.
        if (rpCoverBackground != null && context != null) {
            if (imageUrl != null && !imageUrl.trim().isEmpty()) {
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.rp_cover_default)
                        .error(R.drawable.rp_cover_default)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(rpCoverBackground);
            } else {
                // 设置默认背景图
                rpCoverBackground.setImageResource(R.drawable.rp_cover_default);
            }
        }
    }

    /**
     * 设置Logo图片URL
     * @param imageUrl 图片URL
     */
    public void setLogoImage(String imageUrl) {
        this.logoImageUrl = imageUrl;
        // The logo is hidden for a blank URL and when loading fails, and shown once the drawable
        // is ready; both listeners return false so Glide still applies its transparent error
        // drawable or the loaded image itself.
        if (rpCoverLogo != null && context != null) {
            if (imageUrl != null && !imageUrl.trim().isEmpty()) {
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(android.R.color.transparent)
                        .error(android.R.color.transparent)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if (rpCoverLogo != null) {
                                    rpCoverLogo.setVisibility(View.GONE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (rpCoverLogo != null) {
                                    rpCoverLogo.setVisibility(View.VISIBLE);
                                }
                                return false;
                            }
                        })
                        .into(rpCoverLogo);
            } else {
                rpCoverLogo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置封面文字
     * @param coverTitle 主标题
     * @param coverSubtitle 副标题
     */
    public void setCoverText(String coverTitle, String coverSubtitle) {
        // Nulls become empty strings, and an empty title or subtitle hides its TextView with GONE
        // instead of leaving an empty line.
        this.title = coverTitle != null ? coverTitle : "";
        this.subtitle = coverSubtitle != null ? coverSubtitle : "";

        if (rpCoverTitle != null) {
            if (!this.title.isEmpty()) {
                rpCoverTitle.setText(this.title);
                rpCoverTitle.setVisibility(View.VISIBLE);
            } else {
                rpCoverTitle.setVisibility(View.GONE);
            }
        }

        if (rpCoverSubtitle != null) {
            if (!this.subtitle.isEmpty()) {
                rpCoverSubtitle.setText(this.subtitle);
                rpCoverSubtitle.setVisibility(View.VISIBLE);
            } else {
                rpCoverSubtitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置红包金额
     * @param amount 金额文本
     */
    public void setRedPacketAmount(String amount) {
        // Null becomes an empty string, which hides the display; note that applyInitialSettings
        // hides it again afterwards, so a preset amount is not visible before the open succeeds.
        this.amount = amount != null ? amount : "";

        if (rpAmountDisplay != null) {
            if (!this.amount.isEmpty()) {
                rpAmountDisplay.setText(this.amount);
                rpAmountDisplay.setVisibility(View.VISIBLE);
            } else {
                rpAmountDisplay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置文字区域可见性
     * @param visible 是否可见
     */
    public void setTextVisibility(boolean visible) {
        this.textVisible = visible;
        if (rpTextContainer != null) {
            // INVISIBLE rather than GONE, so hiding the text keeps its layout space and the rest
            // of the cover does not shift.
            rpTextContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 设置音频配置
     * @param enabled 是否启用音频
     */
    public void setAudioConfig(boolean enabled) {
        // Read only by the open button's click handler, which plays the click sound when this is
        // true.
        this.audioEnabled = enabled;
    }

    /**
     * 设置直播ID
     * @param directid 直播ID
     */
    public void setDirectid(String directid) {
        this.directid = directid;
    }

    /**
     * 设置活动ID
     * @param activityId 活动ID
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置全屏无标题样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.RedPacketDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.red_pocket_dialog, container, false);

        // 初始化Context
        if (context == null) {
            // Used only when setContext was not called; requireActivity throws if the fragment is
            // not attached.
            context = requireActivity();
        }

        // Order matters: views are bound first because the listeners and the stored settings both
        // dereference these fields without null checks.
        initViews(view);
        setupClickListeners();
        applyInitialSettings();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 开始入场动画
        startEntranceAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();

        // 设置弹窗窗口属性
        setupDialogWindow();

        // 标记弹窗已显示
        isShowing = true;
        // The flag becomes true here rather than in show, so it reflects a dialog that has
        // actually started.
        currentDialogRef = new WeakReference<>(this);
        MyLog.i(TAG, "红包弹窗开始显示，设置isShowing=true");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 清理动画
        if (handler != null) {
            // Drops pending WeChat launch and auto-close tasks so they do not run after the view
            // is destroyed.
            handler.removeCallbacksAndMessages(null);
        }

        if (coinRotationAnimator != null && coinRotationAnimator.isRunning()) {
            coinRotationAnimator.cancel();
        }

        if (coinAnimatorSet != null) {
            // Cancelling the set also stops the rotation and glow animators it plays.
            coinAnimatorSet.cancel();
            coinAnimatorSet = null;
        }

        if (amountAnimator != null) {
            if (amountAnimator.isRunning()) {
                amountAnimator.cancel();
            }
            amountAnimator.removeAllListeners();
            amountAnimator.removeAllUpdateListeners();
            amountAnimator = null;
        }

        // 清空View引用
        outerContainer = null;
        // Views are nulled so later callbacks can detect the destroyed view; startSuccessAnimation
        // and dismissWithAnimation check for null for this reason.
        rpContainer = null;
        rpCoverBackground = null;
        rpCoverLogo = null;
        rpTextContainer = null;
        rpCoverTitle = null;
        rpCoverSubtitle = null;
        rpOpenButton = null;
        rpAmountDisplay = null;
        rpCloseButton = null;
        rpCoinContainer = null;
        rpCoinGlow = null;
        rpCoinImage = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // 清理Handler，防止内存泄漏
        if (handler != null) {
            // Clears the handler again, removing any task posted after onDestroyView ran.
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // 恢复标志（防止Fragment未销毁的情况）
        if (onDismissCallback != null) {
            // The callback runs while isShowing is still true; the flags are cleared right after
            // it.
            onDismissCallback.run();
        }
        isShowing = false;
        currentDialogRef = null; // 清除弱引用
        MyLog.i(TAG, "红包弹窗已关闭");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 确保Fragment销毁时也重置状态
        if (isShowing) {
            // Covers a fragment destroyed without onDismiss having cleared the flags.
            isShowing = false;
            currentDialogRef = null; // 清除弱引用
            MyLog.i(TAG, "红包弹窗销毁，重置显示状态");
        }
    }

    /**
     * 设置弹窗窗口属性
     */
    private void setupDialogWindow() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();

            // 设置窗口背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 设置窗口大小填充整个屏幕
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // 设置点击外部不可关闭
            getDialog().setCancelable(false);
            // With both set to false, neither the back key nor an outside tap closes the dialog;
            // only the close button or an auto-close timer calls dismissWithAnimation.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 初始化视图组件
     */
    private void initViews(View view) {
        // Every ID must exist in red_pocket_dialog, since later code uses these fields directly.
        outerContainer = view.findViewById(R.id.outer_container);
        rpContainer = view.findViewById(R.id.rp_container);
        rpCoverBackground = view.findViewById(R.id.rp_cover_background);
        rpCoverLogo = view.findViewById(R.id.rp_cover_logo);
        rpTextContainer = view.findViewById(R.id.rp_text_container);
        rpCoverTitle = view.findViewById(R.id.rp_cover_title);
        rpCoverSubtitle = view.findViewById(R.id.rp_cover_subtitle);
        rpOpenButton = view.findViewById(R.id.rp_open_button);
        rpAmountDisplay = view.findViewById(R.id.rp_amount_display);
        rpCloseButton = view.findViewById(R.id.rp_close_button);
        rpCoinContainer = view.findViewById(R.id.rp_coin_container);
        rpCoinGlow = view.findViewById(R.id.rp_coin_glow);
        rpCoinImage = view.findViewById(R.id.rp_coin_image);
    }

    /**
     * 设置点击监听器
     */
    private void setupClickListeners() {
        // 开红包按钮点击监听器
        rpOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 播放点击音效
                if (audioEnabled) {
                    // The sound plays only when audioEnabled is true; openRedPacket runs either
                    // way.
                    RedPocketSoundUtil.playClickSound();
                }

                // 点击开红包逻辑
                openRedPacket();
            }
        });

        // 关闭按钮点击监听器
        rpCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭弹窗
                dismissWithAnimation();
            }
        });

        // 防止点击事件传播（红包容器点击不关闭弹窗）
        rpContainer.setOnClickListener(new View.OnClickListener() {
            // An empty listener makes the container consume taps so they are not passed to views
            // behind it.
            @Override
            public void onClick(View v) {
                // 点击红包容器区域不做任何处理，防止传播到背景
            }
        });

        // 外层容器点击监听器（拦截点击，不做处理）
        outerContainer.setOnClickListener(new View.OnClickListener() {
            // The outer container also consumes taps with no action, so tapping around the packet
            // does nothing.
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 应用初始设置
     */
    private void applyInitialSettings() {
        // 应用封面图片
        if (coverImageUrl != null && !coverImageUrl.trim().isEmpty()) {
            // Repeats the setCoverImage load because that setter skipped the view when it was
            // called before onCreateView.
            Glide.with(context)
                    .load(coverImageUrl)
                    .placeholder(R.drawable.rp_cover_default)
                    .error(R.drawable.rp_cover_default)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(rpCoverBackground);
        } else {
            // 设置默认背景图
            rpCoverBackground.setImageResource(R.drawable.rp_cover_default);
        }

        // 应用Logo图片
        if (logoImageUrl != null && !logoImageUrl.trim().isEmpty()) {
            // Now setLogoImage finds both the view and the context, so it performs the load and
            // sets up the visibility listener.
            setLogoImage(logoImageUrl);
        } else {
            if (rpCoverLogo != null) {
                rpCoverLogo.setVisibility(View.GONE);
            }
        }

        // 应用文字设置
        setCoverText(title, subtitle);
        // setRedPacketAmount may reveal a preset amount here, but the lines below hide the display
        // again.
        setRedPacketAmount(amount);

        // 应用文字可见性
        rpTextContainer.setVisibility(textVisible ? View.VISIBLE : View.INVISIBLE);

        // 初始化UI状态：隐藏金额和古钢币容器
        rpAmountDisplay.setVisibility(View.INVISIBLE);
        // The amount and the coin stay hidden until the open flow shows them, and the amount text
        // starts at "0.00元".
        rpCoinContainer.setVisibility(View.INVISIBLE);
        rpOpenButton.setText("开");
        rpOpenButton.setEnabled(true);
        rpOpenButton.setVisibility(View.VISIBLE);

        // 设置初始文本
        rpAmountDisplay.setText("0.00元");
    }

    /**
     * 开始入场动画
     */
    private void startEntranceAnimation() {
        // 设置初始状态
        rpContainer.setScaleX(0.8f);
        // Starting values match the first keyframes of the animators, so no frame shows the
        // container at full size before the animation begins.
        rpContainer.setScaleY(0.8f);
        rpContainer.setAlpha(0f);

        // 执行弹出动画
        AnimatorSet animatorSet = new AnimatorSet();

        // Scale goes 0.8, then 1.05, then 1.0, slightly past full size before settling, while
        // alpha fades in; the overshoot interpolator with tension 0.8 adds a further bounce over
        // entranceAnimationDuration (600 ms by default).
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rpContainer, "scaleX", 0.8f, 1.05f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rpContainer, "scaleY", 0.8f, 1.05f, 1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rpContainer, "alpha", 0f, 1.0f);

        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(entranceAnimationDuration);
        animatorSet.setInterpolator(new OvershootInterpolator(0.8f));
        animatorSet.start();
    }

    /**
     * 带动画的关闭弹窗
     */
    private void dismissWithAnimation() {
        // 检查Fragment状态，防止在错误状态下dismiss
        if (requireActivity() == null || isDetached() || !isAdded() || getDialog() == null) {
            // When the fragment is not added or has no dialog, it closes at once with no exit
            // animation, logging any exception from dismiss.
            try {
                dismiss();
            } catch (Exception e) {
                MyLog.e(TAG, "dismiss异常: " + e.getMessage());
            }
            return;
        }

        // 停止所有动画防止内存泄漏
        if (coinRotationAnimator != null && coinRotationAnimator.isRunning()) {
            coinRotationAnimator.cancel();
        }
        // Cancelling the amount animator also delivers onAnimationEnd, which posts the launch and
        // auto-close tasks; clearing the handler after the cancels drops them, so this order of
        // steps matters.
        if (amountAnimator != null && amountAnimator.isRunning()) {
            amountAnimator.cancel();
        }

        // 移除所有延迟任务防止内存泄漏
        handler.removeCallbacksAndMessages(null);

        // rpContainer is null after onDestroyView; there is nothing to animate, so it closes
        // directly.
        if (rpContainer == null) {
            // 如果容器为空，直接关闭
            try {
                dismiss();
            } catch (Exception e) {
                MyLog.e(TAG, "dismiss异常: " + e.getMessage());
            }
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        // The exit reverses the entrance to scale 0.8 and zero alpha over exitAnimationDuration
        // (400 ms by default), with an accelerating curve.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rpContainer, "scaleX", 1.0f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rpContainer, "scaleY", 1.0f, 0.8f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rpContainer, "alpha", 1.0f, 0f);

        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(exitAnimationDuration);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                MyLog.i(TAG, "开始关闭动画");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MyLog.i(TAG, "关闭动画结束，dismiss对话框");

                try {
                    dismiss();
                } catch (Exception e) {
                    MyLog.e(TAG, "dismiss异常: " + e.getMessage());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // 动画被取消时也要安全关闭
                try {
                    // Animator.cancel also delivers onAnimationEnd, so dismiss can be reached
                    // twice here; each call is wrapped so a second one only logs.
                    dismiss();
                } catch (Exception e) {
                    MyLog.e(TAG, "dismiss异常: " + e.getMessage());
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * 开启红包逻辑 - 显示古钢币动画并发送服务器请求
     */
    private void openRedPacket() {
        // 防止重复点击
        if (currentState != 0) {
            // Any state other than 0 means an open has already started or finished, so extra taps
            // are ignored.
            MyLog.i(TAG, "红包正在处理中，忽略重复点击");
            return;
        }

        // 设置处理中状态
        currentState = 1;
        isWaitingServerResponse = true;

        // 禁用开红包按钮并隐藏以避免重复点击和UI遮挡
        rpOpenButton.setEnabled(false);
        rpOpenButton.setVisibility(View.INVISIBLE);

        // The coin animation and the request start together, and the coin keeps spinning until
        // handleServerResponse stops it, however long the server takes.
        MyLog.i(TAG, "开始开红包流程 - 隐藏按钮，显示古钢币动画，请求服务器");

        // 开始古钢币容器显示和旋转动画
        showCoinContainerAndStartRotation();

        // 并行发送服务器请求
        openRedPacketServer();
    }

    /**
     * 显示古钢币容器并开始无限旋转动画
     */
    private void showCoinContainerAndStartRotation() {
        // 显示古钢币容器
        rpCoinContainer.setVisibility(View.VISIBLE);

        // 停止之前的动画
        if (coinRotationAnimator != null && coinRotationAnimator.isRunning()) {
            // Cancels a rotation left from a previous run so that two animators never drive the
            // same view.
            coinRotationAnimator.cancel();
        }

        // 创建无限Y轴旋转动画（像陀螺一样原地旋转）
        coinRotationAnimator = ObjectAnimator.ofFloat(rpCoinImage, "rotationY", 0f, 360f);
        // One full turn around the Y axis per coinRotationDuration (1000 ms by default), linear so
        // the speed is constant across repeats, and repeated until cancelled.
        coinRotationAnimator.setDuration(coinRotationDuration);
        coinRotationAnimator.setInterpolator(new LinearInterpolator());
        coinRotationAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 无限重复
        coinRotationAnimator.setRepeatMode(ObjectAnimator.RESTART); // 重新开始循环

        // 创建发光效果动画
        ObjectAnimator glowAlphaAnimator = ObjectAnimator.ofFloat(rpCoinGlow, "alpha", 0.3f, 0.6f, 0.3f);
        // Glow alpha goes 0.3, 0.6, 0.3 every glowAnimationDuration (800 ms by default); REVERSE
        // plays every second cycle backward, which looks the same for this symmetric path.
        glowAlphaAnimator.setDuration(glowAnimationDuration);
        glowAlphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        glowAlphaAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        // 启动动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(coinRotationAnimator, glowAlphaAnimator);
        animatorSet.start();
        // Kept so that stopCoinRotation and onDestroyView can cancel both animators through one
        // reference.
        coinAnimatorSet = animatorSet;

        MyLog.i(TAG, "开始古钢币无限旋转动画");
    }

    /**
     * 停止古钢币旋转动画
     */
    private void stopCoinRotation() {
        if (coinRotationAnimator != null && coinRotationAnimator.isRunning()) {
            coinRotationAnimator.cancel();
        }

        // Cancelling the set stops the glow too; the coin container itself is hidden later by the
        // success or failure step.
        if (coinAnimatorSet != null) {
            coinAnimatorSet.cancel();
            coinAnimatorSet = null;
        }

        isWaitingServerResponse = false;

        MyLog.i(TAG, "停止古钢币旋转动画");
    }

    /**
     * 服务器开红包请求 - 异步请求，不阻塞古钢币动画
     */
    private void openRedPacketServer() {
        MyLog.i(TAG, "发送开红包请求到服务器");

        // Sends live_id from directid, openid and user_id from the app's user data, and
        // activity_id; nothing is returned, and the callbacks decide which outcome follows.
        EasyHttp.post(URL.Api_redPacket_Open)
                .params("live_id", directid)
                .params("openid",ProjectApp.getInstance().getUserData().getMEMBER_WX_OPENID())
                .params("user_id", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("activity_id", activityId != null ? activityId : "")  // 使用传入的activityId，为空则传空字符串
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A transport error takes the same sold-out path as a business failure.
                        MyLog.e(TAG, "开红包请求失败: " + e.getMessage());
                        // 请求失败处理 - 直接显示失败状态
                        handleServerResponse(false, null, "网络请求失败");
                    }

                    @Override
                    public void onSuccess(String response) {
                        MyLog.i(TAG, "开红包请求成功: " + response);
                        // A successful HTTP response can still be a failure;
                        // processRedPacketResponse decides from the code field.
                        processRedPacketResponse(response);
                    }
                });
    }

    /**
     * 处理开红包服务器响应
     */
    private void processRedPacketResponse(String response) {
        try {
            // Any malformed body throws inside the try, for example an absent "code" fails when
            // unboxed to int, and ends on the failure path with "数据解析失败".
            JSONObject jsonObject = JSONObject.parseObject(response);
            int code = jsonObject.getInteger("code");

            // Only code 1000 counts as opened; every other code logs the server message and takes
            // the sold-out path.
            if (code == 1000) {
                // 开红包成功
                JSONObject data = jsonObject.getJSONObject("data");

                // 获取金额并显示
                double transfer_amount = data.getDoubleValue("transfer_amount");
                // For example, a transfer_amount of 6.6 gives "6.60元"; this overwrites any preset
                // amount and is the value the counter animates to.
                amount = String.format("%.2f元", transfer_amount);

                MyLog.i(TAG, "红包开启成功 - 金额: " + transfer_amount);
                handleServerResponse(true, data, null);

            } else {
                // 开红包失败
                String msg = jsonObject.getString("msg");
                MyLog.e(TAG, "红包开启失败，code: " + code + ", msg: " + msg);
                handleServerResponse(false, null, msg);
            }

        } catch (Exception e) {
            MyLog.e(TAG, "数据解析失败: " + e.getMessage());
            handleServerResponse(false, null, "数据解析失败");
        }
    }

    /**
     * 处理服务器响应结果
     */
    private void handleServerResponse(boolean success, JSONObject data, String errorMsg) {
        // 停止古钢币旋转动画
        stopCoinRotation();

        if (success) {
            // The coin was stopped above in both outcomes; the success data is kept here and used
            // only after the count finishes.
            currentState = 2;
            // 暂存微信调起数据，等金额跳动动画结束后再使用
            wechatLaunchData = data;

            MyLog.i(TAG, "服务器返回成功，开始后续动画");
            // 开始后续动画：古钢币隐藏 -> 开按钮显示"已开" -> 金额跳动动画
            startSuccessAnimation();
        } else {
            currentState = 3;

            MyLog.i(TAG, "服务器返回失败，显示已抢光");
            // 显示已抢光状态
            showRedPacketFailed();
        }
    }

    /**
     * 开始成功动画：古钢币隐藏 -> 开按钮显示"已开" -> 金额动画
     */
    private void startSuccessAnimation() {
        // Returns early when the dialog has already been closed, since its views are then null.
        MyLog.i(TAG, "开始成功动画流程");

        // 弹窗已关闭时视图已被释放
        if (!isAdded() || rpCoinContainer == null) {
            MyLog.e(TAG, "Fragment not attached, cannot show success state");
            return;
        }

        // 古钢币隐藏
        rpCoinContainer.setVisibility(View.INVISIBLE);

        // 开按钮文本设置为"已开"状态
        rpOpenButton.setText("已开");
        // The button comes back disabled and labelled as opened, in the space where the coin was.
        rpOpenButton.setEnabled(false);  // 禁用点击
        rpOpenButton.setVisibility(View.VISIBLE);

        // 显示金额跳动动画
        showAmountWithCountingAnimation();
    }


    /**
     * 显示金额跳动动画
     */
    private void showAmountWithCountingAnimation() {
        MyLog.i(TAG, "开始金额跳动动画");

        // 显示金额容器
        rpAmountDisplay.setVisibility(View.VISIBLE);

        // 提取数字部分用于动画
        if (amount == null || amount.isEmpty()) {
            // An empty amount falls back to "0.00元", so the count runs to zero.
            amount = "0.00元"; // 防止null或空值
        }
        try {
            // Keeps only digits and dots: "6.60元" becomes "6.60" and then 6.6f; text with no
            // digits or with two dots throws NumberFormatException and goes to the catch branch.
            String numberStr = amount.replaceAll("[^0-9.]", "");
            float targetAmount = Float.parseFloat(numberStr);

            // 创建数字跳动动画
            amountAnimator = ValueAnimator.ofFloat(0f, targetAmount);
            amountAnimator.setDuration(amountAnimationDuration);
            amountAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

            amountAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = (Float) animation.getAnimatedValue();
                    // Runs every frame; at a value of 3.3 the display reads "3.30元", and the
                    // accelerate-decelerate curve makes the middle frames change fastest.
                    String formattedValue = String.format("%.2f元", currentValue);
                    rpAmountDisplay.setText(formattedValue);
                }
            });

            amountAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // 设置初始金额为0.00元，直接调用TextView的setText方法
                    rpAmountDisplay.setText("0.00元");
                    MyLog.i(TAG, "金额跳动动画开始");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // 确保最终显示正确的金额
                    String finalAmount = amount.contains("元") ? amount : amount + "元";
                    // The final text is the amount string itself rather than the last float frame,
                    // with 元 added only when missing, so it matches the server value exactly.
                    rpAmountDisplay.setText(finalAmount);
                    // Two tasks are posted from the end of the count: the WeChat launch after
                    // wechatDelay (500 ms by default) and the auto-close after
                    // successAutoCloseDelay (30000 ms by default).
                    MyLog.i(TAG, "金额跳动动画结束，延迟" + wechatDelay + "ms调起微信");

                    // 金额跳动动画结束后，延迟调起微信确认页面
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            launchWeChatPayment();
                        }
                    }, wechatDelay);

                    // 延迟自动关闭弹窗
                    MyLog.i(TAG, "成功状态，延迟" + successAutoCloseDelay + "ms自动关闭");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The check is made when the task runs, since the fragment may be gone
                            // by then.
                            if (isAdded() && !isDetached()) {
                                dismissWithAnimation();
                            }
                        }
                    }, successAutoCloseDelay);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    MyLog.i(TAG, "金额跳动动画取消");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            amountAnimator.start();
        } catch (NumberFormatException e) {
            // On a malformed amount it shows the raw text and still schedules the launch and
            // auto-close with the same delays, so the transfer step is not skipped.
            MyLog.e(TAG, "金额格式错误: " + amount);
            String finalAmount = amount.contains("元") ? amount : amount + "元";
            rpAmountDisplay.setText(finalAmount);

            // 即使金额格式错误，也要延迟调起微信
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchWeChatPayment();
                }
            }, wechatDelay);

            // 延迟自动关闭弹窗
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && !isDetached()) {
                        dismissWithAnimation();
                    }
                }
            }, successAutoCloseDelay);
        }
    }

    /**
     * 显示红包失败状态（已抢光）
     */
    private void showRedPacketFailed() {
        MyLog.i(TAG, "显示红包开启失败状态");

        // The state is checked before posting to the UI thread and again inside, because the
        // fragment can detach before the runnable runs.
        if (isAdded() && !isDetached() && requireActivity() != null) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 再次检查Fragment状态
                    if (isAdded() && !isDetached() && requireActivity() != null) {
                        // 隐藏古钢币容器
                        rpCoinContainer.setVisibility(View.INVISIBLE);

                        // 开按钮文本设置为"已抢光"状态
                        rpOpenButton.setText("已抢光");
                        rpOpenButton.setEnabled(false);  // 禁用点击
                        rpOpenButton.setVisibility(View.VISIBLE);

                        // 延迟自动关闭弹窗
                        MyLog.i(TAG, "显示已抢光状态，延迟" + failedAutoCloseDelay + "ms自动关闭");
                        // Closes after failedAutoCloseDelay (30000 ms by default) unless the close
                        // button was used first.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded() && !isDetached()) {
                                    dismissWithAnimation();
                                }
                            }
                        }, failedAutoCloseDelay);
                    }
                }
            });
        } else {
            MyLog.e(TAG, "Fragment not attached, cannot show failed state");
        }
    }

    /**
     * 调起微信确认收款页面
     */
    private void launchWeChatPayment() {
        // The data is null unless the open succeeded, so this also blocks launches after a
        // failure.
        if (wechatLaunchData == null) {
            MyLog.e(TAG, "调起微信失败：数据异常");
            return;
        }

        // 检查Fragment状态，防止在dismissing状态下获取activity
        if (!isAdded() || isDetached() || context == null) {
            MyLog.e(TAG, "Fragment not attached or context is null, cannot launch WeChat");
            return;
        }

        try {
            // A missing "transfer_result" gives null, which makes URLEncoder.encode throw; the
            // catch below only logs it.
            String transferData = wechatLaunchData.getString("transfer_result");

            String appId = "YOUR_WECHAT_APP_ID";
            String merchantId = "YOUR_MERCHANT_ID";

            // Builds "mchId=...&appId=...&package=..." with each value URL-encoded in UTF-8, with
            // the package carrying the server's transfer result.
            String query = "mchId=" + URLEncoder.encode(merchantId, "UTF-8") + "&appId=" +
                    URLEncoder.encode(appId, "UTF-8") + "&package=" +
                    URLEncoder.encode(transferData, "UTF-8");

            // Created from the stored context with signature checking turned off.
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
            int wxSupportAPI = api.getWXAppSupportAPI();

            // The request is sent only when the support level reported by the installed WeChat is
            // at or above this threshold; otherwise the method only logs.
            if (wxSupportAPI >= 0x25020500) {  // 微信版本需支持确认收款页面
                WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
                req.businessType = "requestMerchantTransfer";
                req.query = query;

                // The result of sendReq is only logged; the dialog stays open and the auto-close
                // timer still runs.
                boolean result = api.sendReq(req);
                if (result) {
                    MyLog.i(TAG, "成功调起微信确认收款页面");
                } else {
                    MyLog.e(TAG, "调起微信确认收款页面失败");
                }
            } else {
                MyLog.e(TAG, "微信版本过低，无法调起确认收款页面");
            }
        } catch (Exception e) {
            MyLog.e(TAG, "调起微信失败: " + e.getMessage());
        }
    }
}
