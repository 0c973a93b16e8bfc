/*
 * Opens CalendarDialog on a plain Activity with today as both ends of the range. The tests drive
 * it through its first month grid and that grid's touch listener, then read back the pair the
 * confirm button reports. Dates are matched as yyyy-MM-dd strings, the form the dialog is given
 * and that getSelectDate must return for tapDay to find a cell. The tests follow the real clock,
 * so the month shown and the days tapped depend on the day they run.
 */
package com.dorderia.renovation_c.widget.calendar;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorderia.renovation_c.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Picking a date range: a day before the range becomes its start, any past month's days can be picked, confirm reports the range. */
@RunWith(RobolectricTestRunner.class)
public class CalendarDialogTest {

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private Activity activity;
    private String today;
    /**
     * Set only by the confirm listener; if confirm never reports, it stays null and the asserts
     * throw.
     */
    private String[] confirmed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        today = format.format(Calendar.getInstance().getTime());
    }

    private CalendarDialog open() {
        // Today as both start and end, so any earlier day tapped lies before the range.
        CalendarDialog dialog = new CalendarDialog(activity, today, today);
        dialog.setOnSelectDateConfirmListener(new CalendarDialog.OnSelectDateConfirmListener() {
            @Override
            public void onConfirmClick(String startDay, String endDay) {
                confirmed = new String[]{startDay, endDay};
            }
        });
        dialog.show();
        return dialog;
    }

    private static GridView grid(CalendarDialog dialog) {
        // Taps and swipes both go to the flipper's first child, taken as the month grid.
        return (GridView) ((ViewFlipper) dialog.findViewById(R.id.flipper)).getChildAt(0);
    }

    private static void tapDay(CalendarDialog dialog, String day) {
        GridView grid = grid(dialog);
        CalendarAdapter adapter = (CalendarAdapter) grid.getAdapter();
        // Clicks the first cell whose date string matches; the position is passed as the item id
        // too.
        for (int position = 0; position < adapter.getCount(); position++) {
            if (adapter.getSelectDate(position).equals(day)) {
                grid.performItemClick(null, position, position);
                return;
            }
        }
        // Failing here keeps a test from passing when the wanted day is not in the grid.
        throw new AssertionError(day + " is not shown");
    }

    /** A swipe to the right, as a finger would make it: back one month. */
    private static void swipeToPreviousMonth(CalendarDialog dialog) {
        GridView grid = grid(dialog);
        // Down, move and up at x 10, 200 and 400 (y 100), 50 ms apart, go straight to the grid's
        // touch listener: a 390 px drag to the right over 100 ms.
        long t = SystemClock.uptimeMillis();
        float[] xs = {10, 200, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            shadowOf(grid).getOnTouchListener().onTouch(grid, MotionEvent.obtain(t, t + 50 * i, actions[i], xs[i], 100, 0));
        }
    }

    private String monthTitle(Calendar month) {
        // Calendar months are 0-based, so month index 2 gives "3月" after the year and 年.
        return month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月";
    }

    @Test
    public void aDayBeforeTheRangeBecomesItsStart() {
        CalendarDialog dialog = open();
        Calendar first = Calendar.getInstance();
        // Day 1 is before today unless today is the 1st; then the expected pair is simply today
        // twice.
        first.set(Calendar.DAY_OF_MONTH, 1);
        tapDay(dialog, format.format(first.getTime()));

        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals(format.format(first.getTime()), confirmed[0]);
        assertEquals(today, confirmed[1]);
    }

    @Test
    public void theLastDayOfAPastMonthCanBePicked() {
        CalendarDialog dialog = open();
        swipeToPreviousMonth(dialog);
        Calendar last = Calendar.getInstance();
        // Calendar.add rolls the year back too, so in January this gives December of the previous
        // year.
        last.add(Calendar.MONTH, -1);
        assertEquals(monthTitle(last), ((TextView) dialog.findViewById(R.id.tvCurrentMonth)).getText().toString().trim());
        // getActualMaximum gives that month's real length, 28 to 31, so the tap hits the month's
        // true last day.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        tapDay(dialog, format.format(last.getTime()));

        dialog.findViewById(R.id.tvConfirm).performClick();
        // Only the start is checked here; the end stays whatever the dialog keeps for it.
        assertEquals(format.format(last.getTime()), confirmed[0]);
    }

    @Test
    public void aNewDialogOpensOnTheCurrentMonth() {
        // The first dialog is swiped back and left open; the second must still open on the current
        // month, so the shown month must not carry over between instances.
        swipeToPreviousMonth(open());
        CalendarDialog second = open();
        assertEquals(monthTitle(Calendar.getInstance()),
                ((TextView) second.findViewById(R.id.tvCurrentMonth)).getText().toString().trim());
    }
}
