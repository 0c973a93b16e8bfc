/*
 * Grid adapter that shows at most maxCount GridImgBean entries as square cells sized from the
 * screen width. In edit mode, a cache entry appears as an add-photo button and other entries may
 * show a delete button whose clicks go to onDeletePicListener with the cell position. In view
 * mode, the cache entry is hidden and delete buttons are off. loadBitmaps chooses between network
 * and local loading and marks videos. zoomBitmap and rotateBitmapByDegree are standalone bitmap
 * helpers.
 */
package com.dorderia.renovation_c.view.imagepreview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.job.GridImgBean;
import com.dorderia.renovation_c.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalImagesAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list, which is kept by reference, so outside changes show
     * after notifyDataSetChanged.
     */
    List<GridImgBean> items = new ArrayList<>();
    final private Context context;
    /**
     * Starts at 0, so the first setItemHeight with a nonzero height always rebuilds the layout
     * params.
     */
    private int itemHeight = 0;
    private AbsListView.LayoutParams itemLayoutParams;//计算Item布局的高度
    private Boolean enabled = true;
    private onDeletePicListener deleteListener;

    /**
     * Overwritten by the constructor's maxCount.
     */
    private int maxCount = 5;//定义最大显示多少张图片

    private SharedPreferences preferences;
    private boolean editMode = true;//包含修改和提交的

    public LocalImagesAdapter(Context context, List<GridImgBean> items, int maxCount) {
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float addImageWidth = 1.0f;
        // Example: widthPixels 1080 and density 3 give (1080 − 165) / 3 = 305, so each cell is 305
        // × 305 px; addImageWidth 1.0 leaves the result unchanged.
        float with = (float) ((dm.widthPixels - dm.density * 55) / 3.0f * addImageWidth);
        int height = (int) with;
        itemLayoutParams = new AbsListView.LayoutParams(height, height);
        preferences = this.context.getSharedPreferences("config", Context.MODE_PRIVATE);
        this.items = items;
        this.maxCount = maxCount;

    }

    public void setOnDeleteListener(onDeletePicListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setData(List<GridImgBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 设置编辑状态
     *
     * @param status 是否可编辑
     */
    public void setEditStatus(Boolean status) {
        editMode = status;
        notifyDataSetChanged();
    }

    /**
     * 最多展示maxCount张图片
     */
    @Override
    public int getCount() {
        // Example: 7 items with maxCount 5 give 5 cells, and items beyond index 4 are never shown.
        return items.size() > maxCount ? maxCount : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // A new cell is inflated on every call and the recycled view is ignored; with a null
        // parent the layout's root params are dropped, which is why they are set on the next line.
        RelativeLayout photoItem = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.photo_layout, null);
        photoItem.setLayoutParams(this.itemLayoutParams);

        ImageView imageView = (ImageView) photoItem.findViewById(R.id.photo);
        ImageView imageView2 = (ImageView) photoItem.findViewById(R.id.delete_pic);
        ImageView video = (ImageView) photoItem.findViewById(R.id.video);
        bindItemViews(imageView, imageView2, video, position);

        return photoItem;
    }

    /**
     * 设置Item高度
     *
     * @param height 高度
     */
    public void setItemHeight(int height) {
        if (height == this.itemHeight) {
            return;
        }
        this.itemHeight = height;
        // Keeps the width from the constructor, so setItemHeight(200) on a 305 px wide cell gives
        // 305 × 200.
        this.itemLayoutParams = new AbsListView.LayoutParams(this.itemLayoutParams.width, height);
        notifyDataSetChanged();
    }


    /**
     * 绑定视图和数据
     *
     * @param iconImageView 显示图片的控件
     * @param video 视频标识
     * @param item 图片路径
     * @param isFromNet 是否是网络图片
     * @param isVideo 是否是视频
     */
    public void loadBitmaps(ImageView iconImageView, ImageView video, String item, Boolean isFromNet, boolean isVideo) {
        if (isFromNet) {
            // A network video only shows the video badge; no thumbnail is loaded into the icon.
            if (isVideo) {
                video.setVisibility(View.VISIBLE);
            } else {
                video.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(context,item,iconImageView);
            }
        } else {
            if (item != null) {
                File file = new File(item);
                if (file != null) {
                    if (isVideo) {
                        video.setVisibility(View.VISIBLE);
                        // The local video thumbnail is decoded at MICRO_KIND size on the calling
                        // thread, before the view is returned.
                        iconImageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(item, MediaStore.Images.Thumbnails.MICRO_KIND));
                    } else {
                        video.setVisibility(View.GONE);
                        ImageLoader.getInstance().displayImage(context,file,iconImageView);
                    }
                }

            }
        }
    }

    private void bindItemViews(ImageView photoImageView, ImageView deleteImageBtn, ImageView video,
                               final int position) {
        GridImgBean bean = items.get(position);

        //设置为【编辑页面中】
        //1.当没有加载到指定的页面的时候，默认显示相机的图标，点击可以启动相机，选取照片之后，执行上面的逻辑
        //2.指定的页面显示可以编辑的图标，可以选取照片，选取照片之后显示下方提交的回调
        //如果集合图片的长度，没有达到最大的要求，那么就显示加号，否则，显示的是图片本身

        if (editMode) {
            // isCache marks the add-photo entry, which is drawn as a button only while the list is
            // no longer than maxCount; past that, it falls to the else branch and is loaded from
            // its path like a picture.
            if (items.size() <= maxCount && bean.isCache()) {
                photoImageView.setVisibility(View.VISIBLE);
                photoImageView.setImageResource(R.drawable.img_add_photo);
                deleteImageBtn.setVisibility(View.GONE);
            } else {
                if (bean.isShowDelePic()) {
                    deleteImageBtn.setVisibility(View.VISIBLE);
                } else {
                    deleteImageBtn.setVisibility(View.GONE);
                }
                if (bean != null) {
                    if (bean.getIsFromNet()) {
                        loadBitmaps(photoImageView, video, items.get(position).getPath(), true, bean.isVideo());
                    } else {
                        loadBitmaps(photoImageView, video, items.get(position).getPath(), false, bean.isVideo());
                    }

                }
            }
        } else {
            //设置为【查看页面】
            //1.没有选择相机图片，默认显示grid item为空白
            //2.选择了相机图片之后，显示我们之前定的布局
            deleteImageBtn.setVisibility(View.GONE);

            // In view mode, the add-photo entry becomes an invisible image, so its cell is left
            // blank.
            if (items.size() <= maxCount && bean.isCache()) {
                photoImageView.setVisibility(View.GONE);
            } else {
                if (bean != null) {
                    if (bean.getIsFromNet()) {
                        loadBitmaps(photoImageView, video, items.get(position).getPath(), true, bean.isVideo());
                    } else {
                        loadBitmaps(photoImageView, video, items.get(position).getPath(), false, bean.isVideo());
                    }

                }

            }

        }

        // deleteListener is read when the click happens, so a listener set after binding still
        // works; position is the one captured when the cell was bound.
        deleteImageBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    deleteListener.onDeletePic(position);

                }
            }
        });

    }

    /**
     * 按比例缩放图片
     *
     * @param origin 原图
     * @param newWidth 新图的宽
     * @param newHeight 新图的高
     * @return new Bitmap
     */
    public static Bitmap zoomBitmap(Bitmap origin, int newWidth, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        // The scale comes from the longer side and is used for both axes to keep the aspect ratio;
        // for example, 400 × 200 with newWidth 100 gives 0.25, and the result is 100 × 50 whatever
        // newHeight is.
        if (width > height) {
            matrix.postScale(scaleWidht, scaleWidht);
        } else {
            matrix.postScale(scaleHeight, scaleHeight);
        }
        // 产生缩放后的Bitmap对象
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);

        return newBM;
    }

    /**
     * 旋转图片
     *
     * @param bitmap 原图
     * @param degrees 旋转角度
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap bmp = null;
        try {
            // If the rotated copy cannot be allocated, the original bitmap is returned unchanged.
            bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (bmp == null) {
            bmp = bitmap;
        }
        // 原图已被替换时回收原图
        if (bitmap != bmp) {
            bitmap.recycle();
        }
        return bmp;
    }

    public interface onDeletePicListener {
        /**
         * The adapter ignores the returned Boolean.
         */
        public Boolean onDeletePic(int position);
    }

}
