/*
 * Wraps SmartDialog in static one-call helpers for confirm, alert, status, delete, input, list,
 * loading and update dialogs, each a preset chain of SmartDialog setters ending in show(). Each
 * static helper except builder() first asks isActivityValid whether the activity can still host a
 * window, and otherwise returns without showing anything (or returns null). Optional listeners
 * that arrive null are often swapped for empty lambdas before reaching SmartDialog. The picker,
 * file and sort helpers build fixed item arrays and route through showListDialog, and the quick
 * helpers route through showSuccess, showError and showInfo. Builder is a smaller chain that
 * defers the activity check to its own show().
 */
package com.example.moduletools.dialog;

import android.app.Activity;

/**
 * 对话框辅助类
 * 提供常用对话框的快速创建方法，简化使用流程
 */
public class DialogHelper {

    /**
     * An activity is usable only when it is non-null, not finishing and not destroyed. Showing a
     * dialog window on a finishing or destroyed activity commonly fails with a BadTokenException,
     * so every guarded helper returns early instead.
     */
    private static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 显示确认对话框
     */
    public static void showConfirm(Activity activity, String message, 
                                  SmartDialog.OnClickListener confirmListener) {
        if (!isActivityValid(activity)) return;
        // Only message and confirm are set here; title, type, button texts and cancel handling
        // stay at SmartDialog's defaults.
        new SmartDialog(activity)
                .setMessage(message)
                .setOnConfirmListener(confirmListener)
                .show();
    }

    /**
     * 显示确认对话框（带标题）
     */
    public static void showConfirm(Activity activity, String title, String message,
                                  SmartDialog.OnClickListener confirmListener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setTitle(title)
                .setMessage(message)
                .setOnConfirmListener(confirmListener)
                .show();
    }

    /**
     * 显示确认对话框（完整参数）
     */
    public static void showConfirm(Activity activity, String title, String message,
                                  SmartDialog.OnClickListener cancelListener,
                                  SmartDialog.OnClickListener confirmListener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setTitle(title)
                .setMessage(message)
                .setOnCancelListener(cancelListener != null ? cancelListener : () -> {})
                .setOnConfirmListener(confirmListener)
                .show();
    }

    /**
     * 显示确认对话框（自定义按钮文字）
     */
    public static void showConfirm(Activity activity, String title, String message,
                                  String cancelText, String confirmText,
                                  SmartDialog.OnClickListener cancelListener,
                                  SmartDialog.OnClickListener confirmListener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .setOnCancelListener(cancelListener != null ? cancelListener : () -> {})
                .setOnConfirmListener(confirmListener)
                .show();
    }

    /**
     * 显示提示对话框
     */
    public static void showAlert(Activity activity, String message) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.ALERT)
                .setMessage(message)
                .setConfirmText("知道了")
                .setOnConfirmListener(() -> {
                })
                .show();
    }

    /**
     * 显示提示对话框（带标题）
     */
    public static void showAlert(Activity activity, String title, String message, String buttonText) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.ALERT)
                .setTitle(title)
                .setMessage(message)
                .setConfirmText(buttonText)
                .setOnConfirmListener(() -> {
                })
                .show();
    }

    /**
     * 显示提示对话框（带监听器）
     */
    public static void showAlert(Activity activity, String title, String message, String buttonText,
                                SmartDialog.OnClickListener listener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.ALERT)
                .setTitle(title)
                .setMessage(message)
                .setConfirmText(buttonText)
                .setOnConfirmListener(listener != null ? listener : () -> {})
                .show();
    }

    /**
     * 显示成功对话框
     */
    public static void showSuccess(Activity activity, String message) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.SUCCESS)
                .setTitle("成功")
                .setMessage(message)
                .setConfirmText("知道了")
                .setOnConfirmListener(() -> {
                })
                .show();
    }

    /**
     * 显示错误对话框
     */
    public static void showError(Activity activity, String message) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.ERROR)
                .setTitle("错误")
                .setMessage(message)
                .setConfirmText("知道了")
                .setOnConfirmListener(() -> {
                })
                .show();
    }

    /**
     * 显示警告对话框
     */
    public static void showWarning(Activity activity, String message) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.WARNING)
                .setTitle("警告")
                .setMessage(message)
                .setConfirmText("知道了")
                .setOnConfirmListener(() -> {
                })
                .show();
    }

    /**
     * 显示信息对话框
     */
    public static void showInfo(Activity activity, String message) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.INFO)
                .setTitle("提示")
                .setMessage(message)
                .setConfirmText("知道了")
                .setOnConfirmListener(() -> {
                })
                .show();
    }

    /**
     * 显示确认删除对话框
     */
    public static void showDeleteConfirm(Activity activity, String itemName,
                                        SmartDialog.OnClickListener deleteListener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.DELETE)
                .setMessage("确定要删除\"" + itemName + "\"吗？")
                .setOnConfirmListener(deleteListener)
                .show();
    }

    /**
     * 显示确认删除对话框（带监听器）
     */
    public static void showDeleteConfirm(Activity activity, String itemName,
                                        SmartDialog.OnClickListener cancelListener,
                                        SmartDialog.OnClickListener deleteListener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.DELETE)
                .setMessage("确定要删除\"" + itemName + "\"吗？")
                .setOnCancelListener(cancelListener != null ? cancelListener : () -> {})
                .setOnConfirmListener(deleteListener)
                .show();
    }

    /**
     * 显示输入对话框
     */
    public static void showInput(Activity activity, String title, String hint,
                                InputConfirmListener confirmListener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.INPUT)
                .setTitle(title)
                .setInputHint(hint)
                .setOnInputListener(new SmartDialog.OnInputListener() {
                    @Override
                    public void onConfirm(String text) {
                        if (confirmListener != null) {
                            confirmListener.onConfirm(text);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    /**
     * 显示输入对话框（带监听器）
     */
    public static void showInput(Activity activity, String title, String hint,
                                SmartDialog.OnInputListener inputListener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.INPUT)
                .setTitle(title)
                .setInputHint(hint)
                .setOnInputListener(inputListener)
                .show();
    }

    /**
     * 显示输入对话框（带默认值）
     */
    public static void showInput(Activity activity, String title, String hint, String defaultValue,
                                InputConfirmListener confirmListener) {
        if (!isActivityValid(activity)) return;
        // The chain's result is kept because show() returns the SmartDialog itself, and the
        // default text is applied to it afterwards.
        SmartDialog dialog = new SmartDialog(activity)
                .setType(DialogType.INPUT)
                .setTitle(title)
                .setInputHint(hint)
                .setOnInputListener(new SmartDialog.OnInputListener() {
                    @Override
                    public void onConfirm(String text) {
                        if (confirmListener != null) {
                            confirmListener.onConfirm(text);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
        
        // The default value is written into the input field only after show() has returned, on the
        // instance the chain produced.
        dialog.getInputEditText().setText(defaultValue);
    }

    /**
     * 显示列表选择对话框
     */
    public static void showListDialog(Activity activity, String title, String[] items,
                                     SmartDialog.OnItemClickListener itemClickListener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.LIST)
                .setTitle(title)
                .setItems(items, itemClickListener)
                .show();
    }

    /**
     * 显示列表选择对话框（带取消按钮）
     */
    public static void showListDialog(Activity activity, String title, String[] items,
                                     String cancelButton,
                                     SmartDialog.OnClickListener cancelListener,
                                     SmartDialog.OnItemClickListener itemClickListener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.LIST)
                .setTitle(title)
                .setItems(items, itemClickListener)
                .setCancelText(cancelButton)
                .setOnCancelListener(cancelListener != null ? cancelListener : () -> {})
                .show();
    }

    /**
     * 显示图片选择对话框
     */
    public static void showImagePicker(Activity activity, 
                                      SmartDialog.OnItemClickListener selectListener) {
        // showListDialog repeats this check, so the guard here only avoids building the array.
        if (!isActivityValid(activity)) return;
        // The array order is the contract with selectListener: 拍照, 从相册选择, 取消. 取消 is an ordinary
        // list entry here, so the listener must handle it itself.
        String[] items = {"拍照", "从相册选择", "取消"};
        showListDialog(activity, "选择图片", items, selectListener);
    }

    /**
     * 显示退出确认对话框
     */
    public static void showExitConfirm(Activity activity, Runnable onConfirm) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.CONFIRM)
                .setMessage("确认要退出吗？")
                .setOnConfirmListener(() -> {
                    // Null onConfirm is checked at click time, so the dialog still shows and
                    // confirming simply does nothing.
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .show();
    }

    /**
     * 显示退出确认对话框（带自定义消息）
     */
    public static void showExitConfirm(Activity activity, String message, Runnable onConfirm) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.CONFIRM)
                .setMessage(message)
                .setOnConfirmListener(() -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .show();
    }

    /**
     * 显示文件操作对话框
     */
    public static void showFileOptions(Activity activity, String fileName,
                                      SmartDialog.OnItemClickListener optionListener) {
        if (!isActivityValid(activity)) return;
        // Seven entries in fixed order, with 取消 last as a plain item. The file name becomes the
        // list title.
        String[] options = {"打开", "重命名", "移动", "删除", "分享", "属性", "取消"};
        showListDialog(activity, fileName, options, optionListener);
    }

    /**
     * 显示排序选项对话框
     */
    public static void showSortOptions(Activity activity,
                                      SmartDialog.OnItemClickListener sortListener) {
        if (!isActivityValid(activity)) return;
        // Five entries in fixed order, with 取消 last as a plain item that sortListener must
        // recognise.
        String[] options = {"按时间排序", "按名称排序", "按大小排序", "按类型排序", "取消"};
        showListDialog(activity, "排序方式", options, sortListener);
    }

    /**
     * 创建自定义对话框
     */
    public static SmartDialog create(Activity activity) {
        // Returns null instead of a dialog when the activity is unusable, so callers must
        // null-check before chaining setters.
        if (!isActivityValid(activity)) return null;
        return new SmartDialog(activity);
    }

    /**
     * 显示加载对话框
     */
    public static SmartDialog showLoading(Activity activity, String message) {
        if (!isActivityValid(activity)) return null;
        // A loading display is built from an ALERT dialog whose only button reads 加载中... and runs
        // an empty listener. It cannot be cancelled by back or by touching outside. The shown
        // instance is returned so the caller keeps a handle, and it is null when the activity is
        // unusable.
        return new SmartDialog(activity)
                .setType(DialogType.ALERT)
                .setTitle("请稍候")
                .setMessage(message)
                .setConfirmText("加载中...")
                .setCancelable(false)
                .setCancelOnTouchOutside(false)
                .setOnConfirmListener(() -> {})
                .show();
    }

    /**
     * 显示进度对话框（自定义按钮）
     */
    public static SmartDialog showProgress(Activity activity, String title, String message) {
        if (!isActivityValid(activity)) return null;
        // Same non-cancelable setup as showLoading, except the title is the caller's and the
        // button reads 取消 with an empty listener. It returns the shown dialog or null.
        return new SmartDialog(activity)
                .setType(DialogType.ALERT)
                .setTitle(title)
                .setMessage(message)
                .setConfirmText("取消")
                .setCancelable(false)
                .setCancelOnTouchOutside(false)
                .setOnConfirmListener(() -> {})
                .show();
    }

    /**
     * 显示网络错误对话框
     */
    public static void showNetworkError(Activity activity, 
                                       SmartDialog.OnClickListener retryListener) {
        if (!isActivityValid(activity)) return;
        // The cancel label is set but no cancel listener is registered here. The retry button
        // falls back to an empty lambda when retryListener is null.
        new SmartDialog(activity)
                .setType(DialogType.ERROR)
                .setTitle("网络错误")
                .setMessage("网络连接失败，请检查网络设置后重试")
                .setCancelText("取消")
                .setConfirmText("重试")
                .setOnConfirmListener(retryListener != null ? retryListener : () -> {})
                .show();
    }

    /**
     * 显示权限请求对话框
     */
    public static void showPermissionRequest(Activity activity, String permissionName,
                                            String reason, SmartDialog.OnClickListener requestListener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.INFO)
                .setTitle("权限申请")
                .setMessage("应用需要" + permissionName + "来" + reason)
                .setCancelText("拒绝")
                .setConfirmText("允许")
                .setOnConfirmListener(requestListener != null ? requestListener : () -> {})
                .show();
    }

    /**
     * 显示批量删除确认对话框
     */
    public static void showBatchDeleteConfirm(Activity activity, int count,
                                             SmartDialog.OnClickListener deleteListener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.DELETE)
                .setMessage("确定要删除选中的" + count + "项内容吗？")
                .setOnConfirmListener(deleteListener)
                .show();
    }

    /**
     * 显示更新提示对话框
     */
    public static void showUpdateDialog(Activity activity, String version, String changeLog,
                                       SmartDialog.OnClickListener updateListener,
                                       SmartDialog.OnClickListener cancelListener) {
        if (!isActivityValid(activity)) return;
        new SmartDialog(activity)
                .setType(DialogType.INFO)
                .setTitle("发现新版本 " + version)
                .setMessage(changeLog)
                .setCancelText(cancelListener != null ? "暂不更新" : "取消")
                .setConfirmText("立即更新")
                .setOnCancelListener(cancelListener != null ? cancelListener : () -> {})
                .setOnConfirmListener(updateListener)
                .show();
    }

    /**
     * Shows exactly what showSuccess shows; the check here runs before the identical one inside
     * showSuccess.
     */
    public static void showQuickSuccess(Activity activity, String message) {
        if (!isActivityValid(activity)) return;
        showSuccess(activity, message);
    }

    /**
     * Delegates to showError after the same activity check.
     */
    public static void showQuickError(Activity activity, String message) {
        if (!isActivityValid(activity)) return;
        showError(activity, message);
    }

    /**
     * Delegates to showInfo after the same activity check.
     */
    public static void showQuickInfo(Activity activity, String message) {
        if (!isActivityValid(activity)) return;
        showInfo(activity, message);
    }

    /**
     * 输入确认监听器
     */
    public interface InputConfirmListener {
        /**
         * Receives only the confirmed text. The showInput overloads taking this interface report
         * nothing on cancel.
         */
        void onConfirm(String input);
    }

    /**
     * 对话框构建器 - 提供链式调用
     */
    public static class Builder {
        /**
         * Kept so that show() can recheck the activity when the dialog is actually displayed, not
         * when the builder was made.
         */
        private Activity activity;
        private SmartDialog dialog;

        public Builder(Activity activity) {
            this.activity = activity;
            // The dialog is created immediately without any validity check, so build() hands it
            // out even for an activity that show() would refuse.
            this.dialog = new SmartDialog(activity);
        }

        public Builder setType(DialogType type) {
            dialog.setType(type);
            return this;
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setOnConfirmListener(SmartDialog.OnClickListener listener) {
            dialog.setOnConfirmListener(listener);
            return this;
        }

        /**
         * Returns the configured dialog without showing it and without the activity check. The
         * caller then owns displaying it.
         */
        public SmartDialog build() {
            return dialog;
        }

        public void show() {
            // Checking here, not in the constructor, means a builder prepared earlier will not
            // display once its activity has finished or been destroyed.
            if (!isActivityValid(activity)) return;
            dialog.show();
        }
    }

    /**
     * 便捷方法：创建构建器
     */
    public static Builder builder(Activity activity) {
        // Performs no activity check; the only guard in the Builder path is in Builder.show().
        return new Builder(activity);
    }
}
