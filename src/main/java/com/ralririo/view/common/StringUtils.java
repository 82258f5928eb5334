package com.ralririo.view.common;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串操作工具包
 */
public class StringUtils {

    public static boolean isEmpty(String input) {
        // Only the exact text null counts, not NULL or padded variants; whitespace-only input is
        // empty.
        return input == null || input.trim().length() == 0 || "null".equals(input);
    }

    public static boolean isNotEmpty(String input) {
        return !isEmpty(input);
    }

    /**
     * 32 位小写 MD5
     */
    public static String toMd5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, and %02x pads, so
                // each of the 16 bytes gives two characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 数字字符串保留 scale 位小数（四舍五入），不是数字时原样返回
     */
    public static String formatNum(String num, int scale) {
        try {
            // Uses HALF_UP rounding, so 3.145 with scale 2 gives 3.15. A null or non-numeric input
            // is returned unchanged because the exception is caught.
            return new BigDecimal(num.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return num;
        }
    }

    /**
     * 今天的日期，形如 20180501
     */
    public static long getToday() {
        // Because yyyyMMdd orders digits by year, then month, then day, later dates compare as
        // larger numbers.
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }

    /**
     * 把服务端返回的 \\uXXXX 转义还原成字符
     */
    public static String unicodeDecode(String str) {
        if (str == null || !str.contains("\\u")) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            if (str.startsWith("\\u", i) && i + 6 <= str.length()) {
                try {
                    sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException e) {
                    // 不是转义，按原字符保留
                }
            }
            sb.append(str.charAt(i++));
        }
        return sb.toString();
    }
}
