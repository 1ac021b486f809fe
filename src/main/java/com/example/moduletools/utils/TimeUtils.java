package com.example.moduletools.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 * Text times use the pattern "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 时间戳（毫秒）转文本
     */
    public String getDateToString(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 时间戳（秒，服务器返回）转文本
     */
    public String getDateToString(int seconds) {
        return getDateToString(seconds * 1000L);
    }

    /**
     * 两个时间相差的秒数：end minus start, negative when end is earlier. Text that does not
     * parse gives 0.
     */
    public long getTimeDifferenceSeconds(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            Date s = format.parse(start);
            Date e = format.parse(end);
            return (e.getTime() - s.getTime()) / 1000;
        } catch (ParseException | NullPointerException ex) {
            return 0;
        }
    }

    /**
     * 当前时间是否早于给定时间
     * True while now is before the given moment (a timestamp in seconds).
     */
    public boolean compareNowTime(int seconds) {
        return System.currentTimeMillis() < seconds * 1000L;
    }
}
