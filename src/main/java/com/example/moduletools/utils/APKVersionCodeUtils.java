package com.example.moduletools.utils;

import android.content.Context;

/**
 * 版本信息工具类
 */
public class APKVersionCodeUtils {

    /**
     * 获取版本名称
     * The versionName of this app, or "" when it cannot be read.
     */
    public static String getVerName(Context context) {
        return StringUtils.getVersionName(context);
    }
}
