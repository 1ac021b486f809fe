package com.example.moduletools.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 获取文件大小
     * Size of the file in unit "B", "KB", "MB" or "GB" (any other unit counts as "B"), rounded to
     * two decimals. A missing file gives 0.
     */
    public static double getFileSize(File file, String unit) {
        if (file == null || !file.exists()) {
            return 0;
        }
        double size = file.length();
        if ("KB".equalsIgnoreCase(unit)) {
            size = size / 1024;
        } else if ("MB".equalsIgnoreCase(unit)) {
            size = size / (1024 * 1024);
        } else if ("GB".equalsIgnoreCase(unit)) {
            size = size / (1024 * 1024 * 1024);
        }
        return new BigDecimal(Double.toString(size)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 获取不带扩展名的文件名
     * "clip.mp4" gives "clip"; a name without a dot (or null) is returned as it is.
     */
    public static String getFileNameNoEx(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            if (dot > -1) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    /**
     * True when the file exists and is a regular file (not a directory).
     */
    public static boolean isFileExist(File file) {
        return file != null && file.exists() && file.isFile();
    }
}
