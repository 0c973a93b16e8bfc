/*
 * Shows a bottom-anchored calendar dialog in which the user picks a start and end day, then
 * returns them through a confirm callback. A grid inside a ViewFlipper displays one month, filled
 * by a CalendarAdapter built from today's date plus a month offset. A horizontal fling swaps in a
 * new grid and a new adapter for the next or previous month. Taps on a grid move the start or end
 * of the range, with a small state field deciding which end moves. The chosen range lives in the
 * dialog's startDay and endDay fields and is handed to every new adapter, so it survives month
 * changes.
 */
package com.dorderia.renovation_c.widget.calendar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jalvotor.im.utils.Log;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义日历弹出层
 */

public class CalendarDialog extends Dialog {
    private CalendarAdapter adapter = null;
    private ViewFlipper flipper = null;
    private GestureDetector gestureDetector = null;
    private GridView gridView = null;
    /**
     * Months away from today's month that the visible grid shows; +1 per forward fling and -1 per
     * backward fling.
     */
    private int monthOffset = 0;
    /**
     * Passed to each adapter unchanged; nothing in this class writes it.
     */
    private int baseOffset = 0;
    private int currentYear = 0;
    private int currentMonth = 0;
    private int currentDay = 0;
    /**
     * Today in "yyyy-MM-dd" form, fixed when the dialog is constructed; later days are ignored on
     * tap.
     */
    private String today = "";

    private TextView currentMonthView;

    private OnSelectDateConfirmListener onSelectDateConfirmListener;

    /**
     * Current range ends, kept in step with the adapter by the tap handler and handed to every new
     * adapter.
     */
    private String startDay;
    private String endDay;

    public CalendarDialog(Context context, String startDay, String endDay) {
        super(context, R.style.bottomDialogStyle);
        // Must run before the adapter is built, because the adapter takes the year, month and day
        // it sets.
        initCurrentDate();
        this.startDay = startDay;
        this.endDay = endDay;
        adapter = new CalendarAdapter(this.getContext(), monthOffset, baseOffset,
                currentYear, currentMonth, currentDay);
        adapter.setSpecialDay(startDay, endDay);
    }

    public interface OnSelectDateConfirmListener {
        void onConfirmClick(String startDay, String endDay);
    }

    public void setOnSelectDateConfirmListener(OnSelectDateConfirmListener newListener) {
        this.onSelectDateConfirmListener = newListener;
    }

    /**
     * 初始化当天日期
     */
    private void initCurrentDate() {
        // Splits the formatted string, so the month is 1-based, matching the "MM" pattern.
        Date date = new Date();
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        today = s.format(date);
        currentYear = Integer.parseInt(today.split("-")[0]);
        currentMonth = Integer.parseInt(today.split("-")[1]);
        currentDay = Integer.parseInt(today.split("-")[2]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_layout);
        Window window = CalendarDialog.this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width and content height, pinned to the bottom edge, make it a bottom sheet.
        params.width = Utils.getScreenWidth(getContext());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        TextView cancelView = (TextView) this.findViewById(R.id.tvCancel);
        TextView confirmView = (TextView) this.findViewById(R.id.tvConfirm);
        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Resetting to "other" makes the next in-range tap after reopening move the start
                // day. Closing by an outside touch does not reset it.
                selectedItem = "other";
                CalendarDialog.this.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onSelectDateConfirmListener != null) {
                    // Reports the adapter's range, not the dialog fields, though the tap handler
                    // keeps the two equal.
                    onSelectDateConfirmListener.onConfirmClick(adapter.getStartDay(), adapter.getEndDay());
                }
                selectedItem = "other";
                CalendarDialog.this.dismiss();
            }
        });
        currentMonthView = (TextView) findViewById(R.id.tvCurrentMonth);
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
        // Clears any children from the layout, so the flipper holds just the one grid added below.
        flipper.removeAllViews();
        initGridView(getContext());
        gridView.setAdapter(adapter);
        flipper.addView(gridView, 0);
        addTextToTopTextView(currentMonthView);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * e1 is the touch-down and e2 the lift point, so a finger moving left gives a positive x
         * and shows the next month. Drags of 120 pixels or less either way are not consumed.
         */
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            float x = e1.getX() - e2.getX();
            boolean result = true;
            if (x > 120.0F) {
                showNextMonth(0);
            } else if (x < -120.0F) {
                showPreviousMonth(0);
            } else {
                result = false;
            }
            return result;
        }
    }

    /**
     * Builds a fresh grid and adapter for the new offset, so taps and the title read the new
     * month. The caller passes 0, so the grid goes in at index 1. showNext moves to it, and the
     * old grid at index 0 is removed, leaving one child again.
     */
    private void showNextMonth(int gvFlag) {
        initGridView(getContext());
        monthOffset++;
        adapter = new CalendarAdapter(getContext(), monthOffset, baseOffset,
                currentYear, currentMonth, currentDay);
        adapter.setSpecialDay(startDay, endDay);
        gridView.setAdapter(adapter);
        // Must follow the adapter swap, because the title reads the year and month from the
        // adapter.
        addTextToTopTextView(currentMonthView);
        gvFlag++;
        flipper.addView(gridView, gvFlag);
        flipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_left_out));
        flipper.showNext();
        flipper.removeViewAt(0);
    }

    /**
     * Mirrors showNextMonth. With two children, showPrevious from index 0 wraps to the new grid at
     * index 1, so the right-push animations still land on it before the old grid is dropped.
     */
    private void showPreviousMonth(int gvFlag) {
        initGridView(getContext());
        monthOffset--;
        adapter = new CalendarAdapter(getContext(), monthOffset, baseOffset,
                currentYear, currentMonth, currentDay);
        adapter.setSpecialDay(startDay, endDay);
        gridView.setAdapter(adapter);
        addTextToTopTextView(currentMonthView);
        gvFlag++;
        flipper.addView(gridView, gvFlag);
        flipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_right_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_right_out));

        flipper.showPrevious();
        flipper.removeViewAt(0);
    }

    /**
     * Writes the shown year, then 年, the month, then 月 and a trailing tab.
     */
    public void addTextToTopTextView(TextView view) {
        StringBuffer textData = new StringBuffer();
        textData.append(adapter.getShowYear()).append("年").append(adapter.getShowMonth()).append("月")
                .append("\t");
        view.setText(textData);
    }

    /**
     * Each call makes a new grid with seven columns, one per weekday, and a transparent selector
     * so the default tap highlight is hidden. Touches go to the shared gesture detector, so flings
     * work over the grid.
     */
    private void initGridView(Context context) {
        int screenWidth = Utils.getScreenWidth(context);
        int screenHeight = Utils.getScreenHeight(context);
        gridView = new GridView(context);
        gridView.setNumColumns(7);
        gridView.setColumnWidth(40);
        if (screenWidth == 720 || screenWidth == 1280) {
            gridView.setColumnWidth(40);
        }
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);
        gridView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // When the detector returns false, the grid's own touch handling, including item
                // clicks, still goes ahead.
                return gestureDetector.onTouchEvent(event);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Reads the adapter field, which the month handlers replace, so positions always
                // refer to the month on screen.
                int startPosition = adapter.getStartPositon();
                int endPosition = adapter.getEndPosition();
                // Positions after the month's last day are refused with a toast and change
                // nothing.
                if (position > endPosition) {
                    Log.v("CalendarDialog", "bigger than current day , so skip it.");
                    Toaster.showShort(context, "请选择今天之前的日期");
                } else {
                    String selectDay = adapter.getSelectDate(position);
                    // Dates are compared as strings. This orders them by time only while every
                    // string has the same zero-padded yyyy-MM-dd form as today. A day later than
                    // today falls through and changes nothing.
                    if (selectDay.compareTo(today) <= 0) {
                        Log.v("CalendarDialog", "selectDay : " + selectDay + ", startDay = " + startDay +
                                ", endDay = " + endDay + ", mSelectedItem = " + selectedItem);
                        // A day before the start always moves the start, and a day after the end
                        // always moves the end. startDay and endDay must be non-null here, since
                        // String.compareTo throws on a null argument.
                        if (selectDay.compareTo(startDay) < 0) {
                            startDay = selectDay;
                            selectedItem = "startDay";
                            adapter.setStartDay(selectDay);
                            adapter.notifyDataSetChanged();
                        } else if (selectDay.compareTo(endDay) > 0) {
                            endDay = selectDay;
                            selectedItem = "endDay";
                            adapter.setEndDay(selectDay);
                            adapter.notifyDataSetChanged();
                        } else {
                            Log.v("CalendarDialog", "mSelectedItem = " + selectedItem);
                            // Inside the range, the end opposite the last one moved is set. With
                            // the start on the 5th and the end on the 10th, tapping the 3rd moves
                            // the start there. Tapping the 7th then sets the end to the 7th,
                            // because the last change was to the start.
                            if (selectedItem.equals("startDay")) {
                                adapter.setEndDay(selectDay);
                                endDay = selectDay;
                                selectedItem = "endDay";
                                adapter.notifyDataSetChanged();
                            } else if (selectedItem.equals("endDay")) {
                                adapter.setStartDay(selectDay);
                                startDay = selectDay;
                                selectedItem = "startDay";
                                adapter.notifyDataSetChanged();
                            } else {
                                startDay = selectDay;
                                selectedItem = "startDay";
                                adapter.setStartDay(selectDay);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(screenWidth, screenHeight);
        gridView.setLayoutParams(params);
    }

    /**
     * Declared after the handlers that use it. Only the click handlers read or write it.
     */
    private String selectedItem = "other"; // 选中的是普通项，startDay：开始日期，endDay：结束日期
}
