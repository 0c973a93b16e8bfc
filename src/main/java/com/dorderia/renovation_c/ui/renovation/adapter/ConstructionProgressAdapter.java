/*
 * Renders a construction progress timeline in a ListView. Each row shows the phase name, the
 * record's creation time, an optional remark, and an optional three-column photo grid with a share
 * button. Data arrives through setDatas (replace), addDatas (append) or addDataBean (insert at the
 * top), and each of these refreshes the list. getView reuses rows through an ItemHolder in the
 * view tag and sets every conditional view both ways, since a reused row may still hold the
 * previous item's state. Row 0 gets the current marker, the other rows get the done marker, and
 * the connector lines are trimmed at both ends.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.ConstructionProgressBean;
import com.dorderia.renovation_c.pojo.renovation.SiteDetailImgBean;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.widget.ScrollGridLayoutManager;
import com.dorderia.renovation_c.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ConstructionProgressAdapter extends BaseAdapter {

    private final Context context;
    private OnShareClickListener shareClickListener;
    private List<ConstructionProgressBean> datas;

    public ConstructionProgressAdapter(Context context) {
        this.context = context;
    }

    public void setShareClickListener(OnShareClickListener listener) {
        shareClickListener = listener;
    }

    public void addDatas(List<ConstructionProgressBean> data) {
        // When there is no list yet, the passed list itself becomes the backing list. Later
        // addDatas and addDataBean calls then add into that same caller-owned object.
        if (datas == null) {
            datas = data;
        } else {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setDatas(List<ConstructionProgressBean> data) {
        datas = data;
        notifyDataSetChanged();
    }

    public void addDataBean(ConstructionProgressBean bean) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Inserting at index 0 puts the new record at the top, where it takes the current marker
        // on the next getView.
        datas.add(0, bean);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;

        if (convertView == null) {
            itemHolder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.design_progress_item, parent, false);
            itemHolder.title = (TextView) convertView.findViewById(R.id.item_title);
            itemHolder.time = (TextView) convertView.findViewById(R.id.item_time);
            itemHolder.shareButton = (ImageView) convertView.findViewById(R.id.share_btn);
            itemHolder.imageList = (RecyclerView) convertView.findViewById(R.id.item_images);
            itemHolder.remarks = (TextView) convertView.findViewById(R.id.remarks_content);
            itemHolder.remarksTitle = (TextView) convertView.findViewById(R.id.remarks_title);
            itemHolder.middleLine = convertView.findViewById(R.id.middle_line);
            itemHolder.topLine = convertView.findViewById(R.id.top_line);
            itemHolder.bottomLine = convertView.findViewById(R.id.bottom_line);
            itemHolder.tag = (ImageView) convertView.findViewById(R.id.tag);

            // Added only when the row is first inflated. Adding it on every bind would stack
            // another spacing decoration on the reused RecyclerView each time.
            itemHolder.imageList.addItemDecoration(
                    new SpaceItemDecoration(context.getResources()
                            .getDimensionPixelSize(R.dimen.space)));
            convertView.setTag(itemHolder);

        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }

        final ConstructionProgressBean bean = datas.get(position);
        if (bean != null) {

            itemHolder.title.setText(bean.getAcceptancePhaseName());
            // Formatted with the TimeUtils FORMAT_YMD_HM pattern.
            long date = bean.getCreateConstructionScheduleTime();
            String time = TimeUtils.timeFormatData(date, TimeUtils.FORMAT_YMD_HM);
            itemHolder.time.setText(time);

            String remarkContent = bean.getConstructionScheduleRemark();
            // The remark text and its title are both hidden when the remark is null or empty.
            if (TextUtils.isEmpty(remarkContent)) {
                itemHolder.remarks.setVisibility(View.GONE);
                itemHolder.remarksTitle.setVisibility(View.GONE);
            } else {
                itemHolder.remarks.setVisibility(View.VISIBLE);
                itemHolder.remarksTitle.setVisibility(View.VISIBLE);
                itemHolder.remarks.setText(remarkContent);
            }

            final List<SiteDetailImgBean> images = bean.getConstructionScheduleImageList();

            if (images != null && images.size() > 0) {

                // Each image's original path is appended to a fixed host prefix to form a full
                // URL.
                final ArrayList<String> imageUrls = new ArrayList<>();
                for (SiteDetailImgBean imgBean : images) {
                    imageUrls.add("http://uploads.example/" + imgBean.getOriginalImageUrl());
                }

                itemHolder.imageList.setVisibility(View.VISIBLE);
                itemHolder.shareButton.setVisibility(View.VISIBLE);
                // A new image adapter and a three-column layout manager are created on every bind,
                // so the nested grid always shows only this row's images.
                DesignProgressImageViewAdapter adapter = new DesignProgressImageViewAdapter(context, imageUrls);
                ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(context, 3);
                itemHolder.imageList.setLayoutManager(gridLayoutManager);
                itemHolder.imageList.setAdapter(adapter);

                itemHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (shareClickListener != null) {
                            // Only the first image is passed to the share listener, together with
                            // the record's schedule id. Because images and bean are final, the
                            // handler reads this row's data.
                            shareClickListener.onShareCLick(images.get(0), bean.getConstructionScheduleId());
                        }
                    }
                });
            } else {
                itemHolder.shareButton.setVisibility(View.GONE);
                itemHolder.imageList.setVisibility(View.GONE);
            }

            // Row 0 gets the current icon and an invisible top line. Every other row gets the done
            // icon and a visible top line.
            if (position == 0) {
                itemHolder.tag.setImageResource(R.drawable.current);
                itemHolder.topLine.setVisibility(View.INVISIBLE);

            } else {
                itemHolder.tag.setImageResource(R.drawable.done);
                itemHolder.topLine.setVisibility(View.VISIBLE);
            }

            // The bottom line is hidden only under the last row. For a single row, both lines are
            // hidden, since position 0 is also the last.
            if (position == datas.size() - 1) {
                itemHolder.bottomLine.setVisibility(View.GONE);
            } else {
                itemHolder.bottomLine.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    static class ItemHolder {
        TextView title;
        TextView time;
        ImageView shareButton;
        RecyclerView imageList;
        TextView remarks;
        TextView remarksTitle;
        View middleLine;
        View topLine;
        View bottomLine;
        ImageView tag;
    }

    /**
     * Called with the row's first image and its construction schedule id.
     */
    public interface OnShareClickListener {
        void onShareCLick(SiteDetailImgBean imageBean, int constructionScheduleId);
    }
}
