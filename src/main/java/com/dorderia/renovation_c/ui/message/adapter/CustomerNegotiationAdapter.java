/*
 * Lists customer negotiation projects in a ListView and reveals customer details only to the user
 * who entered each project. getView caches row views in a NegotiationHolder and fills in the
 * entering staff member's name, department, position, avatar, status and time. It then shows
 * either the full address, name and phone or masked placeholders, depending on whether
 * AuthManager's current uid equals the project's input personnel id. Taps go to the
 * OnSearchChangeListener set through setSearchChangeListerner: the phone number on unmasked rows,
 * and the project id on every bound row.
 */
package com.dorderia.renovation_c.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectBean;
import com.dorderia.renovation_c.ui.yingyong.fragment.StatisticsUtils;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CustomerNegotiationAdapter extends BaseAdapter {
    private List<ProjectBean> projectList;

    private Context context;
    private ImageLoader imageLoader;
    private OnSearchChangeListener searchChangeListener;

    public CustomerNegotiationAdapter(Context context) {
        this.context = context;
        imageLoader = ImageLoader.getInstance();
    }

    public void setSearchChangeListerner(final OnSearchChangeListener listerner) {
        this.searchChangeListener = listerner;
    }

    /**
     * With isClear, the passed list replaces the held one outright. Otherwise its items are
     * appended, and an empty list is created first when none is held. Neither path calls
     * notifyDataSetChanged, so the caller must refresh the view.
     */
    public void setData(List<ProjectBean> data, boolean isClear) {
        if (isClear) {
            projectList = data;
        } else {
            if (projectList == null) {
                projectList = new ArrayList<>();
            }
            projectList.addAll(data);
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
    public View getView(final int position, View view, ViewGroup parent) {
        NegotiationHolder viewHolder;
        if (view == null) {
            viewHolder = new NegotiationHolder();
            view = LayoutInflater.from(context).inflate(R.layout.customer_negotiation_item_qx, parent, false);
            viewHolder.avatarView = (ImageView) view.findViewById(R.id.avatar);
            viewHolder.nameView = (TextView) view.findViewById(R.id.name);
            viewHolder.jobView = (TextView) view.findViewById(R.id.job);
            viewHolder.timeView = (TextView) view.findViewById(R.id.time);
            viewHolder.villageNameView = (TextView) view.findViewById(R.id.village_name);
            viewHolder.customerRoomView = (TextView) view.findViewById(R.id.customer_room);
            viewHolder.customerNameView = (TextView) view.findViewById(R.id.customer_name);
            viewHolder.customerPhoneView = (TextView) view.findViewById(R.id.customer_phone);
            viewHolder.customerIntroduceView = (TextView) view.findViewById(R.id.customer_introduce);
            viewHolder.applicationView = (TextView) view.findViewById(R.id.application);
            viewHolder.itemView = view.findViewById(R.id.item);
            view.setTag(viewHolder);
        } else {
            viewHolder = (NegotiationHolder) view.getTag();
        }

        // Rows are bound only when the list holds items; otherwise the inflated or recycled view
        // is returned with whatever content it already has.
        if (projectList != null && projectList.size() > 0) {
            final ProjectBean bean = projectList.get(position);

            viewHolder.nameView.setText(bean.getInputPersonnelName());
            // Department and position are joined with a middle dot, e.g. "Design·Manager".
            viewHolder.jobView.setText(bean.getInputPersonnelDepartmentName() + "·" + bean.getInputPersonnelPosition());

            viewHolder.applicationView.setText(Utils.getProjectStatus(bean.getProjectStatus()));
            viewHolder.timeView.setText(TimeUtils.timeFormatData(bean.getEntryTime(), TimeUtils.FORMAT_YMD_HM));
            viewHolder.villageNameView.setText(bean.getResidentialQuartersName());

            // The avatar is fetched by appending the input personnel id to a fixed account
            // endpoint, and it is drawn as a circle.
            imageLoader.displayCricleImage(context, "http://api.example/api/account/avatar?userId=" + bean.getInputPersonnelId(), viewHolder.avatarView);

            StringBuffer hhTitle = new StringBuffer();
            // The layout summary is the layout name, then the sub-layout name after a space when
            // one is set, then a slash and the formatted area with m². Layout "A" with sub-layout
            // "B" gives "A B/<area>m²", and no sub-layout gives "A/<area>m²".
            if (!TextUtils.isEmpty(bean.getSubLayoutName())) {
                hhTitle.append(bean.getLayoutName()).append(" ").append(bean.getSubLayoutName()).append("/").append(StatisticsUtils.getFormatBigBigDecimal(bean.getArea())).append("m²");
            } else {
                hhTitle.append(bean.getLayoutName()).append("/").append(StatisticsUtils.getFormatBigBigDecimal(bean.getArea())).append("m²");
            }
            // Only the staff member who entered the project sees its real building, unit, room,
            // customer name and phone; in this branch the phone is tinted and made tappable.
            if (AuthManager.getUid(context) == bean.getInputPersonnelId()) {
                StringBuffer buffer = new StringBuffer();
                // The address reads building, 栋, unit, 单元, room, 室, in that order.
                buffer.append(bean.getBuilding()).append("栋").append(bean.getUnit()).append("单元").append(bean.getRoom()).append("室");
                viewHolder.customerRoomView.setText(buffer.toString());
                viewHolder.customerNameView.setText(bean.getCustomerName());
                viewHolder.customerPhoneView.setText(bean.getContactPhoneNumber());
                viewHolder.customerPhoneView.setTextColor(context.getResources().getColor(R.color.bule_4d9));
                viewHolder.customerIntroduceView.setText(hhTitle.toString());

                viewHolder.customerPhoneView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchChangeListener != null) {
                            // The number is read from the list at click time, using the position
                            // captured when the row was bound.
                            searchChangeListener.onPhoneNumberClick(projectList.get(position).getContactPhoneNumber());
                        }
                    }
                });
            } else {
                StringBuffer buffer = new StringBuffer();
                buffer.append("");
                if (!TextUtils.isEmpty(bean.getCustomerName())) {
                    // The name keeps its first character and replaces each remaining character
                    // with a star, so a five-character name becomes its first character plus four
                    // stars. An empty or null name leaves the field blank.
                    buffer.append(bean.getCustomerName().substring(0, 1));
                    for (int n = 0; n < bean.getCustomerName().length() - 1; n++) {
                        buffer.append("*");
                    }
                }
                viewHolder.customerRoomView.setText("******");
                viewHolder.customerNameView.setText(buffer.toString());
                // Keeps the first three characters and adds eight stars whatever the number's
                // length. A null number or one shorter than 3 characters shows only the stars.
                String phone = bean.getContactPhoneNumber();
                viewHolder.customerPhoneView.setText((phone != null && phone.length() >= 3 ? phone.substring(0, 3) : "") + "********");
                // The colour and the click listener are reset here because rows are recycled.
                // Otherwise a view last used for an unmasked row would keep the tappable blue
                // phone.
                viewHolder.customerPhoneView.setTextColor(context.getResources().getColor(R.color.black42));
                viewHolder.customerIntroduceView.setText("******");
                viewHolder.customerPhoneView.setOnClickListener(null);
            }

            // The item listener is replaced on every bind and reports the project id of the bean
            // captured for this row.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchChangeListener != null) {
                        searchChangeListener.onItemClick(bean.getProjectId());
                    }
                }
            });
        }
        return view;
    }

    static class NegotiationHolder {
        ImageView avatarView;
        TextView nameView;
        TextView jobView;
        TextView timeView;
        TextView villageNameView;
        TextView customerRoomView;
        TextView customerNameView;
        TextView customerPhoneView;
        TextView customerIntroduceView;
        TextView applicationView;
        View itemView;
    }

    public interface OnSearchChangeListener {
        public void onPhoneNumberClick(String phoneNumber);

        public void onItemClick(int projectId);
    }
}
