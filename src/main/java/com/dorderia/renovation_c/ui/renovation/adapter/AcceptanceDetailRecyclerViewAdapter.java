/*
 * Shows the acceptors of an inspection as a horizontal row of round avatars with names. Each row
 * comes from one AcceptanceUserBean in the list given to the constructor. onBindViewHolder loads
 * the avatar by user id and makes a tap on it open that user's profile.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.AcceptanceUserBean;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.utils.ImageLoader;

import java.util.List;

/**
 * 验收人员头像信息填充适配器
 */

public class AcceptanceDetailRecyclerViewAdapter extends RecyclerView.Adapter<AcceptanceDetailRecyclerViewAdapter.AvatarViewHolder> {
    private Context context;
    private List<AcceptanceUserBean> items;

    public AcceptanceDetailRecyclerViewAdapter(Context context, List<AcceptanceUserBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's own root layout parameters are not applied
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.create_node_acceptance_list_item_layout, null);
        return new AvatarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {

        // A null entry leaves the holder as it was bound before.
        AcceptanceUserBean acceptanceUserBean = items.get(position);

        if (acceptanceUserBean != null) {
            // 取userId,使用API设置获取头像
            final String name = acceptanceUserBean.getName();
            // Kept final so the click listener below captures this row's id; the listener is
            // replaced on each bind.
            final int userId = acceptanceUserBean.getUserId();
            ImageLoader.getInstance().displayCricleImage(context, "http://api.renovation.example/api/account/avatar?userId=" + userId, holder.avatarView);
            holder.nameView.setText(name);
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InfoActivity.toActivity(context, userId + "");
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return items == null ? 0 : items.size();
    }


    /**
     * Caches the avatar and name views of one item.
     */
    class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_node_acceptance_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_node_acceptance_name);
        }
    }
}
