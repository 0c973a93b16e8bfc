/*
 * Backs a list of site updates, one row per SiteDetailBean. Each row view gets one holder, built
 * when the view is first inflated and kept in its tag. Callers replace the data with setDatas,
 * append with addDatas or insert one entry at the top with addDataBean, and each call tells the
 * list to redraw. A row shows the author's avatar, name, time, text, place and an image grid.
 * Avatar and share taps go to an ItemClickListener, while taps on the place and on grid images
 * open screens directly.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.SiteDetailBean;
import com.dorderia.renovation_c.pojo.renovation.SiteDetailImgBean;
import com.dorderia.renovation_c.ui.ChatMapActivity;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.ItemsGridView;

import java.util.ArrayList;
import java.util.List;

public class SiteDetailAdapter extends BaseAdapter {

    private Activity activity;

    /**
     * Null until data arrives, and getCount treats null as zero rows. Lists passed in are kept as
     * given, so addDatas and addDataBean can change a list the caller handed over earlier.
     */
    private List<SiteDetailBean> datas;

    private ItemClickListener itemClickListener;

    public SiteDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The first batch becomes the backing list itself, and later batches are appended to it. For
     * example, two batches of 10 give 20 rows.
     */
    public void addDatas(List<SiteDetailBean> datas) {
        if (null == this.datas) {
            this.datas = datas;
        } else {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setDatas(List<SiteDetailBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 so the newest entry appears first, creating the list on first use.
     */
    public void addDataBean(SiteDetailBean bean) {
        if (null == this.datas) {
            this.datas = new ArrayList<>();
        }
        this.datas.add(0, bean);
        notifyDataSetChanged();
    }

    public void setOnClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public int getCount() {
        return null == datas ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        SiteDetailItemHolder itemHolder;
        // A new row view is inflated and its holder stored in the tag. A recycled row reuses that
        // holder, so findViewById runs only once per row view.
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.site_detail_list_item_layout, viewGroup, false);
            itemHolder = new SiteDetailItemHolder();
            itemHolder.bindViews(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (SiteDetailItemHolder) convertView.getTag();
        }
        itemHolder.bindData(i);

        return convertView;
    }

    class SiteDetailItemHolder {
        // 用户头像
        ImageView headIcon;
        // 用户名
        TextView nameText;
        // 位置
        TextView locationText;
        // 日期
        TextView dateText;
        // 内容
        TextView contentText;
        // 图片列表
        ItemsGridView imageGrid;
        // 分享icon
        ImageView shareIcon;

        private void bindViews(View view) {
            headIcon = (ImageView) view.findViewById(R.id.head_iv);
            nameText = (TextView) view.findViewById(R.id.name_tv);
            dateText = (TextView) view.findViewById(R.id.date_tv);
            contentText = (TextView) view.findViewById(R.id.content_tv);
            locationText = (TextView) view.findViewById(R.id.tv_location);
            imageGrid = (ItemsGridView) view.findViewById(R.id.image_content);
            shareIcon = (ImageView) view.findViewById(R.id.iv_site_detail_share);
        }

        /**
         * Visibility and every listener are set again on each bind because the holder is reused
         * for other positions. A null entry returns early and leaves the earlier row's content in
         * place.
         */
        private void bindData(final int position) {
            final SiteDetailBean bean = datas.get(position);
            if (null == bean) {
                return;
            }

            ImageLoader.getInstance().displayCricleImage(activity,
                    "http://api.app.example/api/account/avatar?userId="
                            + bean.getUser().getUserId(), headIcon);

            nameText.setText(bean.getUser().getName());
            dateText.setText(TimeUtils.timeFormatData(bean.getCreateLiveTime(), TimeUtils.FORMAT_YMD_HM));
            if (TextUtils.isEmpty(bean.getContent())) {
                contentText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(bean.getContent());
            }

            locationText.setText(bean.getLocation());

            final List<SiteDetailImgBean> liveImageList = bean.getLiveImageList();
            // The grid and the share icon appear only when the update has at least one image. The
            // grid shows the original-size URLs, while a tap opens the image browser over the
            // watermark URLs at the same index.
            if (null != liveImageList && 0 < liveImageList.size()) {
                imageGrid.setVisibility(View.VISIBLE);
                shareIcon.setVisibility(View.VISIBLE);
                final ArrayList<String> originalUrls = new ArrayList<String>();
                final ArrayList<String> watermarkUrls = new ArrayList<String>();
                for (SiteDetailImgBean imgBean : liveImageList) {
                    originalUrls.add("http://uploads.app.example/" + imgBean.getOriginalImageUrl());
                    watermarkUrls.add("http://uploads.app.example/" + imgBean.getWatermarkImageUrl());
                }
                // A new grid adapter is made on each bind, so the grid starts from this row's
                // images.
                final GridViewImagesAdapter adapter = new GridViewImagesAdapter(activity);
                imageGrid.setAdapter(adapter);
                adapter.setData(originalUrls);

                imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Utils.imageBrowser(activity, i, watermarkUrls);
                    }
                });

                shareIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != itemClickListener) {
                            // Sharing passes the first image of the update together with its live
                            // id.
                            itemClickListener.onItemClickListener(liveImageList.get(0), bean.getLiveId());
                        }
                    }
                });
            } else {
                imageGrid.setVisibility(View.GONE);
                shareIcon.setVisibility(View.GONE);
            }

            headIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != itemClickListener) {
                        itemClickListener.setInfoListener(bean.getUserId());
                    }
                }
            });


            locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the map screen at this update's coordinates, with the location text as
                    // its label.
                    ChatMapActivity.toChatMapActivity(activity, bean.getLongitude(), bean.getLatitude(), bean.getLocation());
                }
            });
        }
    }

    /**
     * Implemented by the owner. With no listener set, share and avatar taps do nothing.
     */
    public interface ItemClickListener {
        // 图片分享事件
        void onItemClickListener(SiteDetailImgBean siteDetailRespbean, int liveId);

        // 查看用户信息事件
        void setInfoListener(int userId);
    }
}
