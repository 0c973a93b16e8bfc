/*
 * Lists recommended or other project-manager candidates, with the selection kept on each bean
 * rather than in the adapter. getView reads isCheck to set the check image, so callers change that
 * flag and then trigger a redraw through setDatas or addDatas. Rows use the same item layout as
 * the single-choice adapter and show the avatar, the name, the department and position, and the
 * number of projects being built. Tapping the avatar opens the profile of the nested user.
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
 * 功能描述：推荐或者其他项目经理的adapter
 */
public class RecommendProjectManagerAdapter extends BaseAdapter {
    private Context context;
    private List<ProjectManagerBean> datas;

    public RecommendProjectManagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The first list is kept by reference, and later batches are appended into that same list
     * object before the view refreshes.
     */
    public void addDatas(List<ProjectManagerBean> projectManagers) {
        if (this.datas == null) {
            this.datas = projectManagers;
        } else {
            this.datas.addAll(projectManagers);
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new list, and null shows zero rows because getCount checks for it.
     */
    public void setDatas(List<ProjectManagerBean> projectManagers) {
        this.datas = projectManagers;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // An unset list reports zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ProjectManagerBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendProjectManagerHolder holder = null;
        // Inflates and caches the child views on first use, and reuses the tagged holder for
        // recycled rows.
        if (convertView == null) {
            holder = new RecommendProjectManagerHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.staff_allot_list_item, parent, false);
            holder.avatar = convertView.findViewById(R.id.avatar);
            holder.name = convertView.findViewById(R.id.name);
            holder.job = convertView.findViewById(R.id.job);
            holder.aboutProject = convertView.findViewById(R.id.about_project);
            holder.checkBox = convertView.findViewById(R.id.checkbox);
            holder.recommend = convertView.findViewById(R.id.recommend);
            convertView.setTag(holder);
        } else {
            holder = (RecommendProjectManagerHolder) convertView.getTag();
        }
        ProjectManagerBean bean = datas.get(position);
        if (bean != null) {
            // Selection is read from each bean, so several rows can be checked at once and the
            // state moves with the bean when rows are added.
            if (bean.isCheck()) {//是否被选中
                holder.checkBox.setSelected(true);
            } else {
                holder.checkBox.setSelected(false);
            }
            // Name, job, avatar and avatar click are reset before filling. A recycled row that has
            // no user or no department then shows blanks instead of the previous row's values.
            holder.name.setText("");
            holder.job.setText("");
            holder.avatar.setImageDrawable(null);
            holder.avatar.setOnClickListener(null);
            ProjectAllotBean projectManager = bean.getProjectManager();
            if (projectManager != null) {
                StringBuilder sb = new StringBuilder();
                int onBuildingNum = projectManager.getOnBuildingNum();
                // For example, 2 projects being built render as "当前项目:  2个".
                sb.append("当前项目:  ").append(onBuildingNum).append("个");
                holder.aboutProject.setText(sb.toString());
                final UserBean user = projectManager.getUser();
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
                    }
                    // The listener captures the nested user, so it is attached only when a user
                    // exists. Otherwise the null listener set above leaves the avatar unclickable.
                    holder.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InfoActivity.toActivity(context, "" + user.getUserId());

                        }
                    });
                }
            }
        }
        return convertView;
    }

    static class RecommendProjectManagerHolder {
        ImageView avatar;
        TextView name;
        TextView job;
        TextView aboutProject;
        ImageView checkBox;
        ImageView recommend;
    }
}
