/*
 * Formats millisecond times and durations as text and parses date strings, with every calculation
 * built on the shared ONE_* millisecond constants. Each formatting call creates its own
 * SimpleDateFormat in the default locale, except the older-date branches, which use Locale.CHINA.
 * The relative-time methods subtract the given time from the clock at the moment of the call, so
 * the same input can give different text on later calls.
 */
package com.ralririo.mvp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String FORMAT = "yyyy-MM-dd";//时间格式
    private static final String TIMEFORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATATIMEFORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final long ONE_SECOND = 1000;
    private static final long ONE_MINUTE = ONE_SECOND * 60;
    private static final long ONE_HOUR = ONE_MINUTE * 60;
    private static final long ONE_DAY = ONE_HOUR * 24;
    /**
     * A month is a fixed 30 days, and a year is twelve of those (360 days), not calendar lengths.
     */
    private static final long ONE_MONTH = ONE_DAY * 30;
    private static final long ONE_YEAR = ONE_MONTH * 12;

    /**
     * 输入毫秒数，输出分秒格式，例如1分1秒就是01:01
     */
    public static String getDuration(long time){
        // Minutes are not wrapped at 60: for example, 3,725,000 ms gives 62 minutes and 5 seconds,
        // so the result is "62:05".
        return String.format("%02d:%02d", time / ONE_MINUTE, (time % ONE_MINUTE) / ONE_SECOND);
    }

    /**
     * 输入毫秒数，输出年月日
     */
    public static String getDay(long time){
        // Formats in the default time zone and locale, and FORMAT keeps only the date part.
        return new SimpleDateFormat(FORMAT).format(time);
    }

    /**
     * 获取制定时间格式
     */
    public static String getTime(  long time){
        return new SimpleDateFormat(TIMEFORMAT).format(time);
    }

    /**
     * 获取制定时间格式
     */
    public static String getTime(String format, long time){
        // The pattern is passed straight to SimpleDateFormat, so an invalid pattern throws
        // IllegalArgumentException here.
        return new SimpleDateFormat(format).format(time);
    }

    /**
     * 时间字符串转时间
     */
    public static Date str2Date(String str) {
        // The null format is replaced by yyyy-MM-dd in the two-argument version.
        return str2Date(str, null);
    }

    /**
     * 时间字符串转时间
     */
    public static Date str2Date(String str, String format) {
        Date date=null;
        // Null or empty text returns null without attempting a parse.
        if (str == null || str.length() == 0) {
            return date;
        }
        if (format == null || format.length() == 0) {
            format="yyyy-MM-dd";
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Both a bad pattern and unparseable text are caught below, so the caller gets null in
            // either case.
            date = sdf.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 根据过期时间，计算过期时长
     */
    public static String getSurplusTime(Long lastTime) {
        Date curDate = new Date();
        //计算剩余有效期
        long splitTime = ONE_DAY - (curDate.getTime() - lastTime);
        // Once the day has passed the result is empty; the final return covers a splitTime of a
        // full day or more, which happens when lastTime lies in the future.
        if (splitTime < 0) {
            return "";
        } else if (splitTime < ONE_HOUR) {
            return String.format("（剩余%d分钟）",splitTime / ONE_MINUTE);
        } else  if (splitTime < ONE_DAY) {
            return String.format("（剩余%d小时）",splitTime / ONE_HOUR);
        }
        return "";
    }

    public static long getDaysDiff(long diffTime){
        // Integer division truncates, so 47 hours counts as 1 day.
        return diffTime / ONE_DAY;//计算时间差多少天
    }

    public static long getHoursDiff(long diffTime){
        // Gives the hours left after whole days are removed: 90,000,000 ms (25 h) gives 1.
        return (diffTime - getDaysDiff(diffTime) * ONE_DAY) / ONE_HOUR;//计算时间差多少小时
    }

    public static long getHoursDiff2(long diffTime){
        // Gives total hours, not reduced by days: 25 h gives 25.
        return (diffTime) / ONE_HOUR;//计算时间差多少小时
    }

    public static long getMinutesDiff(long diffTime){
        // Gives the minutes left after days and hours are removed: 3,725,000 ms gives 0 days, 1
        // hour and 2 minutes. getSecondDiff then gives 5.
        return (diffTime - getDaysDiff(diffTime) *ONE_DAY - getHoursDiff(diffTime) * ONE_HOUR) / ONE_MINUTE;//计算时间差多少分钟
    }

    public static long getSecondDiff(long diffTime){
        return (diffTime - getDaysDiff(diffTime) * ONE_DAY - getHoursDiff(diffTime) * ONE_HOUR - getMinutesDiff(diffTime) * ONE_MINUTE) / ONE_SECOND;//计算时间差秒
    }

    //格式化时间差
    public static String getMyTimeDiff(long timeDiff){
        String timeDiffStr=String.valueOf(timeDiff);
        // Pads a single character to two: 5 becomes "05". A negative value such as -5 already has
        // two characters and stays as it is.
        if(timeDiffStr.length()==1){
            timeDiffStr=String.valueOf("0"+timeDiffStr);
        }
        return timeDiffStr;
    }


    /**
     * 根据时间戳创建文本格式
     * 刚刚（1分钟内）；X分钟前（一小时内）；
     * X小时前（一天内）；X天前（30天内）；
     * M月d日 HH:mm（更早期）
     */
    public static String getTimestampString(Date date) {
        Date curDate = new Date();
        String text = "";
        //计算差多少天
        long splitTime = curDate.getTime() - date.getTime();
        // A future date gives a negative splitTime, which falls into the "刚刚" branch.
        if (splitTime < ONE_MONTH) { //30天内
            if (splitTime < ONE_MINUTE) { //一分钟内
                text = "刚刚";
            } else if (splitTime < ONE_HOUR) {  //一小时内
                text = String.format("%d分钟前", splitTime / ONE_MINUTE);
            } else if (splitTime < ONE_DAY) { //一天内
                text = String.format("%d小时前", splitTime / ONE_HOUR);
            } else {
                text = String.format("%d天前", splitTime / ONE_DAY);
            }
        } else { //超过30天的
            // Dates 30 days old or more show month, day and time, with no year.
            String result = "M月d日 HH:mm";
            text = new SimpleDateFormat(result, Locale.CHINA).format(date);
        }
        return text;
    }

    public static String getTimestampString(long millisecond) {
        Date curDate = new Date();
        String text = "";
        //计算差多少天
        long splitTime = curDate.getTime() - millisecond;
        // Uses the same thresholds as the Date overload, applied to a raw millisecond timestamp.
        if (splitTime < ONE_MONTH) { //30天内
            if (splitTime < ONE_MINUTE) { //一分钟内
                text = "刚刚";
            } else if (splitTime < ONE_HOUR) {  //一小时内
                text = String.format("%d分钟前", splitTime / ONE_MINUTE);
            } else if (splitTime < ONE_DAY) { //一天内
                text = String.format("%d小时前", splitTime / ONE_HOUR);
            } else if (splitTime < ONE_MONTH) {
                text = String.format("%d天前", splitTime / ONE_DAY);
            } else if (splitTime < ONE_YEAR) {
                text = String.format("%d月前", splitTime / ONE_MONTH);
            } else {
                text = String.format("%d年前", splitTime / ONE_YEAR);
            }

        } else { //超过30天的
            String result = "M月d日 HH:mm";
            text = new SimpleDateFormat(result, Locale.CHINA).format(new Date(millisecond));
        }
        return text;
    }

    public static boolean getTimestampGap(long millisecond) {
        Date curDate = new Date();
        //计算差多少天

        long splitTime = curDate.getTime() - millisecond;
        // Returns true for anything less than seven days old, and for any future timestamp.
        if(splitTime<ONE_DAY*7){//一周之内都显示
            return true;
        }
        return false;
    }

}
