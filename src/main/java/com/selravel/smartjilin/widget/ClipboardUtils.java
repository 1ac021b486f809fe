/*
 * Copies plain text to the system clipboard and reports the outcome with toasts, plus a short
 * vibration on success. copyText returns false instead of throwing: a missing clipboard service, a
 * SecurityException and any other exception each get their own message. isClipboardAvailable
 * checks only whether the service can be obtained.
 */
package com.selravel.smartjilin.widget;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

public class ClipboardUtils {

    /**
     * 复制文字到剪贴板
     *
     * @param context 上下文
     * @param text 要复制的文字
     * @return 是否复制成功
     */
    public static boolean copyText(Context context, String text) {
        // Uses a fixed label, since ClipData requires one.
        return copyText(context, text, "copied_text");
    }

    /**
     * 复制文字到剪贴板
     *
     * @param context 上下文
     * @param text 要复制的文字
     * @param label 标签（可选）
     * @return 是否复制成功
     */
    public static boolean copyText(Context context, String text, String label) {
        try {
            // 获取剪贴板管理器
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);

            // getSystemService may return null, so this case gets its own message.
            if (clipboard == null) {
                Toast.makeText(context, "剪贴板服务不可用", Toast.LENGTH_SHORT).show();
                return false;
            }

            // 创建ClipData
            ClipData clipData = ClipData.newPlainText(label, text);

            // 设置剪贴板内容
            clipboard.setPrimaryClip(clipData);

            // 显示成功提示
            showCopySuccess(context);
            return true;

        } catch (SecurityException e) {
            e.printStackTrace();
            // On Android 10 and later the message points to device restrictions on clipboard
            // access; on older versions it reports a denied permission.
            handleSecurityException(context, e);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "复制失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 处理安全异常
     */
    private static void handleSecurityException(Context context, SecurityException e) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Toast.makeText(context, "复制失败：您的设备可能限制了剪贴板访问", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "复制失败：权限被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示复制成功的提示
     */
    private static void showCopySuccess(Context context) {
        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();

        // 安全震动处理
        try {
            // On Android 10 and later the 50 ms vibration runs only if VIBRATE is granted; below
            // that it is attempted directly. Vibration errors never affect the copy result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10以上检查权限
                if (context.checkSelfPermission(Manifest.permission.VIBRATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    vibrate(context, 50);
                }
            } else {
                vibrate(context, 50);
            }
        } catch (Exception e) {
            // 忽略震动错误
        }
    }

    /**
     * 安全的震动方法
     */
    private static void vibrate(Context context, long duration) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // Android 8 and later use a one-shot VibrationEffect at default amplitude; older
                // versions use the plain duration call. Devices without a vibrator are skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(duration,
                            VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(duration);
                }
            }
        } catch (Exception e) {
            // 忽略震动异常
        }
    }

    /**
     * 检查剪贴板服务是否可用
     */
    public static boolean isClipboardAvailable(Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            return clipboard != null;
        } catch (Exception e) {
            return false;
        }
    }
}
