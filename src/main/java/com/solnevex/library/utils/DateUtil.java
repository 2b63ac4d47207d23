/*
 * Static date and time helpers built on java.util.Calendar and SimpleDateFormat, working in the
 * default time zone and locale. Most string converters parse with one pattern from the constants
 * at the end of the class and format with another. On failure they print the stack trace instead
 * of throwing, and fall back to the input, an empty string, null, zero or false depending on the
 * method. List builders produce zero-padded year, month, day, hour and minute columns, and the
 * index helpers return positions in those lists. initDateTimePicker drives formatDateList, which
 * calls formatDate and then getDateHasWeek for each day. Every call creates its own
 * SimpleDateFormat, so methods never share formatter state.
 */
package com.solnevex.library.utils;

import com.solnevex.library.AppContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {

    /*
     * parse date String to Date without time
     * @param date
     * @return Date
     */
    public static Date parse(Date date) {
        Date date1 = null;
        if (!StringUtils.isEmpty(date)) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(PATTERN_YMD);
                // Formatting to yyyy-MM-dd and parsing that text back drops the time of day, so
                // the result is midnight of the same calendar day in the default time zone; any
                // exception leaves the result null.
                date1 = df.parse(df.format(date));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date1;
    }

    /**
     * Returns null for empty input and for any exception, including an invalid pattern thrown by
     * the SimpleDateFormat constructor, because the catch takes every Exception.
     */
    public static Date parse(String strDate, String pattern) {
        Date date = null;
        if (!StringUtils.isEmpty(strDate)) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(pattern);
                date = df.parse(strDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * A null date yields an empty string rather than null; otherwise the instant is written as
     * yyyy-MM-dd HH:mm in the default time zone.
     */
    public static String format(Date date) {
        String returnValue = "";
        if (date != null) {
            SimpleDateFormat df = new SimpleDateFormat(PATTERN_YMD_HM);
            returnValue = df.format(date);
        }
        return (returnValue);
    }

    /**
     * No try block surrounds this, so an invalid pattern throws IllegalArgumentException to the
     * caller, unlike parse(String, String).
     */
    public static String format(Date date, String pattern) {
        String returnValue = "";
        if (date != null) {
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            returnValue = df.format(date);
        }
        return (returnValue);
    }

    /**
     * Produces one labelled entry per day, in calendar order, from today through 31 December of
     * the third following year; only the first year starts partway, at today's month and day.
     */
    public static List<String> initDateTimePicker() {
        Calendar calendar = Calendar.getInstance();
        List<String> dateList = new ArrayList<>();
        int CURRENT_YEAR;
        int CURRENT_MONTH;
        int CURRENT_DAY;
        try {
            calendar.setTime(new Date());
            CURRENT_YEAR = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so one is added here because formatDateList counts
            // months from 1 to 12.
            CURRENT_MONTH = calendar.get(Calendar.MONTH) + 1;
            CURRENT_DAY = calendar.get(Calendar.DATE);
            //计算结束年份（三年后）
            int END_YEAR = CURRENT_YEAR + 3;
            // The bound is inclusive, so there are four passes: the current year and the next
            // three. This local END_YEAR shadows the class constant of the same name.
            for (int y = CURRENT_YEAR; y <= END_YEAR; y++) {
                //开始添加月份这一层级的日期
                if (y == CURRENT_YEAR) {
                    formatDateList(dateList, y, CURRENT_MONTH, CURRENT_DAY);
                } else {
                    formatDateList(dateList, y, 1, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateList;
    }

    /**
     * Appends entries for months CURRENT_MONTH through 12 of year y, with months counted from 1.
     * The start day applies only to the first month handled; the reset below restarts every later
     * month at day 1. The nested checks pick the length: a month outside both the 31-day and
     * 30-day sets can only be 2. Day loops use exclusive bounds, so d < 32 yields days up to 31.
     */
    private static void formatDateList(List<String> dateList, int y, int CURRENT_MONTH, int CURRENT_DAY) {
        for (int m = CURRENT_MONTH; m < 13; m++) {
            //开始添加日这一层级的日期
            if (m != CURRENT_MONTH) {
                CURRENT_DAY = 1;
            }
            if ((m != 1) && (m != 3) && (m != 5) && (m != 7) && (m != 8) && (m != 10) && (m != 12)) {//非31天的小月
                if ((m != 4) && (m != 6) && (m != 9) && (m != 11)) {//非30天
                    if (m == 2) {
                        //计算某年的2月多少天
                        if ((y % 4 == 0 && y % 100 != 0) || (y % 400 == 0)) {//闰年
                            for (int d = CURRENT_DAY; d < 30; d++) {
                                formatDate(dateList, y, m, d);
                            }
                        } else {//平年
                            for (int d = CURRENT_DAY; d < 29; d++) {
                                formatDate(dateList, y, m, d);
                            }
                        }
                    }
                } else {
                    for (int d = CURRENT_DAY; d < 31; d++) {
                        formatDate(dateList, y, m, d);
                    }
                }
            } else {
                for (int d = CURRENT_DAY; d < 32; d++) {
                    formatDate(dateList, y, m, d);
                }
            }
        }

    }

    /**
     * Returns a zero-based day count starting from 1 January of the previous year. The first loop
     * runs exactly once and adds all twelve month lengths. The first loop decides February's
     * length from yy, the previous year, and the second from y, the current year.
     */
    public static int initDatePosition() {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int y = calendar.get(Calendar.YEAR);
        int CURRENT_YEAR = calendar.get(Calendar.YEAR);
        // This month value is left zero-based, so the second loop below covers only the months
        // that have fully passed this year.
        int CURRENT_MONTH = calendar.get(Calendar.MONTH);
        int CURRENT_DAY = calendar.get(Calendar.DATE);
        int current = 0;
        // yy starts and ends at CURRENT_YEAR - 1, which adds 365 or 366 days in total.
        for (int yy = CURRENT_YEAR - 1 ; yy <= CURRENT_YEAR -1 ;yy++) {
            for (int m = 1; m < 13; m++) {
                if ((m != 1) && (m != 3) && (m != 5) && (m != 7) && (m != 8) && (m != 10) && (m != 12)) {//非31天的小月
                    if ((m != 4) && (m != 6) && (m != 9) && (m != 11)) {//非30天
                        if ((yy % 4 == 0 && yy % 100 != 0) || (yy % 400 == 0)) {//闰年
                            current += 29;
                        } else {//平年
                            current += 28;
                        }
                    } else {
                        current += 30;
                    }
                } else {

                    current += 31;
                }
            }
        }
        // Worked example: on the 10th of March, CURRENT_MONTH is 2, so w takes 1 and 2 and adds 31
        // plus 28 in a common year. With a common previous year, the result is 365 + 59 + 9 = 433.
        for (int w = 1; w < CURRENT_MONTH+1; w++) {
            if ((w != 1) && (w != 3) && (w != 5) && (w != 7) && (w != 8) && (w != 10) && (w != 12)) {//非31天的小月
                if ((w != 4) && (w != 6) && (w != 9) && (w != 11)) {//非30天
                    if (w == 2) {
                        //计算某年的2月多少天
                        if ((y % 4 == 0 && y % 100 != 0) || (y % 400 == 0)) {//闰年
                            current += 29;
                        } else {//平年
                            current += 28;
                        }
                    }
                } else {
                    current += 30;
                }
            } else {
                current += 31;
            }
        }
        // The day of month is one-based, so subtracting 1 means the first of the current month
        // adds nothing beyond the whole months.
        current = current + (CURRENT_DAY -1);
        return current;
    }

    /**
     * 年月日
     * @param dateList
     * @param y
     * @param m
     * @param d
     */
    private static void formatDate(List<String> dateList, int y, int m, int d) {
        // Builds unpadded text such as 2000-2-5. SimpleDateFormat ignores the count of pattern
        // letters when parsing numeric fields that are separated, so yyyy-MM-dd still reads it.
        String pTime = y + "-" + m + "-" + d;
        dateList.add(getDateHasWeek(pTime));
    }

    /**
     * 获取某天是周几
     * @param pTime
     * @return
     */
    public static String getDateHasWeek(String pTime) {
        String pTimeStr = "";
        // Converts yyyy-MM-dd text to PATTERN_F, whose E field appends the default locale's short
        // weekday name. Text that fails to parse comes back unchanged through formatString.
        pTimeStr = formatString(pTime, PATTERN_YMD, PATTERN_F);
        return pTimeStr;
    }

    /**
     * Reads text in the year-month-day-with-time form named by pattern below and rewrites it as
     * PATTERN_YMD_HM. Empty input becomes an empty string, and text that does not parse is
     * returned as given.
     */
    public static String formatString(String string) {
        if (StringUtils.isEmpty(string)) {
            string = "";
        } else {
            String pattern = "yyyy年MM月dd日 HH:mm";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            try {
                Date date = sdf.parse(string);
                SimpleDateFormat targetSdf = new SimpleDateFormat(PATTERN_YMD_HM);
                String formatted = targetSdf.format(date);
                if (StringUtils.isNotEmpty(formatted)) {
                    string = formatted;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return string;
    }

    /**
     * The parsed HH:mm has no date, so SimpleDateFormat places it on the epoch day in the default
     * time zone. The returned seconds equal seconds since midnight only when that zone has a zero
     * UTC offset; there, "01:30" gives 5400. Empty or unparsable input returns 0.
     */
    public static long parseTimeForMinute(String string) {
        if (StringUtils.isEmpty(string)) {
            return 0;
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(PATTERN_HM);
            Date date = null;
            try {
                date = formatter.parse(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return date == null ? 0 : date.getTime() / 1000;
        }
    }

    /**
     * Formats epoch milliseconds as HH:mm in the default time zone, dropping the date and seconds.
     * In a zone with zero UTC offset, 5,400,000 gives 01:30.
     */
    public static String formatTimeForMin(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat(PATTERN_HM);
        Date date = new Date(time);
        String dateString = "";
        try {
            dateString = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * Keeps only the date part of a yyyy-MM-dd HH:mm:ss string. Input that fails to parse,
     * including a date without a time, is returned unchanged.
     */
    public static String formatYearS(String string) {
        if (StringUtils.isEmpty(string)) {
            string = "";
        } else {
            String pattern = PATTERN_YMD_HMS;
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            try {
                Date date = sdf.parse(string);
                SimpleDateFormat targetSdf = new SimpleDateFormat(PATTERN_YMD);
                String formatted = targetSdf.format(date);
                if (StringUtils.isNotEmpty(formatted)) {
                    string = formatted;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return string;
    }

    /**
     * General form of the converters in this class: parse with sourceFormat, then format with
     * targetFormat. If either pattern is empty, or on a ParseException, the input comes back
     * untouched; empty input becomes an empty string.
     */
    public static String formatString(String strDate, String sourceFormat, String targetFormat) {
        if (StringUtils.isEmpty(strDate)) {
            strDate = "";
        } else {
            if (!StringUtils.isEmpty(sourceFormat) && !StringUtils.isEmpty(targetFormat)) {
                SimpleDateFormat sdf = new SimpleDateFormat(sourceFormat);
                try {
                    Date date = sdf.parse(strDate);
                    SimpleDateFormat targetSdf = new SimpleDateFormat(targetFormat);
                    String formatted = targetSdf.format(date);
                    if (StringUtils.isNotEmpty(formatted)) {
                        strDate = formatted;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return strDate;
    }

    /**
     * Writes MM-dd HH:mm when the parsed time falls in the current year, and yyyy-MM-dd HH:mm
     * otherwise. Date.getYear returns the year minus 1900 for both values, so comparing the
     * offsets compares the years.
     */
    public static String formatYear(String strDate) {
        if (StringUtils.isEmpty(strDate)) {
            strDate = "";
        } else {
            String pattern = PATTERN_YMD_HMS;
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            try {
                Date date = sdf.parse(strDate);
                int yearCurrent = date.getYear();
                Date current = new Date(System.currentTimeMillis());
                int yearPark = current.getYear();
                if (yearCurrent == yearPark) {
                    SimpleDateFormat targetSdf = new SimpleDateFormat(PATTERN_MD_HM);
                    strDate = targetSdf.format(date);
                } else {
                    SimpleDateFormat targetSdf = new SimpleDateFormat(PATTERN_YMD_HM);
                    strDate = targetSdf.format(date);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return strDate;
    }

    /**
     * Same conversion as formatString with the source fixed to yyyy-MM-dd. Only the target pattern
     * varies, and unparsable input is returned unchanged.
     */
    public static String formatStringY(String string, String pattern) {
        String sourcePattern = PATTERN_YMD;
        if (StringUtils.isEmpty(string)) {
            string = "";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(sourcePattern);
            try {
                Date date = sdf.parse(string);
                SimpleDateFormat targetSdf = new SimpleDateFormat(pattern);
                String formatted = targetSdf.format(date);
                if (StringUtils.isNotEmpty(formatted)) {
                    string = formatted;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return string;
    }

    /**
     * Same conversion with the source fixed to PATTERN_Z, the year-month-day form without time.
     */
    public static String formatStringZ(String string, String pattern) {
        String sourcePattern = PATTERN_Z;
        if (StringUtils.isEmpty(string)) {
            string = "";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(sourcePattern);
            try {
                Date date = sdf.parse(string);
                SimpleDateFormat targetSdf = new SimpleDateFormat(pattern);
                String formatted = targetSdf.format(date);
                if (StringUtils.isNotEmpty(formatted)) {
                    string = formatted;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return string;
    }

    /**
     * Unlike the string converters, this returns null on a ParseException, so callers must check
     * the result before use.
     */
    public static Date formatDateZ(String string) {
        SimpleDateFormat formatter = new SimpleDateFormat(PATTERN_Z);
        Date date = null;
        try {
            date = formatter.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Parses with the caller's pattern and returns null when the text does not match, the same
     * contract as formatDateZ.
     */
    public static Date formatDate(String string, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = formatter.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatDateName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = sdf.format(new Date());

        // Current epoch milliseconds have 13 digits, so the substring keeps the last 10. Those
        // digits repeat every 10^10 ms, about 115 days.
        String time = String.valueOf(System.currentTimeMillis());
        if (time.length() > 10) {
            time = time.substring(time.length() - 10);
        }

        // The value SharedUtils.getParkId returns for the application context is inserted as text
        // between the fixed prefix and the timestamp.
        String parkId = SharedUtils.getParkId(AppContext.get());
        String pictureName = "park" + parkId + "_" + date + "_" + time;
        return pictureName;
    }

    public static String formatDateFileName() {
        // The resolution is one second, so two calls within the same second return the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date = sdf.format(new Date());
        String pictureName = "IMG_" + date + ".png";
        return pictureName;
    }

    public static String formatAfterDay(String create_time) {
        // Delegates with PATTERN_YMD_HMS, so the input must carry seconds for the shift to happen.
        return formatAfterDay(create_time, DateUtil.PATTERN_YMD_HMS);
    }


    /**
     * Adds AFTERDAY and rewrites the result with the same pattern, so the output has the same
     * shape as the input. For example, 10:00:00 on the 5th becomes 10:00:00 on the 8th when no
     * clock change falls between. Parse failures return the input unchanged.
     */
    public static String formatAfterDay(String create_time, String formatStr) {
        if (StringUtils.isEmpty(create_time)) {
            create_time = "";
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
                Date date = sdf.parse(create_time);
                long tim = date.getTime();
                long timeAfter = AFTERDAY;
                long newTime = tim + timeAfter;
                date.setTime(newTime);
                create_time = sdf.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return create_time;
    }

    /**
     * setTime moves the caller's Date object forward in place, so after the call it also holds the
     * later instant. Any exception, such as a bad pattern, yields an empty string.
     */
    public static String formatAfterDay(Date date, String formatStr) {
        String create_time;
        if (date == null) {
            create_time = "";
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
                long tim = date.getTime();
                long timeAfter = AFTERDAY;
                long newTime = tim + timeAfter;
                date.setTime(newTime);
                create_time = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
                create_time = "";
            }
        }

        return create_time;
    }

    /*
    * Sets hour and minute of the date from an "HH:mm" string
    * and returns Date.toString() of the result.
    * */
    public static String setTime(Date date, String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        } else {
            Date date1 = null;
            try {
                // The text before the first colon sets the hour and the piece after it sets the
                // minute. Input without a colon throws ArrayIndexOutOfBoundsException, and
                // non-digits throw NumberFormatException; both are caught, leaving date1 null.
                String[] hm = time.split(":");
                Calendar rightNow = Calendar.getInstance();
                rightNow.setTime(date);  //设置给定日期
                // Calendar is lenient by default, so "25:70" rolls into the next day at 02:10
                // instead of failing.
                rightNow.set(Calendar.HOUR_OF_DAY, Integer.valueOf(hm[0]));
                rightNow.set(Calendar.MINUTE, Integer.valueOf(hm[1]));
                date1 = rightNow.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Date.toString uses its own fixed layout with weekday and zone name, not any of the
            // class patterns.
            return date1 == null ? "" : date1.toString();
        }
    }

    /*
    * Sets hour and minute of the date, other fields unchanged.
    * */
    public static Date setTime(Date date, int hour, int min) {
        // Out-of-range hour or minute values roll over as in the string overload; an exception
        // leaves the result null.
        Date date1 = null;
        try {
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(date);  //设置给定日期
            rightNow.set(Calendar.HOUR_OF_DAY, hour);
            rightNow.set(Calendar.MINUTE, min);
            date1 = rightNow.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * 格式化
     *
     * @param ms 毫秒
     * @return
     */
    public static String formatTime(long ms) {
        StringBuilder sb = new StringBuilder();
        final int ONE_HOUR = 60 * 60 * 1000;
        final int ONE_MIN = 60 * 1000;
        final int ONE_SECOND = 1000;

        // Example: 3,725,000 ms gives hour 1, minute 2 and second 5, so the result is "01:02:05".
        int hour = (int) (ms / ONE_HOUR);
        int min = (int) ((ms % ONE_HOUR) / ONE_MIN);
        int sec = ((int) (ms % ONE_MIN)) / ONE_SECOND;
        // The hour part is written only when it is nonzero, so 65,000 ms gives "01:05". Hours of
        // 100 or more are written in full.
        if (hour != 0) {
            if (hour < 10) {
                sb.append("0").append(hour).append(":");
            } else {
                sb.append(hour).append(":");
            }
        }
        if (min == 0) {
            sb.append("00:");
        } else {
            if (min < 10) {
                sb.append("0").append(min).append(":");
            } else {
                sb.append(min).append(":");
            }
        }
        if (sec == 0) {
            sb.append("00");
        } else {
            if (sec < 10) {
                sb.append("0").append(sec);
            } else {
                sb.append(sec);
            }
        }
        return sb.toString();
    }

    /**
     * 车场车停车时长
     *
     * @param min
     * @return
     */
    public static String formatParkTimeByMin(int min) {
        // The strict comparisons keep 60 minutes as minutes and 24 hours as hours. For example,
        // 1500 minutes gives hour 25 and remainder 0, which then splits into 1 day and 1 hour,
        // with the day, hour and minute unit suffixes.
        String timeStr = "" + min + "分钟";
        if (min > 60) {
            long hour = min / 60;
            int cmt = min % 60;
            timeStr = "" + hour + "小时" + cmt + "分钟";
            if (hour > 24) {
                long day = hour / 24;
                hour = hour % 24;
                timeStr = "" + day + "天" + hour + "小时" + cmt + "分钟";
            }
        }
        return timeStr;
    }

    /**
     * 车场车停车时长
     *
     * @param seconds
     * @return
     */
    public static String formatParkTime(int seconds) {
        String timeStr = "";
        // Input of 60 seconds or less returns the bare number with no unit. Above that, leftover
        // seconds are dropped: 3725 gives 62 minutes, which becomes 1 hour 2 minutes.
        if (seconds > 60) {
            long min = seconds / 60;
            timeStr = "" + min + "分钟";
            if (min > 60) {
                long hour = min / 60;
                min = min % 60;
                timeStr = "" + hour + "小时" + min + "分钟";
                if (hour > 24) {
                    long day = hour / 24;
                    hour = hour % 24;
                    timeStr = "" + day + "天" + hour + "小时" + min + "分钟";
                }
            }
        } else {
            timeStr += seconds;
        }
        return timeStr;
    }

    /**
     * Same rules as the int overload, for long input. 90000 gives 1500 minutes, then 25 hours,
     * which ends as 1 day 1 hour 0 minutes.
     */
    public static String formatParkTime(long seconds) {
        String timeStr = "";
        if (seconds > 60) {
            long min = seconds / 60;
            timeStr = "" + min + "分钟";
            if (min > 60) {
                long hour = min / 60;
                min = min % 60;
                timeStr = "" + hour + "小时" + min + "分钟";
                if (hour > 24) {
                    long day = hour / 24;
                    hour = hour % 24;
                    timeStr = "" + day + "天" + hour + "小时" + min + "分钟";
                }
            }
        } else {
            timeStr += seconds;
        }
        return timeStr;
    }

    /**
     * 车场车停车时长
     *
     * @param seconds
     * @return
     */
    public static String formatSeconds(long seconds) {
        // Zero or negative input returns an empty string, and 1 to 60 returns the bare digits.
        // Above that, hours and minutes are padded by addFormat: 3725 gives "01" hours and "02"
        // minutes, and 90000 gives 1 day, "01" hours and "00" minutes. The day count itself is
        // never padded.
        String timeStr = "" + seconds;
        if (seconds <= 0) {
            timeStr = "";
        } else if (seconds > 60) {
            long cmt = seconds % 60;
            long min = seconds / 60;
            timeStr = addFormat(min) + "分";
            if (min > 60) {
                min = (seconds / 60) % 60;
                long hour = (seconds / 60) / 60;
                timeStr = addFormat(hour) + "时" + addFormat(min) + "分";
                if (hour > 24) {
                    hour = ((seconds / 60) / 60) % 24;
                    long day = ((seconds / 60) / 60) / 24;
                    timeStr = day + "天" + addFormat(hour) + "时" + addFormat(min) + "分";
                }
            }
        }
        return timeStr;
    }

    /**
     * Pads only single-character results: 7 becomes "07", while 123 and -5 keep their text,
     * because their length is not 1.
     */
    public static String addFormat(long cmt) {
        String str = "" + cmt;
        if (str.length() == 1) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * Lists START_YEAR to END_YEAR inclusive, 200 entries. getCurrentYear returns positions in
     * this list.
     */
    public static List<String> getYears() {
        List<String> years = new ArrayList<>();
        for (int i = START_YEAR; i <= END_YEAR; i++) {
            years.add(i + "");
        }
        return years;
    }

    /**
     * Same range and order as getYears, with the year unit suffix, so the two lists share indices.
     */
    public static List<String> getShowYears() {
        List<String> years = new ArrayList<>();
        for (int i = START_YEAR; i <= END_YEAR; i++) {
            years.add(i + "年");
        }
        return years;
    }

    /**
     * Starts at BIR_START_YEAR; getBirCurrentYear returns positions in this list.
     */
    public static List<String> getBirYears() {
        List<String> years = new ArrayList<>();
        for (int i = BIR_START_YEAR; i <= END_YEAR; i++) {
            years.add(i + "");
        }
        return years;
    }

    public static List<String> getBirShowYears() {
        List<String> years = new ArrayList<>();
        for (int i = BIR_START_YEAR; i <= END_YEAR; i++) {
            years.add(i + "年");
        }
        return years;
    }

    /**
     * Twelve entries, 01 to 12, each with the month unit suffix; getCurrentMonthIndex indexes this
     * list and getMonths.
     */
    public static List<String> getShowMonths() {
        List<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                months.add("0" + i + "月");
            } else {
                months.add(i + "月");
            }
        }
        return months;
    }

    /**
     * month is one-based. Setting the day to 1 before the roll prevents today's day number from
     * overflowing into the next month when it is larger than the target month's length.
     */
    public static List<String> getShowDaysOfMonth(int year, int month) {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        // roll changes only the day field and wraps within the month, so stepping back from day 1
        // lands on the month's last day. For month 2 of 2000, this gives 29 entries.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = calendar.get(Calendar.DATE);
        for (int i = 1; i <= maxDate; i++) {
            if (i < 10) {
                days.add("0" + i + "日");
            } else {
                days.add(i + "日");
            }
        }
        return days;
    }

    /**
     * The parameters shadow the class constants. When START_YEAR is greater than END_YEAR, the
     * list is empty.
     */
    public static List<String> getYears(int START_YEAR, int END_YEAR) {
        List<String> years = new ArrayList<>();
        for (int i = START_YEAR; i <= END_YEAR; i++) {
            years.add(i + "");
        }
        return years;
    }

    public static List<String> getMonths() {
        List<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add("" + i);
            }
        }
        return months;
    }

    /**
     * The bound is exclusive: getMonths(1) is empty, getMonths(3) gives "01" and "02", and
     * getMonths(13) gives all twelve.
     */
    public static List<String> getMonths(int month) {
        List<String> months = new ArrayList<>();
        for (int i = 1; i < month; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add("" + i);
            }
        }
        return months;
    }

    /**
     * Returns the index of this year in getYears, for example 100 for 2000. Years up to START_YEAR
     * are clamped to 0.
     */
    public static int getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        return currentYear - START_YEAR > 0 ? currentYear - START_YEAR : 0;
    }

    /**
     * Passing 0 means "use the current year". The result indexes getBirYears and is clamped at 0
     * in the same way.
     */
    public static int getBirCurrentYear(int currentYear) {
        if (currentYear == 0) {
            Calendar cal = Calendar.getInstance();
            currentYear = cal.get(Calendar.YEAR);
        }

        return currentYear - BIR_START_YEAR > 0 ? currentYear - BIR_START_YEAR : 0;
    }


    /**
     * Calendar.MONTH is already zero-based, so it indexes the twelve-entry month lists directly.
     */
    public static int getCurrentMonthIndex() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MONTH);
    }

    public static int getCurrentDayIndex() {
        Calendar cal = Calendar.getInstance();
        // The day of month is one-based, so it is reduced by one to index getDaysOfMonth and
        // getShowDaysOfMonth.
        return cal.get(Calendar.DATE) - 1;
    }

    public static int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Runs from the current hour through 23, so the list shrinks as the day goes on and index 0 is
     * always the current hour.
     */
    public static List<String> getCurrentHours() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        List<String> hours = new ArrayList<>();
        for (int i = hour; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        return hours;
    }

    public static List<String> getAllHours() {
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        return hours;
    }

    /**
     * Runs from the current minute through 59, so the list shrinks as the hour goes on and index 0
     * is the current minute.
     */
    public static List<String> getCurrentMinutes() {
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);

        List<String> minutes = new ArrayList<>();
        for (int i = minute; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }
        return minutes;
    }

    public static int getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    public static List<String> getAllMinutes() {
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }
        return minutes;
    }

    /**
     * Same length rule as getShowDaysOfMonth, with bare two-digit numbers.
     */
    public static List<String> getDaysOfMonth(int year, int month) {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = calendar.get(Calendar.DATE);
        for (int i = 1; i <= maxDate; i++) {
            if (i < 10) {
                days.add("0" + i);
            } else {
                days.add(i + "");
            }
        }
        return days;
    }

    public static boolean isSameDate(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        // Year, month and day are read in the default time zone, so two instants an hour apart
        // across local midnight count as different dates. The && chain stops at the first field
        // that differs.
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        return isSameDate;
    }

    public static boolean isSameMonth(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameMonth;
    }

    /**
     * Returns the whole minutes left in a 1800-second window that starts at the given time.
     * Example: 600 s elapsed gives (1800 - 600) / 60 = 20. Integer division truncates toward zero,
     * so 1830 s elapsed gives 0 and 1900 s gives -1. Parse failures return 0.
     */
    public static int getTimeByDate(String date) {
        int time = 0;
        int timeToff = 1800;
        try {
            SimpleDateFormat sf = new SimpleDateFormat(PATTERN_YMD_HMS);
            Date date1 = sf.parse(date);
            long nowTime = System.currentTimeMillis();
            long toall = nowTime - date1.getTime();
            time = (int) (toall / 1000);
            time = (timeToff - time) / 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 距给定时间两小时的剩余时长
     *
     * @param date
     * @return
     */
    public static String getTimeByDate2Hour(String date) {
        String time = "";
        int timeToff = 7200;
        try {
            SimpleDateFormat sf = new SimpleDateFormat(PATTERN_YMD_HMS);
            Date date1 = sf.parse(date);
            long nowTime = System.currentTimeMillis();
            long toall = nowTime - date1.getTime();
            time = (timeToff - toall / 1000 - 1) + "";
            if ((timeToff - toall / 1000 - 1) <= 0) {
                time = "";
            } else {
                time = formatParkTime(Integer.valueOf(time));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            time = "";
        }
        return time;
    }

    /**
     * Picks the shortest text that stays unambiguous: yyyy-MM-dd for another year, HH:mm for the
     * same day of the current year, and MM-dd for any other day this year. Empty or unparsable
     * input returns an empty string.
     */
    public static String formatShowTime(String date) {
        String dateString = "";
        if (StringUtils.isEmpty(date)) {
            dateString = "";
        } else {
            try {
                SimpleDateFormat sf = new SimpleDateFormat(PATTERN_YMD_HMS);
                Date date1 = sf.parse(date);
                Calendar pre = Calendar.getInstance();
                pre.setTime(date1);
                Calendar now = Calendar.getInstance();
                //不是同一年
                if (pre.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                    SimpleDateFormat format = new SimpleDateFormat(PATTERN_YMD);
                    dateString = format.format(date1);
                } else {
                    if (pre.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                        SimpleDateFormat format = new SimpleDateFormat(PATTERN_HM);
                        dateString = format.format(date1);
                    } else {
                        SimpleDateFormat format = new SimpleDateFormat(PATTERN_MD);
                        dateString = format.format(date1);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dateString;
    }

    /**
     * Both strings must be yyyy-MM-dd HH:mm. The result is true only when end is strictly later,
     * so equal times and parse failures give false.
     */
    public static boolean isAfterTime(String start, String end) {
        boolean is = false;
        try {
            SimpleDateFormat sf = new SimpleDateFormat(PATTERN_YMD_HM);
            Date startDate = sf.parse(start);
            Date endDate = sf.parse(end);
            is = endDate.after(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * The two arguments use different patterns: string1 is PATTERN_Z and string2 is yyyy-MM-dd.
     * The result is true when the first day is the same as or later than the second.
     */
    public static boolean isDayAfter(String string1, String string2) {
        boolean is = false;
        try {
            SimpleDateFormat sf = new SimpleDateFormat(PATTERN_Z);
            Date startDate = sf.parse(string1);
            SimpleDateFormat sf2 = new SimpleDateFormat(PATTERN_YMD);
            Date endDate = sf2.parse(string2);
            is = !startDate.before(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Month is shifted to one-based before being passed to getLunarString. Its result is appended
     * after today's year and month, three spaces and a fixed label.
     */
    public static String getDayLunar() {
        LunarCalender lunarCalender = new LunarCalender();
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);//获取年份
        int month = ca.get(Calendar.MONTH) + 1;//获取月份
        int day = ca.get(Calendar.DATE);//获取日
        //设置日期格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年M月");

        String dateStr = formatter.format(new Date());
        dateStr = dateStr + "   农历" + lunarCalender.getLunarString(year, month, day);
        return dateStr;
    }

    /**
     * 1·星期日|Sunday
     * 2·星期一|Monday
     * 3·星期二|Tuesday
     * 4·星期三|Wednesday
     * 5·星期四|Thursday
     * 6·星期五|Friday
     * 7·星期六|Saturday
     *
     * @return
     */
    public static String getWeek() {
        // Calendar.DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, matching the cases below.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String text = "";
        switch (day) {
            case 1:
                text = "星期日 | Sunday";
                break;
            case 2:
                text = "星期一 | Monday";
                break;
            case 3:
                text = "星期二 | Tuesday";
                break;
            case 4:
                text = "星期三 | Wednesday";
                break;
            case 5:
                text = "星期四 | Thursday";
                break;
            case 6:
                text = "星期五 | Friday";
                break;
            case 7:
                text = "星期六 | Saturday";
                break;
        }
        return text;
    }

    /**
     * The day of month is returned without padding, so the 5th gives "5".
     */
    public static String getCurrentDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH) + "";
    }

    /**
     * Calendar.MONTH is zero-based, so it is shifted by one to match cases 1 to 12.
     */
    public static String getCurrentMonth() {
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH) + 1;
        String text = "";
        switch (month) {

            case 1:
                text = "January";
                break;
            case 2:
                text = "February";
                break;
            case 3:
                text = "March";
                break;
            case 4:
                text = "April";
                break;
            case 5:
                text = "May";
                break;
            case 6:
                text = "June";
                break;
            case 7:
                text = "July";
                break;
            case 8:
                text = "August";
                break;
            case 9:
                text = "September";
                break;
            case 10:
                text = "October";
                break;
            case 11:
                text = "November";
                break;
            case 12:
                text = "December";
                break;
        }
        return text;
    }

    /**
     * end is a count, not a year: end 3 gives this year and the two before it, newest first. Zero
     * or negative input returns an empty list.
     */
    public static List<String> getReverseYears(int end) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        for (int i = currentYear; i > currentYear - end; i--) {
            years.add("" + i);
        }
        return years;
    }

    /**
     * Both strings are yyyy-MM-dd and the count is inclusive: the same day gives 1 and the next
     * day gives 2. If either string fails to parse, neither calendar is set, both keep the time
     * they were created at, and the result is 1.
     */
    public static Long betweenDays(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.PATTERN_YMD);
        Calendar c_a = Calendar.getInstance();
        Calendar c_b = Calendar.getInstance();
        try {
            Date date_a = sdf.parse(date1);
            Date date_b = sdf.parse(date2);
            c_a.setTime(date_a);
            c_b.setTime(date_b);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time_a = c_a.getTimeInMillis();
        long time_b = c_b.getTimeInMillis();

        // 1000 * 3600 * 24 is 86,400,000 and fits in an int. The quotient truncates toward zero,
        // so date2 one day before date1 gives -1 + 1 = 0.
        long between_days = (time_b - time_a) / (1000 * 3600 * 24) + 1;
        return between_days;
    }

    /**
     * Same inclusive count for Date values, but the time of day is kept. 23:00 to 01:00 the next
     * day is 2 hours, which divides to 0 and returns 1.
     */
    public static Long betweenDays(Date date1, Date date2) {
        Calendar c_a = Calendar.getInstance();
        Calendar c_b = Calendar.getInstance();
        c_a.setTime(date1);
        c_b.setTime(date2);
        long time_a = c_a.getTimeInMillis();
        long time_b = c_b.getTimeInMillis();

        long between_days = (time_b - time_a) / (1000 * 3600 * 24) + 1;
        return between_days;
    }

    /**
     * Bounds for the year lists; getCurrentYear and getBirCurrentYear subtract these start years
     * to produce list indices.
     */
    public static final int START_YEAR = 1900;
    public static final int BIR_START_YEAR = 1900;
    public static final int END_YEAR = 2099;
    /**
     * 24 * 60 * 60 * 1000 * 3 is 259,200,000, which still fits in an int before widening to long.
     */
    public static final long AFTERDAY = 24 * 60 * 60 * 1000 * 3;//3天

    /**
     * Patterns passed to SimpleDateFormat by the helpers above; a parse only succeeds when the
     * text matches the pattern's separators.
     */
    public static String PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    public static String PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";
    public static String PATTERN_MD_HM = "MM-dd HH:mm";
    public static String PATTERN_YMD = "yyyy-MM-dd";
    public static String PATTERN_YMD_H = "yyyy-MM-dd HH";
    public static String PATTERN_YM = "yyyy-MM";
    public static String PATTERN_MD = "MM-dd";
    public static String PATTERN_HM = "HH:mm";
    public static String PATTERN_HMS = "HH:mm:ss";
    /**
     * The E field adds the short weekday name of the default locale after the date.
     */
    public static String PATTERN_F = "yyyy年MM月dd日 E";
    public static String PATTERN_Z = "yyyy年MM月dd日";
    public static String PATTERN_N = "yyyy年MM月";
    public static String PATTERN_M = "MM月dd日";
    private static final int ONE_HOUR = 60 * 60 * 1000;
    private static final int ONE_MIN = 60 * 1000;
    private static final int ONE_SECOND = 1000;
}
