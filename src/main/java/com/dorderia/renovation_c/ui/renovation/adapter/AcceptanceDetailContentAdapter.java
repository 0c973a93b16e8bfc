/*
 * Lists the acceptance log entries of an inspection, one row per AcceptanceDetailBean. Each row
 * shows the author's avatar and name, a pass or fail label, the time, an optional remark, the
 * location and any photos. getView inflates a row once, lets ContentViewHolder.bindViews cache its
 * children, and calls bindItem on every display to fill them from the bean at that position. Taps
 * on the avatar, a photo and the location open the user's profile, the image browser and the map.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.AcceptanceDetailBean;
import com.dorderia.renovation_c.pojo.renovation.SiteDetailImgBean;
import com.dorderia.renovation_c.ui.ChatMapActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.ItemsGridView;

import java.util.ArrayList;
import java.util.List;

public class AcceptanceDetailContentAdapter extends BaseAdapter {
    private List<AcceptanceDetailBean> items;
    /**
     * Used to inflate rows, to load images and to start the profile, map and image browser
     * screens.
     */
    transient Activity activity;

    public AcceptanceDetailContentAdapter(Activity activity, List<AcceptanceDetailBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        // Always null; rows are reached through items, not through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ContentViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.acceptance_detail_content_list_item_layout, parent, false);
            holder = new ContentViewHolder();
            // bindViews runs only for freshly inflated rows; recycled rows reuse the holder found
            // in the tag.
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ContentViewHolder) convertView.getTag();
        }

        if (holder != null) {
            holder.bindItem(position);
        }

        return convertView;
    }


    /**
     * Inner (non-static) class so bindItem can read items and activity directly.
     */
    class ContentViewHolder {

        ImageView headView;
        TextView nameText;
        TextView dateText;
        TextView contentText;
        TextView locationText;
        TextView statusText;
        ItemsGridView imagesGrid;

        private void bindViews(View convertView) {
            headView = (ImageView) convertView.findViewById(R.id.head_iv);
            nameText = (TextView) convertView.findViewById(R.id.name_tv);
            dateText = (TextView) convertView.findViewById(R.id.date_tv);
            contentText = (TextView) convertView.findViewById(R.id.content_tv);
            locationText = (TextView) convertView.findViewById(R.id.tv_location);
            statusText = (TextView) convertView.findViewById(R.id.tv_site_detail_status);
            imagesGrid = (ItemsGridView) convertView.findViewById(R.id.image_content);
        }

        /**
         * Every field is overwritten or hidden on each call because the row may have shown another
         * entry before. A null bean leaves the row as it was.
         */
        private void bindItem(final int position) {
            final AcceptanceDetailBean bean = items.get(position);
            if (bean != null) {
                // The avatar is requested from the account service by user id, so it needs only
                // getUserId and no URL field in the bean.
                ImageLoader.getInstance().displayCricleImage(activity, "http://api.renovation.example/api/account/avatar?userId=" + bean.getUserId() , headView);

                nameText.setText(bean.getName());
                headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the list again at click time using the position captured at bind
                        // time, rather than the bean bound here.
                        AcceptanceDetailBean acceptanceDetailBean = items.get(position);
                        InfoActivity.toActivity(activity, acceptanceDetailBean.getUserId() + "");
                    }
                });
                // Only "PASS" counts as passed and is shown in grey. Every other value, null
                // included, shows the failure label in red.
                if ("PASS".equals(bean.getAcceptanceLogType())) {
                    statusText.setText("验收通过");
                    statusText.setTextColor(Color.parseColor("#c7c7c7"));
                } else {
                    statusText.setText("验收失败");
                    statusText.setTextColor(Color.parseColor("#f37474"));
                }

                dateText.setText(TimeUtils.timeFormatData(bean.getCreateAcceptanceLogTime(), TimeUtils.FORMAT_YMD_HM));
                String acceptanceLogRemark = bean.getAcceptanceLogRemark();
                // An empty or null remark removes the remark line so no blank gap is left.
                if (TextUtils.isEmpty(acceptanceLogRemark)) {
                    contentText.setVisibility(View.GONE);
                } else {
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(acceptanceLogRemark);
                }

                locationText.setText("位置:" + bean.getLocation());
                List<SiteDetailImgBean> acceptanceLogImageList = bean.getAcceptanceLogImageList();
                // The two lists are built in the same order, so index i in the grid (original
                // image) and index i in watermarkUrls refer to the same photo. The grid shows the
                // originals, and tapping opens the browser on the watermarked copy at that index.
                if (acceptanceLogImageList != null && acceptanceLogImageList.size() > 0) {
                    imagesGrid.setVisibility(View.VISIBLE);
                    final List<String> urls = new ArrayList<>();
                    final List<String> watermarkUrls = new ArrayList<>();
                    for (SiteDetailImgBean siteDetailImgBean : acceptanceLogImageList) {
                        String originalImageUrl = siteDetailImgBean.getOriginalImageUrl();
                        urls.add("http://uploads.renovation.example/" + originalImageUrl );

                        String watermarkImageUrl = siteDetailImgBean.getWatermarkImageUrl();
                        watermarkUrls.add("http://uploads.renovation.example/" + watermarkImageUrl);
                    }

                    // A new grid adapter is made on each bind, so a recycled row never shows
                    // photos from its previous entry.
                    GridViewImagesAdapter gridViewImagesAdapter = new GridViewImagesAdapter(activity);
                    imagesGrid.setAdapter(gridViewImagesAdapter);
                    gridViewImagesAdapter.setData(urls);
                    imagesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Utils.imageBrowser(activity, position, watermarkUrls);
                        }
                    });
                } else {
                    imagesGrid.setVisibility(View.GONE);
                }

                locationText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Entries without both coordinates ignore the tap instead of opening the
                        // map without a point.
                        if (bean.getLongitude() == null || bean.getLatitude() == null) {
                            return;
                        }
                        ChatMapActivity.toChatMapActivity(activity, bean.getLongitude().doubleValue(), bean.getLatitude().doubleValue(), bean.getLocation());
                    }
                });
            }
        }
    }
}
