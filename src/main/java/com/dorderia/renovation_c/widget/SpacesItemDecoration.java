/*
 * Spaces the items of a RecyclerView grid, or of a one-column list when the layout manager is not
 * a GridLayoutManager, by setting each item's offsets from its adapter position and column. The
 * outer decoration only forwards getItemOffsets and onDraw to a GridEntrust built in the
 * constructor. GridEntrust reads leftRight, topBottom and mDivider from
 * SpacesItemDecorationEntrust. When mDivider is set, onDraw paints it over the gap around each
 * visible child.
 */
package com.dorderia.renovation_c.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格（或单列列表）的间隔：列间 leftRight、行间 topBottom，includeEdge 时四周也留同样的间隔；
 * 给了颜色时间隔画成分隔线。计算交给 SpacesItemDecorationEntrust 的网格实现。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

	private final SpacesItemDecorationEntrust entrust;

	public SpacesItemDecoration(int leftRight, int topBottom, boolean includeEdge) {
		this(leftRight, topBottom, 0, includeEdge);
	}

	public SpacesItemDecoration(int leftRight, int topBottom, int color, boolean includeEdge) {
		entrust = new GridEntrust(leftRight, topBottom, color, includeEdge);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		entrust.getItemOffsets(outRect, view, parent, state);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		entrust.onDraw(c, parent, state);
	}

	private static class GridEntrust extends SpacesItemDecorationEntrust {
		private final boolean includeEdge;

		GridEntrust(int leftRight, int topBottom, int color, boolean includeEdge) {
			super(leftRight, topBottom, color);
			this.includeEdge = includeEdge;
		}

		@Override
		void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			RecyclerView.LayoutManager manager = parent.getLayoutManager();
			// Any other manager, a linear list included, counts as one column, so with includeEdge
			// each item gets the full leftRight on both sides and without it gets none.
			int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
			int position = parent.getChildAdapterPosition(view);
			// Column is position modulo span count, which holds while every item takes one span.
			int column = position % spanCount;
			if (includeEdge) {
				// Neighbouring insets add up to leftRight: with leftRight 30 and 3 columns, column
				// 0 gets left 30 and right 10, column 1 gets 20 and 20, and column 2 gets 10 and
				// 30, so each inner gap totals 30 and both outer edges get 30.
				outRect.left = leftRight - column * leftRight / spanCount;
				outRect.right = (column + 1) * leftRight / spanCount;
				// Only the first row gets a top inset, and every row gets topBottom below it, so
				// rows sit topBottom apart with topBottom above and below the grid.
				outRect.top = position < spanCount ? topBottom : 0;
				outRect.bottom = topBottom;
			} else {
				// With leftRight 30 and 3 columns the left/right insets are 0/20, 10/10 and 20/0,
				// giving 30 between neighbours and nothing at the sides.
				outRect.left = column * leftRight / spanCount;
				outRect.right = leftRight - (column + 1) * leftRight / spanCount;
				// Rows after the first get topBottom above them and bottom is not set here, so
				// only inner rows are separated.
				outRect.top = position >= spanCount ? topBottom : 0;
			}
		}

		@Override
		void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
			// With no divider the gaps are left unpainted.
			if (mDivider == null) {
				return;
			}
			RecyclerView.LayoutManager manager = parent.getLayoutManager();
			for (int i = 0; i < parent.getChildCount(); i++) {
				View child = parent.getChildAt(i);
				// Decorated bounds include the offsets from getItemOffsets, so the four strips
				// below cover the inset around the child: full-height strips on the left and
				// right, then top and bottom strips within the child's width.
				int left = manager.getDecoratedLeft(child), top = manager.getDecoratedTop(child);
				int right = manager.getDecoratedRight(child), bottom = manager.getDecoratedBottom(child);
				draw(c, left, top, child.getLeft(), bottom);
				draw(c, child.getRight(), top, right, bottom);
				draw(c, child.getLeft(), top, child.getRight(), child.getTop());
				draw(c, child.getLeft(), child.getBottom(), child.getRight(), bottom);
			}
		}

		private void draw(Canvas c, int left, int top, int right, int bottom) {
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}
}
