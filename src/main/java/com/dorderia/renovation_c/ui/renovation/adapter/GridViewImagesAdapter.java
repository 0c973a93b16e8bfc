/*
 * Shows a list of image paths as square grid cells, each loaded through the shared ImageLoader.
 * The cell side is computed once in the constructor from the screen width and reused for every
 * cell. setData swaps in the list and triggers a redraw.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.utils.ImageLoader;

import java.util.List;

public class GridViewImagesAdapter extends BaseAdapter
{
    private final Context context;
    /**
     * Shared by every cell, so all cells get the same square size set in the constructor.
     */
    private AbsListView.LayoutParams itemLayoutParams;
    private List<String> imagePaths;
    ImageLoader imageLoader = null;

    public GridViewImagesAdapter(Context context)
    {
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Takes 55 dp from the screen width, splits the rest over three columns, and truncates to
        // whole pixels; e.g. 1080 px at density 3 gives (1080 - 165) / 3 = 305 px.
        int value = (int) ((metrics.widthPixels - 55 * metrics.density) / 3 * 1.0f);
        itemLayoutParams = new AbsListView.LayoutParams(value, value);
    }

    public void setData(List<String> imagePaths)
    {
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero cells, so the grid stays empty before setData is called.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Inflates only when there is no recycled view; a recycled cell keeps its layout and
            // just gets a new image.
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_layout, null);
        }
        ImageView cover = (ImageView) convertView.findViewById(R.id.photo);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Reapplies the square size on every bind, so the cell size does not depend on the
        // inflated layout's own parameters.
        convertView.setLayoutParams(itemLayoutParams);
        // The path at this position is handed to the loader together with the target ImageView.
        imageLoader.displayImage(context, imagePaths.get(position), cover);
        return convertView;
    }
}
