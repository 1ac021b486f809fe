package com.example.moduletools.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号校验
 */
public class IDCardValidate {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验身份证号是否有效
     * 18 characters: 17 digits, a real birth date (yyyyMMdd, not in the future, not before 1900)
     * at positions 7-14, and the ISO 7064 check character at the end ('x' is accepted as 'X').
     * 15 characters (first generation): all digits with a real yyMMdd date. Anything else, or
     * null, is false.
     */
    public static boolean validate_effective(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (id.length() == 15) {
            return id.matches("\\d{15}") && isDate("19" + id.substring(6, 12));
        }
        if (id.length() != 18 || !id.substring(0, 17).matches("\\d{17}")) {
            return false;
        }
        if (!isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHT[i];
        }
        return CHECK[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && !date.after(new Date())
                    && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException | NumberFormatException e) {
            return false;
        }
    }
}
