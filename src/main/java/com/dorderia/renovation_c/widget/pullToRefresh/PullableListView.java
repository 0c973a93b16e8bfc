/*
 * A plain ListView subclass with only the inflation constructor, adding no behaviour.
 */
package com.dorderia.renovation_c.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * PullToRefreshLayout 中的列表
 */
public class PullableListView extends ListView {

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
