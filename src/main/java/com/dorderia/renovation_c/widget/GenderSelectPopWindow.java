/*
 * Bottom popup with three rows built in code. A row's click calls the matching method on the
 * listener set through setPopupWindowClickListener: index 0 maps to male, 1 to female and anything
 * else to cancel. The listener must be set before any row is clicked.
 */
package com.dorderia.renovation_c.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 性别选择：底部弹出"男""女""取消"
 */
public class GenderSelectPopWindow extends PopupWindow {

	public interface onPopupWindowClickListener {
		void onMaleSelect();
		void onFemaleSelect();
		void onCancelListener();
	}

	private onPopupWindowClickListener listener;

	public GenderSelectPopWindow(Activity activity) {
		// Full width, and as tall as its rows.
		super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		addItem(layout, "男", 0);
		addItem(layout, "女", 1);
		addItem(layout, "取消", 2);
		setContentView(layout);
		// Focusable, together with the background drawable, lets the popup take touches and lets a
		// touch outside or back dismiss it.
		setFocusable(true);
		// 0x7f000000 is a half-transparent black.
		setBackgroundDrawable(new ColorDrawable(0x7f000000));
	}

	private void addItem(LinearLayout layout, String text, final int which) {
		TextView item = new TextView(layout.getContext());
		item.setText(text);
		item.setGravity(Gravity.CENTER);
		int padding = (int) (14 * layout.getResources().getDisplayMetrics().density);
		item.setPadding(0, padding, 0, padding);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rows don't dismiss the popup; the callback must do so if the window should
				// close.
				if (which == 0) {
					listener.onMaleSelect();
				} else if (which == 1) {
					listener.onFemaleSelect();
				} else {
					listener.onCancelListener();
				}
			}
		});
		layout.addView(item);
	}

	public void setPopupWindowClickListener(onPopupWindowClickListener listener) {
		this.listener = listener;
	}

	public void showPopupWindow(View parent) {
		showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
