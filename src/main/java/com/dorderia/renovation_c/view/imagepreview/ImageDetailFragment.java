/*
 * Shows one zoomable image and offers to save it to external storage. newInstance puts the URL and
 * fallback drawable into arguments, and onCreate reads them back. onAttach builds the save dialog,
 * onCreateView wires a tap to close the activity and a long press to open the dialog, and
 * onActivityCreated starts the load with a progress bar. Choosing save starts SaveImageThread,
 * which fetches the full bitmap in the background and hands it back to the main thread for
 * saveImage. onDestroy dismisses the dialog and cancels any pending save.
 */
package com.dorderia.renovation_c.view.imagepreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.view.selectdialog.DialogOnItemClickListener;
import com.dorderia.renovation_c.view.selectdialog.SelectionDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {
	private String imageUrl;
	private PhotoView photoView;
	private ProgressBar progressBar;
	private PhotoViewAttacher photoViewAttacher;
	private ImageLoader imageLoader;
	/**
	 * Fallback drawable shown when loading fails; it is chat_placeholder when the argument is
	 * missing or 0.
	 */
	private int defaultImageRes;//默认图片
	private ImageView placeholderView;
	private SaveImageThread saveThread;
	private SelectionDialog selectionDialog;

	/**
	 * 创建实例对象
	 * @param imageUrl 图片的地址
	 * @param defaultImageRes  默认图片
	 */
	public static ImageDetailFragment newInstance(String imageUrl, int defaultImageRes) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		args.putInt("defaultImg", defaultImageRes);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageUrl = getArguments() != null ? getArguments().getString("url") : null;
		// getInt returns 0 for a missing key, so newInstance(url, 0) and a missing key both
		// resolve to R.drawable.chat_placeholder.
		defaultImageRes = getArguments() != null ? (getArguments().getInt("defaultImg") == 0 ? R.drawable.chat_placeholder
				: getArguments().getInt("defaultImg")) : R.drawable.chat_placeholder;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The dialog is built once the fragment is attached and has a Context, which is before
		// onCreateView registers the long-press listener that shows it.
		showSelectionDialog(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		photoView = (PhotoView) v.findViewById(R.id.image);
		placeholderView = (ImageView) v.findViewById(R.id.placeholder);
		photoViewAttacher = new PhotoViewAttacher(photoView);
		photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

			@Override
			public void onPhotoTap(View arg0, float arg1, float arg2) {
				// A single tap on the photo closes the whole preview activity, not just this page.
				getActivity().finish();
			}
		});
		//弹出对话框
		photoViewAttacher.setOnLongClickListener(new ImageLongClickListener(this));

		progressBar = (ProgressBar) v.findViewById(R.id.loading);
		return v;
	}

	private void showSelectionDialog(final Context context) {
		ArrayList<String> list = new ArrayList<>();
		list.add("保存");
		selectionDialog = new SelectionDialog.Builder(context)
				.setlTitleVisible(false)
				.setItemHeight(45)
				.setItemWidth(0.9f)
				.setItemTextColor(R.color.black42)
				.setItemTextSize(14)
				.setCancleButtonText("取消")
				.setCanceledOnTouchOutside(true)
				.setCancleButtonVisible(true)
				.setOnItemListener(new DialogOnItemClickListener() {
					@Override
					public void onItemClick(Button button, int position) {
						// Uses the Context passed to onAttach; SaveImageThread later casts it to
						// Activity to post back to the main thread.
						startSaveThread(context);
						selectionDialog.dismiss();
					}
				})
				.build();
		selectionDialog.setDataList(list);
	}

	/**
	 * 启动保存线程
	 */
	private void startSaveThread(Context context) {
		saveThread = new SaveImageThread(context, imageUrl);
		saveThread.start();
	}

	/**
	 * 将图片写入存储卡
	 *
	 * @param bb_Bitmap
	 *            :要存储的Bitmap
	 */
	public static void saveImage(Context context, Bitmap bb_Bitmap) {
		// A null bitmap writes nothing and only shows the error toast.
		if (bb_Bitmap != null) {
			// 设置文件存储路径
			File mFile = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath(), "renovation_c");

			if (!mFile.exists()) {
				mFile.mkdir();
			}
			String fName;
			// The name comes from the current time in milliseconds, so two saves in the same
			// millisecond would target the same file.
			fName = System.currentTimeMillis() + ".jpg";
			File file = new File(mFile, fName);
			FileOutputStream fOut = null;
			try {
				fOut = new FileOutputStream(file);
				// Quality 100 is the highest JPEG quality.
				bb_Bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				fOut.flush();
				// 通知系统图库更新文件
				context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
						.parse("file://" + mFile.getPath() + "/" + fName)));
				Toaster.showLong(context,"文件已保存!");
			} catch (FileNotFoundException e) {
				Toaster.showLong(context,"文件未发现");
				e.printStackTrace();
			} catch (Exception e) {
				Toaster.showLong(context,"保存出错了...");
				e.printStackTrace();
			}finally {
				// Closes the stream on every path, including after a failed compress.
				if (fOut != null) {
					try {
						fOut.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			Toaster.showLong(context,"保存出错了...");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no URL nothing is loaded and the loader is never fetched.
		if (imageUrl != null) {
			imageLoader = ImageLoader.getInstance();
			progressBar.setVisibility(View.VISIBLE);
			imageLoader.displayImage(this, imageUrl, photoView, new RequestListener<String, GlideDrawable>() {
				@Override
				public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
					Toast.makeText(getContext(), "加载失败，请重试", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					placeholderView.setImageResource(defaultImageRes);
					placeholderView.setVisibility(View.VISIBLE);
					// Returning false lets Glide go on with its normal failure handling for the
					// target after the placeholder is shown.
					return false;
				}

				@Override
				public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
					progressBar.setVisibility(View.GONE);
					// Returning false lets Glide set the drawable on photoView as usual.
					return false;
				}
			});
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (selectionDialog != null) {
			if (selectionDialog.isShowing()) {
				selectionDialog.dismiss();
			}
			selectionDialog.destoryDialog();
			selectionDialog = null;
			// cancel only sets the flag; a download already blocking in Glide finishes, but its
			// result is thrown away.
			if (saveThread != null) {
				saveThread.cancel();
				saveThread = null;
			}
		}
	}

	/**
	 * 长按图片弹出相应
	 */
	private static class ImageLongClickListener implements View.OnLongClickListener {
		WeakReference<ImageDetailFragment> fragmentRef;

		public ImageLongClickListener(ImageDetailFragment imageDetailFragment) {
			fragmentRef = new WeakReference<ImageDetailFragment>(imageDetailFragment);
		}

		@Override
		public boolean onLongClick(View v) {
			//弹出保存对话框
			if (fragmentRef.get() != null) {
				// Shows the dialog built in onAttach; if the fragment has been collected, the long
				// press does nothing.
				fragmentRef.get().selectionDialog.show();
			}
			// Returning false does not consume the long click.
			return false;
		}
	}

	/**
	 * 保存图片线程
	 */
	private static class SaveImageThread extends Thread {

		WeakReference<Context> contextRef;
		String url;
		/**
		 * volatile so a cancel from the main thread is seen by the worker thread and by the
		 * runnable it posts.
		 */
		private volatile boolean running = true;

		public SaveImageThread(Context context, String url) {
			this.contextRef = new WeakReference<Context>(context);
			this.url = url;
		}

		@Override
		public void run() {
			if (running) {
				try {
					// get() blocks until the bitmap is ready, which is why this runs on its own
					// thread; SIZE_ORIGINAL asks for full resolution rather than the view's size.
					final Bitmap bitmap = Glide.
							with(contextRef.get())
							.load(url)
							.asBitmap()
							.fitCenter()
							.into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
							.get();
					// Checked again after the blocking download, since cancel may have been called
					// while it ran.
					if (!running) {
						return;
					}
					((Activity) contextRef.get()).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (running) {
								saveImage(contextRef.get(), bitmap);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					final Context context = contextRef.get();
					// The failure toast is shown only if the save is still wanted and the context
					// is still an Activity that has not been collected.
					if (running && context instanceof Activity) {
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toaster.showLong(context, "保存出错了...");
							}
						});
					}
				}
			}
		}


		public void cancel() {
			running = false;
		}
	}
}
