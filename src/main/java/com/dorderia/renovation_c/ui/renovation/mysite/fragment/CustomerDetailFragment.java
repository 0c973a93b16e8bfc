/*
 * Shows a renovation project's customer details above a three-column grid of function entries that
 * open related screens. init registers the fragment on the RxBus, builds the grid and installs a
 * click handler. No text is filled in until refreshData receives a ProjectDetailBeanEvent and
 * stores its project bean. That bean is shared state: bindCustomerInfo formats the contract, house
 * and customer text from it, and the click handler reads it to choose a screen or a notice. The
 * fragment stays registered on the bus until onDestroy.
 */
package com.dorderia.renovation_c.ui.renovation.mysite.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.CompleteProjectTagBean;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.ProjectDetailBeanEvent;
import com.dorderia.renovation_c.ui.BaseFragment;
import com.dorderia.renovation_c.ui.renovation.mysite.ConstructionScheduleActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.PersonnelArrangementActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.adapter.CustomerDetailAdapter;
import com.dorderia.renovation_c.ui.renovation.projectprogress.AppendicesOfAcontractActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.NewMaterialManagementActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ProjectCostInformationActivity;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.SpacesItemDecoration;

import java.math.BigDecimal;
import java.util.List;

/**
 * @function 我的工地-详情-客户详情
 */
public class CustomerDetailFragment extends BaseFragment {
    @BindView(R.id.rv_function)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_contract_number)
    TextView tv_contract_number;
    @BindView(R.id.tv_house_address)
    TextView tv_house_address;
    @BindView(R.id.tv_house_info)
    TextView tv_house_info;
    @BindView(R.id.tv_house_style)
    TextView tv_house_style;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_customer_age)
    TextView tv_customer_age;
    @BindView(R.id.tv_telephone)
    TextView tv_telephone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Stays null until the first event arrives, so any click made before then is ignored.
     */
    private ProjectDetailsBean projectDetailsBean;
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_customer_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy. While registered, refreshData receives every posted
        // ProjectDetailBeanEvent.
        RxBus.get().register(this);
        GridLayoutManager gridManager = new GridLayoutManager(mActivity, 3);
        gridManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(gridManager);
        // One dip converted to pixels, passed twice to the decoration together with the divider
        // color.
        int spaces1 = Utils.dipToPixels(mActivity, 1);
        //RecyclerView设置分隔线
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(spaces1, spaces1, getResources().getColor(R.color.coloreaeaea), true));
        //实现点击事件
        CustomerDetailAdapter customerDetailAdapter = new CustomerDetailAdapter(mActivity);
        mRecyclerView.setAdapter(customerDetailAdapter);
        customerDetailAdapter.setOnItemClickListener(new CustomerDetailAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(projectDetailsBean==null){
                    return;
                }
                //除第1、2项外，未签约时资料尚未生成
                if(position!=1&&position!=2&&!projectDetailsBean.isHasSigned()){
                    Toaster.showShort(mActivity, "资料暂未生成");
                    return;
                }
                switch (position){
                    case 0:  //合同附件
                        AppendicesOfAcontractActivity.toActivity(mActivity,projectDetailsBean);
                        break;
                    case 1:  //工程造价信息
                        ProjectCostInformationActivity.toActivity(mActivity,projectDetailsBean);
                        break;
                    case 2:  //人员安排

                        // Unlike the other entries, this one passes the whole bean as an extra
                        // under PROJECT_BEAN instead of using a toActivity helper.
                        Intent intent = new Intent(mActivity,PersonnelArrangementActivity.class);
                        intent.putExtra("PROJECT_BEAN",projectDetailsBean);
                        startActivity(intent);
                        break;
                    case 3: //材料管理
                        NewMaterialManagementActivity.toActivity(mActivity,""+projectDetailsBean.getProjectId());
                        break;
                    case 4: //暂未开放
                        Toaster.showShort(mActivity, "暂未开放");
                        break;
                    case 5: //施工进度
                        // There are three outcomes. With no manager name, the toast says there is
                        // no project manager. With a name but no SETUPED_SCHEDULE tag among the
                        // after-tags, it says the manager has not filled it in yet. The schedule
                        // screen opens only when both are present.
                        if (!TextUtils.isEmpty(projectDetailsBean.getProjectManagerName())){
                        List<CompleteProjectTagBean> afterTagList = projectDetailsBean.getTagObject().getAfterTagList();
                        boolean isHave = false;
                        // A null or empty tag list leaves isHave false. Otherwise the loop stops
                        // at the first matching tag.
                        if (afterTagList != null && afterTagList.size() > 0) {
                            for (CompleteProjectTagBean completeProjectTagBean : afterTagList) {
                                if ("SETUPED_SCHEDULE".equals(completeProjectTagBean.getTagType())) {
                                    isHave=true;
                                    break;
                                }
                            }
                        }
                            if (isHave){
                            Intent constructionIntent = new Intent(mActivity,ConstructionScheduleActivity.class);
                            // The schedule screen gets the manager's user id, version and name,
                            // plus the project id, as separate extras.
                            constructionIntent.putExtra("PROJECT_MANAGER_ID_KEY", projectDetailsBean.getProjectManagerUserId());
                            constructionIntent.putExtra("SITE_PROJECT_ID_KEY", projectDetailsBean.getProjectId());
                            constructionIntent.putExtra("PROJECTMANAGERVERSION", projectDetailsBean.getProjectManagerVersion());
                            constructionIntent.putExtra("projectManagerName", projectDetailsBean.getProjectManagerName());
                            startActivity(constructionIntent);
                            }else {
                                Toaster.showShort(mActivity,"项目经理暂未填写");
                            }
                        }else {
                            Toaster.showShort(mActivity,"无项目经理");
                        }

                        break;
                    default:break;
                }
            }
        });
    }
    @Subscribe
    public void refreshData(ProjectDetailBeanEvent event) {
        // A null event is ignored, leaving the previous bean and text in place.
        if (event!=null){
            // Replaces the bean the click handler reads, then redraws the text views from it.
            projectDetailsBean=event.getProjectDetailsBean();
            refreshViews();
        }
    }
    private void refreshViews() {
        bindCustomerInfo();
    }

    private void bindCustomerInfo() {
        // An empty contract number leaves whatever text the view already showed.
        if(!TextUtils.isEmpty(projectDetailsBean.getContractNumber())){
            tv_contract_number.setText("合同编号: "+projectDetailsBean.getContractNumber());
        }

        tv_house_address.setText(projectDetailsBean.getProjectName());
        bindHouseInfo();
        String customerName=projectDetailsBean.getCustomerName();
        // The profession follows a slash: a customer name plus profession "teacher" gives "<name>
        // / teacher".
        if(!TextUtils.isEmpty(projectDetailsBean.getProfessionName())){
            customerName+=" / "+projectDetailsBean.getProfessionName();
        }
        tv_customer_name.setText(customerName);
        // The prefix "  (" and the closing ")" make 4 characters on their own. A length above 4
        // therefore means an age range or a birth date was added. For example, range "30-40" with
        // month 3 and day 15 gives "  (30-40/3-15)"; with neither, the result is "  ()" and the
        // view is hidden.
        StringBuilder builder=new StringBuilder();
        builder.append("  (");
        if(!TextUtils.isEmpty(projectDetailsBean.getAgeRange())){
            builder.append(projectDetailsBean.getAgeRange());
        }
        // The birth date is added only when both month and day are non-empty.
        if(!TextUtils.isEmpty(projectDetailsBean.getBirthMonth())&&!TextUtils.isEmpty(projectDetailsBean.getBirthDay())){
            builder.append( "/").append(projectDetailsBean.getBirthMonth())
                    .append(("-")).append(projectDetailsBean.getBirthDay());
        }
        builder.append(")");
        if(builder.length()>4){
            tv_customer_age.setText(builder.toString());
            tv_customer_age.setVisibility(View.VISIBLE);
        }else {
            tv_customer_age.setVisibility(View.GONE);
        }
        tv_telephone.setText(projectDetailsBean.getContactPhoneNumber());
        // City, area and detailed address are joined with no separator. A null part becomes empty
        // text instead of "null".
        String address=(projectDetailsBean.getCityRegionName()==null?"":projectDetailsBean.getCityRegionName())+
                 (projectDetailsBean.getAreaRegionName()==null?"":projectDetailsBean.getAreaRegionName())+
                 (projectDetailsBean.getDetailedAddress()==null?"":projectDetailsBean.getDetailedAddress());
        tv_address.setText(address);
    }

    private void bindHouseInfo() {
        StringBuilder builder=new StringBuilder();
        String layoutName=projectDetailsBean.getLayoutName();
        if(!TextUtils.isEmpty(layoutName)){
            builder.append(layoutName);
        }
        if(!TextUtils.isEmpty(projectDetailsBean.getSubLayoutName())){
            builder.append(projectDetailsBean.getSubLayoutName());
        }
        // The slash between layout and area is added once when either layout name is present. With
        // neither, the text begins directly with the area, or stays empty if the area is null too.
        if(!TextUtils.isEmpty(layoutName)||!TextUtils.isEmpty(projectDetailsBean.getSubLayoutName())){
            builder.append( "/");
        }
        BigDecimal area = projectDetailsBean.getArea();
        if (area!=null){
            // When Utils.isInteger accepts the value, it is printed through intValue, which drops
            // any fractional digits. Otherwise the BigDecimal's own string form is used.
            if (Utils.isInteger(area)){
                builder.append(area.intValue()).append("m²");
            }else {
                builder.append(area).append("m²");
            }
        }
        tv_house_info.setText(builder.toString());
        // The style view is hidden when there is no style name, and shown again when a later event
        // supplies one.
        if(TextUtils.isEmpty(projectDetailsBean.getStyleName())){
            tv_house_style.setVisibility(View.GONE);
        }else {
            tv_house_style.setText(projectDetailsBean.getStyleName());
            tv_house_style.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering further events to the destroyed
        // fragment.
        RxBus.get().unregister(this);
    }
}
