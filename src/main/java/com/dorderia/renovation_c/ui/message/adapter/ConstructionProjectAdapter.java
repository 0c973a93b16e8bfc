/*
 * Feeds a ListView with construction projects. Each row shows the house address, layout, entry
 * date, customer number and name, contact phone and current progress. getView reuses recycled rows
 * through a ProjectHolder kept in the view tag. The holder's bind then fills the row using the
 * format helpers, which pass project fields into string resources.
 */
package com.dorderia.renovation_c.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectBean;
import com.dorderia.renovation_c.utils.EnumUtils;
import com.dorderia.renovation_c.utils.TimeUtils;

import java.util.List;

public class ConstructionProjectAdapter extends BaseAdapter {

    private List<ProjectBean> projectList;

    private Context context;

    public ConstructionProjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and refreshes the view at once.
     */
    public void setDataList(List<ProjectBean> datas) {
        projectList = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying, so the caller must call notifyDataSetChanged afterwards. When no
     * list is held yet, the passed list itself is adopted, so a later addData adds into that same
     * list object the caller handed over.
     */
    public void addData(List<ProjectBean> datas) {
        if (projectList == null) {
            projectList = datas;
        } else {
            projectList.addAll(datas);
        }
    }

    @Override
    public int getCount() {
        return projectList == null ? 0 : projectList.size();
    }

    @Override
    public ProjectBean getItem(int position) {
        return projectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // holder stored as the tag. Otherwise the holder is taken back from the tag, which avoids
        // repeated findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.renovation_list_item_layout, null);
            holder = new ProjectHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProjectHolder) convertView.getTag();
        }
        holder.bind(projectList.get(position));
        return convertView;
    }

    private class ProjectHolder {
        TextView houseNameView;
        TextView typeView;
        TextView dateView;
        TextView customerNumberView;
        TextView customerNameView;
        TextView contactPhoneView;
        TextView processView;

        private ProjectHolder(View itemView) {
            houseNameView = (TextView) itemView.findViewById(R.id.tv_renovation_house_name);
            typeView = (TextView) itemView.findViewById(R.id.tv_renovation_type);
            dateView = (TextView) itemView.findViewById(R.id.tv_renovation_date);
            customerNumberView = (TextView) itemView.findViewById(R.id.tv_renovation_customer_number);
            customerNameView = (TextView) itemView.findViewById(R.id.tv_renovation_customer_name);
            contactPhoneView = (TextView) itemView.findViewById(R.id.tv_renovation_contact_phone);
            processView = (TextView) itemView.findViewById(R.id.tv_renovation_current_process);
        }

        private void bind(ProjectBean project) {
            houseNameView.setText(formatHouseName(project));
            typeView.setText(formatLayoutName(project));
            dateView.setText(TimeUtils.timeFormatData(project.getEntryTime(), TimeUtils.FORMAT_YMD));
            customerNumberView.setText(formatCustomerNumber(project));

            customerNameView.setText(formatCustomerName(project));
            contactPhoneView.setText(project.getContactPhoneNumber());
            // The progress label is looked up from the project's status code through EnumUtils and
            // shown after the fixed prefix.
            String processName = EnumUtils.getInstance().getTypeName(project.getProjectStatus());
            processView.setText("当前进度:" + processName);
        }
    }

    private String formatHouseName(ProjectBean project) {
        // The residential quarter name, building, unit and room fill the address format string in
        // that argument order.
        return context.getResources().getString(R.string.site_live_residentialquartersname, project.getResidentialQuartersName(), project.getBuilding(), project.getUnit(), project.getRoom());
    }

    private String formatLayoutName(ProjectBean project) {
        // The area is turned into text by concatenation before it is passed as a format argument,
        // after the layout name and before the style name.
        return context.getResources().getString(R.string.site_live_layout_name, project.getLayoutName(), project.getArea() + "", project.getStyleName());
    }

    private String formatCustomerNumber(ProjectBean project) {
        return context.getResources().getString(R.string.renovation_customer_number, project.getCustomerNumber());
    }

    private String formatCustomerName(ProjectBean project) {
        return context.getResources().getString(R.string.renovation_customer_name, project.getCustomerName());
    }
}
