/*
 * Shows a RecyclerView of image tiles, one per imageBean, each loaded by the shared ImageLoader.
 * The video overlay in each tile is always hidden. Each holder records its bound position, so a
 * tap on the photo opens the image browser at that index of the separate imageUrls list. The item
 * count comes from imageBeans alone.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.Utils;

import java.util.ArrayList;

public class MaterialImageAdapter extends RecyclerView.Adapter
{
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Supplies both the item count and the URL loaded into each tile.
     */
    private ArrayList<ProductSelectDetailsEditAdapter.imageBean> imageBeans;
    private ImageLoader imageLoader;
    /**
     * Only used for the browser opened on tap, never for the tiles themselves.
     */
    private ArrayList<String> imageUrls;

    public MaterialImageAdapter(Activity activity, ArrayList<ProductSelectDetailsEditAdapter.imageBean> imageBeans, ArrayList<String> imageUrls)
    {
        this.activity = activity;
        this.imageBeans = imageBeans;
        imageLoader = ImageLoader.getInstance();
        inflater = LayoutInflater.from(this.activity);
        this.imageUrls = imageUrls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.archive_files_image_item, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ImageHolder imageHolder = (ImageHolder) holder;
        // Stored on the holder because the click handler reads it later, and it must match the
        // row's current binding.
        imageHolder.position = position;
        // Hidden on every bind, so recycled holders never show the video overlay.
        imageHolder.video.setVisibility(View.GONE);
        imageLoader.displayImage(activity, imageBeans.get(position).getUrl(), imageHolder.image);
    }

    @Override
    public int getItemCount()
    {
        return imageBeans == null ? 0 : imageBeans.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.photo)
        ImageView image;

        @BindView(R.id.video)
        ImageView video;

        int position;

        /**
         * Opens the browser only when imageUrls is non-null and non-empty. The position used is
         * the imageBeans index, applied unchanged to imageUrls.
         */
        @OnClick(R.id.photo) void photoClick() { if (imageUrls != null && imageUrls.size() > 0) Utils.imageBrowser(activity, position, imageUrls);}

        public ImageHolder(View itemView)
        {
            super(itemView);
            // Fills the @BindView fields and attaches the photo click handler through the matching
            // view binder.
            ButterKnife.bind(this, itemView);
        }
    }
}
