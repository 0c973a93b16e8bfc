/*
 * Binds each ProjectBean of the renovation list into a row through CommonAdapter's convert
 * callback. The row shows the entry date, the project name, a layout, area and style summary, the
 * customer number and name, the contact phone and the current status name. Tapping the phone text
 * passes the number to the ItemClickListener registered through setOnClickListener.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.utils.EnumUtils;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.adapter.CommonAdapter;
import com.dorderia.renovation_c.utils.adapter.ViewHolder;

/**
 * 功能描述：我的装修
 */
public class RenovationListViewAdapter extends CommonAdapter<ProjectBean> {

    /**
     * Kept from the constructor's context so each bind can look up the format strings without
     * reaching the context again.
     */
    private final Resources resources;
    private ItemClickListener itemClickListener;

    public RenovationListViewAdapter(Context context, int layoutId) {
        super(context, layoutId);
        resources = context.getResources();
    }

    public void setOnClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(ViewHolder holder, final ProjectBean projectBean) {
        // A null bean returns early and leaves the row's views exactly as they were bound before.
        if (projectBean == null) {
            return;
        }
        // The entry time is rendered with TimeUtils' FORMAT_YMD pattern.
        holder.setText(R.id.tv_renovation_date, TimeUtils.timeFormatData(projectBean.getEntryTime(), TimeUtils.FORMAT_YMD));
        holder.setText(R.id.tv_renovation_house_name, projectBean.getProjectName());
        String format = resources.getString(R.string.site_live_layout_name);
        String subLayoutName = projectBean.getSubLayoutName();
        // The layout part is the layout name alone when subLayoutName is empty, or else both names
        // joined by a space, so "A" and "B" give "A B". The area is concatenated with "" to turn
        // it into a string for the format.
        holder.setText(R.id.tv_renovation_type, String.format(format,
                TextUtils.isEmpty(subLayoutName) ? projectBean.getLayoutName() : projectBean.getLayoutName() + " " + subLayoutName
                , projectBean.getArea() + "", projectBean.getStyleName()));
        holder.setText(R.id.tv_renovation_customer_number, String.format(resources.getString(R.string.renovation_customer_number), projectBean.getCustomerNumber()));
        holder.setText(R.id.tv_renovation_customer_name, String.format(resources.getString(R.string.renovation_customer_name), projectBean.getCustomerName()));
        holder.setText(R.id.tv_renovation_contact_phone, projectBean.getContactPhoneNumber());
        TextView tvContactPhone = holder.getView(R.id.tv_renovation_contact_phone);
        // A new listener is attached on each bind and captures this row's bean, so a recycled view
        // always reports the number it currently shows.
        tvContactPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onClickListener(projectBean.getContactPhoneNumber());
            }
        });
        // The numeric project status is mapped to its display name through EnumUtils.
        holder.setText(R.id.tv_renovation_current_process, "当前进度:" + EnumUtils.getInstance().getTypeName(projectBean.getProjectStatus()));
    }

}
