// Stand-in for Android-PickerView's TimePickerView (month and day wheels over NumberPickers).
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    /**
     * Only MONTH_DAY exists here and the constructor ignores the type, whereas the library also
     * offers other types such as ALL, YEAR_MONTH_DAY and HOURS_MINS.
     */
    public enum Type { MONTH_DAY }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker month;
    private final NumberPicker day;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        Calendar now = Calendar.getInstance();
        month = new NumberPicker(context);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(now.get(Calendar.MONTH) + 1);
        day = new NumberPicker(context);
        day.setMinValue(1);
        updateDays();
        day.setValue(now.get(Calendar.DAY_OF_MONTH));
        month.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        });
        month.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        day.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(month);
        wheels.addView(day);
    }

    private Calendar chosen(int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.getInstance().get(Calendar.YEAR), month.getValue() - 1, dayOfMonth);
        return c;
    }

    private void updateDays() {
        day.setMaxValue(chosen(1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setCyclic(boolean cyclic) {
        month.setWrapSelectorWheel(cyclic);
        day.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onTimeSelect(chosen(day.getValue()).getTime());
    }
}
