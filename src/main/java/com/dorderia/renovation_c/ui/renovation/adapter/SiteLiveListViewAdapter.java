/*
 * Binds one site-live list row from a SiteLiveBean that wraps a ProjectBean. The shared
 * CommonAdapter hands each row's ViewHolder and item to convert, which fills the row from the
 * project's fields and takes the progress count from the wrapper. A null bean or a null project
 * returns early without touching the row's views. The Resources handle is fetched once in the
 * constructor and reused for every color and format string.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.pojo.renovation.SiteLiveBean;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.adapter.CommonAdapter;
import com.dorderia.renovation_c.utils.adapter.ViewHolder;

public class SiteLiveListViewAdapter extends CommonAdapter<SiteLiveBean<ProjectBean>> {

    private final Resources resources;

    public SiteLiveListViewAdapter(Context context, int layoutId) {
        super(context, layoutId);
        // Cached once so that each convert call reuses the same Resources for its colors and
        // format strings.
        resources = mContext.getResources();
    }

    @Override
    public void convert(ViewHolder helper, SiteLiveBean<ProjectBean> item) {
        if (item == null) {
            return;
        }

        ProjectBean data = item.getProject();

        if (data == null){
            return;
        }

        // The status marker is colored by settlement state: gray when the project is settled,
        // yellow when it is not.
        View iv_settlementStatus = helper.getView(R.id.iv_settlementStatus);
        if(data.isSettlementStatus()){
            iv_settlementStatus.setBackgroundColor(resources.getColor(R.color.gray));
        }else {
            iv_settlementStatus.setBackgroundColor(resources.getColor(R.color.yellowf5d247));
        }
        //签约日期
        helper.setText(R.id.tv_site_live_date, TimeUtils.timeFormatData(data.getSigningTime(),
                TimeUtils.FORMAT_YMD));
        //地址
        String residentialquartersname = String.format(resources.getString(R.string.site_live_residentialquartersname),
                data.getResidentialQuartersName(),data.getBuilding(),
                data.getUnit(), data.getRoom());
        // The house-name field shows the project name.
        helper.setText(R.id.tv_site_live_house_name, data.getProjectName());
        //户型
        String format = resources.getString(R.string.site_live_layout_name);
        // The layout text is the layout name alone when the sub-layout is empty; otherwise the
        // sub-layout follows after a space, so layout "A" with sub-layout "B" gives "A B".
        String layoutName = data.getSubLayoutName();
        if(TextUtils.isEmpty(layoutName)){
            layoutName = data.getLayoutName();
        }else {
            layoutName = data.getLayoutName() +" " +layoutName;
        }

        // Concatenating with an empty string turns the area into its text form before formatting,
        // e.g. a double 89.5 becomes "89.5".
        String sizeV = data.getArea()+"";
        String styleName = data.getStyleName();
        helper.setText(R.id.tv_site_live_type, String.format(format,
                layoutName, sizeV, styleName));
        //客户编号
        helper.setText(R.id.tv_site_live_customer_number, String.format(resources.getString(R.string.renovation_customer_number), data.getCustomerNumber()));
        //客户名称
        helper.setText(R.id.tv_site_live_customer_name, String.format(resources.getString(R.string.renovation_customer_name), data.getCustomerName()));
        //当前进度
        int progress = item.getLiveNum();
        // Progress comes from the wrapper's live count, not from the project itself.
        helper.setText(R.id.tv_site_live_current_process, String.format(resources.getString(R.string.site_live_current_process), progress));
    }
}
