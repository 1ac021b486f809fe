package com.selravel.smartjilin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the legacy (wlq) lists.
 */
public class DateUtils {

    /**
     * A Unix time in seconds ("1512345678") as "yyyy-MM-dd HH:mm"; text that is not a number is
     * shown as it is.
     */
    public static String times(String seconds) {
        if (seconds == null) {
            return "";
        }
        try {
            long s = Long.parseLong(seconds.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(s * 1000L));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /**
     * A date-time text ("yyyy-MM-dd HH:mm:ss", or "yyyy-MM-ddTHH:mm:ss") as "yyyy-MM-dd"; other
     * text is shown as it is.
     */
    public static String formatDate(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(dateTime.trim());
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
