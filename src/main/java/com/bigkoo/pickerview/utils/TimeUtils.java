/*
 * Turns dates into display strings and back. It reformats "yyyy-MM-dd" strings into dotted forms,
 * formats millisecond timestamps or Dates with the pattern constants, and parses strings into
 * timestamps or Dates. It also picks a relative label (just now, minutes or hours ago, yesterday,
 * the day before) from the calendar-day gap that differentDays, from the other TimeUtils class,
 * reports between a timestamp and now. Every method builds its own SimpleDateFormat, so the
 * methods share no formatter, and each one uses the default time zone and locale. The only state
 * they share is the public static pattern strings.
 */
package com.bigkoo.pickerview.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * SimpleDateFormat patterns. They are public and not final, so assigning a new value changes
     * the output of every later call that reads that field. MM pads the month to two digits and M
     * does not, HH is the 24-hour clock, and EEEE is the full weekday name in the default locale.
     */
    public static String FORMAT_YMD_HMS_ZH = "yyyy年MM月dd日 HH时mm分ss秒";
    public static String FORMAT_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_YMD_HM_ZH = "yyyy年MM月dd日 HH:mm";
    public static String FORMAT_YMD_HM = "yyyy-MM-dd HH:mm";
    public static String FORMAT_YMD = "yyyy-MM-dd";
    public static String FORMAT_yMD = "yy-MM-dd";
    public static String FORMAT_yMD_ = "yyyy.M.d";
    public static String FORMAT_yMMDD_ = "yyyy.MM.dd";
    public static String FORMAT_YMD_ZH = "yyyy年MM月dd日";
    public static String FORMAT_MD_E_HM = "MM月dd日 EEEE HH:mm";
    public static String FORMAT_HM = "HH:mm";
    public static String FORMAT_MD_ZH = "MM月dd日";
    public static String FORMAT_MD = "M.d";
    public static String FORMAT_MD_ = "MM-dd";
    public static String FORMAT_HMS = "HH:mm:ss";
    public static String FORMAT_YMD_E = "yyyy/MM/dd EEEE";
    public static String FORMAT_YMD_EM = "yyyy/MM/dd HH:mm";
    /**
     * The embedded "\n" makes a formatted result span two lines, with the date first and the time
     * below it.
     */
    public static String FORMAT_YMD_HM_WITH_SIGN = "yyyy-MM-dd \n HH:mm";

    /**
     * 2015-10-09 转化为2015.10.9
     * */
    public static String getPointDataFormat(String data) {
        // Parses with the dashed pattern and re-formats with unpadded month and day, so
        // "2015-10-09" becomes "2015.10.9". SimpleDateFormat is lenient by default, so
        // "2015-13-01" parses as 2016-01-01 instead of failing.
        DateFormat datefm = new SimpleDateFormat(FORMAT_YMD);
        DateFormat sdff = new SimpleDateFormat(FORMAT_yMD_);
        String result = "";
        try {
            result = sdff.format(datefm.parse(data));
            System.out.println(result);
        } catch (ParseException e) {
            // On a ParseException, result keeps its initial "" and that empty string is returned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 2015-10-09 转化为2015.10.09
     * */
    public static String getPointMMDDDataFormat(String data) {
        DateFormat datefm = new SimpleDateFormat(FORMAT_YMD);
        DateFormat sdff = new SimpleDateFormat(FORMAT_yMMDD_);
        String result = "";
        try {
            // The output keeps two-digit padding, so "2015-10-09" becomes "2015.10.09".
            result = sdff.format(datefm.parse(data));
            System.out.println(result);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Uses the same parse-then-format steps with the "M.d" pattern, so "2015-10-09" becomes
     * "10.9". It returns "" when the input cannot be parsed.
     */
    public static String getPointDataFormatWithoutYear(String data) {
        DateFormat datefm = new SimpleDateFormat(FORMAT_YMD);
        DateFormat sdff = new SimpleDateFormat(FORMAT_MD);
        String result = "";
        try {
            result = sdff.format(datefm.parse(data));
            System.out.println(result);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getChartTimePeriod(String start,String end){
        // The year appears only on the start date: start "2015-10-09" and end "2015-10-15" give
        // "2015.10.9-10.15".
        return getPointDataFormat(start)+"-"+getPointDataFormatWithoutYear(end);
    }
    public static String getChartTimePeriodWithoutYear(long start,long end){
        // Both ends are timestamps in milliseconds, and neither end shows a year, e.g.
        // "10.9-10.15".
        return timeFormatData(start,FORMAT_MD)+"-"+timeFormatData(end,FORMAT_MD);
    }
    public static String getChartTimePeriodWithoutFirstYear(long start,long end){
        // The same as the method above, except the start date carries its year, e.g.
        // "2015.10.9-10.15".
        return timeFormatData(start,FORMAT_yMD_)+"-"+timeFormatData(end,FORMAT_MD);
    }

    public static String getCurrentDate() {
        SimpleDateFormat df2 = new SimpleDateFormat(FORMAT_YMD_HMS_ZH);
        java.util.Date d2 = new java.util.Date(System.currentTimeMillis());
        return df2.format(d2);

    }


    public static String getCurrentHMDate() {
        SimpleDateFormat df2 = new SimpleDateFormat(FORMAT_YMD_HM_ZH);
        java.util.Date d2 = new java.util.Date(System.currentTimeMillis());
        return df2.format(d2);

    }


    /**
     * 获取时间
     * */
    public static String timeFormatData(long time,String format) {
        // The pattern is applied in the default time zone. A malformed pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException.
        SimpleDateFormat simpleData = new SimpleDateFormat(format);
        Date dateDate = new java.util.Date(time);
        return simpleData.format(dateDate);
    }

    /**
     * 获取时间
     * */
    public static String timeFormatData(Date date,String format) {
        SimpleDateFormat simpleData = new SimpleDateFormat(format);
        return simpleData.format(date);
    }
    /**
     * 把时间字符串按指定格式转为时间戳，解析失败返回0
     * @param time 时间字符串
     * @param format 时间字符串的格式
     */

    public static long getTime(String time,String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // 0 is the result on a ParseException. An input that parses to the epoch instant also
        // gives 0, so callers cannot tell the two apart.
        long timestamp = 0;
        try {
            timestamp = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static Date getDateTime(String time) {
        // The no-argument constructor uses the locale's default short date-time pattern, so only
        // strings in that form parse. Anything else leaves the result null.
        SimpleDateFormat sdf = new SimpleDateFormat();
        Date timestamp = null;
        try {
            timestamp = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }


    public static String convertTimeToString(long when) {
        String timeStr = "";

        // Elapsed whole seconds. Negative (future) and 24 hours or more match no branch, so the
        // result stays "".
        long time = (System.currentTimeMillis() - when)/1000;

        if (time >= 0 && time < 60){
            timeStr = "刚刚";
        }else if (time >= 60 && time < 60*60){
            // Integer division truncates. 150 seconds ago gives 150/60 = 2 minutes, and 119
            // seconds gives 1.
            timeStr = time/60 + "分钟前";
        }else if (time >= 60*60 && time < 60*60*24){
            // 7199 seconds gives 7199/3600 = 1 hour, and 3600 seconds is the first value to reach
            // this branch.
            timeStr = time/(60*60) + "小时前";
        }
        return timeStr;
    }
    /**
     * 描述：上次活跃时间。
     * 今天的显示相对时间（1分钟内为“刚刚”，24小时内为分钟或小时前），
     * 昨天、前天的显示“昨天/前天 小时和分钟”，更早的显示日期和时间。
     */
    public static String getLastWorkRemindTime(long time) {
        String ret = "";
        Date nowTime = new Date(System.currentTimeMillis());
        // Calendar days from the time's day to today, so the 29th of February before the 1st of
        // March is "yesterday"; a time later than now gives a negative value and falls to default.
        int days = com.dorderia.renovation_c.utils.TimeUtils.differentDays(time, nowTime.getTime());
        switch (days){
            case 0:
                // On the same day the result is relative (just now, minutes or hours ago). An
                // earlier day shows a prefix plus HH:mm, and anything else falls to a full
                // "yyyy-MM-dd HH:mm" stamp.
                ret = convertTimeToString(time);
                break;
            case 1:
                ret = "昨天" + getHourAndMin(time);
                break;
            case 2:
                ret = "前天 " + getHourAndMin(time);
                break;
            default:
                ret = getTime(time);
                break;
        }
        return ret;
    }


    public static String getProjectChatTime(long time) {
        String ret = "";
        Date nowTime = new Date(System.currentTimeMillis());
        int days = com.dorderia.renovation_c.utils.TimeUtils.differentDays(time, nowTime.getTime());
        switch (days){
            case 0:
                // Unlike getChatTime, today shows only HH:mm with no prefix, and older times show
                // the date alone with no time.
                ret = getHourAndMin(time);
                break;
            case 1:
                // The "昨天" prefix has no trailing space while "前天 " has one, so the results read
                // like "昨天15:16" and "前天 15:16".
                ret = "昨天" + getHourAndMin(time);
                break;
            case 2:
                ret = "前天 " + getHourAndMin(time);
                break;
            default:
                ret = timeFormatData(time, TimeUtils.FORMAT_YMD);
                break;
        }
        return ret;
    }
    /**
     * 描述：聊天时间，
     * 今天的，显示“今天 小时和分钟”（24时制），如：今天 15:16。
     * 昨天的，显示“昨天小时和分钟”。
     * 前天的，显示“前天 小时和分钟”。
     * 更早的，显示日期和时间，如：2015-10-08 15:16
     */
    public static String getChatTime(long time) {
        String ret = "";
        Date nowTime = new Date(System.currentTimeMillis());
        int days = com.dorderia.renovation_c.utils.TimeUtils.differentDays(time, nowTime.getTime());
        switch (days){
            case 0:
                ret = "今天 " + getHourAndMin(time);
                break;
            case 1:
                ret = "昨天" + getHourAndMin(time);
                break;
            case 2:
                ret = "前天 " + getHourAndMin(time);
                break;
            default:
                ret = getTime(time);
                break;
        }
        return ret;
    }

    /**
     * 描述：聊天消息，
     * 今天的，显示“今天 小时和分钟”（24时制），如：今天 15:16。
     * 昨天的，显示“昨天小时和分钟”。
     * 前天的，显示“前天 小时和分钟”。
     * 更早的，显示日期和时间，如：2015年10月08日 15:16
     */
    public static String getChatMessageTime(long time) {
        String ret = "";
        Date nowTime = new Date(System.currentTimeMillis());
        // newTime is read only by the default branch below.
        Date newTime = new Date(time);
        int days = com.dorderia.renovation_c.utils.TimeUtils.differentDays(time, nowTime.getTime());
        switch (days){
            case 0:
                ret = "今天 " + getHourAndMin(time);
                break;
            case 1:
                ret = "昨天" + getHourAndMin(time);
                break;
            case 2:
                ret = "前天 " + getHourAndMin(time);
                break;
            default:
                // This literal is the same pattern as FORMAT_YMD_HM_ZH, but the code does not read
                // that field, so reassigning the field does not affect this output.
                ret = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(newTime);
                break;
        }
        return ret;
    }

    /**
     * 描述：任务，显示方式同聊天时间
     */
    public static String getTaskTime(long time) {
           // Tasks, announcements and notices all delegate here, so changing getChatTime changes
           // all three.
           return getChatTime(time);
    }

    /**
     * 描述：公告，显示方式同聊天时间
     */
    public static String getAnnouncementTime(long time) {
        return getChatTime(time);
    }

    public static String getNoticeTime(long time){
        return getChatTime(time);
    }

    public static String getTime(long time) {
        String ret = "";
        // This is the long-argument overload. It shares its name with getTime(String, String) but
        // formats instead of parsing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ret = simpleDateFormat.format(new Date(time));
        return ret;
    }

    public static String getHourAndMin(long time) {
        String ret = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        ret = simpleDateFormat.format(new Date(time));
        return ret;
    }

    public static String getWeek(long time) {
        String Week = null;
        // The round trip through this pattern drops the milliseconds. The resulting Date falls on
        // the same calendar day, so the weekday is unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String tempDate = sdf.format(new java.util.Date(time));
        Date date;
        int dayOfWeek=0;
        try {
            date = sdf.parse(tempDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar numbers the week days from 1 for SUNDAY to 7 for SATURDAY, and the chain
            // below maps each number to one label.
            dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // If parsing failed, dayOfWeek stays 0, matches no branch, and the method returns null.
        if (dayOfWeek == 1) {
            Week = "星期日";
        } else if (dayOfWeek == 2) {
            Week = "星期一";
        } else if (dayOfWeek == 3) {
            Week = "星期二";
        } else if (dayOfWeek == 4) {
            Week = "星期三";
        } else if (dayOfWeek == 5) {
            Week = "星期四";
        } else if (dayOfWeek == 6) {
            Week = "星期五";
        } else if (dayOfWeek == 7) {
            Week = "星期六";
        }
        return Week;

    }
}
