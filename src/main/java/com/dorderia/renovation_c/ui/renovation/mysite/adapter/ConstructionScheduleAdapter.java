/*
 * Adapter for a list of construction schedule entries. Each row shows either a plan phase with its
 * date range or, when the entry has a remark, a notice that the project manager changed the plan,
 * with the remark shown as the reason. Entries and the manager name arrive together through
 * setListData, which refreshes the list, and rows are recycled through a holder kept in the view
 * tag.
 */
package com.dorderia.renovation_c.ui.renovation.mysite.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PlanListChildBean;
import com.dorderia.renovation_c.utils.TimeUtils;

import java.util.List;

public class ConstructionScheduleAdapter extends BaseAdapter {

    private Context context;
    private List<PlanListChildBean> scheduleList;
    private String projectManagerName;

    public ConstructionScheduleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list reference and the name. The name appears only in remark rows.
     */
    public void setListData(List<PlanListChildBean> scheduleList, String projectManagerName) {
        this.scheduleList = scheduleList;
        this.projectManagerName = projectManagerName;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list set the count is 0, so getView never reaches scheduleList.get before data
        // arrives.
        return scheduleList == null ? 0 : scheduleList.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every position, so callers must look
        // items up in their own list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ScheduleViewHolder holder;
        // A new row inflates the layout and caches its child views in a holder. A recycled row
        // reuses the holder from its tag.
        if (view == null) {
            holder = new ScheduleViewHolder();
            view = View.inflate(context, R.layout.construction_schedule_list_item, null);
            holder.dateView = (TextView) view.findViewById(R.id.tv_date);
            holder.progressNameView = (TextView) view.findViewById(R.id.tv_progress_name);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.reasonView = (TextView) view.findViewById(R.id.tv_reason);
            holder.lineView = view.findViewById(R.id.v_line);
            holder.topLayout = view.findViewById(R.id.rl_top);
            holder.contentLayout = view.findViewById(R.id.rl_content);
            view.setTag(holder);
        } else {
            holder = (ScheduleViewHolder) view.getTag();
        }
        PlanListChildBean bean = scheduleList.get(i);
        // TextUtils.isEmpty treats both null and "" as no remark, and such entries render as plan
        // rows.
        if (TextUtils.isEmpty(bean.getScheduleRemark())) {
            holder.topLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // A start time of 0 means there is no start date. The row then shows only the end date
            // and makes the line view visible. Otherwise it shows "start - end" and hides the
            // line.
            if (bean.getScheduleStartTime() != 0) {
                builder.append(TimeUtils.timeFormatData(bean.getScheduleStartTime(), TimeUtils.FORMAT_yyMMDD_)).append(" - ");
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
            builder.append(TimeUtils.timeFormatData(bean.getScheduleEndTime(),TimeUtils.FORMAT_yyMMDD_));
            holder.dateView.setText(builder.toString());
            holder.progressNameView.setText(bean.getSchedulePhaseName());
        } else {
            // Both layouts get their visibility set in each branch because a recycled row may have
            // shown the other kind of entry.
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            // The start time serves as the date of the change. The text reads "<date>
            // <manager>[项目经理]修改了施工计划表", and a null manager name prints as "null".
            String dateString = TimeUtils.timeFormatData(bean.getScheduleStartTime(), TimeUtils.FORMAT_yyMMDD_);
            holder.nameView.setText(dateString + "  " + projectManagerName + "[项目经理]修改了施工计划表");
            holder.reasonView.setText(bean.getScheduleRemark());
        }
        return view;
    }

    class ScheduleViewHolder {
        TextView dateView;
        TextView progressNameView;
        TextView nameView;
        TextView reasonView;
        View lineView;
        View topLayout;
        View contentLayout;
    }
}
