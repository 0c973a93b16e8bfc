/*
 * Backs a ListView of engineer or manager beans for staff allocation, with one row marked as
 * selected. Callers replace the list with setDatas, append to it with addDatas, and mark a row
 * with setSelection, and each of these calls notifyDataSetChanged so getView redraws. getView
 * reuses row views through a StaffViewHolder stored in the view's tag. It ticks the checkbox of
 * the selected position and writes a count line that depends on managerMode. It then fills the
 * avatar, name and job from the item's nested user.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.login.DepartmentBean;
import com.dorderia.renovation_c.pojo.login.UserBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.EngineerManagerBean;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.utils.ImageLoader;

import java.util.List;

public class StaffAllotAdapter extends BaseAdapter {
    private List<EngineerManagerBean> datas;
    private Context         context;
    /**
     * True shows each item's count of subordinate project managers; false shows its current
     * project count.
     */
    private boolean         managerMode;
    /**
     * -1 matches no position, so no checkbox is ticked until setSelection is called.
     */
    private int selection = -1;


    public StaffAllotAdapter(Context context, boolean managerMode) {
        this.context = context;
        this.managerMode = managerMode;
    }

    public void setSelection(int position) {
        this.selection = position;
        notifyDataSetChanged();
    }

    /**
     * The first call keeps the caller's list object itself, and later calls addAll into that same
     * list, so the first list passed in grows too. A null first argument leaves the adapter empty.
     */
    public void addDatas(List<EngineerManagerBean> data) {
        if (datas == null) {
            datas = data;
        } else {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference outright, and null gives a count of 0. The selection index is kept as
     * it was.
     */
    public void setDatas(List<EngineerManagerBean> data) {
        datas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public EngineerManagerBean getItem(int i) {
        // Not null-guarded; valid only for positions below getCount.
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        StaffViewHolder holder;
        // Inflates and looks up the child views only for a new row; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new StaffViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.staff_allot_list_item, parent, false);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.job = (TextView) convertView.findViewById(R.id.job);
            holder.aboutProject = (TextView) convertView.findViewById(R.id.about_project);
            holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
            holder.recommend = (ImageView) convertView.findViewById(R.id.recommend);
            convertView.setTag(holder);
        } else {
            holder = (StaffViewHolder) convertView.getTag();
        }
        // A null item skips all binding, and the returned view keeps whatever its earlier binding
        // set.
        final EngineerManagerBean item = datas.get(i);

        if (item != null) {
            // Only the row whose index equals selection is marked selected, e.g. after
            // setSelection(2) only row 2 shows a ticked checkbox.
            if(i == selection){
                holder.checkbox.setSelected(true);
            }else{
                holder.checkbox.setSelected(false);
            }
            StringBuilder builder;
            int number = 0;
            //工程经理
            if (managerMode){
                number = item.getProjectManagerNum();
                // With 3 subordinates this reads "下属项目经理  3  名".
                builder = new StringBuilder().append("下属项目经理").append("  ").append(number).append("  ").append("名");
                holder.aboutProject.setText(builder.toString());
            }else {
                //项目经理
                number = item.getNowProjectNum();
                // With 5 current projects this reads "当前项目:  5个".
                builder = new StringBuilder().append("当前项目").append(":").append("  ").append(number).append("个");
                holder.aboutProject.setText(builder.toString());
            }

            final UserBean user = item.getUser();
            if (user != null) {
                // The avatar is loaded as a circular image from a URL keyed by the user's id.
                ImageLoader.getInstance().displayCricleImage(context, "http://api.avatarhost.example/api/account/avatar?userId=" + user.getUserId(), holder.avatar);
                holder.name.setText(user.getName());
                DepartmentBean department = user.getDepartment();
                if (department != null) {
                    String departmentName = department.getDepartmentName();
                    String position = user.getPosition();
                    // The job line joins department and position with "·", e.g. "Design·Lead". By
                    // Java string concatenation, a null position shows as "null".
                    holder.job.setText("" + departmentName + "·" + position);
                } else {
                    holder.job.setText("");
                }
                // The listener is set on every bind so that a recycled avatar opens the profile of
                // the user now shown.
                holder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InfoActivity.toActivity(context, user.getUserId() + "");
                    }
                });
            } else {
                // A missing user clears the image, the texts and the click listener so nothing
                // from an earlier row shows through.
                holder.avatar.setImageDrawable(null);
                holder.name.setText("");
                holder.job.setText("");
                holder.avatar.setOnClickListener(null);
            }
        }
        return convertView;
    }

    static class StaffViewHolder {
        ImageView avatar;
        TextView name;
        TextView job;
        TextView aboutProject;
        ImageView checkbox;
        ImageView recommend;
    }
}
