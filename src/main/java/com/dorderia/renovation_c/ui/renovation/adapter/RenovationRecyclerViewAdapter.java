/*
 * Feeds a RecyclerView with a fixed shape. Position 0 is a rotating image banner, position 1 is a
 * three-column grid of options, and each later position shows one model site from siteList. The
 * view type is the layout id, so getItemViewType, onCreateViewHolder and getItemCount all share
 * the rule of two leading rows, and onBindViewHolder subtracts 2 to reach the site index. Banner
 * and site-detail taps go to an OnRecyclerViewClickListener set by the owner. Option taps and
 * image taps open screens straight from the activity.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.ContentImageBean;
import com.dorderia.renovation_c.pojo.renovation.ModelSiteBean;
import com.dorderia.renovation_c.ui.renovation.fragment.NetworkImageHolderView;
import com.dorderia.renovation_c.ui.renovation.fragment.WebViewActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.MyConstructionActivity;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RenovationRecyclerViewAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * One list instance is kept for the adapter's lifetime, because each BannerHolder hands this
     * same list to its banner's setPages. setBanner therefore refills it in place instead of
     * replacing it.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private ImageLoader imageLoader;
    /**
     * Stays null until setData runs, and null counts as no sites, leaving only the banner and
     * option rows. The caller's list is stored as given, not copied.
     */
    private List<ModelSiteBean> siteList;
    /**
     * May stay null. Each use checks for null, so banner and detail taps are ignored when no
     * listener is set.
     */
    private OnRecyclerViewClickListener clickListener;

    public RenovationRecyclerViewAdapter(Activity activity) {
        this.activity = activity;
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Clears and refills the shared list so that banners already built by holders see the new
     * URLs. It then notifies so that the banner row is rebound.
     */
    public void setBanner(List<String> list) {
        bannerUrls.clear();
        bannerUrls.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<ModelSiteBean> modelSiteBeans) {
        this.siteList = modelSiteBeans;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener lisenter) {
        this.clickListener = lisenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        // viewType is a layout id from getItemViewType, so each case inflates the layout it names.
        // Any other id leaves holder null.
        switch (viewType) {
            case R.layout.activity_renovation_fragment_item1:
                itemView = View.inflate(activity, R.layout.activity_renovation_fragment_item1, null);
                holder = new BannerHolder(itemView);
                break;
            case R.layout.activity_renovation_fragment_item2:
                itemView = View.inflate(activity, R.layout.activity_renovation_fragment_item2, null);
                holder = new OptionHolder(itemView);
                break;
            case R.layout.activity_renovation_fragment_item3:
                itemView = View.inflate(activity, R.layout.activity_renovation_fragment_item3, null);
                holder = new ModelSiteHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerHolder) {
            BannerHolder bannerHolder = (BannerHolder) holder;
            // The banner already holds bannerUrls from its constructor. setDatas runs again on
            // each bind so the banner refreshes with the list's current contents.
            bannerHolder.convenient_banner.setDatas(bannerUrls);
        } else if (holder instanceof OptionHolder) {
            // the option grid is set up once in the holder and needs no binding
        } else {
            ModelSiteHolder siteHolder = (ModelSiteHolder) holder;
            // Rows 0 and 1 are the banner and the option grid, so site rows start at adapter
            // position 2. For example, position 5 reads siteList index 3. The index is stored on
            // the holder for the detail click.
            final int site_position = position - 2;
            siteHolder.position = site_position;
            if (siteList != null && siteList.size() > 0) {
                ModelSiteBean siteBean = siteList.get(site_position);
                // Each field is reset when its value is empty because holders are recycled.
                // Without the else branch, the previous site's logo or name would stay visible.
                if (!TextUtils.isEmpty(siteBean.getCompanyLogo())) {
                    imageLoader.displayImage(activity, "http://uploads.app.example/" + siteBean.getCompanyLogo(), siteHolder.company_logo);
                } else {
                    siteHolder.company_logo.setImageDrawable(null);
                }

                if (!TextUtils.isEmpty(siteBean.getCompanyName())) {
                    siteHolder.company_name.setText(siteBean.getCompanyName());
                } else {
                    siteHolder.company_name.setText("");
                }

                // Builds a one-line summary from layout, sub-layout, style, area and budget,
                // adding the ' · ' separator after each part that is present. For example, layout
                // A, sub-layout B, style S, area 90 and a FULL budget of 20 give 'AB · S · 90㎡ ·
                // 全包20万'.
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(siteBean.getLayoutName())) {
                    sb.append(siteBean.getLayoutName());
                }

                if (!TextUtils.isEmpty(siteBean.getSubLayoutName())) {
                    sb.append(siteBean.getSubLayoutName());
                }

                // Layout and sub-layout are joined with no space and share one separator. That
                // separator is added only if at least one of them is present.
                if (!TextUtils.isEmpty(siteBean.getLayoutName()) || !TextUtils.isEmpty(siteBean.getSubLayoutName())) {
                    sb.append(" · ");
                }
                if (!TextUtils.isEmpty(siteBean.getStyleName())) {
                    sb.append(siteBean.getStyleName()).append(" · ");
                }

                if (!TextUtils.isEmpty(siteBean.getArea())) {
                    sb.append(siteBean.getArea()).append("㎡ · ");
                }

                // A type prefix is added only for HALF or FULL. Any other type, or no type, leaves
                // the amount without a prefix.
                if (!TextUtils.isEmpty(siteBean.getBudget())) {
                    if (!TextUtils.isEmpty(siteBean.getBudgetType())) {
                        if ("HALF".equals(siteBean.getBudgetType())) {
                            sb.append("半包");
                        } else if ("FULL".equals(siteBean.getBudgetType())) {
                            sb.append("全包");
                        }
                    }
                    sb.append(siteBean.getBudget()).append("万");
                }

                siteHolder.sample_des.setText(sb.toString());

                // The thumbnails are filled only when there are at least two images. sampleImages
                // gets the watermark URL of every image so the browser can page through all of
                // them, while image1 and image2 show the first two thumbnail URLs.
                if (siteBean.getContentImages() != null && 2 <= siteBean.getContentImages().size()) {
                    ArrayList<String> imageUrls = new ArrayList<>();
                    for (ContentImageBean contentImageBean : siteBean.getContentImages()) {
                        imageUrls.add("http://uploads.app.example/" + contentImageBean.getWatermarkUrl());
                    }
                    siteHolder.sampleImages = imageUrls;
                    siteHolder.picture_size.setText("共" + siteBean.getContentImages().size() + "张图");
                    imageLoader.displayImage(activity, "http://uploads.app.example/" + siteBean.getContentImages().get(0).getThumbnailUrl(), siteHolder.image1);
                    imageLoader.displayImage(activity, "http://uploads.app.example/" + siteBean.getContentImages().get(1).getThumbnailUrl(), siteHolder.image2);
                } else {
                    siteHolder.sampleImages = new ArrayList<>();
                    siteHolder.picture_size.setText("");
                    siteHolder.image1.setImageDrawable(null);
                    siteHolder.image2.setImageDrawable(null);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per site. For example, 4 sites give 6 items and a null list
        // gives 2.
        return siteList == null ? 2 : 2 + siteList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0
                ? R.layout.activity_renovation_fragment_item1
                : (position == 1
                ? R.layout.activity_renovation_fragment_item2
                : R.layout.activity_renovation_fragment_item3);
    }

    /**
     * Sets up the banner once per holder. Pages are built from the shared bannerUrls with
     * NetworkImageHolderView, with two indicator drawables centred and the holder itself as click
     * listener, and turning starts at 3000 per page. Item clicks pass the page index to the
     * adapter's listener when one is set.
     */
    public class BannerHolder extends RecyclerView.ViewHolder implements OnItemClickListener {

        @BindView(R.id.convenient_banner)
        ConvenientBanner convenient_banner;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            convenient_banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NetworkImageHolderView();
                }
            }, bannerUrls)
                    .setPageIndicator(new int[]{R.drawable.white, R.drawable.yellow})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(this);
            convenient_banner.startTurning(3000);
        }

        @Override
        public void onItemClick(int position) {
            if (clickListener != null) {
                clickListener.onBannerClick(position);
            }
        }
    }

    /**
     * Builds the option grid once, in the constructor: three columns with SpacesItemDecoration
     * spacing. Option 0 and option 1 open WebViewActivity with a page URL that carries the current
     * token, plus a matching type extra. Options 2 to 5 open MyConstructionActivity with codes 1
     * to 4 and a title. Any other index does nothing.
     */
    public class OptionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recycler_view;
        OptionHolderAdapter optionAdapter;

        public OptionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            optionAdapter = new OptionHolderAdapter(activity);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
            recycler_view.addItemDecoration(new SpacesItemDecoration(0, Utils.pixToDip(activity, 50), true));
            recycler_view.setLayoutManager(gridLayoutManager);
            recycler_view.setAdapter(optionAdapter);
            optionAdapter.setOnRecyclerViewClickListener(new OptionHolderAdapter.OnRecyclerViewClickListener() {
                @Override
                public void onItemClick(int position) {
                    switch (position) {
                        case 0:
                            Intent intent1 = new Intent(activity, WebViewActivity.class);
                            intent1.putExtra("url", "https://web.app.example/AppPage/strengthLongFar.html?token=" + AuthManager.getToken(activity));
                            intent1.putExtra("type", 0);
                            activity.startActivity(intent1);
                            break;
                        case 1:
                            Intent intent2 = new Intent(activity, WebViewActivity.class);
                            intent2.putExtra("url", "https://web.app.example/AppPage/salesPromotion.html?token=" + AuthManager.getToken(activity));
                            intent2.putExtra("type", 1);
                            activity.startActivity(intent2);
                            break;
                        case 2:
                            MyConstructionActivity.toActivity(activity, 1, "主材管理");
                            break;
                        case 3:
                            MyConstructionActivity.toActivity(activity, 2, "我的工地");
                            break;
                        case 4:
                            MyConstructionActivity.toActivity(activity, 3, "工地巡查");
                            break;
                        case 5:
                            MyConstructionActivity.toActivity(activity, 4, "节点验收");
                            break;
                    }
                }
            });
        }
    }

    public class ModelSiteHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_logo)
        ImageView company_logo;

        @BindView(R.id.company_name)
        TextView company_name;

        @BindView(R.id.sample_des)
        TextView sample_des;

        @BindView(R.id.image1)
        ImageView image1;

        @BindView(R.id.image2)
        ImageView image2;

        @BindView(R.id.picture_size)
        TextView picture_size;

        /**
         * Both are written by onBindViewHolder when the holder is bound to a site, and onClick
         * reads them, so clicks act on the site currently shown.
         */
        ArrayList<String> sampleImages;
        int position;

        public ModelSiteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * One handler for three views, chosen by id. The company area reports the site index to
         * the listener. Each thumbnail opens the image browser at index 0 or 1 over sampleImages,
         * which holds every image of the site, not only the two shown.
         */
        @OnClick({R.id.company_info_layout, R.id.image1, R.id.image2})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.company_info_layout:
                    if (clickListener != null) {
                        clickListener.onDetailsClick(position);
                    }
                    break;
                case R.id.image1:
                    Utils.imageBrowser(activity, 0, sampleImages);
                    break;
                case R.id.image2:
                    Utils.imageBrowser(activity, 1, sampleImages);
                    break;
            }
        }
    }

    /**
     * Callbacks to the owner. onBannerClick gets the banner page index. onDetailsClick gets the
     * index into siteList, already shifted past the two leading rows.
     */
    public interface OnRecyclerViewClickListener {
        void onBannerClick(int position);

        void onDetailsClick(int position);
    }
}
