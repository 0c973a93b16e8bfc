/*
 * Adds a clear icon at the right end of an edit text, shown only while the field has focus and
 * holds text, and tapping it empties the field. Focus changes and text changes both update the
 * icon, and a tap on the icon area clears the text.
 */
package com.dorderia.renovation_c.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorderia.renovation_c.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
	private Drawable clearIcon;
	private boolean focused;
	
	public ClearEditText(Context context) {
		this(context,null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * 初始化
	 * 清除输入框内容的图标
	 * 设置对应事件监
	 */
	private void init() {
		// Index 2 is the right compound drawable: an icon set in the layout is used, otherwise
		// delete_pic.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.delete_pic);
		}
		// Bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
		// variant, draws with whatever bounds the drawable already has.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		// Hiding removes only the right drawable slot; clearIcon keeps the icon so it can be put
		// back.
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			boolean isClean = false;
			if (getCompoundDrawables()[2] != null) {
				// The icon counts as tapped when x lies between the left edge of the right padding
				// area and the inner padding edge, and y lies in a band of the icon's height
				// centered vertically. With width 600, total right padding 80 and right padding
				// 20, x must be between 520 and 580.
				int x = (int) event.getX();
				int y = (int) event.getY();
				int height = getCompoundDrawables()[2].getBounds().height();
				int top = (getHeight() - height) / 2;
				isClean = (x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight());
				boolean isInnerHeight = (y > top && y < top + height);
				if (isClean && isInnerHeight) {
					this.setText("");
				}
			}
		}
		// The event still goes to the superclass, so normal cursor and focus handling happens
		// whether or not the text was cleared.
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Stored so onTextChanged can keep the icon hidden when text changes while the field is
		// unfocused.
		focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 显示 或 隐藏 除图标
	 */
	protected void setClearIconVisible(boolean isVisible) {
		Drawable right = isVisible ? clearIcon : null;
		// Keeps the left, top and bottom drawables and replaces only the right one.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		 if (focused) {
			setClearIconVisible(s.length() > 0);
		 }
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
