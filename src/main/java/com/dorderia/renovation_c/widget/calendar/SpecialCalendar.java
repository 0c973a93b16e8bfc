/*
 * Calendar arithmetic for the month grid: leap years, days in a month and the weekday a month
 * starts on. The last two store their result in a field before returning it.
 */
package com.dorderia.renovation_c.widget.calendar;

import java.util.Calendar;

/**
 * 特殊日期计算的类
 */

public class SpecialCalendar {
    private int daysInMonth = 0;
    private int weekdayOfMonth = 0;

    public SpecialCalendar() {
    }

    public boolean isLeapYear(int year) {
        // Gregorian rule: 2000 and 2024 count as leap years, 1900 does not.
        return year % 100 == 0 && year % 400 == 0 || year % 100 != 0 && year % 4 == 0;
    }

    /**
     * The month is 1-based. A value outside 1 to 12 matches no case and returns whatever the field
     * last held, which starts as 0.
     */
    public int getDaysOfMonth(boolean isLeapyear, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;
            case 2:
                if (isLeapyear) {
                    daysInMonth = 29;
                } else {
                    daysInMonth = 28;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
        }

        return this.daysInMonth;
    }

    public int getWeekdayOfMonth(int years, int month) {
        // getInstance keeps today's time of day, and set replaces only year, month and day. The
        // month goes in as month - 1 because Calendar months are 0-based.
        Calendar cal = Calendar.getInstance();
        cal.set(years, month - 1, 1);
        // Field 7 is DAY_OF_WEEK, where Sunday is 1, so this gives 0 for Sunday through 6 for
        // Saturday.
        this.weekdayOfMonth = cal.get(7) - 1;
        return this.weekdayOfMonth;
    }
}
