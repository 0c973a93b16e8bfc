/*
 * Shows a list of PrincipalDetailsBean entries as rows of brand, model, order amount, a phone
 * button and a three-column grid of image thumbnails. setData stores the list and refreshes the
 * whole view. onBindViewHolder copies each field into its view, chooses blank text for missing
 * values, and records the position and supplier phone on the holder. A tap on the phone button
 * reaches the holder's onClick through ButterKnife, which passes those two values to the listener
 * set by setOnTelButtonClickListener.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PrincipalDetailsBean;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.ScrollGridLayoutManager;
import com.dorderia.renovation_c.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectDetailsEditAdapter extends RecyclerView.Adapter {

    /**
     * 上下文
     */
    private Activity activity;

    /**
     * Null until setData is called; getItemCount reports zero until then.
     */
    private List<PrincipalDetailsBean> items;

    private OnTelButtonClickListener telClickListener;

    public ProductSelectDetailsEditAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnTelButtonClickListener(OnTelButtonClickListener telClickListener) {
        this.telClickListener = telClickListener;
    }

    public interface OnTelButtonClickListener {
        void onClick(int position, String phone);
    }

    public void setData(List<PrincipalDetailsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(activity, R.layout.activity_product_select_details_edit_item, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.position = position;
        // Once a list is set, position stays within it, because getItemCount returns that list's
        // size.
        if (null != items && items.size() > 0) {
            PrincipalDetailsBean principalDetailsBean = items.get(position);
            // An empty brand or model shows blank.
            if (!TextUtils.isEmpty(principalDetailsBean.getBrandName())) {
                viewHolder.brand_edit.setText(principalDetailsBean.getBrandName());
            } else {
                viewHolder.brand_edit.setText("");
            }
            if (!TextUtils.isEmpty(principalDetailsBean.getPrincipalModel())) {
                viewHolder.model_edit.setText(principalDetailsBean.getPrincipalModel());
            } else {
                viewHolder.model_edit.setText("");
            }
            // A null amount shows blank, an amount that makes bigDecimalToInteger throw shows
            // "--", and any other amount shows the converted text.
            if (null != principalDetailsBean.getOrderMoney()) {
                try {
                    String orderMoney = Utils.bigDecimalToInteger(principalDetailsBean.getOrderMoney());
                    viewHolder.order_money_edit.setText(orderMoney);
                } catch (Exception e) {
                    viewHolder.order_money_edit.setText("--");
                }
            } else {
                viewHolder.order_money_edit.setText("");
            }
            // The button is shown only when a phone exists. When it is hidden, phone keeps its
            // earlier value, but a GONE button cannot be tapped.
            if (!TextUtils.isEmpty(principalDetailsBean.getSupplierPhone())) {
                viewHolder.phone = principalDetailsBean.getSupplierPhone();
                viewHolder.tel_button.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tel_button.setVisibility(View.GONE);
            }

            // Only images whose content type getMediaType maps to 1 become thumbnails. A list
            // holding none of them still shows the picture area, with an empty grid.
            if (principalDetailsBean.getPrincipalDetailImages() != null && principalDetailsBean.getPrincipalDetailImages().size() > 0) {
                ArrayList<imageBean> imgList = new ArrayList<imageBean>();
                ArrayList<String> previewImgUrlList = new ArrayList<String>();
                imageBean bean;
                for (int k = 0; k < principalDetailsBean.getPrincipalDetailImages().size(); k++) {
                    bean = new imageBean();
                    if (1 == Utils.getMediaType(principalDetailsBean.getPrincipalDetailImages().get(k).getContentType())) {
                        // Thumbnail and original paths get the same fixed host prefix. The
                        // thumbnail goes into imgList and the original into previewImgUrlList, so
                        // both lists stay aligned by index.
                        bean.setUrl("http://uploads.example/" + principalDetailsBean.getPrincipalDetailImages().get(k).getThumbnailUrl());
                        previewImgUrlList.add("http://uploads.example/" + principalDetailsBean.getPrincipalDetailImages().get(k).getOriginalUrl());
                        bean.setVdeo(false);
                        imgList.add(bean);
                    }
                }
                // A new adapter and layout manager are set on each bind, replacing whatever the
                // reused grid held before.
                final MaterialImageAdapter imageAdapter = new MaterialImageAdapter(activity, imgList, previewImgUrlList);
                ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(activity, 3);
                viewHolder.image_list.setLayoutManager(layoutManager);
                viewHolder.image_list.setAdapter(imageAdapter);
                viewHolder.pic_layout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.pic_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Carries one thumbnail URL and a video flag for MaterialImageAdapter; this adapter always
     * sets the flag to false.
     */
    public class imageBean {
        String url;
        boolean video;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isVdeo() {
            return video;
        }

        public void setVdeo(boolean video) {
            this.video = video;
        }
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.brand_edit)
        TextView brand_edit;
        @BindView(R.id.model_edit)
        TextView model_edit;
        @BindView(R.id.order_money_edit)
        TextView order_money_edit;
        @BindView(R.id.image_list)
        RecyclerView image_list;
        @BindView(R.id.tel_button)
        ImageView tel_button;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.pic_layout)
        View pic_layout;

        /**
         * Rewritten on each bind, so the phone button reports the row this holder currently shows.
         */
        int position;
        String phone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Added once per holder, because adding it on each bind would stack the spacing.
            image_list.addItemDecoration(new SpaceItemDecoration(activity.getResources().getDimensionPixelSize(R.dimen.imageSpace)));
        }

        @OnClick(R.id.tel_button)
        void onClick() {
            if (telClickListener != null) {
                telClickListener.onClick(position, phone);
            }
        }
    }
}
