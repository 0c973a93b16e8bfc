/*
 * Backs a six-week calendar grid of 42 cells. The constructors work out the target year and month,
 * and getCalendar stores that month's length, its first weekday and the previous month's length.
 * fillDays then writes every cell as "day.yyyy-MM-dd", padding the grid with the last days of the
 * previous month and the first days of the next. getView colours the cells by this state and marks
 * the cells whose date string equals startDay or endDay. notifyUpdate recomputes for a month
 * offset and refreshes the grid. Only the constructors that take a Context set it, and getView
 * needs it.
 */
package com.dorderia.renovation_c.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.renovation_c.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarAdapter extends BaseAdapter {
    private Context context;

    private boolean isLeap = false;
    private int daysOfMonth = 0; // 某月的天数
    private int startWeekday = 0; // 某月第一天是星期几
    private int prevMonthDays = 0; // 上一个月天数
    /**
     * Six rows of seven cells. Each entry is "displayDay.date", and the date part is what startDay
     * and endDay are compared against.
     */
    private String[] dayCells = new String[42]; // 用一个数组来描述二维表格
    private SpecialCalendar calendar = null;

    private String year = "";
    private String month = "";
    private String day = "";

    /**
     * The "yyyy-M-d" pattern gives no leading zeros. That lets currentMonth and currentDay compare
     * equal to String.valueOf(month) and String.valueOf(day) in fillDays.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-M-d");

    private int todayIndex = -1;

    private int[] scheduleDays = null;

    private String showYear = "";
    private String showMonth = "";
    private String animalsYear = "";
    private String leapMonth = ""; // 闰哪一个月
    private String cyclical = ""; // 天干地支
    private String currentDate = "";
    private String currentYear = "";
    private String currentMonth = "";
    private String currentDay = "";

    public CalendarAdapter() {
        currentDate = dateFormat.format(new Date());
        currentYear = currentDate.split("-")[0];
        currentMonth = currentDate.split("-")[1];
        currentDay = currentDate.split("-")[2];
    }

    private String startDay;
    private String endDay;

    /**
     * Both values must use the "yyyy-MM-dd" form that getDateStr builds, or getView's equals test
     * never matches.
     */
    public void setSpecialDay(String startDay, String endDay) {
        this.startDay = startDay;
        this.endDay = endDay;
    }

    public String getStartDay() {
        return startDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public CalendarAdapter(Context context, int jumpMonth, int jumpYear,
                           int year_c, int month_c, int day_c) {
        this();
        this.context = context;
        calendar = new SpecialCalendar();

        setValue(jumpMonth, jumpYear, year_c, month_c, day_c);
    }

    public void notifyUpdate(int jumpMonth, int jumpYear, int year_c,
                             int month_c, int day_c) {
        setValue(jumpMonth, jumpYear, year_c, month_c, day_c);
        this.notifyDataSetChanged();
    }

    /**
     * Normalises month_c + jumpMonth into the range 1 to 12 and carries whole years. For example,
     * 11 + 3 = 14 gives 2 and one more year, and 24 gives 12 and one more year. In the other
     * branch, 1 - 1 = 0 gives 12 of the previous year. A value of -1 gives -1 % 12 + 12 = 11 with
     * a year carry of -1 + 0, because Java division truncates toward zero.
     */
    public void setValue(int jumpMonth, int jumpYear, int year_c, int month_c,
                         int day_c) {
        // 得到跳转到的月份
        int stepYear = year_c + jumpYear;
        int stepMonth = month_c + jumpMonth;

        if (stepMonth > 0) {
            // 往下一个月移动
            if (stepMonth % 12 == 0) {
                stepYear += stepMonth / 12 - 1;
                stepMonth = 12;
            } else {
                stepYear += stepMonth / 12;
                stepMonth = stepMonth % 12;
            }
        } else {
            // 往上一个月移动
            stepYear += -1 + stepMonth / 12;
            stepMonth = stepMonth % 12 + 12;
            if (stepMonth % 12 == 0) {

            }
        }

        year = String.valueOf(stepYear);
        month = String.valueOf(stepMonth);
        day = String.valueOf(day_c);
        getCalendar(Integer.parseInt(year), Integer.parseInt(month));
    }

    public CalendarAdapter(Context context, int year_c, int month_c, int day_c) {
        this();
        this.context = context;
        calendar = new SpecialCalendar();

        this.year = String.valueOf(year_c); // 得到跳转到的年份
        this.month = String.valueOf(month_c); // 得到跳转到的月份
        this.day = String.valueOf(day_c);

        getCalendar(Integer.parseInt(year), Integer.parseInt(month));
    }


    public String getSelectDate(int position) {
        // Returns the part after the dot, the zero-padded date. The regex escape is needed because
        // split takes a pattern.
        return dayCells[position].split("\\.")[1];

    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    @Override
    public int getCount() {
        return dayCells.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every branch below resets the colour, background and alert text
        // instead of relying on inflated defaults.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_item, null);
        }
        TextView tvDay = (TextView) convertView.findViewById(R.id.tvDay);
        TextView tvAlert = (TextView) convertView.findViewById(R.id.tvAlert);
        String[] split = dayCells[position].split("\\.");
        String d = split[0];
        String dv = split[1];
        tvDay.setText(d);
        tvDay.setTextColor(Color.GRAY);
        // Cells inside the shown month turn black. Columns 0 and 6 get the blue weekend colour.
        // Padding cells stay grey.
        if (position < daysOfMonth + startWeekday && position >= startWeekday) {
            tvDay.setTextColor(Color.BLACK);

            if (position % 7 == 0 || position % 7 == 6) {
                tvDay.setTextColor(Color.rgb(23, 126, 214));
            }
        }
        // The match is on the full date, so a start or end day on a padding cell is marked too. A
        // start match wins if both strings are equal.
        if (dv.equals(startDay)) {
            tvDay.setTextColor(Color.WHITE);
            tvDay.setBackgroundResource(R.drawable.calendar_circle_blue_selector);
            tvAlert.setText("开始");
            tvAlert.setTextColor(ContextCompat.getColor(context, R.color.gray));
        } else if (dv.equals(endDay)) {
            tvDay.setTextColor(Color.WHITE);
            tvDay.setBackgroundResource(R.drawable.calendar_circle_yellow_selector);
            tvAlert.setText("结束");
            tvAlert.setTextColor(Color.RED);
        } else {
            tvDay.setBackgroundResource(0);
            tvAlert.setText("");
        }

        if (todayIndex == position) {

        }
        return convertView;
    }

    // 得到某年的某月的天数且这月的第一天是星期几
    public void getCalendar(int year, int month) {
        isLeap = calendar.isLeapYear(year); // 是否为闰年
        daysOfMonth = calendar.getDaysOfMonth(isLeap, month); // 某月的总天数
        startWeekday = calendar.getWeekdayOfMonth(year, month); // 某月第一天为星期几
        // Passes month - 1 together with the shown year's leap flag. The result sets how many
        // previous-month days pad the first row.
        prevMonthDays = calendar.getDaysOfMonth(isLeap, month - 1); // 上一个月的总天数
        Log.d("CalendarAdapter", isLeap + " ======  " + daysOfMonth + "  ============  " + startWeekday + "  =========   " + prevMonthDays);
        fillDays(year, month);
    }

    private void fillDays(int year, int month) {

        int nextDay = 1;
        for (int i = 0; i < dayCells.length; i++) {
            if (i < startWeekday) {
                // 前一个月
                int day = prevMonthDays - startWeekday + 1 + i;
                String lunarDay = getDateStr(-1, day);

                Log.v("CalendarAdapter", "lunarDay = " + lunarDay);
                dayCells[i] = day + "." + lunarDay;
            } else if (i < daysOfMonth + startWeekday) { // 本月
                // 本月
                int day = i - startWeekday + 1;
                String lunarDay = getDateStr(0, day);

                dayCells[i] = day + "." + lunarDay;

                // 对于当前月才去标记当前日期
                if (currentYear.equals(String.valueOf(year)) && currentMonth.equals(String.valueOf(month))
                        && currentDay.equals(String.valueOf(day))) {
                    // 标记当前日期
                    todayIndex = i;
                }
                // These are rewritten on every in-month cell with the same values, so the first
                // such cell already fixes them.
                setShowYear(String.valueOf(year));
                setShowMonth(String.valueOf(month));
            } else { // 下一个月
                // The next-month counter restarts at 1 on each fill, so a 31-day month starting at
                // 3 fills cells 34 to 41 with 1 to 8.
                String lunarDay = getDateStr(1, nextDay);
                dayCells[i] = nextDay + "." + lunarDay;
                nextDay++;
            }

        }
    }

    /**
     * @param i DAY:本月日期 BEFORE_DAY：上个月日期 NEXT_DAY：下个月日期
     * @return 转换日期
     */
    private String getDateStr(int i, int day) {
        // Zero-pads the month and day and wraps the year at the ends. For example, with year
        // "2024" and month "3", day 5 gives "2024-03-05". NEXT_DAY with month 12 gives
        // "2025-01-05", and BEFORE_DAY with month 1 gives "2023-12-05".
        int monthInt = Integer.parseInt(month);
        String str = "";
        if (i == DAY) {
            str = year + "-" + (month.length() > 1 ? month : "0" + month) + "-" + ((day < 10) ? "0" + day : day + "");
        } else if (i == NEXT_DAY) {
            if (monthInt == 12) {
                str = (Integer.parseInt(year) + 1) + "-01-" + ((day < 10) ? "0" + day : day + "");
            } else {
                monthInt += 1;
                str = year + "-" + ((monthInt < 10) ? "0" + monthInt : monthInt + "") + "-" + ((day < 10) ? "0" + day : day + "");
            }
        } else if (i == BEFORE_DAY) {
            if (monthInt == 1) {
                str = (Integer.parseInt(year) - 1) + "-12-" + ((day < 10) ? "0" + day : day + "");
            } else {
                monthInt -= 1;
                str = year + "-" + ((monthInt < 10) ? "0" + monthInt : monthInt + "") + "-" + ((day < 10) ? "0" + day : day + "");
            }
        } else {
            str = year + "-" + (month.length() > 1 ? month : "0" + month) + "-" + ((day < 10) ? "0" + day : day + "");
        }
        return str;
    }

    private static final int BEFORE_DAY = -1;
    private static final int DAY = 0;
    private static final int NEXT_DAY = 1;

    public void matchScheduleDate(int year, int month, int day) {

    }


    /**
     * 点击每一个item时返回item中的日期
     */
    public String getDateByClickItem(int position) {
        // Returns the whole "day.date" string. Use getSelectDate for the date alone.
        return dayCells[position];
    }

    /**
     * 得到这个月中第一天的位置
     */
    public int getStartPositon() {
        // Grid positions are dayCells indexes. With startWeekday 3, the first day is at 3.
        return startWeekday;
    }

    /**
     * 得到这个月中最后一天的位置
     */
    public int getEndPosition() {
        // With startWeekday 3 and 31 days, the last day is at 3 + 31 - 1 = 33.
        return (startWeekday + daysOfMonth) - 1;
    }

    public String getShowYear() {
        return showYear;
    }

    public void setShowYear(String showYear) {
        this.showYear = showYear;
    }

    public String getShowMonth() {
        return showMonth;
    }

    public void setShowMonth(String showMonth) {
        this.showMonth = showMonth;
    }

    public String getAnimalsYear() {
        return animalsYear;
    }

    public void setAnimalsYear(String animalsYear) {
        this.animalsYear = animalsYear;
    }

    public String getLeapMonth() {
        return leapMonth;
    }

    public void setLeapMonth(String leapMonth) {
        this.leapMonth = leapMonth;
    }

    public String getCyclical() {
        return cyclical;
    }

    public void setCyclical(String cyclical) {
        this.cyclical = cyclical;
    }

}
