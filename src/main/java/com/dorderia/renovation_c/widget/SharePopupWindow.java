/*
 * Bottom popup with four platform entries and a cancel row. Tapping an entry dismisses the popup
 * and calls the matching IShareListener method, passing this window as the ShareSDK
 * PlatformActionListener. ShareSDK then reports success, error or cancel back to this window,
 * which shows a short toast on the UI thread. The share listener must be set before an entry is
 * tapped.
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

import com.dorderia.renovation_c.utils.ToastUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * 分享面板：微信、朋友圈、QQ、QQ空间。调用方在 IShareListener 中发起分享，结果由本面板提示。
 */
public class SharePopupWindow extends PopupWindow implements PlatformActionListener {

	public interface IShareListener {
		void setShareWx(PlatformActionListener mPlatActionListener);
		void setShareWxCircle(PlatformActionListener mPlatActionListener);
		void setShareQQ(PlatformActionListener mPlatActionListener);
		void setShareQQZone(PlatformActionListener mPlatActionListener);
	}

	/**
	 * Kept for building the views and for posting toasts to its UI thread.
	 */
	private final Activity activity;
	private IShareListener shareListener;

	public SharePopupWindow(Activity activity) {
		super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.activity = activity;
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		LinearLayout platforms = new LinearLayout(activity);
		String[] names = {"微信", "朋友圈", "QQ", "QQ空间"};
		for (int i = 0; i < names.length; i++) {
			// Index i is the value item switches on, 0 to 3 in array order. Width 0 with weight 1
			// shares the row equally.
			platforms.addView(item(names[i], i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		layout.addView(platforms);
		// -1 matches no case in the switch, so cancel only dismisses.
		layout.addView(item("取消", -1));
		setContentView(layout);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x7f000000));
	}

	private TextView item(String text, final int which) {
		TextView item = new TextView(activity);
		item.setText(text);
		item.setGravity(Gravity.CENTER);
		int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
		item.setPadding(0, padding, 0, padding);
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissed before the share starts, so the popup is closed whatever the outcome.
				dismiss();
				switch (which) {
					case 0:
						shareListener.setShareWx(SharePopupWindow.this);
						break;
					case 1:
						shareListener.setShareWxCircle(SharePopupWindow.this);
						break;
					case 2:
						shareListener.setShareQQ(SharePopupWindow.this);
						break;
					case 3:
						shareListener.setShareQQZone(SharePopupWindow.this);
						break;
				}
			}
		});
		return item;
	}

	public void setShareListener(IShareListener shareListener) {
		this.shareListener = shareListener;
	}

	public void showPopupWindow(View parent) {
		showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	private void tip(final String text) {
		// Posted to the UI thread so the toast works whichever thread the callbacks below run on.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtils.ToastShort(activity, text);
			}
		});
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		// Fires for any action type; action and result are not checked.
		tip("分享成功");
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		tip("分享失败");
	}

	@Override
	public void onCancel(Platform platform, int action) {
		tip("分享已取消");
	}
}
