/*
 * Shows the three members of a project as round avatars with names: the customer, the designer and
 * the supervisor, in that order. onBindViewHolder picks the name and user id from the ProjectBean
 * by position, loads the avatar by that id and, through bindDetailClick, opens that member's
 * profile on tap.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.utils.ImageLoader;

/**
 * 存放项目成员头像信息填充适配器
 */

public class AcceptanceRecyclerViewAdapter extends RecyclerView.Adapter<AcceptanceRecyclerViewAdapter.NameViewHolder> {
    private Context context;
    /**
     * The only data source. The members come from named fields of this bean, not from a list.
     */
    private ProjectBean project;

    public AcceptanceRecyclerViewAdapter(Context context, ProjectBean project) {
        this.context = context;
        this.project = project;
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's layout parameters are not resolved against
        // the RecyclerView.
        View view = View.inflate(context, R.layout.create_node_acceptance_list_item_layout, null);
        return new NameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NameViewHolder holder, int position) {
        // With no project the holder keeps whatever it showed before.
        if (project != null) {
            String name = null;
            int userId = 0;
            // The position selects the role: 0 is the customer, 1 the designer, 2 the supervisor.
            // Any other position would keep the defaults of a null name and user id 0.
            switch (position) {
                case 0://客户
                    name = project.getCustomerName();
                    userId = project.getCustomerUserId();
                    break;
                case 1://设计
                    name = project.getDesignerName();
                    userId = project.getDesignerUserId();
                    break;
                case 2://督导
                    name = project.getSupervisionName();
                    userId = project.getSupervisionUserId();
                    break;
            }
            ImageLoader.getInstance().displayCricleImage(context, "http://api.renovation.example/api/account/avatar?userId=" + userId, holder.avatarView);
            holder.nameView.setText(name);
            bindDetailClick(holder, userId);
        }

    }

    /**
     * The id is passed in as final so the listener captures this row's member. The listener is
     * replaced on every bind.
     */
    private void bindDetailClick(NameViewHolder holder, final int userId) {
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoActivity.toActivity(context, userId + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at three to match the three roles handled in onBindViewHolder.
        return 3;
    }


    /**
     * Caches the avatar and name views of one member item.
     */
    class NameViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;

        public NameViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_node_acceptance_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_node_acceptance_name);
        }
    }
}
