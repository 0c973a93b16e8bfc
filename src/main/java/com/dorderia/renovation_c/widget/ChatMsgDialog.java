/*
 * Shows a centered, untitled dialog, 60% of the screen wide, listing the given strings. Tapping a
 * row passes its position and text to the listener and closes the dialog.
 */
package com.dorderia.renovation_c.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMsgDialog extends Dialog {

	/**
	 * Only this constructor supplies options; the field initializer runs before this body, so the
	 * list passed here replaces the empty default.
	 */
	public ChatMsgDialog(Context context, List<String> options) {
		super(context);
		this.options = options;
	}
	
	/**
	 * Stays empty when either of the other constructors is used, so those dialogs show no rows.
	 */
	private List<String> options = new ArrayList<>();

	private OnQXChatSelectClickListener listener;
	
	public void setListener(OnQXChatSelectClickListener listener) {
		this.listener = listener;
	}
	
	public ChatMsgDialog(Context context, int themeResId) {
		super(context, themeResId);
	}
	
	protected ChatMsgDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView, because the platform rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup_window_qxchat);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = (int)(Utils.getScreenWidth(getContext()) * 0.6);
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);
		ListView listView = (ListView) findViewById(R.id.listView);
		String[] arr = {"text"};
		int[] id = {R.id.tv_text};
		SimpleAdapter adapter = new SimpleAdapter(getContext(), toMapList(options), R.layout.popup_window_qxchat_listview_item, arr, id);
		listView.setAdapter(adapter);
		// The listener is read once, when the dialog is created, so setListener must be called
		// before the dialog is first shown or taps will do nothing.
		if (listener != null) {
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					listener.onQXChatSelect(position, options.get(position));
					dismiss();
				}
			});
		}
	}
	
	/**
	 * Wraps each string in a map under the key "text", which matches the from-key given to
	 * SimpleAdapter so the value binds to tv_text.
	 */
	private List<Map<String, String>> toMapList(List<String> options) {
		List<Map<String, String>> result = new ArrayList<>(options.size());
		for (String option : options) {
			Map<String, String> map = new HashMap<>();
			map.put("text", option);
			result.add(map);
		}
		return result;
	}
	
	public interface OnQXChatSelectClickListener {
		void onQXChatSelect(int position, String text);
	}
}
