/*
 * Converts a Gregorian date to a Chinese lunar month-and-day string. It counts the days since the
 * table's start date, then subtracts whole lunar years and months from that count. The per-year
 * table supplies each year's month lengths and leap month through small bit helpers, all of which
 * index the table by year minus 1900. Dates before the start date or past the last table year
 * return an empty string.
 */
package com.solnevex.library.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 说明：公历日期转农历（1900-01-31 至 2100-12-31）。
 * LUNAR_INFO 每年一个数：低 4 位为闰月月份（0 表示无闰月），第 5~16 位依次为正月至十二月是否大月（30 天），
 * 第 17 位为闰月是否大月。以 1900-01-31（农历庚子年正月初一）为起点逐年、逐月累加天数。
 */
public class LunarCalender {

    /**
     * One entry for each lunar year from 1900 through 2100, 201 in all, so 1900 +
     * LUNAR_INFO.length is the first year with no data.
     */
    private static final long[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,//1900-1909
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,//1910-1919
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,//1920-1929
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,//1930-1939
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,//1940-1949
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,//1950-1959
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,//1960-1969
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,//1970-1979
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,//1980-1989
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,//1990-1999
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,//2000-2009
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,//2010-2019
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,//2020-2029
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,//2030-2039
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,//2040-2049
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,//2050-2059
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,//2060-2069
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,//2070-2079
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,//2080-2089
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,//2090-2099
            0x0d520//2100
    };

    private static final String[] MONTH_NAME = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TEN = {"初", "十", "廿", "三"};
    private static final String[] DAY_ONE = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * 农历日期文字，如 "正月初一"、"闰四月十五"、"腊月三十"；超出支持范围时为 ""。
     *
     * @param year  公历年
     * @param month 公历月（1~12）
     * @param day   公历日
     */
    public String getLunarString(int year, int month, int day) {
        int offset = daysFromBase(year, month, day);
        if (offset < 0) return "";
        int lunarYear = 1900;
        int daysOfYear = 0;
        while (lunarYear < 1900 + LUNAR_INFO.length) {
            daysOfYear = yearDays(lunarYear);
            // Subtracts whole lunar years until the remaining offset fits inside one; running off
            // the table's end is caught just after the loop.
            if (offset < daysOfYear) break;
            offset -= daysOfYear;
            lunarYear++;
        }
        if (lunarYear >= 1900 + LUNAR_INFO.length) return "";

        int leap = leapMonth(lunarYear);
        boolean isLeap = false;
        int lunarMonth = 1;
        while (lunarMonth <= 12) {
            int daysOfMonth;
            if (isLeap) {
                daysOfMonth = leapDays(lunarYear);
            } else {
                daysOfMonth = monthDays(lunarYear, lunarMonth);
            }
            // The loop always breaks before lunarMonth passes 12, because the year loop left
            // offset smaller than the sum of this year's months, leap month included.
            if (offset < daysOfMonth) break;
            offset -= daysOfMonth;
            // 闰月紧跟在同名月之后
            if (!isLeap && leap == lunarMonth) {
                // The next pass then measures the leap month with leapDays while lunarMonth stays
                // the same; with leap 4 the order is month 4, leap 4, then 5.
                isLeap = true;
            } else {
                isLeap = false;
                lunarMonth++;
            }
        }
        int lunarDay = offset + 1;
        return (isLeap ? "闰" : "") + MONTH_NAME[lunarMonth - 1] + "月" + getDayName(lunarDay);
    }

    private static String getDayName(int day) {
        switch (day) {
            case 10:
                return "初十";
            case 20:
                return "二十";
            case 30:
                return "三十";
            default:
                // The tens digit picks the prefix and (day - 1) % 10 picks the unit: 1 gives 初一,
                // 15 gives 十五 and 21 gives 廿一. Days 10 and 20 are special-cased because the
                // formula would give 十十 and 廿十.
                return DAY_TEN[day / 10] + DAY_ONE[(day - 1) % 10];
        }
    }

    /**
     * 距 1900-01-31 的天数
     */
    private static int daysFromBase(int year, int month, int day) {
        // Both calendars use UTC and clear(), so no time of day or daylight shift enters the
        // difference, and dividing by 86400000 ms gives whole days. Calendar is lenient by
        // default, so an out-of-range month such as 13 rolls into the next year.
        Calendar base = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        base.clear();
        base.set(1900, Calendar.JANUARY, 31);
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        date.clear();
        date.set(year, month - 1, day);
        return (int) ((date.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);
    }

    /**
     * 农历某年的总天数
     */
    private static int yearDays(int year) {
        // Starts from 12 months of 29 days (348) and adds one for each big-month bit from 0x8000
        // down to 0x10. The loop stops at 0x8, so the leap-month nibble is never counted.
        int sum = 348;
        for (int i = 0x8000; i > 0x8; i >>= 1) {
            if ((LUNAR_INFO[year - 1900] & i) != 0) sum += 1;
        }
        return sum + leapDays(year);
    }

    /**
     * 农历某年闰月的天数，无闰月为 0
     */
    private static int leapDays(int year) {
        if (leapMonth(year) != 0) {
            return (LUNAR_INFO[year - 1900] & 0x10000) != 0 ? 30 : 29;
        }
        return 0;
    }

    /**
     * 农历某年闰哪个月（1~12），无闰月为 0
     */
    private static int leapMonth(int year) {
        return (int) (LUNAR_INFO[year - 1900] & 0xf);
    }

    /**
     * 农历某年某月（非闰月）的天数
     */
    private static int monthDays(int year, int month) {
        // Month 1 tests bit 0x8000 and month 12 tests 0x10, the same bits yearDays counts.
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }
}
