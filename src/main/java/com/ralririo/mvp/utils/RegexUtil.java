/*
 * Checks text against fixed patterns: 11-digit mobile numbers, 15- and 18-digit ID card numbers,
 * and strings of only letters and digits. Null or empty input fails every check.
 */
package com.ralririo.mvp.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class RegexUtil {

    /**
     * Requires 1, then a digit from 3 to 9, then nine more digits. "13812345678" passes and
     * "12812345678" fails.
     */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    private static final String REGEX_ID_CARD15 = "^[1-9]\\d{7}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}$";
    /**
     * Six digits not starting with 0, a four-digit year not starting with 0, month 01–12, day
     * 01–31, three digits, and a final digit or X/x.
     */
    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}[1-9]\\d{3}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";
    private static final String REGEX_NUM_AND_CHAR = "^[A-Za-z0-9]+$";

    public static boolean isMobileExact(CharSequence input) {
        return matches(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isIDCard15(CharSequence input) {
        return matches(REGEX_ID_CARD15, input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return matches(REGEX_ID_CARD18, input);
    }

    public static boolean isNumAndChar(CharSequence input) {
        return matches(REGEX_NUM_AND_CHAR, input);
    }

    private static boolean matches(String regex, CharSequence input) {
        // Pattern.matches requires the whole input to match, not just part of it.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
