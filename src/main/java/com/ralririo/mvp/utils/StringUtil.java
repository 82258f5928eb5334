/*
 * Formats numbers and server times for display, and decodes URL-encoded strings. All number
 * formats go through pattern, which fixes US symbols and half-up rounding, so the output does not
 * depend on the device locale.
 */
package com.ralririo.mvp.utils;

import java.math.RoundingMode;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 金额、时间、百分比的显示格式，以及接口路径参数的解码
 */
public class StringUtil {

    private static String pattern(String pattern, double value) {
        // US symbols keep the decimal separator a dot. HALF_UP replaces DecimalFormat's default
        // HALF_EVEN, so 0.125 with "0.00" gives "0.13" rather than "0.12".
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 金额保留两位小数，如 12.5 -> "12.50"
     */
    public static String format(double value) {
        return pattern("0.00", value);
    }

    /**
     * 去掉多余的零，最多两位小数，如 1200.0 -> "1200"，12.5 -> "12.5"
     */
    public static String getMyMoney(double value) {
        return pattern("0.##", value);
    }

    /**
     * 百分比取整，如 0.25 -> "25%"
     */
    public static String toPercent(double value) {
        // The % suffix multiplies by 100 before rounding, so 0.256 becomes 25.6 and then "26%".
        return pattern("0%", value);
    }

    /**
     * 服务端时间转成 "yyyy-MM-dd HH:mm:ss"，如 "2018-05-01T10:00:00.123" -> "2018-05-01 10:00:00"
     */
    public static String getMyTime(String time) {
        if (time == null) {
            return "";
        }
        // Every T is replaced, and the text is cut at the first dot only if it is not at index 0.
        // Input without a dot keeps its full length.
        String result = time.replace('T', ' ');
        int dot = result.indexOf('.');
        return dot > 0 ? result.substring(0, dot) : result;
    }

    /**
     * 按格式解析时间，得到毫秒数；解析失败返回 0
     */
    public static long stringToLong(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * URL 解码（UTF-8）；不是合法编码时原样返回
     */
    public static String decode(String str) {
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * sub 在 str 中出现的次数
     */
    public static int getStrCount(String str, String sub) {
        int count = 0;
        // The search resumes after each match, so matches never overlap: "aaaa" with "aa" counts
        // 2. An empty sub ends the loop at once and gives 0.
        for (int i = str.indexOf(sub); i >= 0 && sub.length() > 0; i = str.indexOf(sub, i + sub.length())) {
            count++;
        }
        return count;
    }
}
