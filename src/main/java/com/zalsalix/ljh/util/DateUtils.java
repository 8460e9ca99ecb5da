package com.zalsalix.ljh.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between the server's timestamps (Unix seconds as decimal strings) and display text
 * in the device's time zone. A null or empty timestamp shows as "".
 */
public class DateUtils {

    /**
     * 时间戳（秒）按给定格式显示
     */
    public static String stampToTime(String stamp, String pattern) {
        if (stamp == null || stamp.trim().length() == 0) {
            return "";
        }
        long seconds = Long.parseLong(stamp.trim());
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * 日期文字按给定格式转成时间戳（秒）；无法解析时返回 ""
     */
    public static String timeToStamp(String text, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            return String.valueOf(date.getTime() / 1000L);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 年月日时分秒：2025-12-17 18:00:00
     */
    public static String time(String stamp) {
        return stampToTime(stamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 年月日：2025-12-17
     */
    public static String timedate(String stamp) {
        return stampToTime(stamp, "yyyy-MM-dd");
    }

    /**
     * 年月日：2025/12/17
     */
    public static String timeslash(String stamp) {
        return stampToTime(stamp, "yyyy/MM/dd");
    }

    /**
     * 日期（注册日期）：2025/12/17
     */
    public static String timeslashData(String stamp) {
        return stampToTime(stamp, "yyyy/MM/dd");
    }
}
