/*
 * Shows a list of image URLs as thumbnails in a RecyclerView; tapping one opens the image browser
 * over the whole list, starting at the tapped image. onBindViewHolder loads the URL at a position
 * into the holder and records that position. photoClick reads the recorded position when the image
 * is clicked.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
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

public class DesignProgressImageViewAdapter extends RecyclerView.Adapter {


    private Context context;
    private ArrayList<String> imageUrls;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;

    public DesignProgressImageViewAdapter(Context context, ArrayList<String> list) {

        this.context = context;
        imageUrls = list;
        imageLoader = ImageLoader.getInstance();
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.design_progress_imageview_item, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ImageHolder imageHolder = (ImageHolder) holder;
        // Saved on every bind because the holder is reused. For example, with five URLs, tapping
        // the fourth thumbnail opens the browser at index 3 with all five images available.
        imageHolder.position = position;

        imageLoader.displayImage(context, imageUrls.get(position), imageHolder.image);
    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {

        int position;

        @BindView(R.id.image)
        ImageView image;

        @OnClick(R.id.image)
        void photoClick() {
            // Uses the position saved at bind time as the start index into the full URL list.
            Utils.imageBrowser(context, position, imageUrls);
        }

        public ImageHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
