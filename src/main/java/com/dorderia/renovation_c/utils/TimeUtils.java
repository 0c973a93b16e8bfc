/*
 * Formats and parses times for display with SimpleDateFormat. Each method builds its own
 * formatter, so no formatter state is shared between calls. The relative-day labels in getChatTime
 * and getChatMessageTime come from differentDays. differentDays uses getDateTime to round each
 * time down to whole seconds and then compares calendar days and years. getProjectChatTime instead
 * subtracts yyyyMMdd numbers. getTaskTime, getAnnouncementTime and getNoticeTime all return
 * exactly what getChatTime returns.
 */
package com.dorderia.renovation_c.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * The format patterns are public and not final, so any code can reassign them, and every
     * method that uses them would change.
     */
    public static String FORMAT_YMD_HMS_ZH = "yyyy年MM月dd日 HH时mm分ss秒";

    public static String FORMAT_YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    public static String FORMAT_YMD_HM_ZH = "yyyy年MM月dd日 HH:mm";

    public static String FORMAT_YMD_HM = "yyyy-MM-dd HH:mm";

    public static String FORMAT_YMD = "yyyy-MM-dd";

    public static String FORMAT_yMD = "yy-MM-dd";

    public static String FORMAT_YMD_ZH = "yyyy年MM月dd日";

    public static String FORMAT_MD_E_HM = "MM月dd日 EEEE HH:mm";

    public static String FORMAT_HM = "HH:mm";

    public static String FORMAT_MD_ZH = "MM月dd日";

    public static String FORMAT_MD_CN = "M-d";

    public static String FORMAT_MD = "M.d";

    public static String FORMAT_HMS = "HH:mm:ss";

    public static String FORMAT_YMD_E = "yyyy/MM/dd EEEE";

    public static String FORMAT_YMD_EM = "yyyy/MM/dd HH:mm";

    public static String FORMAT_yyMMDD_ = "yy.MM.dd";

    public static String FORMAT_yMMDD_ = "yyyy.MM.dd";

    public static String getCurrentDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_YMD_HMS_ZH);
        Date curDate = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(curDate);
    }

    public static String getCurrentHMDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_YMD_HM_ZH);
        Date curDate = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(curDate);
    }

    /**
     * 时间戳转日期
     */
    public static String timeFormatData(long time, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date curDate = new Date(time);
        return simpleDateFormat.format(curDate);
    }

    /**
     * 时间戳转日期
     */
    public static String timeFormatData(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }


    /**
     * 格式化时间获取时间戳
     */
    public static long getTime(String time, String format) {
        long t = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            // If parsing fails, the error is printed and 0 is returned instead of a timestamp.
            t = simpleDateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 将时间转换成“…分钟前”的方式
     */
    public static String convertTimeToString(long time) {
        // A time in the future gives a negative difference, which matches none of the ranges and
        // falls through to the full date.
        long reduceTime = System.currentTimeMillis() - time;
        long second = reduceTime / 1000;
        // The buckets count elapsed time, not calendar days. 90 seconds gives "1分钟前", 2.5 hours
        // gives "2小时前", and anything from 24 up to 48 hours gives "昨天".
        if (second >= 0 && second < 60) {
            return "刚刚";
        } else if (second >= 60 && second < 60 * 60) {
            long minute = second / 60;
            return minute + "分钟前";
        } else if (second >= 60 * 60 && second < 24 * 60 * 60) {
            long hour = second / 60 / 60;
            return hour + "小时前";
        } else if (second >= 24 * 60 * 60 && second < 2 * 24 * 60 * 60) {
            return "昨天";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_YMD_HM);
            return simpleDateFormat.format(new Date(time));
        }
    }

    public static String getProjectChatTime(long time) {
        String stringTime = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());
        Date date = new Date(time);
        // Subtracting yyyyMMdd integers gives the day count only when both dates are in the same
        // month. Across a month or year boundary, the number is well above 2, so the default
        // branch prints only the date. A future time gives a negative number and also lands in the
        // default branch.
        int result = Integer.parseInt(simpleDateFormat.format(curDate)) - Integer.parseInt(simpleDateFormat.format(date));
        switch (result) {
            case 0:
                stringTime = getHourAndMin(time);
                break;

            case 1:
                stringTime = "昨天" + getHourAndMin(time);
                break;

            case 2:
                stringTime = "前天 " + getHourAndMin(time);
                break;

            default:
                stringTime = timeFormatData(time, FORMAT_YMD);
                break;
        }
        return stringTime;
    }

    public static String getChatTime(long time) {
        String stringTime = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());
        Date date = new Date(time);
        // Counts calendar days from time to now, so 1 means the previous calendar day no matter
        // how many hours have passed. A future time gives a negative value, which goes to the
        // default branch.
        int result = differentDays(time, curDate.getTime());
        switch (result) {
            case 0:
                stringTime = "今天 " + getHourAndMin(time);
                break;

            case 1:
                stringTime = "昨天" + getHourAndMin(time);
                break;

            case 2:
                stringTime = "前天 " + getHourAndMin(time);
                break;

            default:
                // Older times use the full minute-precision date from getTime(long).
                stringTime = getTime(time);
                break;
        }
        return stringTime;
    }

    /**
     * 通知消息和聊天消息的时间显示逻辑
     */
    public static String getChatMessageTime(long time) {
        String stringTime = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());
        Date date = new Date(time);
        // The same day count as getChatTime; only the default branch differs, using a
        // year-month-day label with the time.
        int result = differentDays(time, curDate.getTime());
        switch (result) {
            case 0:
                stringTime = "今天 " + getHourAndMin(time);
                break;

            case 1:
                stringTime = "昨天" + getHourAndMin(time);
                break;

            case 2:
                stringTime = "前天 " + getHourAndMin(time);
                break;

            default:
                simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                stringTime = simpleDateFormat.format(date);
                break;
        }
        return stringTime;
    }

    public static String getTaskTime(long time){
        return getChatTime(time);
    }

    public static String getAnnouncementTime(long time){
        return getChatTime(time);
    }


    /**
     * 通知消息的时间显示逻辑
     */
    public static String getNoticeTime(long time) {
        return getChatTime(time);
    }

    public static String getTime(long time) {
        String stringTime = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(time);
        stringTime = simpleDateFormat.format(date);
        return stringTime;
    }

    public static String getHourAndMin(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(time));
    }


    /**
     * 格式化时间
     */
    public static Date getDateTime(long time, String format) {
        Date curDate = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            // Formatting and then parsing back drops every field the pattern leaves out. With
            // FORMAT_YMD_HMS only the milliseconds are lost, while FORMAT_YMD moves the time to
            // midnight. Returns null if parsing fails.
            String curr = timeFormatData(time, format);
            curDate = simpleDateFormat.parse(curr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return curDate;
    }


    /**
     * 计算两个日期之间的天数
     **/
    public static int differentDays(long time1, long time2) {
        Calendar cal1 = Calendar.getInstance();
        // Both times are rounded to whole seconds first, so only the calendar day and year matter
        // below.
        cal1.setTime(getDateTime(time1, FORMAT_YMD_HMS));
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(getDateTime(time2, FORMAT_YMD_HMS));
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        // For different years, the lengths of each year from year1 up to year2 minus one are added
        // to the day-of-year difference. For example, day 365 of a non-leap year against day 1 of
        // the next year gives 365 + (1 - 365) = 1.
        if (year1 != year2)  //不同年
        {
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: the year divides by 4 but not by 100, or it divides by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)  //闰年
                {
                    timeDistance += 366;
                } else  //不是闰年
                {
                    timeDistance += 365;
                }
            }
            return timeDistance + (day2 - day1);
        } else  //同一年
        {
            return day2 - day1;
        }
    }

}
