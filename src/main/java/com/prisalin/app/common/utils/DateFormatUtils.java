/*
 * Formats, parses and compares dates and times for display, building a new SimpleDateFormat or
 * Calendar in each call so that no formatter is shared between calls. Most methods route through
 * the getStringByFormat overloads, which log failures through LogUtils and return null instead of
 * throwing. getOffsetMinutes builds on getOffsetHour, which builds on getOffsetDay, and
 * getOffsetDay counts whole years with isLeapYear, so differences come from calendar fields and
 * not from elapsed milliseconds. The non-final pattern fields act as shared defaults, so changing
 * one changes parsing in every method that reads it.
 */
package com.prisalin.app.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Description 时间工具类
 *
 */

public class DateFormatUtils {
    /**
     * Log tag passed to every LogUtils.e call in this class.
     */
    private static String TAG = "DateFormatUtils";
    /**
     * Not final, so assigning it changes how formatDateStr2Desc, formatTimeToMillisecond, the
     * two-argument string getStringByFormat and the start and end of day methods parse their
     * input.
     */
    public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static String DATE_PATTERN = "yyyy-MM-dd";
    public static String TIME_PATTERN = "HH:mm";
    /**
     * The final constants are aliases: each group holds one of three strings, so any name in a
     * group can be used in place of another.
     */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATE_TIME = DATE_TIME_FORMAT;
    public static final String DEFAULT_PATTERN = DATE_TIME_FORMAT;
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String FORMAT_DATE = DATE_FORMAT;
    public static final String DAY_FORMAT = DATE_FORMAT;
    public static final String dateFormatYMD = DATE_FORMAT;
    public static final String TIME_FORMAT = "HH:mm";
    public static final String FORMAT_HOUR_MINUTE = TIME_FORMAT;
    public static final String FORMAT_DESC = "MM月dd日 HH:mm";

    /**
     * 判断日期是否为闰年
     *
     * @param year
     * @return
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: a year divisible by 4 is leap unless it is divisible by 100, and a year
        // divisible by 400 is leap again.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * 将时间字符串转换为相对描述（刚刚、几分钟前、今天、昨天等）
     *
     * @param timeStr
     * @param pattern
     * @return
     */
    public static String formatDateStr2Desc(String timeStr, String pattern) {
        // timeStr is always parsed with DATE_TIME_PATTERN; pattern only shapes the text that
        // follows the relative prefix.
        DateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA);
        Calendar ct1 = Calendar.getInstance();
        Calendar ct2 = Calendar.getInstance();
        try {
            // A string that does not parse throws into the catch below, so the caller gets timeStr
            // back unchanged.
            ct2.setTime(sdf.parse(timeStr));
            ct1.setTime(new Date());
            // The result is positive when timeStr falls on an earlier calendar day than now; for
            // example, 23:00 yesterday seen at 10:00 today gives 1.
            int offsetDay = getOffsetDay(ct1.getTimeInMillis(), ct2.getTimeInMillis());
            if (offsetDay == 0) {
                int offsetHour =
                        getOffsetHour(ct1.getTimeInMillis(), ct2.getTimeInMillis());
                // An earlier hour of today always uses TIME_PATTERN, not pattern; a later hour
                // today is negative and falls through to the plain format below.
                if (offsetHour > 0) {
                    return "今天" + getStringByFormat(timeStr, TIME_PATTERN);
                } else if (offsetHour >= 0) {
                    // Only the same clock hour reaches the minute check; for example, now 10:15
                    // and timeStr 10:03 give 12, which returns "12分钟前".
                    if (0 == offsetHour) {
                        int offsetMinutes =
                                getOffsetMinutes(ct1.getTimeInMillis(), ct2.getTimeInMillis());
                        if (offsetMinutes > 0) {
                            return offsetMinutes + "分钟前";
                        } else if (offsetMinutes >= 0) {
                            return "刚刚";
                        }
                    }
                }
            } else {
                // Three or more days in the past match no branch here and fall through to the
                // plain formatted date.
                if (offsetDay > 0) {
                    if (offsetDay == 1) {
                        return "昨天" + getStringByFormat(timeStr, pattern);
                    } else if (offsetDay == 2) {
                        return "前天" + getStringByFormat(timeStr, pattern);
                    }
                } else if (offsetDay < 0) {
                    if (offsetDay == -1) {
                        return "明天" + getStringByFormat(timeStr, pattern);
                    } else if (offsetDay == -2) {
                        return "后天" + getStringByFormat(timeStr, pattern);
                    } else {
                        // Three or more days ahead are counted; for example, 5 days ahead gives
                        // "5天后" followed by the formatted date.
                        return Math.abs(offsetDay) + "天后" + getStringByFormat(timeStr, pattern);
                    }
                }
            }
            // Fallback for all unmatched cases; if reformatting fails and yields null or empty,
            // the original timeStr is returned below.
            String str = getStringByFormat(timeStr, pattern);
            if (!StringUtils.isEmpty(str)) {
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    /**
     * @param second
     * @return
     * @功能：将秒计算为 时分秒
     */
    public static String formatDuring(long second) {
        // The hours are taken modulo one day, so longer durations wrap; for example, 90061 s gives
        // 3661 s, which is 1 h, 1 min and 1 s, and the result is "01:01:01".
        long hours = second % (60 * 60 * 24) / (60 * 60);
        long minutes = (second % (60 * 60)) / 60;
        long seconds = second % 60;
        // Minutes and seconds are always two digits; hours of 10 or more are printed as they are.
        return (hours < 10 ? "0" + hours : hours) + (minutes < 10 ? ":0" + minutes : ":" + minutes)
                + (seconds < 10 ? ":0" + seconds : ":" + seconds);
    }

    /**
     * 将秒转换成 时'分"秒
     *
     * @param second
     * @return
     */
    public static String formatDuring2(long second) {
        // Same arithmetic as formatDuring, with different separators; for example, 125 s gives
        // 00'02"05.
        long hours = second % (60 * 60 * 24) / (60 * 60);
        long minutes = (second % (60 * 60)) / 60;
        long seconds = second % 60;
        return (hours < 10 ? "0" + hours : hours) + (minutes < 10 ? "'0" + minutes : "'" + minutes)
                + (seconds < 10 ? "\"0" + seconds : "\"" + seconds);
    }

    /**
     * 将秒转换成 时′分″秒
     *
     * @param second
     * @return
     */
    public static String formatDuring3(long second) {
        // Leading zero units are left out, so the output length varies with the size of the input.
        long hours = second % (60 * 60 * 24) / (60 * 60);
        long minutes = (second % (60 * 60)) / 60;
        long seconds = second % 60;
        String strTime = "";
        if (hours > 0) {
            // When there are no hours, strTime stays empty, so a result with minutes begins with
            // the separator; for example, 65 s gives '01"05.
            strTime = (hours < 10 ? "0" + hours : strTime + hours);
        }
        // Minutes are shown whenever hours are non-zero, even if the minutes themselves are zero,
        // and they are then padded to "'00".
        if (hours > 0 || minutes > 0) {
            strTime = (minutes < 10 ? strTime + "'0" + minutes : strTime + "'" + minutes);
        }
        if (hours > 0 || minutes > 0) {
            strTime = (seconds < 10 ? strTime + "\"0" + seconds : strTime + "\"" + seconds);
        } else {
            // Seconds alone are not padded and carry the mark after the number; for example, 5 s
            // gives 5".
            strTime = (seconds < 10 ? strTime + seconds + "\"" : strTime + seconds + "\"");
        }
        return strTime;
    }

    /**
     * 格式化日期 输出yyyy.MM.dd
     *
     * @param dateTime
     * @return
     */
    public static String formatFullToYMD(String dateTime) {
        // A parse failure makes formatTimeToMillisecond return 0, so the epoch instant is
        // formatted rather than null being returned.
        return getStringByFormat(DateFormatUtils.formatTimeToMillisecond(dateTime), "yyyy.MM.dd");
    }

    /**
     * 将字符串转为时间戳
     *
     * @param dateTime
     * @return
     */

    public static long formatTimeToMillisecond(String dateTime) {
        // This method uses the default locale, unlike the Locale.CHINA formatters used elsewhere
        // in the class.
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        format.setTimeZone(TimeZone.getDefault());
        try {
            return format.parse(dateTime).getTime();
        } catch (ParseException e) {
            LogUtils.e(TAG, "getLastDayOfMonth", e);
        }
        // A return of 0 stands both for a parse failure and for the epoch itself.
        return 0;
    }

    /**
     * 功能：产生一个空的Calendar对象，默认为当天，使用时根据需要对时间对象进行设置
     *
     * @return Calendar
     */
    public static Calendar getCalendar4Today() {
        // Only hour, minute and second are set to zero; the millisecond field keeps the value
        // taken at creation.
        Calendar timeFrom = Calendar.getInstance();// 开始计算时间
        Calendar ct = Calendar.getInstance();
        ct.set(Calendar.YEAR, timeFrom.get(Calendar.YEAR));// 当年
        ct.set(Calendar.MONTH, timeFrom.get(Calendar.MONTH));// 当月
        ct.set(Calendar.DAY_OF_MONTH, timeFrom.get(Calendar.DAY_OF_MONTH));// 当天
        ct.set(Calendar.HOUR_OF_DAY, 0);// 小时
        ct.set(Calendar.MINUTE, 0);// 分钟
        ct.set(Calendar.SECOND, 0);// 秒钟
        return ct;
    }

    /**
     * 功能：产生一个空的Calendar对象，默认为明天，使用时根据需要对时间对象进行设置
     *
     * @return Calendar
     */
    public static Calendar getCalendar4Tomorrow() {
        Calendar timeFrom = Calendar.getInstance();// 开始计算时间
        Calendar ct = Calendar.getInstance();
        ct.set(Calendar.YEAR, timeFrom.get(Calendar.YEAR));// 当年
        ct.set(Calendar.MONTH, timeFrom.get(Calendar.MONTH));// 当月
        // On the last day of a month, day + 1 goes past the month length, and the lenient default
        // Calendar carries it into day 1 of the next month.
        ct.set(Calendar.DAY_OF_MONTH, timeFrom.get(Calendar.DAY_OF_MONTH) + 1);// 明天
        ct.set(Calendar.HOUR_OF_DAY, 0);// 小时
        ct.set(Calendar.MINUTE, 0);// 分钟
        ct.set(Calendar.SECOND, 0);// 秒钟
        return ct;
    }

    /**
     * 功能：产生一个空的Calendar对象，默认为本年第一天，使用时根据需要对时间对象进行设置
     *
     * @return Calendar
     */
    public static Calendar getCalendar4Toyear() {
        Calendar timeFrom = Calendar.getInstance();// 开始计算时间
        Calendar ct = Calendar.getInstance();
        ct.set(Calendar.YEAR, timeFrom.get(Calendar.YEAR));// 当年
        // The calendar is built from timeFrom's year, with the month and day forced to January 1.
        ct.set(Calendar.MONTH, Calendar.JANUARY);// 1月
        ct.set(Calendar.DAY_OF_MONTH, 1);// 1日
        ct.set(Calendar.HOUR_OF_DAY, 0);// 小时
        ct.set(Calendar.MINUTE, 0);// 分钟
        ct.set(Calendar.SECOND, 0);// 秒钟
        return ct;
    }

    /**
     * 功能：产生一个空的Calendar对象，默认为昨天，使用时根据需要对时间对象进行设置
     *
     * @return Calendar
     */
    public static Calendar getCalendar4Yesterday() {
        Calendar timeFrom = Calendar.getInstance();// 开始计算时间
        Calendar ct = Calendar.getInstance();
        ct.set(Calendar.YEAR, timeFrom.get(Calendar.YEAR));// 当年
        ct.set(Calendar.MONTH, timeFrom.get(Calendar.MONTH));// 当月
        // On day 1, this sets day 0, which the lenient Calendar resolves to the last day of the
        // previous month.
        ct.set(Calendar.DAY_OF_MONTH, timeFrom.get(Calendar.DAY_OF_MONTH) - 1);// 昨天
        ct.set(Calendar.HOUR_OF_DAY, 0);// 小时
        ct.set(Calendar.MINUTE, 0);// 分钟
        ct.set(Calendar.SECOND, 0);// 秒钟
        return ct;
    }

    /**
     * 功能：取得当前日期
     * <p>
     * 例如:getCurrentDate("yyyy.MM.dd G HH:mm:ss z"); 则返回：2001.07.04 AD 12:08:56 PDT
     * </p>
     *
     * @param strFormat 格式字符串
     * @return 当前的日期
     */
    public static String getCurrentDate(String strFormat) {
        String curDate;

        try {
            // An invalid pattern throws inside the try, so the caller gets null and not an
            // exception.
            curDate = new SimpleDateFormat(strFormat, Locale.CHINA)
                    .format(new GregorianCalendar().getTime());
        } catch (Exception ex) {
            curDate = null;
            LogUtils.e(TAG, "getCurrentDate", ex);
        }
        return curDate;
    }

    /**
     * 将字符串按照给定的格式串pattern转换为Date类的对象.
     *
     * @param datetime 日期字符串
     * @param pattern  日期格式串(按照SimpleDateFormat定义)
     * @return pattern格式串的详细定义参见SimpleDateFormat类
     */
    public static Date getDateByFormat(String datetime, String pattern) {
        Date d;
        // The formatter is built outside the try, so an invalid pattern throws to the caller; only
        // ParseException becomes null.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);

        try {
            d = formatter.parse(datetime);
        } catch (ParseException ex) {
            LogUtils.e(TAG, "getDateByFormat", ex);
            d = null;
        }
        return d;
    }

    /**
     * 将Date类对象按给定的格式串转换为字符串.
     *
     * @param date    Date类对象
     * @param pattern 格式串（按照SimpleDateFormat定义）
     * @return 字符串
     */
    public static String getStringByFormat(Date date, String pattern) {
        // As in getDateByFormat, an invalid pattern is thrown from here; only failures inside
        // format become null.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        String sDate;

        try {
            sDate = formatter.format(date);
        } catch (Exception ex) {
            LogUtils.e(TAG, "getStringByFormat", ex);
            sDate = null;
        }
        return sDate;
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss格式的日期字符串转换为按照新格式表示的字符串
     *
     * @param datetime      字符串形式的日期
     * @param strNewPattern 新的日期格式串
     * @return 字符串形式的日期
     */
    public static String getStringByFormat(String datetime, String strNewPattern) {
        // Assumes datetime is in DATE_TIME_PATTERN; input in any other layout gives null.
        return getStringByFormat(datetime, DATE_TIME_PATTERN, strNewPattern);
    }

    /**
     * 将字符串形式的日期转换为按照新格式表示的日期形式的字符串
     *
     * @param datetime      字符串形式的日期
     * @param strOldPattern 原来字符串的日期格式串;例如 "yyyy-MM-dd"
     * @param strNewPattern 将来字符串的日期格式串;dst 例如 "yyyy.MM.dd G 'at' HH:mm:ss
     * @return 字符串形式的日期; 例如: 2001.07.04 AD at 12:08:56
     */
    public static String getStringByFormat(String datetime, String strOldPattern, String strNewPattern) {
        String sDate;

        try {
            // Both formatters are created inside the try, so a bad old pattern, a bad new pattern
            // or unparsable text all yield null.
            Calendar greg = new GregorianCalendar();
            SimpleDateFormat sdf1 = new SimpleDateFormat(strOldPattern, Locale.CHINA);
            Date d = sdf1.parse(datetime);
            greg.setTime(d);
            SimpleDateFormat sdf2 = new SimpleDateFormat(strNewPattern, Locale.CHINA);
            sDate = sdf2.format(greg.getTime());
        } catch (Exception ex) {
            sDate = null;
            LogUtils.e(TAG, "getStringByFormat", ex);
        }
        return sDate;
    }

    /**
     * 将毫秒时间戳转为字符串
     *
     * @param datetime
     * @param sSimpleDateF
     * @return
     */
    public static String getStringByFormat(long datetime, String sSimpleDateF) {
        String sDate;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(sSimpleDateF, Locale.CHINA);
            // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so
            // the long is formatted directly.
            sDate = sdf.format(datetime);

        } catch (Exception ex) {
            sDate = null;
            LogUtils.e(TAG, "getStringByFormat", ex);
        }
        return sDate;
    }

    /**
     * 将带T的完整时间字符串转换为 yyyy-MM-dd HH:mm
     *
     * @param dateTime
     * @return
     */
    public static String getStringFullT2YMDHM(String dateTime) {
        if (StringUtils.isEmpty(dateTime)) {
            return "";
        }
        // Every T is replaced, not just the separator; cutting at 16 characters keeps yyyy-MM-dd
        // HH:mm and drops the seconds and any zone suffix.
        String time = dateTime.replace("T", " ");
        return time.length() > 16 ? time.substring(0, 16) : time;
    }

    /**
     * 功能：按给定格式得到本月最后一天
     *
     * @param pattern 日期格式串
     * @return 返回最后一天
     */
    public static String getLastDayOfMonth(String pattern) {
        String lastDay;

        try {
            Calendar greg = new GregorianCalendar();
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
            // Day 1 is set first so that the roll below starts from a fixed point.
            greg.set(GregorianCalendar.DATE, 1);
            // Rolling DATE from 1 by -1 wraps inside the same month without changing the month; in
            // a 30-day month, it lands on day 30. The time of day stays at the current time.
            greg.roll(GregorianCalendar.DATE, -1);// 用roll滚一下
            lastDay = formatter.format(greg.getTime());
        } catch (Exception ex) {
            lastDay = null;
            LogUtils.e(TAG, "getLastDayOfMonth", ex);
        }
        return lastDay;
    }

    /**
     * 功能：按给定格式得到本月第一天
     *
     * @param pattern 日期格式串
     * @return 返回第一天
     */
    public static String getFirstDayOfMonth(String pattern) {
        String firstDay;

        try {
            Calendar greg = new GregorianCalendar();
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
            // The current time of day is kept; only the day of the month changes.
            greg.set(GregorianCalendar.DATE, 1);
            firstDay = formatter.format(greg.getTime());
        } catch (Exception ex) {
            firstDay = null;
            LogUtils.e(TAG, "getFirstDayOfMonth", ex);
        }
        return firstDay;
    }

    /**
     * 功能：按给定格式得到本周最后一天（周日）
     *
     * @param pattern 日期格式串
     * @return 返回最后一天
     */
    public static String getLastDayOfWeek(String pattern) {
        // The value 1 is Calendar.SUNDAY; the result is today if today is Sunday, otherwise the
        // coming Sunday.
        return formatWeekDay(pattern, 1);
    }

    /**
     * 获取两个时间的日期差
     *
     * @param oldTime
     * @param newTime
     * @return
     * @throws ParseException
     */
    public static long getDateSpace(Date oldTime, String newTime) throws ParseException {
        SimpleDateFormat dataformat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // One day in milliseconds, 86,400,000, which fits in an int.
        long min = 24 * 1000 * 60 * 60;
        // Formatting and then parsing with a date-only pattern sets oldTime to midnight, so the
        // time of day has no effect on the count.
        Date before = dataformat.parse(dataformat.format(oldTime));
        Date after = dataformat.parse(newTime);
        // Integer division; for example, newTime three days after oldTime's day gives 3, and an
        // earlier newTime gives a negative value. ParseException reaches the caller.
        return (after.getTime() - before.getTime()) / min;
    }

    /**
     * The value 2 is Calendar.MONDAY; the result is the Monday of a week that runs from Monday to
     * Sunday.
     */
    public static String getFirstDayOfWeek(String pattern) {
        return formatWeekDay(pattern, 2);
    }

    /**
     * weekday is a Calendar DAY_OF_WEEK value; the shown callers pass only 1 (Sunday) or 2
     * (Monday).
     */
    private static String formatWeekDay(String pattern, int weekday) {
        String weekDay;
        try {
            Calendar c = new GregorianCalendar();
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
            int curDay = c.get(Calendar.DAY_OF_WEEK);
            if (weekday == curDay) {
                weekDay = formatter.format(c.getTime());
            } else {
                if (weekday == 1) {
                    // Looks forward to Sunday: 7 - |1 - curDay| equals 8 - curDay; for example,
                    // Wednesday (4) moves 4 days forward.
                    int day = weekday - curDay;
                    day = 7 - Math.abs(day);
                    c.add(Calendar.DATE, day);
                } else {
                    // Looks back to Monday, counting Sunday as 8 so it belongs to the week before;
                    // for example, Friday (6) gives -4 and Sunday (1) gives 2 - 8 = -6.
                    int day = weekday - (curDay == Calendar.SUNDAY ? curDay + 7 : curDay);
                    c.add(Calendar.DATE, day);
                }
                weekDay = formatter.format(c.getTime());
            }
        } catch (Exception ex) {
            LogUtils.e(TAG, "getDayOfWeek", ex);
            weekDay = null;
        }
        return weekDay;
    }

    /**
     * 功能：取得今天开始时刻的毫秒时间戳
     *
     * @return
     */
    public static long getFirstTimeOfDay() {
        try {
            // Builds today's date followed by 00:00:00 and parses it back; a null Date from a
            // failed parse throws at getTime, and the catch turns that into -1.
            Date now = DateFormatUtils.getDateByFormat(
                    DateFormatUtils.getCurrentDate(DateFormatUtils.DATE_PATTERN) + " 00:00:00",
                    DateFormatUtils.DATE_TIME_PATTERN);
            return now.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 功能：取得今天结束时刻的毫秒时间戳
     *
     * @return
     */
    public static long getLastTimeOfDay() {
        try {
            // With a lenient parser, hour 24 carries into the next day, so this returns midnight
            // at the start of tomorrow, not 23:59:59 of today.
            Date now = DateFormatUtils.getDateByFormat(
                    DateFormatUtils.getCurrentDate(DateFormatUtils.DATE_PATTERN) + " 24:00:00",
                    DateFormatUtils.DATE_TIME_PATTERN);
            return now.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * 获取当前日期的指定格式
     *
     * @return
     */
    public static String getTodayFormat() {
        String chatTime;
        long msgTime = System.currentTimeMillis();
        // Today's date as yyyy-MM-dd in the default time zone.
        chatTime = DateFormatUtils.getStringByFormat(msgTime, DATE_PATTERN);
        return chatTime;
    }

    /**
     * 获取日期是星期几<br>
     *
     * @param dt
     * @return 日期是星期几
     */
    public static String getWeekNumber(String dt, String pattern) {
        Calendar c = new GregorianCalendar();
        DateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            c.setTime(format.parse(dt));
        } catch (Exception e) {
            // A parse failure returns the fixed text "错误" rather than null.
            return "错误";
        }
        String str = "";
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 maps Sunday to 0 and Saturday to
        // 6.
        switch (c.get(Calendar.DAY_OF_WEEK) - 1) {
            case 0:
                str = "星期日";
                break;
            case 1:
                str = "星期一";
                break;
            case 2:
                str = "星期二";
                break;
            case 3:
                str = "星期三";
                break;
            case 4:
                str = "星期四";
                break;
            case 5:
                str = "星期五";
                break;
            case 6:
                str = "星期六";
                break;
        }
        return str;
    }

    public static boolean isToday(long offsetMillis) {
        return isSameDay(System.currentTimeMillis(), offsetMillis);
    }

    public static boolean isSameDay(long baseMillis, long offsetMillis) {
        // The two instants are compared as yyyy-MM-dd strings in the default zone, so any two
        // moments within the same local calendar day match.
        String baseFormatDate = getStringByFormat(baseMillis, DATE_PATTERN);
        if (baseFormatDate == null)
            return false;
        String offsetFormatDate = getStringByFormat(offsetMillis, DATE_PATTERN);
        return baseFormatDate.equals(offsetFormatDate);
    }

    /**
     * 获取指定时间是当月第几天
     *
     * @param millis
     * @return
     */
    public static int getDayOfMonth(long millis) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(millis);
        return ca.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取指定时间的月份（从0开始）
     *
     * @param millis
     * @return
     */
    public static int getMonth(long millis) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(millis);
        // The value is zero-based: January is 0 and December is 11.
        return ca.get(Calendar.MONTH);
    }

    /**
     * 以指定的增量修改日历字段
     *
     * @param field
     * @param amount
     * @return
     */
    public static Date getDateByField(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // Adds to the field through set, and leniency carries any overflow; for example, MONTH 11
        // plus 2 gives 13, which becomes February of the next year. All other fields keep the
        // current time.
        calendar.set(field, calendar.get(field) + amount);
        return calendar.getTime();
    }

    /**
     * 获取基于baseMillis的年差
     *
     * @param baseMillis
     * @param offsetMillis
     * @return
     */
    public static int getOffsetYear(long baseMillis, long offsetMillis) {
        Calendar baseCalendar = Calendar.getInstance();
        baseCalendar.setTimeInMillis(baseMillis);
        Calendar offsetCalendar = Calendar.getInstance();
        offsetCalendar.setTimeInMillis(offsetMillis);
        int baseYear = baseCalendar.get(Calendar.YEAR);
        int offsetYear = offsetCalendar.get(Calendar.YEAR);
        // Compares calendar years only; the result is positive when offsetMillis is in an earlier
        // year.
        return baseYear - offsetYear;
    }

    /**
     * 获取基于baseMillis的估算日差
     *
     * @param baseMillis
     * @param offsetMillis
     * @return
     */
    public static String getOffsetFromCurrent(long baseMillis, long offsetMillis) {
        String res = null;
        int offsetMinutes = getOffsetMinutes(baseMillis, offsetMillis);
        // Any difference of one minute or less, including a negative one, is reported as "1分钟".
        if (offsetMinutes <= 1)
            res = "1分钟";
        else if (offsetMinutes < 60)
            res = offsetMinutes + "分钟";
        else {
            // For example, base 10:30 and offset 08:50 on the same day give 30 - 50 + 2 × 60 = 100
            // minutes, which is 2 hours, so the result is "2小时".
            int offsetHour = getOffsetHour(baseMillis, offsetMillis);
            if (offsetHour < 24) {
                res = offsetHour + "小时";
            } else {
                res = getOffsetDay(baseMillis, offsetMillis) + "天";
            }
        }
        return res;
    }

    /**
     * 获取基于baseMillis的日差
     *
     * @param baseMillis
     * @param offsetMillis
     * @return
     */
    public static int getOffsetDay(long baseMillis, long offsetMillis) {
        Calendar baseCalendar = Calendar.getInstance();
        baseCalendar.setTimeInMillis(baseMillis);
        Calendar offsetCalendar = Calendar.getInstance();
        offsetCalendar.setTimeInMillis(offsetMillis);
        int baseYear = baseCalendar.get(Calendar.YEAR);
        int offsetYear = offsetCalendar.get(Calendar.YEAR);
        int baseDay = baseCalendar.get(Calendar.DAY_OF_YEAR);
        int offsetDay = offsetCalendar.get(Calendar.DAY_OF_YEAR);
        // When offset is in an earlier year, the length of each year from offsetYear up to
        // baseYear - 1 is added; for example, day 3 of the next year against day 365 of a non-leap
        // year gives 3 - 365 + 365 = 3.
        if (baseYear - offsetYear > 0) {
            int days = baseDay - offsetDay;
            for (int y = offsetYear; y < baseYear; y++) {
                days += isLeapYear(y) ? 366 : 365;
            }
            return days;
        } else if (baseYear - offsetYear < 0) {
            // When offset is in a later year, the lengths of the years from baseYear up to
            // offsetYear - 1 are subtracted, so the result is negative.
            int days = baseDay - offsetDay;
            for (int y = baseYear; y < offsetYear; y++) {
                days -= isLeapYear(y) ? 366 : 365;
            }
            return days;
        } else {
            return baseDay - offsetDay;
        }
    }

    /**
     * 获取基于baseMillis的时差
     *
     * @param baseMillis
     * @param offsetMillis
     * @return
     */
    public static int getOffsetHour(long baseMillis, long offsetMillis) {
        Calendar baseCalendar = Calendar.getInstance();
        baseCalendar.setTimeInMillis(baseMillis);
        Calendar offsetCalendar = Calendar.getInstance();
        offsetCalendar.setTimeInMillis(offsetMillis);
        // Hour-of-day difference plus 24 for each calendar day between them; for example, 01:00
        // against 23:00 on the previous day gives 1 - 23 + 24 = 2.
        return baseCalendar.get(Calendar.HOUR_OF_DAY) - offsetCalendar.get(Calendar.HOUR_OF_DAY)
                + getOffsetDay(baseMillis, offsetMillis) * 24;
    }

    /**
     * 获取基于baseMillis的分差
     *
     * @param baseMillis
     * @param offsetMillis
     * @return
     */
    public static int getOffsetMinutes(long baseMillis, long offsetMillis) {
        Calendar baseCalendar = Calendar.getInstance();
        baseCalendar.setTimeInMillis(baseMillis);
        Calendar offsetCalendar = Calendar.getInstance();
        offsetCalendar.setTimeInMillis(offsetMillis);
        // Seconds are ignored, so 10:00:01 against 09:59:59 counts as 1 minute; 10:05 against
        // 09:55 gives 5 - 55 + 60 = 10.
        return baseCalendar.get(Calendar.MINUTE) - offsetCalendar.get(Calendar.MINUTE)
                + getOffsetHour(baseMillis, offsetMillis) * 60;
    }

    /**
     * 获取相对今天偏移指定天数的日期
     *
     * @param pattern
     * @param nextInt
     */
    public static String getNextDate(String pattern, int nextInt) {
        String returnString = "";
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
        String dateString = df.format(date);
        // 创建日历
        Calendar c = Calendar.getInstance();
        try {
            // The round trip through df cuts the time down to what the pattern holds; with a
            // date-only pattern, the time becomes midnight. If parsing fails, the current time is
            // kept.
            c.setTime(df.parse(dateString)); // 设置当前日期
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Adding to DAY_OF_YEAR carries into the next or previous year; a negative nextInt moves
        // back.
        c.add(Calendar.DAY_OF_YEAR, nextInt);
        date = c.getTime();
        returnString = df.format(date);
        return returnString;
    }

    /**
     * 获取本周周一开始、周日结束的时间戳
     *
     * @return
     */
    public static Map<String, Long> getWeekDay() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Map<String, Long> weekDay = new HashMap<String, Long>();
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.HOUR_OF_DAY, 00);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // (DAY_OF_WEEK + 5) % 7 gives the days since Monday: Monday (2) gives 0, Saturday (7)
        // gives 5 and Sunday (1) gives 6. The millisecond field is not reset.
        cal.add(Calendar.DATE, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        weekDay.put("mon", cal.getTimeInMillis());

        // Six days after Monday is Sunday of the same week, set to 23:59:59.
        cal.add(Calendar.DATE, 6);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        weekDay.put("sun", cal.getTimeInMillis());

        return weekDay;
    }
}
