/*
 * Lists the construction schedule phases of a project's progress in a ListView, each row showing a
 * phase name with a start date and an end date. setDatas replaces the list and refreshes it.
 * getView reuses rows through an ItemHolder kept in the view tag and fills each row from the bean
 * at that position. Tapping a date changes nothing here: the adapter only reports the row position
 * through the OnTimeSetListener registered with setTimeListener, and it never modifies a bean
 * itself.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PlanListChildBean;
import com.dorderia.renovation_c.utils.TimeUtils;

import java.util.List;

/**
 * 项目进度施工排期列表
 */
public class ConstructionPlanListAdapter extends BaseAdapter {

    private final Context context;
    private List<PlanListChildBean> beans;
    private OnTimeSetListener timeListener;

    public void setTimeListener(OnTimeSetListener listener) {
        timeListener = listener;
    }

    public ConstructionPlanListAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<PlanListChildBean> data) {
        beans = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so callers must read the bean from the list
        // they passed to setDatas.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder;

        // A new row is inflated and its views are looked up once. Reused rows take the holder from
        // the tag, which avoids findViewById calls while scrolling.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_construction_planlist_item, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.startTime = (TextView) convertView.findViewById(R.id.start_time);
            holder.endTime = (TextView) convertView.findViewById(R.id.end_time);
            holder.line = convertView.findViewById(R.id.line);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        PlanListChildBean bean = beans.get(position);
        if (bean != null) {

            holder.title.setText(bean.getSchedulePhaseName());
            // Rows at positions 1 and 2 get 14sp titles and all other rows get 16sp. Both sizes
            // are set explicitly because the view may have been used at another position before.
            if (position == 1 || position == 2) {
                holder.title.setTextSize(14);
            } else {
                holder.title.setTextSize(16);
            }

            // The connecting line is hidden only under the last row. With three phases, position 2
            // hides it and positions 0 and 1 show it.
            if (position == beans.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            // A time of 0 means no date is set, so grey placeholder text is shown instead. Any
            // other value is formatted as year-month-day in the darker colour.
            if (bean.getScheduleStartTime()!= 0) {
                long startTime = bean.getScheduleStartTime();
                holder.startTime.setText(formatTime(startTime));
                holder.startTime.setTextColor(context.getResources().getColor(R.color.black42));
            } else {
                holder.startTime.setText("开始时间");
                holder.startTime.setTextColor(context.getResources().getColor(R.color.colorc7));
            }

            if (bean.getScheduleEndTime() != 0) {
                long endTime = bean.getScheduleEndTime();
                holder.endTime.setText(formatTime(endTime));
                holder.endTime.setTextColor(context.getResources().getColor(R.color.black42));
            } else {
                holder.endTime.setText("结束时间");
                holder.endTime.setTextColor(context.getResources().getColor(R.color.colorc7));
            }

            // The listeners are replaced on every bind, so the captured position is always this
            // row's current one. If no listener is set, taps do nothing.
            holder.startTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeListener != null) {
                        timeListener.onStartTimeClick(position);
                    }
                }
            });
            holder.endTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeListener != null) {
                        timeListener.onEndTimeClick(position);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Formats a schedule time with the TimeUtils FORMAT_yMD pattern.
     */
    @NonNull
    private String formatTime(long time) {
        return TimeUtils.timeFormatData(time, TimeUtils.FORMAT_yMD);
    }


    /**
     * Caches a row's views in the convertView tag.
     */
    static class ItemHolder {
        TextView title;
        TextView startTime;
        TextView endTime;
        View line;
    }

    /**
     * Receives the position of the row whose start date or end date was tapped.
     */
    public interface OnTimeSetListener {
        void onStartTimeClick(int position);
        void onEndTimeClick(int position);
    }
}
