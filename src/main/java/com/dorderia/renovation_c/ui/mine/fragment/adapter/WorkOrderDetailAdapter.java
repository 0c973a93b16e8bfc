/*
 * Shows one work order as a list of one or two entries. Position 0 is the submitted problem, and
 * position 1, present only when the order has been evaluated, is the evaluation. Both entries
 * share one row layout. getView picks the time, text, label and image list by position, builds
 * full image URLs, and hands them to showImages, which puts a fresh grid adapter on the row's
 * image grid. The grid displays the original URLs, while tapping an image opens a browser over the
 * watermark URLs at that index.
 */
package com.dorderia.renovation_c.ui.mine.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.WorkOrderBean;
import com.dorderia.renovation_c.pojo.renovation.common.ImageBean;
import com.dorderia.renovation_c.ui.renovation.adapter.GridViewImagesAdapter;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.ItemsGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修管理 订单详情
 */

public class WorkOrderDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setData is called. getCount returns 0 then, so the list asks for no rows before
     * data arrives.
     */
    private WorkOrderBean workOrder;

    public WorkOrderDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(WorkOrderBean workOrder) {
        this.workOrder = workOrder;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is 0 with no order, 2 when isHasEvaluate is true (problem plus evaluation),
        // and 1 otherwise.
        return (workOrder == null) ? 0 : ((workOrder.isHasEvaluate()) ? 2 : 1);
    }

    @Override
    public Object getItem(int position) {
        // No per-row object is exposed, because each row is derived in getView from the single
        // order.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailViewHolder holder;
        // With no recycled row, a row is inflated and its views are cached in a holder on its tag.
        // A recycled row reuses that holder.
        if (convertView == null) {
            holder = new DetailViewHolder();
            convertView = View.inflate(context, R.layout.item_work_order_detail, null);
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.time = (TextView) convertView.findViewById(R.id.tv_problem_time);
            holder.content = (TextView) convertView.findViewById(R.id.tv_problem_description);
            holder.imageGrid = (ItemsGridView) convertView.findViewById(R.id.image_content);
            convertView.setTag(holder);
        } else {
            holder = (DetailViewHolder) convertView.getTag();
        }

        long time;
        String content;
        String type;
        // New lists are built on each bind. The grid's click listener captures the watermark list,
        // so it browses only this bind's URLs.
        final ArrayList<String> originalUrls = new ArrayList<>();
        final ArrayList<String> watermarkUrls = new ArrayList<>();
        // Position 0 describes the problem. Any other position, which getCount limits to 1,
        // describes the evaluation.
        if (position == 0) {
            time = workOrder.getSubmitTime();
            content = workOrder.getDescription();
            List<ImageBean> images = workOrder.getWorkOrderImageList();
            // The original and watermark paths get the same upload-host prefix and are added in
            // the same order, so a grid index maps to the matching watermark URL. With no images
            // the grid is hidden, which keeps a recycled row's earlier images out of view.
            if (images != null && images.size() > 0) {
                holder.imageGrid.setVisibility(View.VISIBLE);
                for (ImageBean bean : images) {
                    originalUrls.add("http://uploads.example/" + bean.getOriginalUrl());
                    watermarkUrls.add("http://uploads.example/" + bean.getWatermarkUrl());
                }
                showImages(holder, originalUrls, watermarkUrls);
            } else {
                holder.imageGrid.setVisibility(View.GONE);
            }
            type = "问题描述:";
        } else {
            time = workOrder.getEvaluateTime();
            content = workOrder.getEvaluate();
            // Same image handling as the problem entry, but reading the evaluation's image list.
            List<ImageBean> images = workOrder.getEvaluateImageList();
            if (images != null && images.size() > 0) {
                holder.imageGrid.setVisibility(View.VISIBLE);
                for (ImageBean bean : images) {
                    originalUrls.add("http://uploads.example/" + bean.getOriginalUrl());
                    watermarkUrls.add("http://uploads.example/" + bean.getWatermarkUrl());
                }
                showImages(holder, originalUrls, watermarkUrls);
            } else {
                holder.imageGrid.setVisibility(View.GONE);
            }
            type = "我的评价:";
        }

        holder.type.setText(type);
        // The millisecond-style long from the bean is formatted with TimeUtils' FORMAT_YMD_HM
        // pattern.
        holder.time.setText(TimeUtils.timeFormatData(time, TimeUtils.FORMAT_YMD_HM));
        holder.content.setText(content);

        return convertView;
    }

    /**
     * A new GridViewImagesAdapter is created on every bind, so a recycled row never keeps a
     * previous order's images. Tapping the third thumbnail, for example, opens the browser at
     * index 2 of watermarkUrls.
     */
    private void showImages(DetailViewHolder holder, final ArrayList<String> originalUrls, final ArrayList<String> watermarkUrls) {
        GridViewImagesAdapter adapter = new GridViewImagesAdapter(context);
        holder.imageGrid.setAdapter(adapter);
        adapter.setData(originalUrls);

        holder.imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.imageBrowser(context, position, watermarkUrls);
            }
        });
    }

    /**
     * Caches the row's label, time, text and image grid views across row reuse.
     */
    private class DetailViewHolder {
        TextView type;
        TextView time;
        TextView content;
        ItemsGridView imageGrid;
    }
}
