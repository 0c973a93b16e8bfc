/*
 * Plain JUnit tests of TimeUtils.differentDays and of two label formatters, one in the app's
 * TimeUtils and one in the picker library's TimeUtils. Fixed instants come from at and instants
 * relative to now from daysAgo, both in the default time zone. The label tests therefore depend on
 * today's date and build the texts expected for older dates with SimpleDateFormat.
 */
package com.dorderia.renovation_c.utils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** Calendar-day labels of chat messages and work reminders (today, 昨天, 前天, older), and the day counts under them. */
public class TimeUtilsTest {

    /**
     * clear zeroes every field first, so seconds and milliseconds are 0; the month is given
     * 1-based and shifted to Calendar's 0-based form.
     */
    private static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, 0);
        return c.getTimeInMillis();
    }

    /** the given hour of the day that lies the given number of calendar days before today */
    private static long daysAgo(int days, int hour) {
        // Seconds and milliseconds stay those of now; only the hour and minute are set.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void daysAreCountedByCalendarDateAcrossMonthsAndYears() {
        // The count goes by calendar date, not by elapsed hours: two hours across midnight count
        // as 1, and from the 28th to the 1st across a leap February gives 2.
        assertEquals(0, TimeUtils.differentDays(at(2024, 3, 1, 0), at(2024, 3, 1, 23)));
        assertEquals(1, TimeUtils.differentDays(at(2024, 2, 29, 23), at(2024, 3, 1, 1)));
        assertEquals(2, TimeUtils.differentDays(at(2024, 2, 28, 12), at(2024, 3, 1, 12)));
        assertEquals(1, TimeUtils.differentDays(at(2023, 12, 31, 23), at(2024, 1, 1, 1)));
        // A whole leap year of 366 days plus the one day from the eve of that year to its start
        // gives 367; swapping the arguments, as in the next case, gives a negative count.
        assertEquals(366 + 1, TimeUtils.differentDays(at(2023, 12, 31, 12), at(2025, 1, 1, 12)));
        assertEquals(-1, TimeUtils.differentDays(at(2024, 3, 2, 12), at(2024, 3, 1, 12)));
    }

    @Test
    public void chatMessagesAreLabelledByDay() {
        // The labels differ in spacing: a space after the today and day-before labels but none
        // after the yesterday label, and each assertion checks the exact text.
        assertEquals("今天 00:00", TimeUtils.getChatMessageTime(daysAgo(0, 0)));
        assertEquals("昨天12:00", TimeUtils.getChatMessageTime(daysAgo(1, 12)));
        assertEquals("前天 12:00", TimeUtils.getChatMessageTime(daysAgo(2, 12)));
        long older = daysAgo(3, 12);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(older) + " 12:00", TimeUtils.getChatMessageTime(older));
    }

    @Test
    public void workRemindersSayJustNowThenYesterdayThenTheDate() {
        long now = System.currentTimeMillis();
        // A reminder from this very moment gets the just-now label instead of a time.
        assertEquals("刚刚", com.bigkoo.pickerview.utils.TimeUtils.getLastWorkRemindTime(now));
        assertEquals("昨天12:00", com.bigkoo.pickerview.utils.TimeUtils.getLastWorkRemindTime(daysAgo(1, 12)));
        assertEquals("前天 12:00", com.bigkoo.pickerview.utils.TimeUtils.getLastWorkRemindTime(daysAgo(2, 12)));
        long older = daysAgo(3, 12);
        // Older dates use a dashed pattern here, unlike the chat formatter's pattern with year,
        // month and day characters.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(older) + " 12:00",
                com.bigkoo.pickerview.utils.TimeUtils.getLastWorkRemindTime(older));
    }
}
