// Stand-in for the SwipeMenuListView library: a ListView whose rows slide left to reveal menu buttons.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator creator;
    private OnMenuItemClickListener menuListener;
    private final int touchSlop;
    private float downX, downY;
    private boolean swiping;
    private Row touchRow, openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            int pos = pointToPosition((int) downX, (int) downY);
            View child = pos == INVALID_POSITION ? null : getChildAt(pos - getFirstVisiblePosition());
            touchRow = child instanceof Row ? (Row) child : null;
            if (openRow != null && openRow != touchRow) openRow.scrollTo(0, 0);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (!swiping && touchRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) swiping = true;
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasSwiping = swiping;
        if (ev.getAction() == MotionEvent.ACTION_MOVE) isHorizontalSwipe(ev);
        if (!swiping) return super.onTouchEvent(ev);
        if (!wasSwiping) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        int start = touchRow == openRow ? touchRow.menuWidth() : 0;
        // The row follows the finger directly and on release jumps open or shut at once; the real
        // library animates both with a scroller.
        int x = Math.max(0, Math.min(touchRow.menuWidth(), start + (int) (downX - ev.getX())));
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                touchRow.scrollTo(x, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the drag distance past half the menu width opens it; the real library also
                // opens on a quick fling.
                boolean open = x > touchRow.menuWidth() / 2;
                touchRow.scrollTo(open ? touchRow.menuWidth() : 0, 0);
                openRow = open ? touchRow : null;
                swiping = false;
                break;
        }
        return true;
    }

    private class Row extends FrameLayout {
        final SwipeMenu menu;
        final LinearLayout menuView;
        View content;
        int position;

        Row(Context context) {
            super(context);
            menu = new SwipeMenu(context);
            if (creator != null) creator.create(menu);
            menuView = new LinearLayout(context);
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.title);
                if (item.titleSize > 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                button.setTextColor(item.titleColor);
                button.setBackground(item.background);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuListener == null || !menuListener.onMenuItemClick(position, menu, index)) {
                            scrollTo(0, 0);
                            if (openRow == Row.this) openRow = null;
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.width, -1));
            }
            addView(menuView, new LayoutParams(-2, -1));
        }

        void setContent(View view) {
            if (content == view) return;
            if (content != null) removeView(content);
            content = view;
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, 0, new LayoutParams(-1, -2));
        }

        int menuWidth() {
            return menuView.getWidth();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int w = right - left, h = bottom - top;
            if (content != null) content.layout(0, 0, w, h);
            menuView.layout(w, 0, w + menuView.getMeasuredWidth(), h);
        }
    }

    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(getContext());
            if (row == openRow) openRow = null;
            row.scrollTo(0, 0);
            row.position = position;
            row.setContent(inner.getView(position, row.content, parent));
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }
}
