/*
 * While processEnable is true, draws a dark translucent band over the part not yet done and a
 * centred percentage on top of the image. Both setters redraw at once.
 */
package com.dorderia.renovation_c.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 发送中的图片：未完成的部分盖上半透明遮罩，中间显示百分比
 */
public class ProcessImageView extends ImageView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int progress;
	private boolean processEnable;

	public ProcessImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		// scaledDensity makes the 14 sp label follow the user's font-size setting.
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	public void setProcessEnable(boolean processEnable) {
		this.processEnable = processEnable;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!processEnable) {
			return;
		}
		paint.setColor(Color.parseColor("#70000000"));
		// The band starts progress percent down from the top. At 40 on a 200 px view it covers 80
		// to 200 px, and at 100 it covers nothing.
		canvas.drawRect(0, getHeight() * progress / 100f, getWidth(), getHeight(), paint);
		paint.setColor(Color.WHITE);
		// y is the text baseline, so the label sits slightly above the exact centre.
		canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f, paint);
	}
}
