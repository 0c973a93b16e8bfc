/*
 * Always passes false as the last flag to AddPhotoVideoPopupWindow. It exposes its own listener
 * type, which has no select-video callback. setPopupWindowClickListener wraps that listener in the
 * parent's listener type, forwards five callbacks one to one and drops the sixth.
 */
package com.dorderia.renovation_c.widget;

import android.app.Activity;

import java.util.List;

/**
 * The photo popup of the screens: AddPhotoVideoPopupWindow without the "pick a video" entry, and
 * a listener without its callback.
 */
public class AddPhotoPopupWindow extends AddPhotoVideoPopupWindow {

	public interface onPopupWindowClickListener {
		void onCancelListener();
		void onTakePhotoListener(String path);
		void onSelectPhotoListener(String path);
		void onSelectPhotosListener(List<String> path);
		void onTakeVideoListener(String path);
	}

	public AddPhotoPopupWindow(Activity context, Boolean signalPic, Boolean showTakeVideo, Boolean showSelectPhoto) {
		super(context, signalPic, showTakeVideo, showSelectPhoto, false);
	}

	public void setPopupWindowClickListener(final onPopupWindowClickListener listener) {
		// Each call builds a new adapter around the given listener, which must not be null because
		// every callback uses it directly.
		super.setPopupWindowClickListener(new AddPhotoVideoPopupWindow.onPopupWindowClickListener() {
			@Override
			public void onCancelListener() {
				listener.onCancelListener();
			}

			@Override
			public void onTakePhotoListener(String path) {
				listener.onTakePhotoListener(path);
			}

			@Override
			public void onSelectPhotoListener(String path) {
				listener.onSelectPhotoListener(path);
			}

			@Override
			public void onSelectPhotosListener(List<String> path) {
				listener.onSelectPhotosListener(path);
			}

			@Override
			public void onTakeVideoListener(String path) {
				listener.onTakeVideoListener(path);
			}

			// This listener has no matching method, so a select-video event from the parent goes
			// nowhere.
			@Override
			public void onSelectVideoListener(String path) {
			}
		});
	}
}
