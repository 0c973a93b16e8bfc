/*
 * Feeds an array of image strings to an AbsListView, giving each cell a square ImageView sized so
 * three cells fill the screen width minus 55 dp. Each string goes, with its ImageView, to the
 * shared ImageLoader singleton for display. All cells share one LayoutParams object, so
 * setItemHeight resizes every cell at once. The disk-cache directory and MD5 key helpers are
 * public utilities that the adapter's own methods do not call.
 */
package com.dorderia.renovation_c.view;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.utils.ImageLoader;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ImagesAdapter extends BaseAdapter {
    private final Context context;
    String[] data;
    ImageLoader imageLoader = null;

    private int itemHeight = 0;
    private AbsListView.LayoutParams itemLayoutParams;

    public ImagesAdapter(Context context, String[] data) {
        this.context = context;
        this.data = data;
        imageLoader = ImageLoader.getInstance();
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        float density = metric.density;      // 屏幕密度（0.75 / 1.0 / 1.5）
        // For example, a 1080 px wide screen at density 3 gives (1080 - 165) / 3 = 305 px per
        // cell.
        int itemWidth = (int) ((width - 55 * density) / 3 * 1);
        // Width and height start equal, so every cell is square. The size is computed here in
        // the constructor; setItemHeight can change the height later.
        itemLayoutParams = new AbsListView.LayoutParams(itemWidth, itemWidth);
    }

    public void setData(String[] data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array shows as an empty grid, so getView is not asked for any position.
        return data != null ? data.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = convertView == null ? LayoutInflater.from(context).inflate(R.layout.photo_layout, null) : convertView;
        final ImageView photo = (ImageView) view.findViewById(R.id.photo);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // One shared params object gives every cell the size from the constructor or setItemHeight.
        photo.setLayoutParams(itemLayoutParams);

        imageLoader.displayImage(context, data[position], photo);
        // The ImageView is returned instead of the inflated root, so on reuse convertView is that
        // ImageView, and findViewById still finds it by its own photo id.
        return photo;
    }


    /**
     * Uses the external cache directory when external storage is mounted or built in and that
     * directory exists, otherwise the internal cache directory, then appends uniqueName as a child
     * path.
     */
    public File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) && context.getExternalCacheDir() != null) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }


    public void setItemHeight(int height) {
        // itemHeight starts at 0, so a first call with 0 does nothing; otherwise the shared params
        // are edited and the refresh applies them to every cell.
        if (height == itemHeight) {
            return;
        }
        itemHeight = height;
        itemLayoutParams.height = height;
        notifyDataSetChanged();
    }


    /**
     * Returns the MD5 digest of the key's default-charset bytes as 32 lowercase hex characters, or
     * the decimal String hash code if MD5 is unavailable.
     */
    public String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHex(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF reads the byte as unsigned, so -1 becomes ff; single digits get a
            // leading zero, so 10 gives 0a.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }


}
