/*
 * Vertical container that lets the user drag its content down to refresh when the content is at
 * its top, or up to load more when it is at its bottom. Once inflated, two zero-height TextViews
 * are placed around the content. onInterceptTouchEvent takes the gesture once the drag passes the
 * touch slop in a direction the content cannot scroll, and onTouchEvent then sets the head or foot
 * height to half the drag. Releasing past triggerDistance sets state to REFRESHING or LOADING,
 * pins the head or foot at that height and calls the listeners. Drags are not handled again until
 * the matching refreshFinish or loadmoreFinish returns the state to IDLE.
 */
package com.dorderia.renovation_c.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载：内容（第一个子控件）到顶时下拉、到底时上拉，拉过一定距离松手即通知监听者，
 * 调用方加载完后以 refreshFinish / loadmoreFinish 收起。
 */
public class PullToRefreshLayout extends LinearLayout {

	public interface OnRefreshLoadListener {
		void onRefresh();
		void onLoadMore();
	}

	/**
	 * Same callbacks as OnRefreshLoadListener with this layout passed in; when both kinds are set,
	 * a release calls each of them.
	 */
	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);
		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	private static final int IDLE = 0;
	private static final int REFRESHING = 1;
	private static final int LOADING = 2;

	private final TextView headView;
	private final TextView footView;
	private final int touchSlop;
	private final int triggerDistance;
	private OnRefreshLoadListener refreshLoadListener;
	private OnRefreshListener refreshListener;
	private float downY;
	/**
	 * IDLE, or REFRESHING / LOADING from a release past triggerDistance until the matching finish
	 * call.
	 */
	private int state = IDLE;

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 60 dp in pixels, reached by the halved drag, so the finger must travel about 120 dp.
		triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
		headView = new TextView(context);
		footView = new TextView(context);
		headView.setGravity(Gravity.CENTER);
		footView.setGravity(Gravity.CENTER);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The content fills what the head and foot leave.
		for (int i = 0; i < getChildCount(); i++) {
			LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
			if (params.height == LayoutParams.MATCH_PARENT) {
				params.height = 0;
				params.weight = 1;
			}
		}
		// The head goes in at index 0 after the loop, which moves the content to index 1, the
		// child onInterceptTouchEvent checks; the content must therefore be the first child in the
		// layout.
		addView(headView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(footView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	public void setOnRefreshLoadListener(OnRefreshLoadListener listener) {
		refreshLoadListener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/** 刷新结束，0 为成功 */
	public void refreshFinish(int result) {
		// result is not read here; any call ends a refresh that is in progress.
		finish(REFRESHING);
	}

	/** 加载结束，0 为成功 */
	public void loadmoreFinish(int result) {
		finish(LOADING);
	}

	private void finish(int finished) {
		// A finish for the other operation, or one that arrives while idle, does nothing, so
		// loadmoreFinish cannot collapse a running refresh.
		if (state == finished) {
			state = IDLE;
			setPull(0, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// The down point is kept for onTouchEvent too, which measures its distance from it.
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == IDLE) {
			float dy = ev.getY() - downY;
			View content = getChildAt(1);
			// Intercepts only while idle: a downward move past touchSlop when the content cannot
			// scroll further up, or an upward one when it cannot scroll further down.
			return dy > touchSlop && !content.canScrollVertically(-1)
					|| dy < -touchSlop && !content.canScrollVertically(1);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While a refresh or load runs, touches that reach here are consumed without moving the
		// head or foot.
		if (state != IDLE) {
			return true;
		}
		// Half the finger's travel since ACTION_DOWN, positive downward; for example a 150 px drag
		// down gives head height 75 and foot 0.
		int distance = (int) ((ev.getY() - downY) / 2);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				setPull(Math.max(distance, 0), Math.max(-distance, 0));
				headView.setText(distance >= triggerDistance ? "释放立即刷新" : "下拉刷新");
				footView.setText(-distance >= triggerDistance ? "释放立即加载" : "上拉加载更多");
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// On release the halved distance decides: at least triggerDistance downward
				// refreshes, at least triggerDistance upward loads, and anything shorter springs
				// back to 0.
				if (distance >= triggerDistance) {
					// State changes before the listeners run, so a listener that calls
					// refreshFinish at once closes the head right away.
					state = REFRESHING;
					headView.setText("正在刷新...");
					// While refreshing, the head stays open at exactly triggerDistance, however
					// far the drag went.
					setPull(triggerDistance, 0);
					if (refreshLoadListener != null) refreshLoadListener.onRefresh();
					if (refreshListener != null) refreshListener.onRefresh(this);
				} else if (-distance >= triggerDistance) {
					state = LOADING;
					footView.setText("正在加载...");
					setPull(0, triggerDistance);
					if (refreshLoadListener != null) refreshLoadListener.onLoadMore();
					if (refreshListener != null) refreshListener.onLoadMore(this);
				} else {
					setPull(0, 0);
				}
				break;
		}
		return true;
	}

	/**
	 * Heights are written into the existing layout params and requestLayout applies them; a
	 * weight-1 content shrinks to make room.
	 */
	private void setPull(int head, int foot) {
		headView.getLayoutParams().height = head;
		footView.getLayoutParams().height = foot;
		requestLayout();
	}
}
