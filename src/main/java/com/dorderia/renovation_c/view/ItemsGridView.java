package com.dorderia.renovation_c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * GridView that reports touches on blank area, where no item lies under the point, to a listener.
 */
public class ItemsGridView extends GridView {

    OnTouchInvalidPositionListener invalidPositionListener;

    public ItemsGridView(Context context) {
        super(context);
    }

    public ItemsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's size bits. With AT_MOST
     * the grid grows to the height of all its rows, so all of them show inside a scrolling parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest AT_MOST height so that all items are laid out
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * When touch blank position of GridView would trigger invalidPositionListener.
     *
     * @param listener
     */
    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        invalidPositionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handledHere = false;

        final int action = event.getActionMasked();

        // Without a listener, touches behave exactly as in a plain GridView.
        if (invalidPositionListener == null)
            return super.onTouchEvent(event);

        if (!isEnabled()) {
            // A disable View that is long-clickable or clickable still consume
            // the event
            handledHere = (isClickable() || isLongClickable());
        } else {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int pos = pointToPosition(x, y);
            if (pos == INVALID_POSITION) {
                // super still receives the event so scrolling and press state keep working. Only
                // the listener's result decides whether the event is consumed.
                super.onTouchEvent(event);
                // The listener gets only the masked action, not the coordinates.
                return invalidPositionListener.onTouchInvalidPosition(action);
            } else {
                return super.onTouchEvent(event);
            }
        }

        return handledHere;
    }

    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        super.updateViewLayout(view, params);
    }

    public static interface OnTouchInvalidPositionListener {
        /**
         * Callback when the grid view blank position is clicked
         *
         * @param motionEvent same as {@link MotionEvent}
         * @return flag if to consume the event
         */
        public boolean onTouchInvalidPosition(int motionEvent);
    }
}
