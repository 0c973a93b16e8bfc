/*
 * Non-cancelable dialog built in code, with a horizontal bar out of 100 and a text line below it.
 * The caller sets the total size once with setMaxValue, then reports bytes so far with
 * setCurrentValue. It also passes already-formatted size and speed strings to setSizeAndSpeed.
 */
package com.dorderia.renovation_c.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 新版本下载进度：进度条与"已下载大小 速度"
 */
public class DownLoadProgressDialog extends Dialog {

	private final ProgressBar progressBar;
	private final TextView sizeView;
	private long maxValue;

	public DownLoadProgressDialog(Activity activity) {
		super(activity);
		setTitle("正在下载新版本");
		setCancelable(false);
		// Converts 16 dp to pixels by hand, truncating rather than rounding.
		int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(padding, padding, padding, padding);
		progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		sizeView = new TextView(activity);
		layout.addView(progressBar);
		layout.addView(sizeView);
		setContentView(layout);
	}

	/**
	 * The Long is unboxed on assignment, so passing null throws NullPointerException.
	 */
	public void setMaxValue(Long maxValue) {
		this.maxValue = maxValue;
	}

	public void setCurrentValue(long currentValue) {
		// Until a positive maximum is set, the bar keeps its last value, which avoids dividing by
		// zero.
		if (maxValue > 0) {
			// Multiplying before dividing keeps the percentage in whole-number long math. For
			// example, 3000000 of 12000000 bytes gives 300000000 / 12000000 = 25.
			progressBar.setProgress((int) (currentValue * 100 / maxValue));
		}
	}

	public void setSizeAndSpeed(String size, String speed) {
		sizeView.setText(size + "  " + speed);
	}
}
