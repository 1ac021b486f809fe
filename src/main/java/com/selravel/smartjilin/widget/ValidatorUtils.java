/*
 * Static form checks: 11-digit mobile numbers starting with 1 and a digit 3-9, minimum text
 * length, and whether a picker still shows its placeholder.
 */
package com.selravel.smartjilin.widget;

import android.text.TextUtils;
import android.widget.TextView;

public class ValidatorUtils {
    // 验证手机号
    public static boolean isValidPhone(CharSequence phone) {
        // For example, "13812345678" passes, while "12812345678" and ten-digit input fail.
        return !TextUtils.isEmpty(phone) &&
                phone.toString().matches("^1[3-9]\\d{9}$");
    }

    // 验证普通文本
    public static boolean isValidText(CharSequence text, int minLength) {
        // Empty text fails even when minLength is 0.
        return !TextUtils.isEmpty(text) && text.length() >= minLength;
    }

    // 验证选项框
    public static boolean isOptionSelected(TextView option, String placeholder) {
        return !TextUtils.equals(option.getText(), placeholder);
    }
}
