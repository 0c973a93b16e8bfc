/*
 * Shows archive file thumbnails in a RecyclerView, one ImageHolder per bean. onBindViewHolder
 * stores the row position in the holder and shows either a video placeholder with an overlay icon
 * or the bean's image URL. When the photo is tapped, photoClick reads that stored position and
 * either launches the video player or opens the image browser. The beans list drives the count and
 * the row type, while imageUrls is read by position only on a photo tap, so both lists must line
 * up by index.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvotor.im.utils.Log;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.player.VideoPlayerActivity;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;

import java.util.ArrayList;

public class ArchiveFilesImageAdapter extends RecyclerView.Adapter {


    private Context context;
    private ArrayList<ArchiveFilesAdapter.bean> beans;
    private ArrayList<String> imageUrls;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;

    public ArchiveFilesImageAdapter(Context context, ArrayList<ArchiveFilesAdapter.bean> beans,ArrayList<String> imageUrls) {
        this.context = context;
        this.beans = beans;
        imageLoader = ImageLoader.getInstance();
        inflater = LayoutInflater.from(this.context);
        this.imageUrls = imageUrls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.archive_files_image_item, parent, false);

        return new ArchiveFilesImageAdapter.ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ImageHolder imageHolder = (ImageHolder) holder;
        // Stored so that photoClick, which runs later, knows which bean this reused holder now
        // shows.
        imageHolder.position = position;
        // Video rows show the overlay icon and a fixed drawable instead of loading their URL. Each
        // branch sets the overlay's visibility because holders are reused across rows.
        if (beans.get(position).isVdeo()) {
            imageHolder.video.setVisibility(View.VISIBLE);
            imageLoader.displayImage(context, R.drawable.vedio_image, imageHolder.image);
        } else {
            imageHolder.video.setVisibility(View.GONE);
            imageLoader.displayImage(context, beans.get(position).getUrl(), imageHolder.image);
        }
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {

        /**
         * Updated on every bind and read by photoClick.
         */
        int position;

        @BindView(R.id.photo)
        ImageView image;

        @BindView(R.id.video)
        ImageView video;

        @OnClick(R.id.photo)
        void photoClick() {

            if (beans.get(position).isVdeo()) {
                String url = beans.get(position).getUrl();
                // A null or empty URL shows a short toast saying the video address is invalid,
                // instead of opening the player.
                if (!TextUtils.isEmpty(url)) {
                    VideoPlayerActivity.toActivity(context, beans.get(position).getUrl(), "");
                    Log.e( "url", "url==" + url);
                } else {
                    Toaster.showShort(context, "视频地址无效!");
                }
            } else {
                // Photos open the browser on a one-item list at index 0 that holds only this row's
                // entry from imageUrls, so the browser never offers other rows' images.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(imageUrls.get(position));
                Utils.imageBrowser(context, 0, urls);
            }
        }

        public ImageHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
