package com.example.moduletools.smarerefresh;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 动态时间格式化
 * The last-update time of the refresh header, worded by how long ago it was: "HH:mm" today,
 * "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this year, "yyyy-MM-dd" before that. The result
 * is put into the wrapping pattern given ("更新于 %s" gives "更新于 10:25").
 */
public class DynamicTimeFormat extends SimpleDateFormat {
    private final String mFormat;

    public DynamicTimeFormat(String format) {
        super("HH:mm", Locale.CHINA);
        this.mFormat = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else {
            int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (dayDiff == 0) {
                pattern = "HH:mm";
            } else if (dayDiff == 1) {
                pattern = "昨天 HH:mm";
            } else {
                pattern = "MM-dd HH:mm";
            }
        }
        String text = new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        toAppendTo.append(String.format(mFormat, text));
        return toAppendTo;
    }
}
