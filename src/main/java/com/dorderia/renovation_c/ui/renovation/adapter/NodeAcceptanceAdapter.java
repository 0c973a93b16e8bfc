/*
 * Fills one acceptance-list row from a NodeAcceptanceBean through the CommonAdapter convert hook.
 * Project details are written only when the node carries a project: the settlement colour, to-do
 * marker, signing date, name, layout line, customer number and name, and contact phone. The
 * current-process line is written from the last acceptance for every non-null node. Tapping the
 * phone text passes the project's phone number to the listener set by setOnClickListener.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.AcceptInvitationBean;
import com.dorderia.renovation_c.pojo.renovation.NodeAcceptanceBean;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.adapter.CommonAdapter;
import com.dorderia.renovation_c.utils.adapter.ViewHolder;

public class NodeAcceptanceAdapter extends CommonAdapter<NodeAcceptanceBean> {
    /**
     * Taken once from the constructor's context and reused to look up colours and format strings
     * on every bind.
     */
    private final Resources resources;

    private ItemClickListener clickListener;


    public void setOnClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public NodeAcceptanceAdapter(Context context, int layoutId) {
        super(context, layoutId);
        resources = context.getResources();
    }


    @Override
    public void convert(ViewHolder holder, NodeAcceptanceBean node) {
        // A null node writes nothing to the row.
        if (node == null) {
            return;
        }
        final ProjectBean project = node.getProject();
        if (project != null) {
            View settlementStatus = holder.getView(R.id.iv_settlementStatus);
            // Settled projects get the gray background and unsettled ones the yellow one.
            if (project.isSettlementStatus()) {
                settlementStatus.setBackgroundColor(resources.getColor(R.color.gray));
            } else {
                settlementStatus.setBackgroundColor(resources.getColor(R.color.yellowf5d247));
            }
            View todo = holder.getView(R.id.iv_wait_operation);
            if (!node.isNeedTodo()) {
                todo.setVisibility(View.GONE);
            } else {
                todo.setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.tv_renovation_date, TimeUtils.timeFormatData(project.getSigningTime(), TimeUtils.FORMAT_YMD));
            holder.setText(R.id.tv_renovation_house_name, project.getProjectName());
            String houseStyle = resources.getString(R.string.site_live_layout_name);
            String subLayoutName = project.getSubLayoutName();
            // Three values are passed to the layout format: the layout text, the area turned into
            // a string by concatenation, and the style. With a sub-layout, the first value joins
            // both names with a space, so layout A and sub-layout B give "A B".
            if (TextUtils.isEmpty(subLayoutName)) {
                holder.setText(R.id.tv_renovation_type, String.format(houseStyle, project.getLayoutName(), project.getArea() + "", project.getStyleName()));
            } else {
                holder.setText(R.id.tv_renovation_type, String.format(houseStyle, project.getLayoutName() + " " + subLayoutName,
                        project.getArea() + "", project.getStyleName()));
            }
            holder.setText(R.id.tv_renovation_customer_number, String.format(resources.getString(R.string.renovation_customer_number), project.getCustomerNumber()));
            holder.setText(R.id.tv_renovation_customer_name, String.format(resources.getString(R.string.renovation_customer_name), project.getCustomerName()));
            holder.setText(R.id.tv_renovation_contact_phone, project.getContactPhoneNumber());
            TextView tv = holder.getView(R.id.tv_renovation_contact_phone);
            // Set on every bind and capturing this row's project, so a reused view reports the
            // phone of the project it shows now.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClickListener(project.getContactPhoneNumber());
                }
            });
        }
        AcceptInvitationBean lastAcceptance = node.getLastAcceptance();
        String acceptanceProcessFormat = resources.getString(R.string.renovation_acceptance_process);
        // When the phase name is null or empty, a fixed literal is inserted into the same process
        // format instead.
        holder.setText(R.id.tv_renovation_current_process, TextUtils.isEmpty(lastAcceptance.getAcceptancePhaseName()) ? String.format(acceptanceProcessFormat, "未开始") : String.format(acceptanceProcessFormat, lastAcceptance.getAcceptancePhaseName()));
    }
}
