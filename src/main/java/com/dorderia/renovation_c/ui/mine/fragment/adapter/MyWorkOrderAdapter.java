/*
 * Backs a ListView of work orders. setData replaces the backing list and addData appends a page to
 * it, and each then calls notifyDataSetChanged so the list redraws. getView reuses rows through a
 * holder stored in the row's tag, fills each row from the WorkOrderBean at that position, and
 * shows an evaluate button only on completed orders that have not been evaluated. A tap on that
 * button passes the order's id to the ItemClickListener that was set. With no listener set, the
 * tap does nothing.
 */
package com.dorderia.renovation_c.ui.mine.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.WorkOrderBean;
import com.dorderia.renovation_c.pojo.renovation.common.ImageBean;
import com.dorderia.renovation_c.utils.ImageLoader;

import java.util.List;

/**
 * 维修管理 列表适配器
 */

public class MyWorkOrderAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setData is called, and getCount reports 0 in that state.
     */
    private List<WorkOrderBean> workOrders;
    private ItemClickListener itemClickListener;

    public MyWorkOrderAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WorkOrderBean> workOrders) {
        // Keeps the caller's list reference, so later addData calls append into that same list
        // object.
        this.workOrders = workOrders;
        notifyDataSetChanged();
    }

    /**
     * Appends only when setData has already supplied a list. Otherwise it just notifies the view.
     */
    public void addData(List<WorkOrderBean> workOrders) {
        if (this.workOrders !=null) {
            this.workOrders.addAll(workOrders);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getCount() {
        return (workOrders == null) ? 0 : workOrders.size();
    }

    @Override
    public WorkOrderBean getItem(int position) {
        // The fragment's row-click handler reads the work order id from this bean.
        return workOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. Code here locates rows by position, not by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // A null convertView means there is no recycled row, so a row is inflated and its child
        // views are cached in a holder on its tag. Otherwise the tag already holds the holder from
        // that earlier inflation.
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = View.inflate(context, R.layout.item_my_work_order_list, null);
            holder.companyName = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.status = (TextView) convertView.findViewById(R.id.tv_work_order_status);
            holder.photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.description = (TextView) convertView.findViewById(R.id.tv_description);
            holder.namePhone = (TextView) convertView.findViewById(R.id.tv_name_phone);
            holder.contractNumber = (TextView) convertView.findViewById(R.id.tv_constract_number);
            holder.evaluate = (TextView) convertView.findViewById(R.id.tv_evaluate);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        final WorkOrderBean workOrder = workOrders.get(position);
        holder.companyName.setText(workOrder.getProjectName());

        // Known status codes become Chinese display labels: PROCESSING becomes 处理中 and COMPLETED
        // becomes 已完成. Any other code is passed through unchanged.
        String status = workOrder.getWorkOrderStatus();
        if ("PROCESSING".equals(status)) {
            status = "处理中";
        } else if ("COMPLETED".equals(status)) {
            status = "已完成";
        }
        holder.status.setText(status);

        List<ImageBean> workOrderImageList = workOrder.getWorkOrderImageList();
        // Only the first image's thumbnail is shown, with its relative path prefixed by the upload
        // host. With no images the photo is set to GONE, so a recycled row does not show an
        // earlier order's picture.
        if (workOrderImageList != null && workOrderImageList.size() != 0) {
            holder.photo.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(context, "http://uploads.example/" + workOrderImageList.get(0).getThumbnailUrl(), holder.photo);
        } else {
            holder.photo.setVisibility(View.GONE);
        }

        holder.description.setText(workOrder.getDescription());
        // Name and username are joined by one space. A null part becomes the text "null" through
        // Java string concatenation.
        holder.namePhone.setText(workOrder.getSubmitterName() + " " + workOrder.getSubmitterUsername());
        holder.contractNumber.setText("合同编号 " + workOrder.getContractNumber());

        // The button appears only for COMPLETED orders not yet evaluated. The listener is replaced
        // on every bind so a recycled row reports the current order's id. The else branch hides
        // the button so a reused row never shows a stale one.
        if ("COMPLETED".equals(workOrder.getWorkOrderStatus()) && ! workOrder.isHasEvaluate()) {
            holder.evaluate.setVisibility(View.VISIBLE);
            holder.evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so setting it after rows are bound
                    // still takes effect.
                    if (itemClickListener !=null){
                        itemClickListener.onClick(workOrder.getWorkOrderId());
                    }
                }
            });
        } else {
            holder.evaluate.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds a row's child views so that recycled rows skip findViewById.
     */
    private class ViewHolder2 {
        private TextView companyName;
        private TextView status;
        private ImageView photo;
        private TextView description;
        private TextView namePhone;
        private TextView contractNumber;
        private TextView evaluate;
    }

    /**
     * Receives the id of the order whose evaluate button was tapped.
     */
    public interface ItemClickListener {
        void onClick(int workOrderId);
    }
}
