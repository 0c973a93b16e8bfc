/*
 * Lists project conversations in a ListView. Each row shows the project name with the first match
 * of the search words colored, the last message (or a customer-count text when there is none), the
 * last time, and a combined unread badge. Callers set the list and the search words, then the
 * ListView pulls rows through getCount, getItem and getView. The static highlight method is also
 * used by SearchMessageAdapter to color message text.
 */
package com.dorderia.renovation_c.ui.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.message.bean.ProjectBean;
import com.dorderia.renovation_c.utils.StringUtils;
import com.dorderia.renovation_c.utils.TimeUtils;

import java.util.List;

/**
 * 项目(会话)列表: 项目名(搜索词高亮), 最近一条消息与时间, 未读数.
 */
public class ProjectSearchAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held as the caller's reference; a null list shows no rows because getCount returns 0.
     */
    private List<ProjectBean> projects;
    private String keyWords;

    public ProjectSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the list; the ListView redraws only after the caller refreshes it, for example
     * with notifyDataSetChanged.
     */
    public void setData(List<ProjectBean> projects) {
        this.projects = projects;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    @Override
    public int getCount() {
        return projects == null ? 0 : projects.size();
    }

    @Override
    public ProjectBean getItem(int position) {
        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row still shows the previous project's values, so every view below is set on
        // each call, including the badge visibility.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_project_search, null);
        }
        ProjectBean project = getItem(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_project_name);
        TextView message = (TextView) convertView.findViewById(R.id.tv_last_message);
        TextView time = (TextView) convertView.findViewById(R.id.tv_message_time);
        TextView unread = (TextView) convertView.findViewById(R.id.tv_unread_number);
        name.setText(highlight(project.getProjectName(), keyWords));
        message.setText(TextUtils.isEmpty(project.getLastMessage())
                ? context.getString(R.string.chat_customer_number_text, project.getCustomerNumber()) : project.getLastMessage());
        // A time of 0 or less leaves the time empty instead of formatting it.
        time.setText(project.getUnreadTime() > 0 ? TimeUtils.getProjectChatTime(project.getUnreadTime()) : "");
        // Example: 2 unread customer messages and 3 unread worker messages give a badge of "5"; a
        // total of 0 hides the badge.
        int unreadNumber = project.getUnreadCustomerNum() + project.getUnreadWorkNum();
        unread.setVisibility(unreadNumber > 0 ? View.VISIBLE : View.GONE);
        unread.setText(String.valueOf(unreadNumber));
        return convertView;
    }

    /**
     * Returns the text unchanged when it is null, when there are no search words, or when it does
     * not contain them; matching is case-sensitive, and only the first occurrence is colored.
     * Example: "AB Villa B" with "B" colors characters 1 to 2 only.
     */
    static CharSequence highlight(String text, String keyWords) {
        if (text == null || TextUtils.isEmpty(keyWords) || !text.contains(keyWords)) {
            return text;
        }
        int start = text.indexOf(keyWords);
        return StringUtils.changeTextColor(text, start, start + keyWords.length(), 0, Color.parseColor("#f5d247"));
    }
}
