/*
 * Renders a project's progress tags as rows of a vertical timeline in an adapter-backed list view.
 * setDatas stores the tag list and refreshes the view, and getView then inflates a row or reuses
 * one through ViewHolder2. Each bind first resets every optional view to hidden or empty, then a
 * switch on the tag type fills the title and builds the content line through the append helpers.
 * When the signed-in user is the tag's to-do user and the tag is not complete, the bind also shows
 * action buttons, and their clicks are sent to OnItemClickListener as a tag-type string. The
 * constructor reads two colours and the user id once, and every bind uses them.
 */
package com.dorderia.renovation_c.ui.renovation.mysite.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.CompleteProjectDataBean;
import com.dorderia.renovation_c.pojo.renovation.CompleteProjectTagBean;
import com.dorderia.renovation_c.utils.TimeUtils;

import java.util.List;

/**
 * Adapter whose rows are progress tags. The row at index 0 is drawn as the current step and every
 * later row as a done step, so callers must pass the list with the current step first.
 */
public class ProjectProgressAdapter extends BaseAdapter {

    /**
     * Context used to inflate rows and, in the constructor, to resolve colours and the user id.
     */
    private Context context;

    /**
     * Tag list as given to setDatas, kept by reference. It is null before the first setDatas and
     * after clearDatas, and getCount reports 0 in that state.
     */
    private List<CompleteProjectTagBean> tagBeans;

    /**
     * Colour resolved once from R.color.black42. It is the default title colour on every bind and
     * the colour of the person and customer names in the content line.
     */
    private final int grayColor;

    /**
     * Colour resolved once from R.color.app_style_color. It marks the title of rows that need the
     * user's action or that always offer a details button.
     */
    private final int primaryColor;

    /**
     * Id of the signed-in user, read once at construction. Each bind compares it with
     * tagBean.getTagNeedTodoUserId() to decide whether to show action buttons, so the adapter must
     * be rebuilt if the signed-in user changes.
     */
    private final int userId;

    /**
     * Both colours and the user id are read here only once, so a change made after construction is
     * not seen until a new adapter is created.
     */
    public ProjectProgressAdapter(Context context){
        this.context = context;
        this.grayColor = this.context.getResources().getColor(R.color.black42);
        this.primaryColor = this.context.getResources().getColor(R.color.app_style_color);
        // AuthManager.getUid supplies the int compared against each tag's to-do user id.
        this.userId = AuthManager.getUid(context);
    }

    /**
     * Replaces the whole list and asks the list view to rebind every visible row; getView then
     * reads the new list by index.
     */
    public void setDatas(List<CompleteProjectTagBean> tagBeans){
        this.tagBeans = tagBeans;
        notifyDataSetChanged();
    }

    /**
     * Drops the list so that getCount returns 0 and the list view shows no rows.
     */
    public void clearDatas(){
        this.tagBeans = null;
        notifyDataSetChanged();
    }

    /**
     * Receiver for all button clicks. It may be null, and each click handler checks it at click
     * time, so it can be set before or after setDatas.
     */
    private OnItemClickListener clickListener;

    /**
     * The handlers created in getView read this field when a click happens, so a listener set
     * later still receives clicks from rows that were already bound.
     */
    public void setClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which is what clearDatas relies on.
        return this.tagBeans == null ? 0 : this.tagBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index boxed as an Integer, not the tag at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the index, so ids follow positions rather than tags.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder = null;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are looked up once and cached in the tag.
        if(convertView == null){
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.project_progress_normal_item,
                    parent,false);
            holder.bottomLine = convertView.findViewById(R.id.bottom_line);
            holder.topLine = convertView.findViewById(R.id.top_line);
            holder.tagIcon = (ImageView) convertView.findViewById(R.id.tag);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            holder.contentText = (TextView) convertView.findViewById(R.id.item_content);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
            holder.middleLine = convertView.findViewById(R.id.middle_line);
            holder.leftButton = (TextView) convertView.findViewById(R.id.left_button);
            holder.rightButton = (TextView) convertView.findViewById(R.id.right_button);
            holder.detailsButton = (TextView) convertView.findViewById(R.id.details_button);
            holder.rightButtonLong = (TextView) convertView.findViewById(R.id.right_button_long);
            holder.reasonText = (TextView) convertView.findViewById(R.id.item_reason);
            holder.buttonLayout = convertView.findViewById(R.id.button_layout);
            // Storing the holder as the view's tag is what lets the else branch skip findViewById
            // when this row is reused.
            convertView.setTag(holder);
        }else{
            // A recycled row keeps the holder that was stored when it was first inflated.
            holder = (ViewHolder2) convertView.getTag();
        }

        // Reads by position without a bounds check; the list view only asks for positions below
        // getCount. A null entry leaves the recycled row showing its previous content.
        CompleteProjectTagBean tagBean = this.tagBeans.get(position);
        if(tagBean != null){

            // Only the first row gets the "current" icon and no line above it. For a list of 3:
            // row 0 has the current icon and hidden top line, row 1 the done icon with both lines,
            // row 2 the done icon with a top line and no bottom line.
            if(position == 0){
                holder.tagIcon.setImageResource(R.drawable.current);
                holder.topLine.setVisibility(View.INVISIBLE);
            }else{
                holder.tagIcon.setImageResource(R.drawable.done);
                holder.topLine.setVisibility(View.VISIBLE);
            }

            // The last row drops its connector below. In a single-item list, row 0 is both first
            // and last, so it shows neither line.
            if(position == this.tagBeans.size() - 1){
                holder.bottomLine.setVisibility(View.GONE);
            }else{
                holder.bottomLine.setVisibility(View.VISIBLE);
            }

            // Declared final because the WAIT_DESIGNER_CONFIRM click handlers capture it and
            // report it back to the listener.
            final String tagType = tagBean.getTagType();

            // The creation time is shown for every non-null tag, even when data is null or the
            // type matches no case.
            holder.timeText.setText(TimeUtils.timeFormatData(tagBean.getCreateTime(),
                    TimeUtils.FORMAT_YMD_HM));

            // Final because several click handlers read its fields when clicked, not when bound.
            final CompleteProjectDataBean data = tagBean.getData();
            // Hides every optional view before the switch. Without this, a recycled row would keep
            // buttons or a reason line from whatever tag it showed before.
            holder.reasonText.setVisibility(View.GONE);
            holder.detailsButton.setVisibility(View.GONE);
            holder.middleLine.setVisibility(View.GONE);
            holder.rightButton.setVisibility(View.GONE);
            holder.leftButton.setVisibility(View.GONE);
            holder.rightButtonLong.setVisibility(View.GONE);

            // 设置默认值
            holder.contentText.setText("");
            // The content line is built only with append, so it must be cleared here or a reused
            // row would show the previous row's text followed by the new text.
            holder.titleText.setText("");
            // The title is reset to gray because several cases switch it to the primary colour,
            // and that would otherwise stay on a reused row.
            holder.titleText.setTextColor(this.grayColor);
            // The button strip is hidden by default and shown only by cases that add a button.
            holder.buttonLayout.setVisibility(View.GONE);
            // With null data, no case runs, so the row shows only the icon, lines and time, with
            // an empty title and content.
            if(data != null){

                // Each case sets the title, builds the content line around one or two bracketed
                // people, and may add a reason line or buttons. Types with no matching case, and
                // the empty cases below, leave the row at its defaults.
                switch (tagType){
                    // 客户录入
                    case "NEW_PROJECT":
                        holder.titleText.setText("客户录入");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 录入");
                        break;
                    // 设计师申请
                    case "APPLY_DESIGNER":
                        holder.titleText.setText("设计师分配");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 申请");
                        break;
                    // 待分配设计师
                    case "WAIT_DISTRIBUTION_DESIGNER":
                        // The plain variant and the refused variant share one binder, so both draw
                        // the same row and report the same tag type on click.
                        bindWaitDistributionDesigner(holder, tagBean, data);
                        break;
                    // 待分配设计师(拒绝)
                    case "WAIT_DISTRIBUTION_DESIGNER_WITH_REFUSED":
                        // Shares the binder with the plain variant. Its button clicks therefore
                        // report "WAIT_DISTRIBUTION_DESIGNER", not this refused type.
                        bindWaitDistributionDesigner(holder, tagBean, data);
                        break;
                    // 跨区域分配设计师
                    case "WAIT_ACROSS_REGION_DISTRIBUTION_DESIGNER":
                        // The content names two people: the applicant from the base fields and,
                        // through appendDistributionEmployee, the person who does the cross-region
                        // assignment.
                        holder.titleText.setText("分配设计师");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 申请");
                        holder.contentText.append(" [ ");
                        appendDistributionEmployee(holder, data);
                        holder.contentText.append(" ] 跨区域分配设计师");
                        // Buttons appear only for the to-do user while the tag is still open. Any
                        // other viewer, or a completed tag, sees only the text.
                        if(this.userId == tagBean.getTagNeedTodoUserId() && !tagBean.isComplete()){
                            holder.titleText.setTextColor(this.primaryColor);
                            holder.buttonLayout.setVisibility(View.VISIBLE);
                            holder.middleLine.setVisibility(View.VISIBLE);
                            holder.leftButton.setVisibility(View.VISIBLE);
                            holder.leftButton.setText("拒绝分配");
                            holder.rightButton.setVisibility(View.VISIBLE);
                            holder.rightButton.setText("分配设计师");
                            // A new handler is set on each bind. This replaces the one a recycled
                            // row carried from its previous tag, so a click always reports this
                            // row's action.
                            holder.rightButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(clickListener != null){
                                        clickListener.onSureClick("WAIT_ACROSS_REGION_DISTRIBUTION_DESIGNER");
                                    }
                                }
                            });
                            holder.leftButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(clickListener != null){
                                        clickListener.onCancelClick("WAIT_ACROSS_REGION_DISTRIBUTION_DESIGNER");
                                    }
                                }
                            });
                        }
                        break;
                    // 跨区域分配设计师(拒绝)
                    case "WAIT_ACROSS_REGION_DISTRIBUTION_DESIGNER_WITH_REFUSED":
                        // Unlike the plain variant, only the assigning person is named, prefixed
                        // with the waiting marker instead of the applicant.
                        holder.titleText.setText("分配设计师");
                        holder.contentText.append("待 [ ");
                        appendDistributionEmployee(holder, data);
                        holder.contentText.append(" ] 跨区域分配设计师");
                        // Same to-do check as the plain variant, and the same pair of buttons.
                        if(this.userId == tagBean.getTagNeedTodoUserId() && !tagBean.isComplete()){
                            holder.titleText.setTextColor(this.primaryColor);
                            holder.buttonLayout.setVisibility(View.VISIBLE);
                            holder.middleLine.setVisibility(View.VISIBLE);
                            holder.leftButton.setVisibility(View.VISIBLE);
                            holder.leftButton.setText("拒绝分配");
                            holder.rightButton.setVisibility(View.VISIBLE);
                            holder.rightButton.setText("分配设计师");
                            holder.rightButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(clickListener != null){
                                        // Reports the plain cross-region type, so the listener
                                        // cannot tell this refused variant from the plain one by
                                        // the type alone.
                                        clickListener.onSureClick("WAIT_ACROSS_REGION_DISTRIBUTION_DESIGNER");
                                    }
                                }
                            });
                            holder.leftButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(clickListener != null){
                                        clickListener.onCancelClick("WAIT_ACROSS_REGION_DISTRIBUTION_DESIGNER");
                                    }
                                }
                            });
                        }
                        break;
                    // 选择设计师中
                    case "SELECTING_DESIGNER":
                        holder.titleText.setText("设计师分配");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 选择设计师中");
                        break;
                    // 设计师已选择
                    case "SELECTED_DESIGNER":
                        holder.titleText.setText("设计师分配");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 分配 [ ");
                        appendDesignerEmployee(holder, data);
                        holder.contentText.append(" ]");
                        break;
                    // 设计师更换
                    case "CHANGE_DESIGNER":
                        holder.titleText.setText("设计师更换");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 申请更换");
                        holder.reasonText.setVisibility(View.VISIBLE);
                        // The reason is concatenated directly after the label, so it shows as
                        // whatever string conversion data.getReason() gives.
                        holder.reasonText.setText("更换理由:" + data.getReason());
                        break;
                    // 待设计师确认
                    case "WAIT_DESIGNER_CONFIRM":
                        // The waiting marker comes before the bracket, unlike completed steps,
                        // whose content starts with the bracket.
                        holder.titleText.setText("设计师确认");
                        holder.contentText.append("待 [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 确认");
                        // Confirm and reject buttons are shown only to the designer who must act,
                        // and only while the tag is open.
                        if(this.userId == tagBean.getTagNeedTodoUserId() && !tagBean.isComplete()){
                            holder.titleText.setTextColor(this.primaryColor);
                            holder.buttonLayout.setVisibility(View.VISIBLE);
                            holder.middleLine.setVisibility(View.VISIBLE);
                            holder.leftButton.setVisibility(View.VISIBLE);
                            holder.rightButton.setVisibility(View.VISIBLE);
                            holder.leftButton.setText("拒绝");
                            holder.rightButton.setText("确认");
                            holder.rightButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(clickListener != null){
                                        // Reports the captured tagType, which in this case is
                                        // always "WAIT_DESIGNER_CONFIRM".
                                        clickListener.onSureClick(tagType);
                                    }
                                }
                            });
                            holder.leftButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(clickListener != null){
                                        clickListener.onCancelClick(tagType);
                                    }
                                }
                            });
                        }
                        break;
                    // 设计师已拒绝
                    case "DESIGNER_REFUSED":
                        holder.titleText.setText("设计师确认");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 拒绝接单");
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText("拒绝理由:" + data.getReason());
                        break;
                    // 设计师已确认
                    case "DESIGNER_CONFIRM":
                        holder.titleText.setText("设计师确认");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 确认接单");
                        break;
                    // 设计进度
                    case "DESIGNING":
                        // Rows of this type always get the primary title colour and a details
                        // button, whoever is viewing and whether or not the tag is complete.
                        holder.titleText.setText("设计进度");
                        holder.titleText.setTextColor(this.primaryColor);
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 设计中");
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("设计详情");
                        // The details click passes the row position as the single extra parameter,
                        // unlike the schedule cases, which pass fields from data.
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(clickListener != null){
                                    // position is the getView argument captured as final, so the
                                    // reported index is the one this row was last bound to.
                                    clickListener.onDetailsClick("DESIGNING", position);
                                }
                            }
                        });
                        break;
                    // 签订合同
                    case "SIGN_CONTRACT":
                        holder.titleText.setText("合同签订");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 签订合同");
                        break;
                    // 分配项目人员(工程派单)
                    case "SELECT_STAFF":
                        // The waiting marker here has a leading space, so this content starts " 待
                        // [ " rather than "待 [ ".
                        holder.titleText.setText("工程派单");
                        holder.contentText.append(" 待 [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 分配");
                        // Only one wide button is used here. The left and right pair stay hidden
                        // from the reset above.
                        if(!tagBean.isComplete() && this.userId == tagBean.getTagNeedTodoUserId()){
                            holder.titleText.setTextColor(this.primaryColor);
                            holder.buttonLayout.setVisibility(View.VISIBLE);
                            holder.middleLine.setVisibility(View.VISIBLE);
                            holder.rightButtonLong.setVisibility(View.VISIBLE);
                            holder.rightButtonLong.setText("分配项目人员");
                            holder.rightButtonLong.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(clickListener != null){
                                        clickListener.onActionClick("SELECT_STAFF");
                                    }
                                }
                            });
                        }
                        break;
                    // 待项目经理推荐
                    case "WAIT_RECOMMEND_PROJECT_MANAGER":
                        holder.titleText.setText("项目经理推荐");
                        holder.contentText.append("待 [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 推荐项目经理");
                        // The recommend button is limited to the to-do user on an open tag, and
                        // its click reports the waiting type through onActionClick.
                        if(this.userId == tagBean.getTagNeedTodoUserId() && !tagBean.isComplete()){
                            holder.titleText.setTextColor(this.primaryColor);
                            holder.buttonLayout.setVisibility(View.VISIBLE);
                            holder.middleLine.setVisibility(View.VISIBLE);
                            holder.rightButtonLong.setVisibility(View.VISIBLE);
                            holder.rightButtonLong.setText("推荐项目经理");
                            holder.rightButtonLong.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(clickListener != null){
                                        clickListener.onActionClick("WAIT_RECOMMEND_PROJECT_MANAGER");
                                    }
                                }
                            });
                        }
                        break;
                    // 项目经理已推荐
                    case "RECOMMEND_PROJECT_MANAGER":
                        holder.titleText.setText("项目经理推荐");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        // The count comes from data.getNum() and is concatenated into the suffix,
                        // so a count of 3 appears as the digit 3 between the two text parts.
                        holder.contentText.append(" ] 推荐" + data.getNum() + "位项目经理");
                        break;
                    // 待项目经理分配
                    case "WAIT_SELECT_PROJECT_MANAGER":
                        // The plain and refused variants both use bindWaitProjectManager, which
                        // always reports "WAIT_SELECT_PROJECT_MANAGER".
                        bindWaitProjectManager(holder, tagBean, data);
                        break;
                    // 待项目经理分配(拒绝)
                    case "WAIT_SELECT_PROJECT_MANAGER_WITH_REFUSED":
                        bindWaitProjectManager(holder, tagBean, data);
                        break;
                    // 项目经理分配
                    case "SELECT_PROJECT_MANAGER":
                        holder.titleText.setText("项目经理分配");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 分配 [ ");
                        appendProjectManagerEmployee(holder, data);
                        holder.contentText.append(" ]");
                        break;
                    // 待项目经理确认
                    case "WAIT_PROJECT_MANAGER_CONFIRM":
                        holder.titleText.setText("项目经理确认");
                        holder.contentText.append("待 [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 确认接单");
                        // Both checks run on every bind; if either fails, the row stays as text
                        // only.
                        if(!tagBean.isComplete() && this.userId == tagBean.getTagNeedTodoUserId()){
                            holder.titleText.setTextColor(this.primaryColor);
                            holder.buttonLayout.setVisibility(View.VISIBLE);
                            holder.middleLine.setVisibility(View.VISIBLE);
                            holder.leftButton.setVisibility(View.VISIBLE);
                            holder.leftButton.setText("拒绝");
                            holder.rightButton.setVisibility(View.VISIBLE);
                            holder.rightButton.setText("确认");
                            holder.rightButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(clickListener != null){
                                        clickListener.onSureClick("WAIT_PROJECT_MANAGER_CONFIRM");
                                    }
                                }
                            });
                            holder.leftButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(clickListener != null){
                                        clickListener.onCancelClick("WAIT_PROJECT_MANAGER_CONFIRM");
                                    }
                                }
                            });
                        }
                        break;
                    // 项目经理已确认
                    case "PROJECT_MANAGER_CONFIRM":
                        holder.titleText.setText("项目经理确认");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 确认接单");
                        break;
                    // 项目经理已拒绝
                    case "PROJECT_MANAGER_CONFIRM_REFUSED":
                        holder.titleText.setText("项目经理确认");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 拒绝接单");
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText("拒绝理由:" + data.getReason());
                        break;
                    // 项目经理更换
                    case "CHANGE_PROJECT_MANAGER":
                        holder.titleText.setText("项目经理更换");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 申请更换");
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText("更换理由:" + data.getReason());
                        break;
                    // 设计师变更
                    case "APPLY_CHANGE_DESIGNER":
                        holder.titleText.setText("设计师变更");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 申请更换");
                        break;
                    // 项目经理变更
                    case "APPLY_CHANGE_PROJECTMANAGER":
                        break;
                    // 设置施工计划表
                    case "WAIT_SETUP_SCHEDULE":
                        holder.titleText.setText("施工计划表");
                        // The middle line is shown even when the to-do check below fails and no
                        // button is visible.
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.contentText.append(" 待 [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 添加");
                        // The fill-in button and the primary title colour both depend on this
                        // check, so an outsider sees a gray title.
                        if(this.userId == tagBean.getTagNeedTodoUserId() && !tagBean.isComplete()){
                            holder.titleText.setTextColor(this.primaryColor);
                            holder.buttonLayout.setVisibility(View.VISIBLE);
                            holder.rightButtonLong.setVisibility(View.VISIBLE);
                            holder.rightButtonLong.setText("填写施工计划表");
                            holder.rightButtonLong.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(clickListener != null){
                                        clickListener.onActionClick("WAIT_SETUP_SCHEDULE");
                                    }
                                }
                            });
                        }
                        break;
                    // 施工计划表已设置
                    case "SETUPED_SCHEDULE":
                        // Once the schedule is set, every viewer gets a details button, regardless
                        // of the to-do user or completion.
                        holder.titleText.setText("施工计划表");
                        holder.titleText.setTextColor(this.primaryColor);
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 填写");
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("详情");
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes two extra values in order: the project manager version
                                // and the name from data. The receiver must read them by that
                                // position.
                                if(clickListener != null){
                                    clickListener.onDetailsClick("SETUPED_SCHEDULE",
                                            data.getProjectManagerVersion(), data.getName());
                                }
                            }
                        });
                        break;
                    // 修改施工计划表
                    case "UPDATE_SCHEDULE":
                        holder.titleText.setText("施工计划表");
                        holder.titleText.setTextColor(this.primaryColor);
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 修改");
                        // The reason line is shown alongside the details button, unlike the other
                        // details cases.
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText("修改原因:" + data.getReason());
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("详情");
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(clickListener != null){
                                    clickListener.onDetailsClick("UPDATE_SCHEDULE",
                                            data.getProjectManagerVersion(), data.getName());
                                }
                            }
                        });
                        break;
                    // 施工进度
                    case "IN_CONSTRUCTION":
                        // Always shows details for any viewer; the click adds whether the tag is
                        // complete.
                        holder.titleText.setText("施工进度");
                        holder.titleText.setTextColor(this.primaryColor);
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 负责");
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("详情");
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(clickListener != null){
                                    // Extra values are the project manager version followed by the
                                    // tag's completion flag, read at click time from the captured
                                    // tag.
                                    clickListener.onDetailsClick("IN_CONSTRUCTION",
                                            data.getProjectManagerVersion(), tagBean.isComplete());
                                }
                            }
                        });
                        break;
                    // 项目竣工
                    case "BE_COMPLETED":
                        // Details with no extra values; the listener gets only the type string.
                        holder.titleText.setText("项目竣工");
                        holder.titleText.setTextColor(this.primaryColor);
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 发起");
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("详情");
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(clickListener != null){
                                    clickListener.onDetailsClick("BE_COMPLETED");
                                }
                            }
                        });
                        break;
                    // 验收
                    case "ACCEPTANCE":
                        // Like project completion, details for any viewer with no extra values.
                        holder.titleText.setText("节点验收");
                        holder.titleText.setTextColor(this.primaryColor);
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 发起");
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("详情");
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(clickListener != null){
                                    clickListener.onDetailsClick("ACCEPTANCE");
                                }
                            }
                        });
                        break;
                    // 客户投诉
                    case "COMLAINT":
                        // Replaces the icon chosen above for this row only. A reused row gets its
                        // icon reset on the next bind, because the icon is set before the switch.
                        holder.tagIcon.setImageResource(R.drawable.hongdian);
                        holder.titleText.setText("客户投诉");
                        holder.contentText.append(" [ 客户 ");
                        // The customer name is styled gray here without going through
                        // appendEmployee, so department and position are not shown for complaints.
                        ForegroundColorSpan span = new ForegroundColorSpan(this.grayColor);
                        SpannableString spannableString = new SpannableString(data.getName());
                        spannableString.setSpan(span, 0, spannableString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.contentText.append(spannableString);
                        holder.contentText.append(" ] 发起投诉意见");
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("详情");
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(clickListener != null){
                                    // The complaint id is the single extra value passed to the
                                    // listener.
                                    clickListener.onDetailsClick("COMLAINT", data.getComplaintId());
                                }
                            }
                        });
                        break;
                    // 客户资料更新
                    case "CUSTOMER_UPDATE":
                        // A single-person row with no buttons.
                        holder.titleText.setText("客户资料更新");
                        holder.contentText.append(" [ ");
                        appendEmployee(holder, data);
                        holder.contentText.append(" ] 更新了客户资料");
                        break;
                    // 飞单
                    case "APPLY_FLY_DEAL":
                        // Empty cases leave the row with its reset defaults: time and icon only.
                        break;
                    // 飞单完成
                    case "FLY_DEAL":
                        break;
                }
            }
        }

        // The same view is returned whether newly inflated or recycled, with its holder already
        // refilled.
        return convertView;
    }

    /**
     * Shared binder for both waiting-for-designer types. Its left button offers cross-region
     * assignment and its right button same-region assignment, reported as cancel and sure clicks.
     */
    private void bindWaitDistributionDesigner(ViewHolder2 holder, CompleteProjectTagBean tagBean,
                                              CompleteProjectDataBean data) {
        holder.titleText.setText("设计师分配");
        holder.contentText.append("待 [ ");
        appendEmployee(holder, data);
        holder.contentText.append(" ] 分配");
        // The to-do user and completion check decides whether the two assignment buttons appear.
        if(this.userId == tagBean.getTagNeedTodoUserId() && !tagBean.isComplete()){
            holder.titleText.setTextColor(this.primaryColor);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.middleLine.setVisibility(View.VISIBLE);
            holder.leftButton.setVisibility(View.VISIBLE);
            holder.leftButton.setText("跨区域分配");
            holder.rightButton.setVisibility(View.VISIBLE);
            holder.rightButton.setText("本区域分配");
            // The right (same-region) button maps to onSureClick and the left (cross-region)
            // button to onCancelClick, both with "WAIT_DISTRIBUTION_DESIGNER".
            holder.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        clickListener.onSureClick("WAIT_DISTRIBUTION_DESIGNER");
                    }
                }
            });
            holder.leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        clickListener.onCancelClick("WAIT_DISTRIBUTION_DESIGNER");
                    }
                }
            });
        }
    }

    /**
     * Shared binder for both waiting-for-project-manager types. It shows one wide assign button to
     * the to-do user while the tag is open.
     */
    private void bindWaitProjectManager(ViewHolder2 holder, CompleteProjectTagBean tagBean,
                                        CompleteProjectDataBean data) {
        holder.titleText.setText("项目经理分配");
        holder.contentText.append("待 [ ");
        appendEmployee(holder, data);
        holder.contentText.append(" ] 分配");
        // The order of the two checks does not change the result; both must pass.
        if(!tagBean.isComplete() && this.userId == tagBean.getTagNeedTodoUserId()){
            holder.titleText.setTextColor(this.primaryColor);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.middleLine.setVisibility(View.VISIBLE);
            holder.rightButtonLong.setVisibility(View.VISIBLE);
            holder.rightButtonLong.setText("分配项目经理");
            holder.rightButtonLong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        clickListener.onActionClick("WAIT_SELECT_PROJECT_MANAGER");
                    }
                }
            });
        }
    }

    /**
     * Appends "department·position name" from the base fields of data, with only the name drawn in
     * gray. For department "A", position "B" and name "C", the content gets "A·B C"; with an empty
     * position it gets "A C".
     */
    private void appendEmployee(ViewHolder2 holder, CompleteProjectDataBean data) {
        // A new span is made on each call, because one span object is applied to a single range.
        ForegroundColorSpan span = new ForegroundColorSpan(this.grayColor);

        String department = data.getDepartmentName();
        // The department is appended without an emptiness check, unlike position and name.
        holder.contentText.append(department);

        String position = data.getPosition();
        // The separator is added only with a position, so an empty position leaves no stray dot.
        if(!TextUtils.isEmpty(position)){
            holder.contentText.append("·" + position);
        }
        // This space always separates the department block from the name, even when the name is
        // empty.
        holder.contentText.append(" ");

        String name = data.getName();
        // SPAN_EXCLUSIVE_EXCLUSIVE limits the gray to the name, so text appended afterwards, such
        // as " ] 录入", keeps the default colour.
        if(!TextUtils.isEmpty(name)){
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(span, 0, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentText.append(spannableString);
        }
    }

    /**
     * Same layout as appendEmployee but reads the distribution fields of data. It names the person
     * who assigns across regions.
     */
    private void appendDistributionEmployee(ViewHolder2 holder, CompleteProjectDataBean data) {
        ForegroundColorSpan span = new ForegroundColorSpan(this.grayColor);

        String department = data.getDistributionDepartmentName();
        holder.contentText.append(department);

        String position = data.getDistributionPosition();
        if(!TextUtils.isEmpty(position)){
            holder.contentText.append("·" + position);
        }
        holder.contentText.append(" ");

        String name = data.getDistributionName();
        if(!TextUtils.isEmpty(name)){
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(span, 0, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentText.append(spannableString);
        }
    }

    /**
     * Same layout as appendEmployee but reads the designer fields. SELECTED_DESIGNER uses it for
     * the second bracketed person.
     */
    private void appendDesignerEmployee(ViewHolder2 holder, CompleteProjectDataBean data) {
        ForegroundColorSpan span = new ForegroundColorSpan(this.grayColor);

        String department = data.getDesignerDepartmentName();
        holder.contentText.append(department);

        String position = data.getDesignerPosition();
        if(!TextUtils.isEmpty(position)){
            holder.contentText.append("·" + position);
        }
        holder.contentText.append(" ");

        String name = data.getDesignerName();
        if(!TextUtils.isEmpty(name)){
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(span, 0, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentText.append(spannableString);
        }
    }

    /**
     * Same layout as appendEmployee but reads the project manager fields. Unlike the others, it
     * skips an empty department, so with only a name the output is " name".
     */
    private void appendProjectManagerEmployee(ViewHolder2 holder, CompleteProjectDataBean data) {
        ForegroundColorSpan span = new ForegroundColorSpan(this.grayColor);

        String department = data.getProjectManagerDepartmentName();
        if(!TextUtils.isEmpty(department)){
            holder.contentText.append(department);
        }

        String position = data.getProjectManagerPosition();
        if(!TextUtils.isEmpty(position)){
            holder.contentText.append("·" + position);
        }
        holder.contentText.append(" ");

        String name = data.getProjectManagerName();
        if(!TextUtils.isEmpty(name)){
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(span, 0, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentText.append(spannableString);
        }
    }

    /**
     * Child views of one row, looked up once at inflation and reused on every later bind of that
     * row.
     */
    static class ViewHolder2{
        View topLine;
        View bottomLine;
        View middleLine;
        View buttonLayout;
        ImageView tagIcon;
        RelativeLayout itemLayout;
        TextView titleText;
        TextView timeText;
        TextView contentText;
        TextView leftButton;
        TextView rightButton;
        TextView detailsButton;
        TextView rightButtonLong;
        TextView reasonText;
    }

    /**
     * Callback for row buttons. Each method receives a tag-type string that identifies the action,
     * not the row.
     */
    public interface OnItemClickListener{
        /**
         * Called from the right button of two-button rows: confirm, same-region assignment, or
         * cross-region assignment.
         */
        void onSureClick(String taskType);
        /**
         * Called from the left button of two-button rows: reject, or cross-region assignment for
         * designer distribution.
         */
        void onCancelClick(String taskType);
        /**
         * Called from the wide single button: staff selection, project manager recommendation or
         * assignment, and schedule setup.
         */
        void onActionClick(String taskType);
        /**
         * Extra values depend on the type: DESIGNING passes the row position; SETUPED_SCHEDULE and
         * UPDATE_SCHEDULE pass version and name; IN_CONSTRUCTION passes version and a completion
         * flag; COMLAINT passes the complaint id; BE_COMPLETED and ACCEPTANCE pass nothing.
         */
        void onDetailsClick(String taskType, Object... parameters);
    }
}
