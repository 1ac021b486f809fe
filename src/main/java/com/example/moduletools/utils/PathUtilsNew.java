/*
 * Forwards Uri resolution and the videos directory lookup to PathUtils, so both classes return the
 * same paths and create the same directories.
 */
package com.example.moduletools.utils;

import android.content.Context;
import android.net.Uri;

/**
 * 路径工具类（视频选择用）：the same directories and Uri resolution as PathUtils.
 */
public class PathUtilsNew {

    public static String getRealFilePath(Context context, Uri uri) {
        return PathUtils.getRealFilePath(context, uri);
    }

    public static String getDirVideos(Context context) {
        return PathUtils.getDirVideos(context);
    }
}
