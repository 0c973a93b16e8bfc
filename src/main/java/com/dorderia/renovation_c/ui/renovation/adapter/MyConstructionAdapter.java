/*
 * Feeds a ListView with construction projects; each row shows the contract number, status, house
 * details, a date, customer contact and a delay badge. Each row also holds a horizontal
 * RecyclerView of the project's avatar users, driven by the inner DesignerAdapter. Callers load
 * rows with setData, either replacing or appending, and register one AddListeners through
 * addListeners. Row taps report the ProjectDetailsBean and avatar taps report the designer's user
 * id. Recycled rows reuse the ViewHolder stored in the view's tag, but every getView builds a new
 * designer adapter and layout manager.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.mysite.DesignerBean;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.CircleImageView;
import com.dorderia.renovation_c.view.DesignerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyConstructionAdapter extends BaseAdapter {
    private List<ProjectDetailsBean> projects;
    private Context context;
    private AddListeners listener;
    /**
     * One decoration instance is shared by the designer RecyclerView of every inflated row.
     */
    private DesignerItemDecoration designerDecoration;

    public MyConstructionAdapter(Context context) {
        this.context = context;
        // The _5sdp dimension is truncated to whole pixels by the int cast before it becomes the
        // decoration spacing.
        int space = (int) context.getResources().getDimension(R.dimen._5sdp);
        designerDecoration = new DesignerItemDecoration(space);
    }

    /**
     * true replaces the reference with the caller's list; null is allowed and getCount reads it as
     * empty. false appends, creating the list first if none exists, so later appends after a
     * refresh go into the caller's own list object. A null list passed when appending makes addAll
     * throw NullPointerException.
     */
    public void setData(List<ProjectDetailsBean> projects, boolean isRefresh){
        if (isRefresh){
            this.projects = projects;
        }else {
            if (this.projects == null){
                this.projects = new ArrayList<>();
            }
            this.projects.addAll(projects);
        }
    }

    public List<ProjectDetailsBean> getData() {
        return projects;
    }

    @Override
    public int getCount() {
        return projects == null ? 0 : projects.size();
    }

    @Override
    public ProjectDetailsBean getItem(int i) {
        // Needs data to be set and i within 0 to getCount()-1.
        return projects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever setData changes the list.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_construction, viewGroup, false);
            holder = new ViewHolder(convertView);
            // The decoration is added only when a row is first inflated, because calling
            // addItemDecoration again on a recycled row would stack the same decoration.
            holder.mRvMyCustomerDesigner.addItemDecoration(designerDecoration);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        if (projects != null && projects.size() > 0){
            final ProjectDetailsBean project = projects.get(position);
            if (!TextUtils.isEmpty(project.getContractNumber())){
                String contractNumber = "合同编号："+project.getContractNumber();
                holder.mTvContractNumber.setText(contractNumber);
            }else {
                holder.mTvContractNumber.setText("");
            }
            // A new manager and adapter are bound on every call, so a recycled row's designer list
            // always switches to this project's getShowAvatarUsers.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            DesignerAdapter adapter = new DesignerAdapter(project.getShowAvatarUsers());
            holder.mRvMyCustomerDesigner.setLayoutManager(manager);
            holder.mRvMyCustomerDesigner.setAdapter(adapter);
            String statusCN = Utils.getProjectStatus(project.getProjectStatus());
            holder.mTvStage.setText(statusCN);
            holder.mTvCustomerHouse.setText(project.getProjectName());
            String area = "";
            // When Utils.isInteger accepts the area, intValue drops the fraction, so 120.0 shows
            // as 120m². Otherwise the value's own string form is used, such as 98.5m².
            if (Utils.isInteger(project.getArea())){
                area = project.getArea().intValue()+"m²";
            }else{
                area = project.getArea()+"m²";
            }
            holder.mTvHouseSize.setText(area);
            String houseType = "";
            // The sub-layout name is joined with no separator, so layout A and sub-layout B show
            // as AB.
            if (TextUtils.isEmpty(project.getSubLayoutName())){
                houseType = project.getLayoutName();
            }else {
                houseType = project.getLayoutName()+(project.getSubLayoutName());
            }
            holder.mTvHouseType.setText(houseType);
            // Settled projects show the settlement time and others show the signing time, both in
            // FORMAT_YMD_HM.
            if (project.isSettlementStatus()){
                holder.mTvDate.setText(TimeUtils.timeFormatData(project.getSettlementTime(),TimeUtils.FORMAT_YMD_HM));
            }else {
                holder.mTvDate.setText(TimeUtils.timeFormatData(project.getSigningTime(),TimeUtils.FORMAT_YMD_HM));
            }
            if (!TextUtils.isEmpty(project.getStyleName()))
                holder.mTvHouseStyle.setText(project.getStyleName());
            else
                holder.mTvHouseStyle.setText("");
            holder.mTvCustomerName.setText(project.getCustomerName());
            holder.mTvTel.setText(project.getContactPhoneNumber());
            // The delay badge is shown only for postponed projects. When the planned settlement
            // time is 0, the badge becomes visible with empty text.
            if (project.isPostpone()){
                holder.mTvUnpaidDelay.setVisibility(View.VISIBLE);
                if (project.getPlanSettlementTime() != 0){
                    // The delay is counted up to the settlement time for a settled project, or up
                    // to the current time otherwise.
                    long cutTime = 0;
                    if (project.isSettlementStatus()){
                        cutTime = project.getSettlementTime();
                    }else{
                        cutTime = System.currentTimeMillis();
                    }
                    // The +1 counts the end day too: if differentDays yields 2, the badge shows 3.
                    int delay = TimeUtils.differentDays(project.getPlanSettlementTime(), cutTime) + 1;
                    // Three font spans hold the label, the count and the unit, with the color ints
                    // inserted as decimal text. String.format fills %d with delay before
                    // Html.fromHtml parses the markup.
                    String countDay = "<font color=\""+context.getResources().getColor(R.color.color999999)+"\">延期</font>" +
                            "<font color=\""+context.getResources().getColor(R.color.colorfb5759)+"\">%d</font>" +
                            "<font color=\""+context.getResources().getColor(R.color.color999999)+"\">天</font>";
                    holder.mTvUnpaidDelay.setText(Html.fromHtml(String.format(countDay, delay)));
                }else {
                    holder.mTvUnpaidDelay.setText("");
                }
            }else {
                // GONE removes the badge's space and also hides a badge left visible by the
                // project a recycled row showed before.
                holder.mTvUnpaidDelay.setVisibility(View.GONE);
            }
            // A new listener is set on each bind so the captured project matches this position.
            // The listener field is read at click time, so addListeners can be called after rows
            // exist.
            holder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(project);
                    }
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_contract_number)
        TextView mTvContractNumber;
        @BindView(R.id.rv_my_customer_designer)
        RecyclerView mRvMyCustomerDesigner;
        @BindView(R.id.tv_stage)
        TextView mTvStage;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.view_first_divider)
        View mViewDivider;
        @BindView(R.id.tv_customer_house)
        TextView mTvCustomerHouse;
        @BindView(R.id.tv_house_type)
        TextView mTvHouseType;
        @BindView(R.id.tv_house_size)
        TextView mTvHouseSize;
        @BindView(R.id.tv_house_style)
        TextView mTvHouseStyle;
        @BindView(R.id.tv_customer_name)
        TextView mTvCustomerName;
        @BindView(R.id.tv_tel)
        TextView mTvTel;
        @BindView(R.id.tv_unpaid_delay)
        TextView mTvUnpaidDelay;
        @BindView(R.id.root_view)
        LinearLayout mRootView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lists one project's avatar users inside a row, and reads context and listener from the
     * enclosing adapter.
     */
    class DesignerAdapter extends RecyclerView.Adapter{

        private List<DesignerBean> designers;

        DesignerAdapter(List<DesignerBean> designers){
            this.designers = designers;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createDesignerViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindDesignerViewHolder((DesignerViewHolder) holder, position);
        }

        public DesignerViewHolder createDesignerViewHolder(ViewGroup parent, int viewType){
            // With a null parent, the layout_ attributes on the item's root are not applied
            // against the RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_construction_designer, null);
            return new DesignerViewHolder(view);
        }

        public void bindDesignerViewHolder(DesignerViewHolder holder,final int position){
            if (designers != null && designers.size() > 0){
                final DesignerBean designer = designers.get(position);

                // A position containing a comma is cut and gets "..." appended. If index 1 or 2
                // holds a comma, four characters are kept, otherwise three: "ab,cd" becomes
                // "ab,c...". A shorter string such as "a," makes substring throw.
                String jobConetnt = designer.getPosition();
                if (jobConetnt.contains(",")){
                    if (','==jobConetnt.charAt(1)||','==jobConetnt.charAt(2)){
                        jobConetnt = jobConetnt.substring(0,4)+"...";
                    }else{
                        jobConetnt = jobConetnt.substring(0,3)+"...";
                    }

                    holder.mTvDesignerJob.setText(jobConetnt);
                }else{
                    holder.mTvDesignerJob.setText(jobConetnt);
                }

                holder.mTvDesignerName.setText(designer.getName());
                // The avatar is fetched by the designer's user id and drawn as a circle into the
                // cell's photo view.
                ImageLoader.getInstance().displayCricleImage(context, "http://api.decor-app.example/api/account/avatar?userId="+designer.getUserId(), holder.mIvDesignerPhoto);
                // A tap reports only the user id, and the listener is checked when the tap
                // happens.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onAvatarClick(designer.getUserId());
                    }
                });
            }
        }
        @Override
        public int getItemCount() {
            return designers == null ? 0 : designers.size();
        }

        class DesignerViewHolder extends RecyclerView.ViewHolder{

            @BindView(R.id.iv_designer_photo)
            CircleImageView mIvDesignerPhoto;
            @BindView(R.id.tv_designer_name)
            TextView mTvDesignerName;
            @BindView(R.id.tv_designer_job)
            TextView mTvDesignerJob;

            DesignerViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns both kinds of tap into
     * no-ops.
     */
    public void addListeners(AddListeners listener) {
        this.listener = listener;
    }

    /**
     * onItemClick fires from a row's root view, and onAvatarClick fires from a designer cell
     * inside that row.
     */
    public interface AddListeners{
        void onAvatarClick(int userId);
        void onItemClick(ProjectDetailsBean project);
    }
}
