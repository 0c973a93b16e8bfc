/*
 * A two-button dialog with cancel and enter buttons, built the same way as the confirm dialog:
 * edit_dialog style, no window title, dialog_normal layout. The setters adjust the message, button
 * text and colours. setTitleText() fills in the title and makes both the title and its divider
 * line visible. Either button reports to the listener and then dismisses the dialog.
 */
package com.dorderia.renovation_c.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorderia.renovation_c.R;

public class NormalDialog extends Dialog {
	
	private TextView messageTextView;
	private TextView cancelTextView;
	private TextView enterTextView;
	private TextView titleTextView;
	/**
	 * Divider that setTitleText() makes visible together with the title.
	 */
	private View titleLine;
	
	/**
	 * Must be set before either button is tapped, because onClick calls it without a null check.
	 */
	private DialogClickListener clickListener;

	public NormalDialog(Context context) {
		super(context, R.style.edit_dialog);
		initViews();
	}
	
	private void initViews() {
		//隐藏dialog的标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_normal);
		messageTextView = (TextView) findViewById(R.id.message_tv);
		cancelTextView = (TextView) findViewById(R.id.cancel_tv);
		enterTextView = (TextView) findViewById(R.id.enter_tv);
		titleTextView = (TextView) findViewById(R.id.title_tv);
		titleLine = findViewById(R.id.v_title_line);
		
		// Both buttons share one listener class, and onClick tells them apart by view id.
		cancelTextView.setOnClickListener(new ButtonClickListener());
		enterTextView.setOnClickListener(new ButtonClickListener());
	}
	
	/**
	 * Takes a string resource id; the String overload takes literal text.
	 */
	public void setMessage(int messageId) {
		messageTextView.setText(messageId);
	}
	
	public void setMessage(String message) {
		messageTextView.setText(message);
	}
	
	public void setEnterText(String enterText) {
		enterTextView.setText(enterText);
	}
	
	public void setMessageTextColor(int color) {
		messageTextView.setTextColor(color);
	}
	
	public void setEnterTextColor(int color) {
		enterTextView.setTextColor(color);
	}
	
	public void setCancelTextColor(int color) {
		cancelTextView.setTextColor(color);
	}
	
	/**
	 * Setting a title also reveals its divider, so the two always appear together.
	 */
	public void setTitleText(String title) {
		titleTextView.setText(title);
		titleTextView.setVisibility(View.VISIBLE);
		titleLine.setVisibility(View.VISIBLE);
	}
	
	public void setClickListener(DialogClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}
	
	
	private class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.cancel_tv:
				// Each case calls the listener first and only then closes the dialog.
				clickListener.cancelListener();
				dismiss();
				break;
			case R.id.enter_tv:
				clickListener.enterListener();
				dismiss();
				break;

			default:
				break;
			}
		}
		
	}
	
	public interface DialogClickListener {
		public void cancelListener();
		public void enterListener();
	}

}
