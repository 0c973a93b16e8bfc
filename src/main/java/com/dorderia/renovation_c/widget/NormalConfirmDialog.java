/*
 * A one-button confirmation dialog. The constructor applies the edit_dialog style, drops the
 * window title and inflates dialog_confirm_normal, and the setters change the message and button
 * text afterwards. Tapping the enter button calls the listener's enterListener() and then closes
 * the dialog.
 */
package com.dorderia.renovation_c.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorderia.renovation_c.R;

public class NormalConfirmDialog extends Dialog {
	
	private TextView messageTextView;
	private TextView enterTextView;
	
	/**
	 * Must be set with setClickListener() before the button is tapped, because onClick calls it
	 * without a null check.
	 */
	private DialogClickListener clickListener;

	public NormalConfirmDialog(Context context) {
		super(context, R.style.edit_dialog);
		initViews();
	}
	
	private void initViews() {
		//隐藏dialog的标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm_normal);
		messageTextView = (TextView) findViewById(R.id.message_tv);
		enterTextView = (TextView) findViewById(R.id.enter_tv);
		
		enterTextView.setOnClickListener(new ConfirmClickListener());
	}
	
	public void setMessage(int messageId) {
		messageTextView.setText(messageId);
	}
	
	public void setMessage(String message) {
		messageTextView.setText(message);
	}
	
	public void setEnterText(String enterText) {
		enterTextView.setText(enterText);
	}
	
	public void setClickListener(DialogClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}
	
	
	private class ConfirmClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.enter_tv:
				// The callback runs before dismiss(), so the dialog is still showing while it
				// runs.
				clickListener.enterListener();
				dismiss();
				break;

			default:
				break;
			}
		}
		
	}
	
	public interface DialogClickListener {
		public void enterListener();
	}

}
