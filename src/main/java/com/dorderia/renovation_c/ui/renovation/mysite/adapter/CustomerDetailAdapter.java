/*
 * Fixed list of six actions on the customer detail page. Each row pairs an icon and a label taken
 * from the same index of two static arrays, and a tap reports that index to the registered
 * listener. The adapter takes no outside data, and its row count is the length of the icon array.
 */
package com.dorderia.renovation_c.ui.renovation.mysite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;

/***
 * 客户详情页面，  其他跟多  列表适配器
 */
public class CustomerDetailAdapter extends RecyclerView.Adapter<CustomerDetailAdapter.CustomerDetailViewHolder> {
    private Context context;

    /**
     * This array runs parallel to names. Index 0 is the contract attachment and index 5 is the
     * construction schedule, and listeners receive these indices. names needs at least as many
     * entries as this array, because getItemCount uses this array's length while binding indexes
     * both.
     */
    private static final int[] imageResIds = new int[]{
            R.drawable.customer_detail_appendices_contract,
            R.drawable.cost_information,
            R.drawable.personnel_arrangement,
            R.drawable.img_material_management,
            R.drawable.img_auxiliary_management,
            R.drawable.img_construction_schedule};
    private static final String names[] = new String[]{"合同附件", "费用信息", "人员安排", "主材管理", "辅材管理", "施工计划表"};
    private onItemClickListener itemClickListener;

    public CustomerDetailAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(onItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public CustomerDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.customer_detail_recycler_view_item_layout, null);
        return new CustomerDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerDetailViewHolder holder, final int position) {
        holder.imageView.setImageResource(imageResIds[position]);
        holder.nameView.setText(names[position]);
        // The listener field is read at tap time, so one set after binding still applies. With no
        // listener set the tap is ignored, and the position is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageResIds.length;
    }

    class CustomerDetailViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameView;

        public CustomerDetailViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_action_img);
            nameView = (TextView) itemView.findViewById(R.id.tv_action_name);
        }
    }

    /**
     * Receives the tapped row index, from 0 to 5.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
