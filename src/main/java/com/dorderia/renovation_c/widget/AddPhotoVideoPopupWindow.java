/*
 * Shows a bottom popup that starts the camera, video recorder, single or multiple image picker, or
 * video picker through startActivityForResult, then turns each result into a file path for an
 * onPopupWindowClickListener. The popup only starts those activities, so the host activity must
 * pass its onActivityResult data back to the matching get method, using the request code
 * constants, on the same instance that started the request. Content and document URIs are resolved
 * to file paths by getImageAbsolutePath. Each picture is then written by compress to a new,
 * smaller JPEG before it is handed on. Showing the popup dims the host window to half alpha, and
 * any dismissal restores it, while uriPaths keeps the paths from the latest result.
 */
package com.dorderia.renovation_c.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.utils.CompressUtils;
import com.dorderia.renovation_c.utils.FileUtils;
import com.dorderia.renovation_c.utils.ImageOritionHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class AddPhotoVideoPopupWindow extends PopupWindow implements CompressUtils.onCompreedSuccessListener{

	/**
	 * Set each time the camera is launched and read back by getTakePicture, so the camera result
	 * must reach this same instance.
	 */
	private Uri photoUri;//记录拍照时的照片资源
	/**
	 * Request codes passed to startActivityForResult; both the single system picker and the
	 * multi-image selector return under CHOOSE_PICTURE.
	 */
	public static final int TAKE_PICTURE = 0;//相机回调标识符
	public static final int CHOOSE_PICTURE = 1;//图库回调标识符
	public static final int CLIP_PICTURE = 2;
	public static final int CAPTURE_VIDEO_REQUEST_CODE = 200;//录像回调标识符
	public static final int SELECT_VIDEO_REQUEST_CODE = 201;//选取视频回调标识符

	/**
	 * Photo callbacks receive the path of the compressed copy made by compress, while video
	 * callbacks receive the path of the video itself.
	 */
	public interface onPopupWindowClickListener{
		//取消回调接口
		void onCancelListener();
		//拍照回调接口
		void onTakePhotoListener(String path);
		/**选择图片回调接口*/
		void onSelectPhotoListener(String path);
		/**多选图片回调*/
		void onSelectPhotosListener(List<String> path);
		/**录视频回调接口*/
		void onTakeVideoListener(String path);
		/**选取视频回调接口*/
		void onSelectVideoListener(String path);
	}
	private SharedPreferences preferences;
	private TextView takePhotoView;
	private RelativeLayout selectVideoView;
	private RelativeLayout takeVideoView;
	private RelativeLayout selectPhotoView;
	private TextView cancelView;
	/**
	 * Used to launch every intent, to change window alpha, to query the content resolver and to
	 * read display metrics.
	 */
	private Activity activity=null;//上下文对象
	private DisplayMetrics displayMetrics;
	/**
	 * Remembered by createVideoUri when recording starts, so getTakeVideo can find the recorded
	 * file later.
	 */
	private File videoFile;
	/**
	 * Returned by the get methods; getChoosePictures leaves it unchanged and returns whatever the
	 * last single-photo call stored.
	 */
	private String picturePath="";
	private onPopupWindowClickListener popupListener;

	private Boolean showTakeVideo;
	private Boolean showSelectPhoto;
	private View contentView;
	/**
	 * Cleared and refilled by every result handler. Single-photo handlers store the original path
	 * here, but the multi-photo handlers and onCompressedSuccess store compressed paths.
	 */
	private ArrayList<String> uriPaths = new ArrayList<>();

	private final int typeImage = 1;//图片
	private final int typeVideo = 2;//视频
	private ArrayList<String> pendingPaths = new ArrayList<>();
	/**
	 * True sends "select photo" to the system single-image picker; false opens the multi-image
	 * selector capped at maxSelectCount.
	 */
	private Boolean signalPic = false;
	private boolean showSelectVideo;
	/**
	 * Replaced on every showPopupWindow call, so the default of 5 only applies before the popup
	 * has been shown.
	 */
	private int maxSelectCount = 5;
	/**
	 * Preselection handed to the multi-image selector; it is replaced only when showPopupWindow
	 * receives a non-null list, otherwise the previous list stays.
	 */
	ArrayList<String> selectedPaths = new ArrayList<>();

	/**
	 * The Boolean flags must not be null, because initViews and the select-photo click handler
	 * unbox them.
	 */
	@SuppressLint("InflateParams")
	public AddPhotoVideoPopupWindow(Activity context,Boolean signalPic,
									Boolean showTakeVideo,
									Boolean showSelectPhoto,
									boolean showSelectVideo) {
		this.activity=context;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.signalPic = signalPic;
		this.showTakeVideo=showTakeVideo;
		this.showSelectPhoto=showSelectPhoto;
		this.showSelectVideo=showSelectVideo;
		// Inflated without a parent, so the popup size comes from setWidth and setHeight in
		// initPopup; setContentView must run before initPopup, which uses both contentView and
		// getContentView.
		contentView=inflater.inflate(R.layout.camera, null);
		setContentView(contentView);
		initPopup();
		initViews();
	}
	/**
	 * Making the popup and its content focusable lets the content view receive the back key
	 * handled below.
	 */
	private void initPopup(){
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(false);
		contentView.setFocusable(true);
		contentView.setFocusableInTouchMode(true);
		this.setBackgroundDrawable(new ColorDrawable(0x7f000000));
		this.getContentView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				// Back dismisses the popup; returning false still passes the key event on.
				if(keyCode==KeyEvent.KEYCODE_BACK){
					dismiss();
					showWindowAlpha();
				}
				return false;
			}
		});
		// Restores full alpha on every dismissal, including taps on the options, so the explicit
		// showWindowAlpha calls next to dismiss repeat the same step.
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				showWindowAlpha();
			}
		});
		update();
		preferences=activity.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public void setIsSignalPic(Boolean signalPic) {
		this.signalPic = signalPic;
	}

	private void initViews(){
		takePhotoView=(TextView) contentView.findViewById(R.id.take_photo);
		takeVideoView= (RelativeLayout) contentView.findViewById(R.id.take_video);
		selectPhotoView= (RelativeLayout) contentView.findViewById(R.id.select_photo);
		selectVideoView= (RelativeLayout) contentView.findViewById(R.id.select_video);
		cancelView=(TextView) contentView.findViewById(R.id.camera_cancel);
		//按需显示摄像功能
		if(showTakeVideo){
			takeVideoView.setVisibility(View.VISIBLE);
		}else{
			takeVideoView.setVisibility(View.GONE);
		}
		if(showSelectVideo){
			selectVideoView.setVisibility(View.VISIBLE);
		}else{
            selectVideoView.setVisibility(View.GONE);
        }
		//按需显示选择图片功能
		if(showSelectPhoto){
			selectPhotoView.setVisibility(View.VISIBLE);
		}else{
			selectPhotoView.setVisibility(View.GONE);
		}
		//拍照事件
		takePhotoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				showWindowAlpha();

				//调用系统相机
				Intent intentCamera=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				//将拍照结果保存在photoUri指向的路径中
				photoUri= FileUtils.getCameraImageFileUri();
				intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				activity.startActivityForResult(intentCamera, TAKE_PICTURE);
			}
		});

		//录视频事件
		takeVideoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
				// createVideoUri also stores the target in videoFile, which getTakeVideo needs
				// once recording ends.
				takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT,createVideoUri());
				// Quality 0 asks the recorder for low quality, and the duration limit is in
				// seconds, so recordings stop at three minutes.
				takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
				takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 180);
				activity.startActivityForResult(takeVideoIntent, CAPTURE_VIDEO_REQUEST_CODE);
			}
		});

		//选择图片事件
		selectPhotoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				showWindowAlpha();

				// Single mode goes to the system picker and is handled by getChoosePicture; multi
				// mode goes to the selector, whose list belongs to getChoosePictures.
				if (signalPic){
					Intent intentGallery=new Intent(Intent.ACTION_GET_CONTENT);
					intentGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
					activity.startActivityForResult(intentGallery, CHOOSE_PICTURE);
				}else {
					MulPicIntent(maxSelectCount);
				}

			}
		});

		//选择视频事件
		selectVideoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("video/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				activity.startActivityForResult(intent,SELECT_VIDEO_REQUEST_CODE);
			}
		});

		//取消事件
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				showWindowAlpha();
				// Only this button reports cancellation; back-key and programmatic dismissals do
				// not call onCancelListener.
				if (popupListener!=null) {
					popupListener.onCancelListener();
				}
			}
		});
	}

	/**创建存放视频的uri*/
	@SuppressLint("SimpleDateFormat")
	private Uri createVideoUri() {
		File mFile=null;
		Uri mUri=null;
		File storageDir = Environment.getExternalStoragePublicDirectory ( Environment.DIRECTORY_PICTURES);
		String timeStamp=new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		mFile=new File(storageDir.getPath()+File.separator+"VIDEO_" + timeStamp+".mp4");
		mUri=Uri.fromFile(mFile);
		videoFile=mFile;
		return mUri;
	}

	/**显示Popup窗口*/
	public void showPopupWindow(View parent,int maxSelectCount){
		showPopupWindow(parent, maxSelectCount, null);
	}
	/**
	 * Dims the host window to alpha 0.5 before showing the popup full width at the bottom of the
	 * parent's window.
	 */
	public void showPopupWindow(View parent,int maxSelectCount, ArrayList<String> selected){
		if (selected!=null){
			selectedPaths = selected;
		}
		this.maxSelectCount = maxSelectCount;
		WindowManager.LayoutParams mLayoutParams=activity.getWindow().getAttributes();
		mLayoutParams.alpha=0.5f;
		activity.getWindow().setAttributes(mLayoutParams);
		showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**恢复窗口透明度*/
	public void showWindowAlpha(){
		WindowManager.LayoutParams mLayoutParams=activity.getWindow().getAttributes();
		mLayoutParams.alpha=1f;
		activity.getWindow().setAttributes(mLayoutParams);
	}

	//设置回调接口
	public void setPopupWindowClickListener(onPopupWindowClickListener listener){
		popupListener=listener;
	}
	//刷新拍照回调
	public String getTakePicture(ImageView imageView){
		picturePath = "";

		if(this.photoUri!=null
				&& this.photoUri.toString().length()>0){
			picturePath=getImageAbsolutePath(activity, photoUri);
			if (!uriPaths.isEmpty()) {
				uriPaths.clear();
			}
			String s = compress(picturePath);//对图片进行压缩
			uriPaths.add(picturePath);

			if (imageView!=null) {
				setPicToImageView(imageView, s);
			}

			if (popupListener!=null) {
				popupListener.onTakePhotoListener(s);
			}
		}

		return picturePath;
	}
	//刷新拍视频回调
	public void getTakeVideo(){
		if (videoFile!=null && videoFile.exists()) {
			String videoPath = videoFile.getAbsolutePath();
			if (videoPath!=null && popupListener!=null) {
				popupListener.onTakeVideoListener(videoPath);
			}
		}
	}
	//刷新视频选择回调
	public void getSelectVideo(Uri uri){
		Cursor cursor=activity.getContentResolver().query(uri, null, null, null, null);
		if (cursor!=null && cursor.moveToFirst()) {
			String imgPath = getImageAbsolutePath(activity, uri);
			cursor.close();
			if(popupListener!=null)
				popupListener.onSelectVideoListener(imgPath);
		} else if (cursor!=null) {
			cursor.close();
		}
	}

	//跳转到多选图片界面
	public void MulPicIntent(int selectPhotoNumber){
		Intent i=new Intent(activity, MultiImageSelectorActivity.class);
		// 是否显示调用相机拍照
		i.putExtra("show_camera", false);
		// 最大可选择图片数量
		i.putExtra("max_select_count", selectPhotoNumber);
		// 设置默认选择
		i.putStringArrayListExtra("imageFiles", selectedPaths);

		i.putExtra("select_count_mode", 1);
		i.putStringArrayListExtra("default_list", selectedPaths);

		activity.startActivityForResult(i, CHOOSE_PICTURE);

	}

	//刷新选择照片回调
	public String getChoosePicture(ImageView imageView, Intent data){
		Uri uri=data.getData();
		picturePath=getImageAbsolutePath(activity, uri);

		if (!uriPaths.isEmpty()) {
			uriPaths.clear();
		}

		//对图片进行压缩
		String compress = compress(picturePath);

		uriPaths.add(picturePath);

		if (imageView!=null) {
			setPicToImageView(imageView, compress);
		}

		if (popupListener!=null) {
			popupListener.onSelectPhotoListener(compress);
		}

		return picturePath;
	}

	/**得到多个图片*/
	public String getChoosePictures(List<String> paths){
		List<String> utils=new ArrayList<>();
		utils.clear();
		if (!uriPaths.isEmpty()) {
			uriPaths.clear();
		}
		if (paths!=null) {
			for (int i = 0; i < paths.size(); i++) {
				String compress = compress(paths.get(i));
				utils.add(compress);
				uriPaths.add(compress);
			}
		}
		if (popupListener!=null) {
			popupListener.onSelectPhotosListener(utils);
		}
		return picturePath;
	}

	/**得到多个图片*/
	public String getChoosePictures(ImageView imageView, List<String> paths){
		List<String> utils=new ArrayList<>();
		utils.clear();
		if (!uriPaths.isEmpty()) {
			uriPaths.clear();
		}
		if (paths!=null) {
			for (int i = 0; i < paths.size(); i++) {
				String compress = compress(paths.get(i));
				utils.add(compress);
				uriPaths.add(compress);
			}
			if (imageView!=null) {
				if (uriPaths.size() > 0){
					setPicToImageView(imageView, uriPaths.get(0));
				}
			}
		}

		if (popupListener!=null) {
			popupListener.onSelectPhotosListener(utils);
		}
		return picturePath;
	}

	//设置照片
	public void setPicToImageView(ImageView imageView,String path){
		// 得到ImageView的宽高
		imageView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int imageViewWidth = imageView.getMeasuredWidth();
		int imageViewHeight = imageView.getMeasuredHeight();

		Options op=new Options();
		op.inJustDecodeBounds=true;
		BitmapFactory.decodeFile(path, op);

		// 得到Bitmap的宽高
		int bitmapWidth = op.outWidth;
		int bitmapHeight = op.outHeight;

		// 计算缩放比例
		int size = 0;

		// A view that measures zero in either dimension would divide by zero, so a fixed sample
		// size of 4 is used instead. A ratio of 0, for an image smaller than the view, decodes at
		// full size.
		if (imageViewWidth == 0 || imageViewHeight == 0) {
			size = 4;
		} else {
			size = Math.max(bitmapWidth / imageViewWidth,
					bitmapHeight / imageViewHeight);
		}

		op.inSampleSize=size;
		op.inPurgeable=false;
		op.inJustDecodeBounds=false;
		Bitmap bitmap=BitmapFactory.decodeFile(path, op);
		imageView.setImageBitmap(bitmap);
	}
	/**设置照片*/
	public void setImageView(ImageView imageView,String path) {
		imageView.setImageBitmap(BitmapFactory.decodeFile(path));
	}

	/**根据文件夹创建多媒体文件的路径*/
	@SuppressLint("SimpleDateFormat")
	private String createMediaFile(File mediaStorageDir, int type) {
		String mPath=null;
		String timeStamp=new SimpleDateFormat("yyyyMMddhhmmssSSS").format(new Date());
		String path=mediaStorageDir.getPath()+File.separator;
		if(type==typeImage){
			mPath=path+"IMG_" + timeStamp+".jpg";
		}else if (type==typeVideo) {
			mPath=path+"VIDEO_" + timeStamp+".mp4";
		}
		return mPath;
	}

	/**得到真实路径*/
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public String getImageAbsolutePath(Activity context, Uri imageUri) {
		if (context == null || imageUri == null)
			return null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, imageUri)) {
			if (isExternalStorageDocument(imageUri)) {
				String docId = DocumentsContract.getDocumentId(imageUri);
				// Document ids have the form "volume:relative/path", so "primary:DCIM/a.jpg"
				// becomes the external storage root plus "/DCIM/a.jpg"; any other volume falls
				// through to null.
				String[] split = docId.split(":");
				String type = split[0];
				if ("primary".equalsIgnoreCase(type)) {
					return Environment.getExternalStorageDirectory() + "/" + split[1];
				}
			} else if (isDownloadsDocument(imageUri)) {
				String id = DocumentsContract.getDocumentId(imageUri);
				// Only a numeric downloads document id is resolved here; any other id gives null.
				try {
					Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
							Long.valueOf(id));
					return queryDataColumn(context, contentUri, null, null);
				} catch (NumberFormatException e) {
					return null;
				}
			} else if (isMediaDocument(imageUri)) {
				String docId = DocumentsContract.getDocumentId(imageUri);
				String[] split = docId.split(":");
				String type = split[0];
				Uri contentUri = null;
				if ("image".equals(type)) {
					contentUri = Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					contentUri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					contentUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				// An id such as "image:42" queries the images table for _id 42. A type other than
				// image, video or audio leaves contentUri null.
				return queryDataColumn(context, contentUri, "_id=?", new String[] { split[1] });
			}
		} else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
			if (isGooglePhotosUri(imageUri))
				return imageUri.getLastPathSegment();
			return queryDataColumn(context, imageUri, null, null);
		} else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
			return imageUri.getPath();
		}
		return null;
	}

	/**内部使用的：得到数据的查询*/
	private String queryDataColumn(Context context, Uri imageUri, String selection, String[] selectionArgs) {
		String imageMediaQuery = "_data";
		Cursor mCursor = null;
		try {
			mCursor = context.getContentResolver().query(imageUri, new String[] { imageMediaQuery }, selection,
					selectionArgs, null);
			if (mCursor != null && mCursor.moveToFirst()) {
				int index = mCursor.getColumnIndexOrThrow(imageMediaQuery);
				return mCursor.getString(index);
			}
		} finally {
			if (mCursor != null)
				mCursor.close();
		}
		return null;
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is ExternalStorageProvider.
	 */
	private boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is DownloadsProvider.
	 */
	private boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is MediaProvider.
	 */
	private boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is Google Photos.
	 */
	private boolean isGooglePhotosUri(Uri uri) {
		return "com.google.android.apps.photos.content".equals(uri.getAuthority());
	}

	/**
	 * Returns the live list, so the next result handler will clear whatever the caller holds.
	 */
	public ArrayList<String> getUriPaths() {
		return uriPaths;
	}

	/**
	 * The given list becomes the one that later result handlers clear and refill.
	 */
	public void setUriPaths(ArrayList<String> uriPaths) {
		this.uriPaths = uriPaths;
	}

	/**
	 * Writes a new JPEG under Pictures/MyPictures and returns its path; the source file is never
	 * changed. Returns null if the folder cannot be created, the picture cannot be decoded or the
	 * file cannot be written.
	 */
	public String compress(String picturePath){
		//压缩照片的内存大小
		File testDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File storageDir = new File(testDirectory, "MyPictures");
		if (!storageDir.exists()) {
			if (!storageDir.mkdirs()) {
				picturePath = null;
				Log.i("MyPictures", "创建图片存储路径目录失败");
				return picturePath;
			}
		}
		// The output name is chosen before decoding, so a failed decode leaves no file behind.
		String outputPath=createMediaFile(storageDir, typeImage);

		displayMetrics=new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		float hh = displayMetrics.heightPixels;// 屏幕高度（像素）
		float ww = displayMetrics.widthPixels;// 屏幕宽度（像素）
		// 压缩比例
		float be = 1.0f;

		BitmapFactory.Options newOpts=new BitmapFactory.Options();
		//只读入图片的宽高
		newOpts.inJustDecodeBounds=true;
		BitmapFactory.decodeFile(picturePath, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;

		// The sample ratio follows the longer side against the matching screen side. For example,
		// a 4000x3000 photo on a 1080x1920 screen gives 4000/1080 ≈ 3.70, log2 ≈ 1.89, rounded up
		// to 2, so inSampleSize is 4 and the image decodes at 1000x750.
		if (w <= ww && h <= hh) {
			be = (float) 1.0;
		}
		else if (w >= h) {
			be = (float) (w / ww);
		}
		else {
			be = (float) (h / hh);
		}

		if (be <= 0) {
			be = (float) 1.0;
		}
		int roundedSize = 1;
		if (be <= 1) {
			roundedSize = 1;
		} else {
			double log = Math.log(be) / Math.log(2);
			roundedSize = (int) Math.pow(2.0, Math.ceil(log));
		}
		newOpts.inSampleSize =roundedSize;

		// A null bitmap, for example an unreadable or missing source, returns null before any file
		// is written.
		Bitmap bitmap=BitmapFactory.decodeFile(picturePath, newOpts);
		if (bitmap == null) {
			return null;
		}
		//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		int options = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Turns the decoded image by the angle that ImageOritionHelper reads from the source file,
		// so the saved JPEG no longer depends on the source orientation tag.
		bitmap = ImageOritionHelper.rotateBitmapByDegree(bitmap,
				ImageOritionHelper.getBitmapDegree(picturePath));
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// While the encoded size is over 194 KB, the image is re-encoded with quality stepped down
		// by 10 each pass; the first pass uses quality 100 again, so the qualities go 100, 100,
		// 90, 80 and so on.
		while (baos.toByteArray().length > 194 * 1024){  //循环判断如果压缩后图片是否大于194kb,大于继续压缩
			baos.reset();//重置baos即清空baos
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;// 每次都减少10
			System.out.println(baos.toByteArray().length);//这里面的压缩到的各种体积
		}

		FileOutputStream outputStream=null;
		try {
			// If writing fails, the partial file is deleted and null is returned instead of the
			// path.
			outputStream = new FileOutputStream(outputPath);
			baos.writeTo(outputStream);
		} catch (Exception e) {
			e.printStackTrace();
			new File(outputPath).delete();
			outputPath = null;
		} finally {
			try {
				baos.flush();
				baos.close();
			}catch (IOException e){
				e.printStackTrace();
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return outputPath;
	}

	/**
	 * Callback from CompressUtils: it replaces uriPaths with the compressed file and reports it as
	 * a taken photo; a null file is ignored.
	 */
	@Override
	public void onCompressedSuccess(File file) {

		if(file!=null){
			String cmpressFile = file.getAbsolutePath();
			if (!uriPaths.isEmpty()) {
				uriPaths.clear();
			}
			uriPaths.add(cmpressFile);

			if (popupListener!=null)
				popupListener.onTakePhotoListener(cmpressFile);
		}

	}
}
