/*
 * Converts between epoch-millisecond strings, timestamps containing T, subtitle-style HH:MM:SS,mmm
 * offsets and formatted date text. The display helpers stampToDate and stampToDateDetail hand text
 * containing T to dealDateFormat and use isNow to shorten times from today. The formatting methods
 * build a fresh SimpleDateFormat on each call in the default time zone, and the only explicit
 * locale is the UK one in dealDateFormat. Most methods catch exceptions and return "", 0 or null
 * in place of a result.
 */
package com.mirevel.baiguotong.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public DateUtil() {

    }

    /**
     * Formats an epoch-millisecond string as yyyy/MM/dd HH:mm, or as HH:mm alone when the date is
     * today. Text containing T goes to dealDateFormat and may come back null, and non-numeric text
     * throws NumberFormatException to the caller.
     */
    public static String stampToDate(String time) {
        if (TextUtils.isEmpty(time)) return time;

        if (time.contains("T")) {
            return dealDateFormat(time);//时间戳转化为date类型，
        }

        String res = "";
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            Date date = new Date(new Long(time).longValue());
            if (isNow(date)) {
                // substring(11) drops the 11-character yyyy/MM/dd prefix and its trailing space,
                // leaving for example 14:05.
                res =
                        new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date).substring(11);
            } else {
                res = simpleDateFormat.format(date);
            }
        }
        return res;
    }

    /**
     * Works like stampToDate but keeps seconds, so a time from today gives HH:mm:ss. Here a bad
     * number is caught and yields "", and empty or null input also returns "" rather than the
     * input itself.
     */
    public static String stampToDateDetail(String time) {
        //将字符串转为时间戳
        String res = "";
        if (TextUtils.isEmpty(time)) {
            return res;
        }
        if (time.contains("T")) {
            return dealDateFormat(time);//时间戳转化为date类型，
        }
        if (!TextUtils.isEmpty(time)) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Date date = new Date(Long.valueOf(time).longValue());
                if (isNow(date)) {
                    res = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date);
                    res = res.substring(11);
                } else {
                    res = simpleDateFormat.format(date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    //毫秒转时分秒毫秒 例：152500 = 00:02:32,500 ，1100 = 00:00:01,100
    public static String stampToDateDetail2(int ms) {
        // Hours are not reduced modulo 24, so 90000000 ms gives 25:00:00,000.
        long totalSeconds = ms / 1000;
        long second = totalSeconds % 60;
        long minute = (totalSeconds / 60) % 60;
        long hour = totalSeconds / 3600;
        long thousandths = ms % 1000;
        return  (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":" +// 时
                (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":" +// 分
                (second < 10 ? "0" + second : String.valueOf(second)) + "," +// 秒
                (thousandths < 10 ? "00" + thousandths : thousandths < 100 ? "0" + thousandths : String.valueOf(thousandths)); // 毫秒

    }

    /**
     * Reads fixed positions of HH:MM:SS,mmm; for example 00:02:32,500 gives 2*60000 + 32*1000 +
     * 500 = 152500. Null, too-short or comma-less input throws inside the try and yields 0.
     */
    public static Long srtTimeToLong(String str) {
        long times = 0L;
        try {
            String srtTime = str.trim(); // 去除两边的空格
            int hours = Integer.parseInt(srtTime.substring(0, 2)); // 获取小时位
            int minutes = Integer.parseInt(srtTime.substring(3, 5)); // 获取分钟位
            int seconds = Integer.parseInt(srtTime.substring(6, 8)); // 获取秒位
            int milliseconds = Integer.parseInt(srtTime.split(",")[1]); // 获取毫秒位
            // The L suffixes make each product a long before the sum is taken.
            times = hours * 60 * 60000L + minutes * 1000 * 60L + seconds * 1000L + milliseconds; // 获取毫秒总数
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * True when both dates print the same yyyy/MM/dd in the default time zone, meaning the same
     * calendar day and not merely within 24 hours.
     */
    private static boolean isNow(Date date) {
        boolean isNow = false;
        Date nowDate = new Date();
        SimpleDateFormat simpleDateFormat0 = new SimpleDateFormat("yyyy/MM/dd");
        String nowString = simpleDateFormat0.format(nowDate);
        String dateString = simpleDateFormat0.format(date);
        if (dateString.equals(nowString)) {
            isNow = true;
        }
        return isNow;
    }

    /**
     * 处理时间日期格式
     *
     * @param oldDate 原时间
     */
    public static String dealDateFormat(String oldDate) {
        if (TextUtils.isEmpty(oldDate)) {
            return null;
        }
        Date date1 = null;
        String strDate = null;
        try {
            // parse reads only the leading yyyy-MM-dd'T'HH:mm:ss part, so trailing text such as
            // fractions or a zone suffix is ignored and the time is read as local.
            java.util.Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(oldDate); // parse 是解析的意思
            // Re-parses Date.toString output, which has English day and month names, under
            // Locale.UK; any failure is caught and the method returns null.
            date1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK).parse(date.toString());
            strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return strDate;
    }

    /**
     * 获取格式化的时间
     *
     * @param time     long类型
     * @param dateForm 时间格式
     */
    public static String getTimeStr(Long time, String dateForm) {
        // A null time or an invalid pattern is caught and gives ""; formatting uses the default
        // locale and time zone.
        try {
            String date = new SimpleDateFormat(dateForm).format(new Date(time));
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * 获取此刻0点的 转成long
     */
    public static Long getLongTime() {
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, which gives local
            // midnight of today in epoch ms, or 0 on failure.
            String date = getTimeStr(System.currentTimeMillis(), "yyyy-MM-dd");
            Long currentTime = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
            return currentTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 转成格式化的时间
     *
     * @param oldDate 原时间
     */
    public static String dateFormat(java.util.Date oldDate) {
        // A null date is caught and yields "".
        try {
            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
            return dfs.format(oldDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 转成时间Long
     *
     * @param time     时间字符串
     * @param dateForm 时间格式
     */
    public static Long getLongTime(String time, String dateForm) {
        // Returns 0 on a parse failure, which callers cannot tell apart from a real timestamp of
        // 0.
        try {
            return new SimpleDateFormat(dateForm).parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }


}
