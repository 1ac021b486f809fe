package com.example.moduletools.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 * Times from the server are Unix timestamps in seconds.
 */
public class DateUtils {

    /**
     * 时间戳格式转换（距今多久）
     * Under a minute (or in the future): "刚刚"; under an hour: "N分钟前"; under a day: "N小时前";
     * under 30 days: "N天前"; in the current year "MM-dd"; earlier "yyyy-MM-dd".
     */
    public static String convertTimeToFormat(int timeStamp) {
        long now = System.currentTimeMillis() / 1000;
        long diff = now - timeStamp;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 60 * 60) {
            return diff / (60 * 60) + "小时前";
        } else if (diff < 30L * 24 * 60 * 60) {
            return diff / (24 * 60 * 60) + "天前";
        }
        Date date = new Date(timeStamp * 1000L);
        String year = new SimpleDateFormat("yyyy", Locale.CHINA).format(date);
        String thisYear = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
        if (year.equals(thisYear)) {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 时间戳（秒，文本）转 "yyyy-MM-dd"
     * Text that is not a number is returned as it is.
     */
    public static String YearMonthDay(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /**
     * 时间戳（秒，文本）转 "yyyy-MM-dd HH:mm"
     */
    public static String timedate(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    private static String format(String seconds, String pattern) {
        try {
            long value = Long.parseLong(seconds.trim());
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(value * 1000L));
        } catch (Exception e) {
            return seconds;
        }
    }

    /**
     * 毫秒时长转换
     * unit "s" gives whole seconds, "m" whole minutes, "h" whole hours; any other unit gives
     * "mm:ss" (or "HH:mm:ss" from one hour on). 15000 with "s" gives "15".
     */
    public static String convertTimeToString(Long millis, String unit) {
        long ms = millis == null ? 0 : millis;
        if ("s".equals(unit)) {
            return String.valueOf(ms / 1000);
        } else if ("m".equals(unit)) {
            return String.valueOf(ms / (60 * 1000));
        } else if ("h".equals(unit)) {
            return String.valueOf(ms / (60 * 60 * 1000));
        }
        long totalSeconds = ms / 1000;
        long h = totalSeconds / 3600;
        long m = (totalSeconds % 3600) / 60;
        long s = totalSeconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
