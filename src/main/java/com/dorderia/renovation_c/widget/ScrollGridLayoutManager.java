/*
 * GridLayoutManager that refuses vertical scrolling, so a grid inside a scrolling parent leaves
 * vertical drags to the parent.
 */
package com.dorderia.renovation_c.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在列表行里的网格：不自己滚动，高度随内容
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

	public ScrollGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
