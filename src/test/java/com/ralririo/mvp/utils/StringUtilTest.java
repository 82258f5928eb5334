/*
 * Pins StringUtil's text decoding, number and percent formatting, and server-time conversions as
 * the app's pages use them.
 */
package com.ralririo.mvp.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void decodeGivesPathKeysAndTheShareCodeDelimiter() {
        // Product detail joins "pid|levelId|userId"; a tag from a web link comes percent-encoded.
        assertEquals("P1001|0|42", StringUtil.decode("P1001|0|42"));
        assertEquals("红酒", StringUtil.decode("%E7%BA%A2%E9%85%92"));
        // The dollar delimiter passes through decode unchanged, so both dollar signs in the share
        // text are counted, giving 2.
        assertEquals(2, StringUtil.getStrCount("$Ab12$ 复制打开", StringUtil.decode("$")));
        // A lone "%" is not an escape: the text is kept as typed.
        assertEquals("100% 棉", StringUtil.decode("100% 棉"));
    }

    @Test
    public void moneyAndPercentAsThePagesShowThem() {
        assertEquals("12.50", StringUtil.format(12.5));
        // 0.125 is exact in binary and still gives 0.13, so this two-decimal format rounds halves
        // up, not to even.
        assertEquals("0.13", StringUtil.format(0.125));
        // getMyMoney drops a zero fraction entirely and trims trailing zeros otherwise: 1200.0
        // becomes 1200 and 3.50 becomes 3.5.
        assertEquals("1200", StringUtil.getMyMoney(1200.0));
        assertEquals("3.5", StringUtil.getMyMoney(3.50));
        // 30 / 120.0 is 0.25, shown as a whole percentage, 25%.
        assertEquals("25%", StringUtil.toPercent(30 / 120.0));
    }

    @Test
    public void serverTimeParsesWithTheCountdownPattern() {
        // The T separator and the .123 milliseconds are removed, leaving the pattern that
        // stringToLong parses below.
        String shown = StringUtil.getMyTime("2026-12-17T08:30:05.123");
        assertEquals("2026-12-17 08:30:05", shown);
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including milliseconds, which the seconds-precision pattern
        // never sets, so the two times can match exactly.
        calendar.clear();
        calendar.set(2026, Calendar.DECEMBER, 17, 8, 30, 5);
        assertEquals(calendar.getTimeInMillis(), StringUtil.stringToLong(shown, "yyyy-MM-dd HH:mm:ss"));
        // An empty string gives 0 instead of throwing.
        assertEquals(0, StringUtil.stringToLong("", "yyyy-MM-dd HH:mm:ss"));
    }
}
