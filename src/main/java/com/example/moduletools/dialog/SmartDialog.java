/*
 * Wraps an android Dialog built from one shared layout and reshapes that layout by dialog type, so
 * the same card can serve as an alert, confirmation, delete prompt, text input or item list. The
 * constructor creates the Dialog and finds its views. The chained setters only record settings,
 * except cancelability and width, which also change the live Dialog. show() applies the recorded
 * settings to the views, wires both buttons and then displays the dialog. The type picks the
 * default title, whether the input field or list appears, which buttons show and which listener a
 * press reaches; each button press or list tap dismisses afterwards.
 */
package com.example.moduletools.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.R;

import java.util.Arrays;
import java.util.List;

// 核心对话框类
public class SmartDialog {
    private final Activity activity;
    /**
     * Stays null when the constructor got a null or finishing activity; show(), dismiss() and
     * isShowing() all check for that.
     */
    private Dialog dialog;

    // 视图组件
    private View cardView;
    private TextView tvTitle, tvMessage;
    private EditText etInput;
    private TextView btnCancel, btnConfirm;
    private LinearLayout inputContainer, buttonsLayout;
    private View divider;
    private RecyclerView recyclerView;

    // 数据
    private String title, message, cancelText = "取消", confirmText = "确定";
    private String inputHint = "请输入";
    private String inputText = "";
    /**
     * Defaults to CONFIRM, so a dialog built without setType gets the default cancel and confirm
     * pair and shows no title unless one is set.
     */
    private DialogType type = DialogType.CONFIRM;
    private List<String> items;

    // 配置
    private boolean cancelable = true;
    private boolean cancelOnTouchOutside = true;
    private float widthPercent = 0.85f;
    /**
     * Row layout handed to ListAdapter, which binds text into its tvItemText view and uses a
     * divider view only if one exists.
     */
    private int itemLayoutRes = R.layout.dialog_list_item;

    // 监听器
    private OnClickListener cancelListener, confirmListener;
    private OnInputListener inputListener;
    private OnItemClickListener itemClickListener;

    public interface OnClickListener {
        void onClick();
    }

    public interface OnInputListener {
        void onConfirm(String text);

        void onCancel();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    // 构造
    public SmartDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    private void initDialog() {
        // A null or finishing activity skips creation entirely and leaves dialog and every view
        // field null.
        if (activity == null || activity.isFinishing()) return;

        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_smart);
        // At this point cancelable and cancelOnTouchOutside still hold their defaults (true); the
        // setters push later changes to the Dialog directly.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);

        setupWindow();
        findViews();
    }

    // 简化窗口设置
    private void setupWindow() {
        Window window = dialog.getWindow();
        // Without a window, the Dialog keeps the platform's default size and background.
        if (window == null) return;

        // The transparent background and MATCH_PARENT size make the window cover the screen, so
        // only the card from the layout is drawn opaque; dimAmount is set to 0.6.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.6f;

        window.setAttributes(params);
    }

    // 简化视图查找
    private void findViews() {
        // An id missing from dialog_smart gives null here; most setup methods below check the
        // views they touch before using them.
        cardView = dialog.findViewById(R.id.cardView);
        tvTitle = dialog.findViewById(R.id.tvTitle);
        tvMessage = dialog.findViewById(R.id.tvMessage);
        etInput = dialog.findViewById(R.id.etInput);
        btnCancel = dialog.findViewById(R.id.btnCancel);
        btnConfirm = dialog.findViewById(R.id.btnConfirm);
        inputContainer = dialog.findViewById(R.id.inputContainer);
        buttonsLayout = dialog.findViewById(R.id.buttonsLayout);
        divider = dialog.findViewById(R.id.divider);
        recyclerView = dialog.findViewById(R.id.recyclerView);

        if (cardView != null) {
            ViewGroup.LayoutParams params = cardView.getLayoutParams();
            int width = DisplayUtil.getScreenWidth(activity);
            // A width of 0 from DisplayUtil keeps the card width from the XML; otherwise a 1080 px
            // screen at 0.85 gives 918 px.
            if (width > 0) params.width = (int) (width * widthPercent);
            cardView.setLayoutParams(params);
            // Taps on the card stay on the card; taps on the dimmed area around it reach the root.
            cardView.setClickable(true);
        }

        // Because the window fills the screen, a tap beside the card lands on the content root, so
        // outside-tap cancelling is done here by hand using the current flag values.
        // dialog.cancel() does not call cancelListener; only the cancel button does.
        View root = dialog.findViewById(android.R.id.content);
        if (root != null) {
            root.setOnClickListener(v -> {
                if (cancelable && cancelOnTouchOutside) dialog.cancel();
            });
        }
    }

    // 链式设置
    public SmartDialog setType(DialogType type) {
        // Only recorded here; show() reads type again for the title, input, list and buttons, and
        // the button handlers read it when pressed.
        this.type = type;
        return this;
    }

    public SmartDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SmartDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public SmartDialog setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public SmartDialog setConfirmText(String text) {
        this.confirmText = text;
        return this;
    }

    public SmartDialog setInputHint(String hint) {
        this.inputHint = hint;
        return this;
    }

    /**
     * Applied only when non-empty, so passing "" does not clear text already in the field.
     */
    public SmartDialog setInputText(String text) {
        this.inputText = text;
        return this;
    }


    public SmartDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // This setter and setCancelOnTouchOutside update the live Dialog at once, as well as the
        // flags that the outside-tap handler reads.
        if (dialog != null) dialog.setCancelable(cancelable);
        return this;
    }

    public SmartDialog setCancelOnTouchOutside(boolean cancel) {
        this.cancelOnTouchOutside = cancel;
        if (dialog != null) dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public SmartDialog setWidthPercent(float percent) {
        // Clamped to 0.1–1.0 (1.5 becomes 1.0, 0.05 becomes 0.1) and applied to the card right
        // away, because the views already exist after construction.
        this.widthPercent = Math.max(0.1f, Math.min(1.0f, percent));
        if (cardView != null) {
            ViewGroup.LayoutParams params = cardView.getLayoutParams();
            int width = DisplayUtil.getScreenWidth(activity);
            if (width > 0) params.width = (int) (width * widthPercent);
            cardView.setLayoutParams(params);
        }
        return this;
    }

    public SmartDialog setOnCancelListener(OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public SmartDialog setOnConfirmListener(OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public SmartDialog setOnInputListener(OnInputListener listener) {
        this.inputListener = listener;
        return this;
    }

    public SmartDialog setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    // 列表相关方法
    public SmartDialog setItems(List<String> items, OnItemClickListener listener) {
        // Keeps the caller's list itself; ListAdapter reads from it while binding rows.
        this.items = items;
        this.itemClickListener = listener;
        return this;
    }

    public SmartDialog setItems(String[] items, OnItemClickListener listener) {
        // Arrays.asList gives a fixed-size list backed by the array. A null array keeps the
        // previous items, but the listener is still replaced.
        if (items != null) this.items = Arrays.asList(items);
        this.itemClickListener = listener;
        return this;
    }

    public SmartDialog setItemLayout(int layoutRes) {
        this.itemLayoutRes = layoutRes;
        return this;
    }

    // 显示对话框
    public SmartDialog show() {
        // Returns this even when nothing is shown, so a chain ending in show() still completes
        // without a Dialog.
        if (dialog == null || activity == null || activity.isFinishing()) return this;

        try {
            // Views are set up before listeners, and both before dialog.show(); any exception is
            // printed and the dialog may then not appear.
            setupViews();
            setupListeners();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    // 关闭对话框
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    // 设置所有视图
    private void setupViews() {
        // setupList runs after setupMessage so that it can hide the message for list dialogs,
        // overriding what setupMessage decided.
        setupTitle();
        setupMessage();
        setupInput();
        setupList();
        setupButtons();
    }

    private void setupTitle() {
        if (tvTitle == null) return;

        // An explicit title always wins. Only SUCCESS, ERROR, WARNING and INFO fall back to a
        // built-in title; every other type hides the title view when no title is set.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            switch (type) {
                case SUCCESS:
                    tvTitle.setText("成功");
                    tvTitle.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    tvTitle.setText("错误");
                    tvTitle.setVisibility(View.VISIBLE);
                    break;
                case WARNING:
                    tvTitle.setText("警告");
                    tvTitle.setVisibility(View.VISIBLE);
                    break;
                case INFO:
                    tvTitle.setText("提示");
                    tvTitle.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvTitle.setVisibility(View.GONE);
            }
        }
    }

    private void setupMessage() {
        if (tvMessage == null) return;

        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    private void setupInput() {
        if (inputContainer == null || etInput == null) return;

        if (type == DialogType.INPUT) {
            inputContainer.setVisibility(View.VISIBLE);
            etInput.setHint(inputHint);
            // An empty inputText leaves the field as it is, so text typed before a dismiss is
            // still there if the same instance is shown again.
            if (!TextUtils.isEmpty(inputText)) etInput.setText(inputText);
        } else {
            inputContainer.setVisibility(View.GONE);
        }
    }

    private void setupList() {
        if (recyclerView == null) return;

        // A LIST type with a null or empty list hides the list and leaves the message as
        // setupMessage set it.
        if (type == DialogType.LIST && items != null && !items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            setupListView();
            if (tvMessage != null) tvMessage.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void setupListView() {
        // A new layout manager and adapter are installed on every show(), so items changed between
        // shows are picked up.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ListAdapter adapter = new ListAdapter(items, itemLayoutRes);
        adapter.setOnItemClickListener((position, item) -> {
            // Only the position is passed on, not the string, and it is reported before the dialog
            // closes.
            if (itemClickListener != null) itemClickListener.onItemClick(position);
            dismiss();
        });
        recyclerView.setAdapter(adapter);
    }

    private void setupButtons() {
        if (buttonsLayout == null || btnCancel == null || btnConfirm == null) return;

        // 根据对话框类型设置按钮配置
        applyButtonConfigByType();

        // 现在按钮文本已经在applyButtonConfigByType()中设置好了，这里只需要处理显示/隐藏
        // 设置取消按钮
        if (!TextUtils.isEmpty(cancelText)) {
            // cancelText may have just been rewritten by applyButtonConfigByType, which is why
            // that call must run first.
            btnCancel.setText(cancelText);
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }

        // 设置确认按钮
        if (!TextUtils.isEmpty(confirmText)) {
            btnConfirm.setText(confirmText);
            btnConfirm.setVisibility(View.VISIBLE);
        } else {
            btnConfirm.setVisibility(View.GONE);
        }

        // 设置分割线
        if (divider != null) {
            // The divider only separates two visible buttons, so LIST and the single-button types
            // end up without it.
            if (btnCancel.getVisibility() == View.VISIBLE &&
                    btnConfirm.getVisibility() == View.VISIBLE) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }

        // 单按钮时调整布局样式
        if (btnCancel.getVisibility() == View.GONE &&
                btnConfirm.getVisibility() == View.VISIBLE) {
            // Assumes the confirm button sits in a LinearLayout; removing the weight and using
            // MATCH_PARENT lets the lone button take the whole row.
            LinearLayout.LayoutParams paramsConfirm =
                    (LinearLayout.LayoutParams) btnConfirm.getLayoutParams();
            paramsConfirm.weight = 0;
            paramsConfirm.width = ViewGroup.LayoutParams.MATCH_PARENT;
            btnConfirm.setLayoutParams(paramsConfirm);
        }
    }

    /**
     * Rewrites cancelText and confirmText in place, so the result carries into later shows of the
     * same instance.
     */
    private void applyButtonConfigByType() {
        switch (type) {
            case SUCCESS:
            case ERROR:
            case WARNING:
            case INFO:
            case ALERT:
                // 单按钮类型
                this.cancelText = null;
                if (TextUtils.isEmpty(confirmText)) {
                    this.confirmText = "知道了";
                }
                break;

            case DELETE:
                // 删除类型：确保按钮文本符合预期
                if (TextUtils.isEmpty(cancelText) || "取消".equals(cancelText)) {
                    this.cancelText = "不删除";
                }
                if (TextUtils.isEmpty(confirmText) || "确定".equals(confirmText)) {
                    this.confirmText = "删除";
                }
                break;

            case LIST:
                // 列表类型通常不需要按钮
                this.cancelText = null;
                this.confirmText = null;
                break;

            case INPUT:
                // 输入类型：使用默认按钮文本
                if (TextUtils.isEmpty(cancelText)) {
                    this.cancelText = "取消";
                }
                if (TextUtils.isEmpty(confirmText)) {
                    this.confirmText = "确定";
                }
                break;

            // Reached by DEFAULT, CONFIRM and CUSTOM. An empty text falls back to its default
            // label, which also brings back buttons removed by an earlier single-button or LIST
            // show.
            default:
                // 其他类型：使用默认按钮文本
                if (TextUtils.isEmpty(cancelText)) {
                    this.cancelText = "取消";
                }
                if (TextUtils.isEmpty(confirmText)) {
                    this.confirmText = "确定";
                }
        }
    }

    private void setupListeners() {
        setupCancelButton();
        setupConfirmButton();
    }

    private void setupCancelButton() {
        if (btnCancel == null) return;

        btnCancel.setOnClickListener(v -> {
            // For INPUT only the input listener is called, otherwise only the cancel listener;
            // either way the callback runs before the dialog is dismissed.
            if (type == DialogType.INPUT) {
                if (inputListener != null) inputListener.onCancel();
            } else {
                if (cancelListener != null) cancelListener.onClick();
            }
            dismiss();
        });
    }

    private void setupConfirmButton() {
        if (btnConfirm == null) return;

        btnConfirm.setOnClickListener(v -> {
            // With type INPUT, confirmListener is never used, and without an input listener the
            // press only dismisses.
            if (type == DialogType.INPUT) {
                if (inputListener != null) {
                    // The text is trimmed, so "  " arrives as an empty string.
                    String enteredText = etInput.getText().toString().trim();
                    inputListener.onConfirm(enteredText);
                }
            } else {
                if (confirmListener != null) confirmListener.onClick();
            }
            dismiss();
        });
    }

    // 工具方法
    public EditText getInputEditText() {
        return etInput;
    }

    public String getInputText() {
        // Trimmed like the text passed to onConfirm; returns an empty string when the layout has
        // no input field.
        return etInput != null ? etInput.getText().toString().trim() : "";
    }

    public void setInputError(String error) {
        // EditText.setError marks the field with the message, but the confirm button still
        // dismisses the dialog when pressed.
        if (etInput != null) etInput.setError(error);
    }

    public void clearInput() {
        // Clears only the field and not inputText, so the next show() fills it again if inputText
        // is non-empty.
        if (etInput != null) etInput.setText("");
    }
}
