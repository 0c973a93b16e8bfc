/*
 * Shows chat message search results in a ListView. Each row gives the sender name (falling back to
 * the group name), the send time formatted by TimeUtils, and the message text with the search
 * words colored through ProjectSearchAdapter.highlight. Callers set the group name and the
 * messages through the two setData overloads, set the search words, then refresh the list.
 */
package com.dorderia.renovation_c.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.jalvotor.im.message.group.QXGroupTextMessage;

import java.util.List;

/**
 * 聊天记录的搜索结果: 发送人(无名时为群名), 时间, 关键字高亮的消息.
 */
public class SearchMessageAdapter extends BaseAdapter {
    private final Context context;
    private List<QXGroupTextMessage> messages;
    /**
     * Shown for messages whose sender name is empty; if it was never set, those rows show no name.
     */
    private String groupName;
    private String keyWords;

    public SearchMessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * This overload sets only the fallback group name and leaves the message list untouched.
     */
    public void setData(String groupName) {
        this.groupName = groupName;
    }

    /**
     * A null list shows no rows, because getCount returns 0.
     */
    public void setData(List<QXGroupTextMessage> messages) {
        this.messages = messages;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public QXGroupTextMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_message, null);
        }
        // Reused rows keep old text, so all three views are set on every call.
        QXGroupTextMessage message = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_chat_info_name))
                .setText(TextUtils.isEmpty(message.getName()) ? groupName : message.getName());
        ((TextView) convertView.findViewById(R.id.tv_message_time)).setText(TimeUtils.getChatMessageTime(message.getSendTime()));
        ((TextView) convertView.findViewById(R.id.tv_last_message))
                .setText(ProjectSearchAdapter.highlight(message.getData(), keyWords));
        return convertView;
    }
}
