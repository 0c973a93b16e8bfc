/*
 * WebView under an app name for layouts; it only passes its constructor arguments on.
 */
package com.dorderia.renovation_c.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 网页控件
 */
public class MyWebView extends WebView {

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
