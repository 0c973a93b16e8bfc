/*
 * Backs a single-choice list of project-manager candidates. Each row shows the avatar, the name,
 * the department and position, the number of projects being built, a recommend mark and a check
 * image. The host supplies rows with setDatas or addDatas and marks one row with setSelection.
 * Each of these calls notifyDataSetChanged, so getView redraws the visible rows from the shared
 * list and the selectedPosition field. Tapping an avatar opens the profile screen for that row's
 * user id.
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
import com.dorderia.renovation_c.pojo.renovation.projectprogress.ProjectAllotBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.ProjectManagerBean;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.utils.ImageLoader;

import java.util.List;

/**
 * 功能描述：选择项目经理的适配器
 */
public class ProjectManagerAllotAdapter extends BaseAdapter {
    private Context context;
    private List<ProjectManagerBean> datas;
    /**
     * Index into datas of the one highlighted row. The start value, -1, matches no position, so no
     * row looks selected until setSelection is called.
     */
    private int selectedPosition = -1;//选中的位置

    public ProjectManagerAllotAdapter(Context context) {
        this.context = context;
    }

    //选中的内容
    public void setSelection(int position) {
        // Only one index is stored, so choosing a new row drops the old highlight on the next
        // redraw. The index stays as is across setDatas and addDatas, so it then points at
        // whatever row sits at that position.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void addDatas(List<ProjectManagerBean> projectManagers) {
        // The first list passed in is kept by reference, and later batches are appended into that
        // same list object.
        if (this.datas == null) {
            this.datas = projectManagers;
        } else {
            this.datas.addAll(projectManagers);
        }
        notifyDataSetChanged();
    }

    public void setDatas(List<ProjectManagerBean> projectManagers) {
        // Replaces the whole list, unlike addDatas. Passing null shows an empty list, because
        // getCount then returns 0.
        this.datas = projectManagers;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A list that has not been set yet counts as zero rows rather than failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ProjectManagerBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids, so the position itself serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectManagerAllotHolder holder = null;
        // A new row is inflated and its child views are looked up once, with the holder stored as
        // the view tag. Recycled rows reuse that holder, so each view must be set again on every
        // bind or the previous row's values remain.
        if (convertView == null) {
            holder = new ProjectManagerAllotHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.staff_allot_list_item, parent, false);
            holder.avatar = convertView.findViewById(R.id.avatar);
            holder.name = convertView.findViewById(R.id.name);
            holder.job = convertView.findViewById(R.id.job);
            holder.aboutProject = convertView.findViewById(R.id.about_project);
            holder.checkBox = convertView.findViewById(R.id.checkbox);
            holder.recommend = convertView.findViewById(R.id.recommend);
            convertView.setTag(holder);
        } else {
            holder = (ProjectManagerAllotHolder) convertView.getTag();
        }
        final ProjectManagerBean bean = datas.get(position);
        if (bean != null) {
            // A nonzero project id shows the recommend mark, and 0 hides it.
            if (bean.getProjectId() != 0) {
                holder.recommend.setVisibility(View.VISIBLE);
            } else {
                holder.recommend.setVisibility(View.GONE);
            }
            // The row counts as selected only when its position equals the single stored index,
            // and that state drives the check image.
            if (position == selectedPosition) {
                holder.checkBox.setSelected(true);
            } else {
                holder.checkBox.setSelected(false);
            }
            ProjectAllotBean projectManager = bean.getProjectManager();
            if (projectManager != null) {
                StringBuilder sb = new StringBuilder();
                int onBuildingNum = projectManager.getOnBuildingNum();
                // For example, onBuildingNum 3 renders as "当前项目:  3个".
                sb.append("当前项目:  ").append(onBuildingNum).append("个");
                holder.aboutProject.setText(sb.toString());
                UserBean user = projectManager.getUser();
                if (user != null) {
                    ImageLoader.getInstance().displayCricleImage(context,
                            "http://api.decor.example/api/account/avatar?userId=" + user.getUserId(), holder.avatar);
                    holder.name.setText(user.getName());
                    DepartmentBean department = user.getDepartment();
                    if (department != null) {
                        String departmentName = department.getDepartmentName();
                        String position1 = user.getPosition();
                        // Department and position are joined with a middle dot, so "A" and "B"
                        // give "A·B".
                        holder.job.setText(departmentName + "·" + position1);
                    } else {
                        holder.job.setText("");
                    }
                }
            } else {
                // With no manager data, every text and the avatar are cleared so a recycled row
                // does not keep the earlier entry's content.
                holder.aboutProject.setText("");
                holder.avatar.setImageDrawable(null);
                holder.name.setText("");
                holder.job.setText("");
            }
            // A new listener is attached on each bind and captures this row's bean. It uses the
            // bean's own user id, not the id of the nested user.
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到个人资料页面
                    InfoActivity.toActivity(context, "" + bean.getUserId());
                }
            });
        }
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    static class ProjectManagerAllotHolder {
        ImageView avatar;
        TextView name;
        TextView job;
        TextView aboutProject;
        ImageView checkBox;
        ImageView recommend;
    }

}
