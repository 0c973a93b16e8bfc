/*
 * Lists group members in a RecyclerView, showing each member's name and rounded avatar, and opens
 * the member's info screen when the avatar is tapped. Rows come from the list passed to the
 * constructor. Each ChatInfoHolder caches its avatar and name views, so binding does no view
 * lookups.
 */
package com.dorderia.renovation_c.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.message.bean.GroupUserBean;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.utils.ImageLoader;

import java.util.List;

public class ChatInfoAdapter extends RecyclerView.Adapter<ChatInfoAdapter.ChatInfoHolder> {

    private List<GroupUserBean> groupUsers;

    private Context context;
    private ImageLoader imageLoader;

    public ChatInfoAdapter(Context context, List<GroupUserBean> users) {
        this.groupUsers = users;
        this.context = context;
        imageLoader = ImageLoader.getInstance();
    }

    public GroupUserBean getItemObject(int position) {
        return groupUsers.get(position);
    }

    @Override
    public ChatInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout root's layout parameters are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.item_chat_info_member, null);
        return new ChatInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatInfoHolder holder, final int position) {
        final GroupUserBean bean = groupUsers.get(position);
        holder.nameView.setText(bean.getUser().getName());
        // The avatar URL is the fixed upload host followed by the user's stored avatar path.
        String path = "http://uploads.example/" + bean.getUser().getAvatar();
        if (holder.avatarView != null) {
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At click time the member is looked up by the position captured when this row
                    // was bound. Its numeric user id is passed to InfoActivity as a string.
                    GroupUserBean item = getItemObject(position);
                    InfoActivity.toActivity(context, item.getUserId() + "");
                }
            });
        }


        imageLoader.displayCornersImage(context, path, R.drawable.avatar, holder.avatarView);
    }

    @Override
    public int getItemCount() {
        return groupUsers == null ? 0 : groupUsers.size();
    }

    class ChatInfoHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;

        public ChatInfoHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_chat_info_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_chat_info_name);
        }
    }

}
