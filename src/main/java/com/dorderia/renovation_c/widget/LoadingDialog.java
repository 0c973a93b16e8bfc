/*
 * Shows a full-screen loading overlay in a PopupWindow on top of the host Activity's content view.
 * The overlay has a background that fades in over 200 ms and a loading view that spins without
 * end. show() first closes any overlay still open, then inflates a fresh layout and builds new
 * animations on every call. dismiss() stops both animations before closing the popup. The fields
 * hold the current popup and views so that dismiss() and isShowing() can reach them.
 */
package com.dorderia.renovation_c.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dorderia.renovation_c.R;

/**
 * 自定义 loadingdialog 整个满屏
 * 
 */
public class LoadingDialog {

	private LayoutInflater inflater;
	/**
	 * Null until the first show(), and replaced by a new window on each later show().
	 */
	private PopupWindow popupWindow;// popwindow为主框架

	private RelativeLayout loadingLayout;//弹出框实际view
	private View loadingView;//实际的自定义loading
	private RelativeLayout bgLayout; //背景
	
	private AlphaAnimation fadeInAnimation;  // 背景 透明度动画--淡入
	private AlphaAnimation fadeOutAnimation;// 背景 透明度动画--渐出
	
	private RotateAnimation rotateAnimation;// 旋转动画
	private Context context;

	public LoadingDialog(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	/**
	 * New animation objects are built on every show(). The rotation turns the loading view from 0
	 * to 360 degrees about its own centre (0.5f of its width and height). Each turn takes 2000 ms
	 * and restarts forever, and the linear interpolator keeps the speed constant so one turn flows
	 * into the next with no easing.
	 */
	private void initAnimations() {
		rotateAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setDuration(2000);
		rotateAnimation.setRepeatMode(Animation.RESTART);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setInterpolator(new LinearInterpolator());

		fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);// 淡入
		// Fill-after keeps the background at full opacity once the 200 ms fade ends, instead of
		// letting it snap back.
		fadeInAnimation.setFillAfter(true);
		fadeInAnimation.setDuration(200);
		fadeInAnimation.setInterpolator(new LinearInterpolator());

		fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);// 渐出
		fadeOutAnimation.setFillAfter(true);
		fadeOutAnimation.setDuration(100);
		fadeOutAnimation.setInterpolator(new LinearInterpolator());
		// When the 100 ms fade-out ends, the popup is closed through dismiss(), which does nothing
		// if it is already gone.
		fadeOutAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {// 控件渐出后关闭dialog窗口
				dismiss();
			}
		});
	}

	public boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	public void show() {
		// Closing any overlay still open first makes repeated calls replace the old popup instead
		// of stacking a second one.
		dismiss();
		initAnimations();
		//获取布局
		loadingLayout = (RelativeLayout) inflater.inflate(
				R.layout.loadingdialog, null);
		//获取对应的view
		loadingView = loadingLayout.findViewById(R.id.loading_dialog);//loading本身
		bgLayout = (RelativeLayout) loadingLayout.findViewById(R.id.bgLayout);//loading背景
		
		// 大小设置为LayoutParams.MATCH_PARENT即可全屏
		popupWindow = new PopupWindow(loadingLayout,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		// The context must be an Activity, or this cast throws ClassCastException; the popup is
		// anchored to that Activity's content view.
		View parent=((Activity)context).getWindow().findViewById(android.R.id.content);
		
		// 居中显示
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

		bgLayout.startAnimation(fadeInAnimation);// loading背景 渐入
		loadingView.startAnimation(rotateAnimation);// loading 图标开始转动	
	}

	public void dismiss() {
		// This guard makes dismiss() do nothing before the first show() and after the popup is
		// closed, so calling it twice is harmless.
		if (popupWindow != null && popupWindow.isShowing()) {
			// Both animations are cleared before the window goes away, which stops the endless
			// rotation tied to the loading view.
			bgLayout.clearAnimation();// 清除当前动画
			loadingView.clearAnimation();// 清除当前动画
			popupWindow.dismiss();// 关闭dialog
		}
	}
}
