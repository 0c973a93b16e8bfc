/*
 * Turns a list of project timeline tags into the rows of a vertical progress list in an Android
 * list view. A caller sets a click listener, then passes the tags and project to setDatas, which
 * makes the list rebuild; getCount and getView then read the shared tags field. getView reuses row
 * views through a cached holder, first hides or clears every optional part of the row, and then
 * fills the title and content according to the tag's type string. Person descriptions are added by
 * a family of helpers, and each helper colors only the name. Some tag types show a details button,
 * and a tap on it reports the tag type to the listener, together with one number for some types.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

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
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.utils.TimeUtils;

import java.util.List;

/**
 * Row adapter for a timeline where row 0 is the current step and later rows are finished steps.
 * Rows are drawn from the list of tags and not from the project bean.
 */
public class ProjectProgressAdapter extends BaseAdapter {

    /**
     * Timeline entries, read by position. A null value makes getCount report zero, so the list
     * shows no rows.
     */
    private List<CompleteProjectTagBean> tags;
    /**
     * Used only to inflate row layouts and, in the constructor, to resolve colors and the user id.
     */
    private Context context;
    /**
     * Resolved once when the adapter is built. It colors every person name span, and each bind
     * sets it back as the title color.
     */
    private final int grayColor;
    /**
     * Title color used by the DESIGNING, schedule, construction, completion and acceptance types.
     * Other types keep the gray title that the reset applies.
     */
    private final int accentColor;
    /**
     * May be null. Each button click checks for null before calling it, so clicks before
     * setClickListener do nothing.
     */
    private OnItemClickListener clickListener;
    private ProjectBean project;
    /**
     * Current user id, read once from AuthManager when the adapter is constructed.
     */
    private final int uid;

    public ProjectProgressAdapter(Context context) {
        this.context = context;
        // Both colors come from resources at construction, so getView can reuse them without
        // looking them up for every row.
        this.grayColor = context.getResources().getColor(R.color.black42);
        this.accentColor = context.getResources().getColor(R.color.app_style_color);
        this.uid = AuthManager.getUid(context);
    }

    /**
     * Replaces both references together and then asks the attached list to redraw. Passing null
     * tags gives an empty list and does not throw.
     */
    public void setDatas(List<CompleteProjectTagBean> tags, ProjectBean project) {
        this.tags = tags;
        this.project = project;
        // Without this call the list would keep showing rows built from the previous tags until it
        // happened to redraw.
        notifyDataSetChanged();
    }

    /**
     * Can be called before or after setDatas, because each click reads the field at the moment of
     * the tap.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // With a list of 3 tags the list asks for positions 0, 1 and 2, so getView can index tags
        // directly.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, and not the tag at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids change whenever tags are inserted or removed ahead
        // of a row.
        return position;
    }

    /**
     * Builds or rebinds one timeline row. The holder cache avoids repeated view lookups, and the
     * row is reset before its type-specific content is applied, so the result does not depend on
     * which tag the reused view showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProgressViewHolder holder = null;
        // A fresh view needs its children looked up once. The holder stored as the view's tag lets
        // recycled views skip those lookups.
        if (convertView == null) {
            holder = new ProgressViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.negotiation_details_normal_item, parent, false);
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
            // The holder must be attached here, because the else branch reads it back with getTag
            // on later binds of this view.
            convertView.setTag(holder);
        } else {
            holder = (ProgressViewHolder) convertView.getTag();
        }
        // The position is always below tags.size(), because getCount reports that size to the
        // list.
        final CompleteProjectTagBean bean = tags.get(position);
        if (bean != null) {
            // With 4 tags, row 0 gets the current icon with no line above it, and rows 1 to 3 get
            // the done icon with a visible top line.
            if (position == 0) {
                holder.tagIcon.setImageResource(R.drawable.current);
                holder.topLine.setVisibility(View.INVISIBLE);
            } else {
                holder.tagIcon.setImageResource(R.drawable.done);
                holder.topLine.setVisibility(View.VISIBLE);
            }
            // Only the last row drops its bottom line. With a single tag, row 0 is both first and
            // last, so both of its lines are hidden.
            if (position == tags.size() - 1) {
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
            // The type string chooses the switch case below. It is final so the click listeners
            // can read it, although they pass literal type strings instead.
            final String tagType = bean.getTagType();
            // The time is set from the tag itself and not from data, so a row shows its time even
            // when data is null.
            holder.timeText.setText(TimeUtils.timeFormatData(bean.getCreateTime(), TimeUtils.FORMAT_YMD_HM));
            final CompleteProjectDataBean data = bean.getData();
            // Only rows with data are filled from the switch below. The reset here, like the icon,
            // lines and time above, applies to every non-null tag.
            // Everything any case might show is hidden first. Each case then turns on only
            // what it needs, so a row reused from a DESIGNING or COMLAINT tag does not keep
            // that tag's button or reason.
            holder.reasonText.setVisibility(View.GONE);
            holder.detailsButton.setVisibility(View.GONE);
            holder.middleLine.setVisibility(View.GONE);
            holder.rightButton.setVisibility(View.GONE);
            holder.leftButton.setVisibility(View.GONE);
            holder.rightButtonLong.setVisibility(View.GONE);
            // The content is emptied so each case can build its sentence by appending pieces in
            // order. Without this a reused row would keep the old sentence and the new one would
            // be added after it.
            holder.contentText.setText("");
            holder.titleText.setText("");
            // Gray is restored because several cases switch the title to the accent color, and a
            // reused row would otherwise keep that color.
            holder.titleText.setTextColor(grayColor);
            holder.buttonLayout.setVisibility(View.GONE);
            if (data != null) {
                // Types are matched by exact string. A type that matches no case, including the
                // four grouped with default, leaves the title and content empty.
                switch (tagType) {
                    // Each case sets the title and then appends bracketed text around one or more
                    // person descriptions. For example, a department "A", a position "B" and a
                    // name "C" produce " [ A·B C ] " followed by the action word, with only C in
                    // gray.
                    case "NEW_PROJECT":
                        holder.titleText.setText("客户录入");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 录入");
                        break;
                    case "APPLY_DESIGNER":
                        holder.titleText.setText("设计师分配");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 申请");
                        break;
                    // This case and the WITH_REFUSED variant below build identical rows.
                    case "WAIT_DISTRIBUTION_DESIGNER":
                        holder.titleText.setText("设计师分配");
                        holder.contentText.append("待 [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 分配");
                        break;
                    case "WAIT_DISTRIBUTION_DESIGNER_WITH_REFUSED":
                        holder.titleText.setText("设计师分配");
                        holder.contentText.append("待 [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 分配");
                        break;
                    // Two people appear in order: the customer person who applied, then the
                    // distribution person asked to assign across regions.
                    case "WAIT_ACROSS_REGION_DISTRIBUTION_DESIGNER":
                        holder.titleText.setText("申请跨区域分配设计师");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 申请");
                        holder.contentText.append(" [ ");
                        appendDistributionPerson(holder, data);
                        holder.contentText.append(" ] 跨区域分配设计师");
                        break;
                    // Only the distribution person is shown here. The customer person fields are
                    // not read for this type.
                    case "WAIT_ACROSS_REGION_DISTRIBUTION_DESIGNER_WITH_REFUSED":
                        holder.titleText.setText("等待跨区域分配设计师");
                        holder.contentText.append("等待 [ ");
                        appendDistributionPerson(holder, data);
                        holder.contentText.append(" ] 跨区域分配设计师");
                        break;
                    case "SELECTING_DESIGNER":
                        holder.titleText.setText("设计师分配");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 选择设计师中");
                        break;
                    // The customer person comes first, then the designer being assigned. The two
                    // helpers read different field groups of the same data.
                    case "SELECTED_DESIGNER":
                        holder.titleText.setText("设计师分配");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 分配 [ ");
                        appendDesignerPerson(holder, data);
                        holder.contentText.append(" ]");
                        break;
                    // The reset hid the reason line, so it must be made visible again here. The
                    // label is joined directly to whatever getReason returns.
                    case "CHANGE_DESIGNER":
                        holder.titleText.setText("设计师更换");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 申请更换");
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText("更换理由:" + data.getReason());
                        break;
                    case "WAIT_DESIGNER_CONFIRM":
                        holder.titleText.setText("设计师确认");
                        holder.contentText.append("待 [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 确认");
                        break;
                    // Same layout as CHANGE_DESIGNER, with a refusal label in front of the reason.
                    case "DESIGNER_REFUSED":
                        holder.titleText.setText("设计师确认");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 拒绝接单");
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText("拒绝理由:" + data.getReason());
                        break;
                    case "DESIGNER_CONFIRM":
                        holder.titleText.setText("设计师确认");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 确认接单");
                        break;
                    // This type shows the accent title, the button area, the middle line and a
                    // details button. The click passes no number, so the listener receives an
                    // empty values array.
                    case "DESIGNING":
                        holder.titleText.setText("设计进度");
                        holder.titleText.setTextColor(accentColor);
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 设计中");
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("设计详情");
                        // A new listener is set on every bind of this type, which replaces any
                        // listener the reused button held for a previous tag.
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickListener != null) {
                                    clickListener.onDetailsClick("DESIGNING");
                                }
                            }
                        });
                        break;
                    // The manager person is taken from the manager field group, which is separate
                    // from the customer person fields.
                    case "APPLY_SIGN_CONTRACT":
                        holder.titleText.setText("合同申请");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 申请 [ ");
                        appendManagerPerson(holder, data);
                        holder.contentText.append(" ] 签订合同");
                        break;
                    case "SIGN_CONTRACT":
                        holder.titleText.setText("合同签订");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 签订合同");
                        break;
                    // This text begins with a space before the waiting word, unlike the WAIT_
                    // cases that start without one.
                    case "SELECT_STAFF":
                        holder.titleText.setText("工程派单");
                        holder.contentText.append(" 待 [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 分配");
                        break;
                    // Three assigned staff are appended in this order: engineering manager,
                    // supervision person, customer service commissioner. Each is wrapped in
                    // brackets and separated by a list comma.
                    case "SELECTED_STAFF":
                        holder.titleText.setText("工程派单");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] ");
                        holder.contentText.append("分配项目人员:[ ");
                        appendEngineeringManager(holder, data);
                        holder.contentText.append(" ] 、[");
                        appendSupervisor(holder, data);
                        holder.contentText.append(" ] 、[");
                        appendCustomerServiceCommissioner(holder, data);
                        holder.contentText.append(" ]");
                        break;
                    case "WAIT_RECOMMEND_PROJECT_MANAGER":
                        holder.titleText.setText("项目经理推荐");
                        holder.contentText.append("待 [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 推荐项目经理");
                        break;
                    // The count from data is placed inside the sentence. For example, a getNum of
                    // 3 gives the recommend word, then 3, then the project-manager suffix.
                    case "RECOMMEND_PROJECT_MANAGER":
                        holder.titleText.setText("项目经理推荐");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 推荐" + data.getNum() + "位项目经理");
                        break;
                    // Both WAIT_SELECT_PROJECT_MANAGER types share one helper, so changing its
                    // text changes both rows.
                    case "WAIT_SELECT_PROJECT_MANAGER":
                        showProjectManagerAssign(holder, bean, data);
                        break;
                    case "WAIT_SELECT_PROJECT_MANAGER_WITH_REFUSED":
                        showProjectManagerAssign(holder, bean, data);
                        break;
                    case "SELECT_PROJECT_MANAGER":
                        holder.titleText.setText("项目经理分配");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 分配 [ ");
                        appendProjectManager(holder, data);
                        holder.contentText.append(" ]");
                        break;
                    case "WAIT_PROJECT_MANAGER_CONFIRM":
                        holder.titleText.setText("项目经理确认");
                        holder.contentText.append("待 [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 确认接单");
                        break;
                    case "PROJECT_MANAGER_CONFIRM":
                        holder.titleText.setText("项目经理确认");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 确认接单");
                        break;
                    case "PROJECT_MANAGER_CONFIRM_REFUSED":
                        holder.titleText.setText("项目经理确认");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 拒绝接单");
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText("拒绝理由:" + data.getReason());
                        break;
                    case "CHANGE_PROJECT_MANAGER":
                        holder.titleText.setText("项目经理更换");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 申请更换");
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText("更换理由:" + data.getReason());
                        break;
                    // Only the middle line is turned on here. The button area stays hidden, so
                    // this row has no details button.
                    case "WAIT_SETUP_SCHEDULE":
                        holder.titleText.setText("施工计划表");
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.contentText.append(" 待 [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 添加");
                        break;
                    // The listener captures this bind's final data. A tap therefore sends the
                    // project manager version of the tag shown when the row was bound, as the
                    // single value.
                    case "SETUPED_SCHEDULE":
                        holder.titleText.setText("施工计划表");
                        holder.titleText.setTextColor(accentColor);
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 填写");
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("详情");
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickListener != null) {
                                    clickListener.onDetailsClick("SETUPED_SCHEDULE", data.getProjectManagerVersion());
                                }
                            }
                        });
                        break;
                    // Combines a visible reason line with a details button, and sends the project
                    // manager version just as SETUPED_SCHEDULE does.
                    case "UPDATE_SCHEDULE":
                        holder.titleText.setText("施工计划表");
                        holder.titleText.setTextColor(accentColor);
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 修改");
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText("修改原因:" + data.getReason());
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("详情");
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickListener != null) {
                                    clickListener.onDetailsClick("UPDATE_SCHEDULE", data.getProjectManagerVersion());
                                }
                            }
                        });
                        break;
                    // The details click sends the project manager version as its only value, the
                    // same as the two schedule types.
                    case "IN_CONSTRUCTION":
                        holder.titleText.setText("施工进度");
                        holder.titleText.setTextColor(accentColor);
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 负责");
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("详情");
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickListener != null) {
                                    clickListener.onDetailsClick("IN_CONSTRUCTION", data.getProjectManagerVersion());
                                }
                            }
                        });
                        break;
                    // This details click sends only the type string, with no values.
                    case "BE_COMPLETED":
                        holder.titleText.setText("项目竣工");
                        holder.titleText.setTextColor(accentColor);
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 发起");
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("详情");
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickListener != null) {
                                    clickListener.onDetailsClick("BE_COMPLETED");
                                }
                            }
                        });
                        break;
                    // Same layout and click shape as BE_COMPLETED, so the listener tells the two
                    // apart only by the type string.
                    case "ACCEPTANCE":
                        holder.titleText.setText("节点验收");
                        holder.titleText.setTextColor(accentColor);
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 发起");
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("详情");
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickListener != null) {
                                    clickListener.onDetailsClick("ACCEPTANCE");
                                }
                            }
                        });
                        break;
                    case "APPLY_CHANGE_DESIGNER":
                        holder.titleText.setText("设计师变更");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 申请更换");
                        break;
                    // Plain text row with no button or reason line.
                    case "WEBLOG":
                        holder.titleText.setText("客户跟进");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 跟进");
                        break;
                    case "CUSTOMER_UPDATE":
                        holder.titleText.setText("客户资料修改");
                        holder.contentText.append(" [ ");
                        appendCustomerPerson(holder, data);
                        holder.contentText.append(" ] 修改");
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText("修改原因:" + data.getReason());
                        break;
                    // The only case that changes the icon. It uses data.getName alone inside the
                    // brackets, with no department or position, and a fixed word placed before the
                    // name.
                    case "COMLAINT":
                        // This overrides the icon chosen by position above. Each bind sets the
                        // icon by position again first, so a reused row does not keep this icon
                        // for other types.
                        holder.tagIcon.setImageResource(R.drawable.hongdian);
                        holder.titleText.setText("客户投诉");
                        holder.contentText.append(" [ 客户 ");
                        ForegroundColorSpan span1 = new ForegroundColorSpan(grayColor);
                        SpannableString string1 = new SpannableString(data.getName());
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the gray color on the name only, so the
                        // bracket text appended next does not inherit it.
                        string1.setSpan(span1, 0, string1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.contentText.append(string1);
                        holder.contentText.append(" ] 发起投诉意见");
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.detailsButton.setVisibility(View.VISIBLE);
                        holder.middleLine.setVisibility(View.VISIBLE);
                        holder.detailsButton.setText("详情");
                        holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickListener != null) {
                                    // Sends the complaint id as the single value, so the listener
                                    // can open that complaint.
                                    clickListener.onDetailsClick("COMLAINT", data.getComplaintId());
                                }
                            }
                        });
                        break;
                    // These types fall through to default on purpose. Their rows keep only the
                    // icon, the lines, the time and the cleared title and content.
                    case "ADD_DESIGN_SCHEME_PHASE":
                    case "APPLY_CHANGE_PROJECTMANAGER":
                    case "APPLY_FLY_DEAL":
                    case "FLY_DEAL":
                    default:
                        break;
                }
            }
        }

        // The same view is returned whether it was inflated or reused, because the list recycles
        // views it was given back.
        return convertView;
    }

    /**
     * Builds the text for the waiting-for-project-manager-assignment state from the customer
     * person fields only.
     */
    private void showProjectManagerAssign(ProgressViewHolder holder, CompleteProjectTagBean bean ,CompleteProjectDataBean data) {
        holder.titleText.setText("项目经理分配");
        holder.contentText.append("待 [ ");
        appendCustomerPerson(holder, data);
        holder.contentText.append(" ] 分配");
    }

    /**
     * Appends "department·position name", or "department name" when the position is empty. Only
     * the name is colored gray.
     */
    private void appendCustomerPerson(ProgressViewHolder holder, CompleteProjectDataBean bean) {
        ForegroundColorSpan span1 = new ForegroundColorSpan(grayColor);
        holder.contentText.append(bean.getDepartmentName());
        // TextUtils.isEmpty is true for both null and "", so the middle dot appears only when a
        // position has text.
        if (!TextUtils.isEmpty(bean.getPosition())) {
            holder.contentText.append("·" + bean.getPosition());
        }
        // The single space separates the department or position part from the gray name.
        holder.contentText.append(" ");
        SpannableString string1 = new SpannableString(bean.getName());
        // The span covers the whole name, from 0 to its length, and is exclusive at both ends, so
        // later appends such as " ] " stay in the text view's own color.
        string1.setSpan(span1, 0, string1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.append(string1);
    }

    /**
     * Same format as appendCustomerPerson, built from the distribution department, position and
     * name fields. It is used only by the cross-region designer types.
     */
    private void appendDistributionPerson(ProgressViewHolder holder, CompleteProjectDataBean bean) {
        ForegroundColorSpan span1 = new ForegroundColorSpan(grayColor);
        holder.contentText.append(bean.getDistributionDepartmentName());
        if (!TextUtils.isEmpty(bean.getDistributionPosition())) {
            holder.contentText.append("·" + bean.getDistributionPosition());
        }
        holder.contentText.append(" ");
        SpannableString string1 = new SpannableString(bean.getDistributionName());
        string1.setSpan(span1, 0, string1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.append(string1);
    }

    /**
     * Same format, built from the designer field group. It is used by SELECTED_DESIGNER for the
     * person being assigned.
     */
    private void appendDesignerPerson(ProgressViewHolder holder, CompleteProjectDataBean bean) {
        ForegroundColorSpan span1 = new ForegroundColorSpan(grayColor);
        holder.contentText.append(bean.getDesignerDepartmentName());
        if (!TextUtils.isEmpty(bean.getDesignerPosition())) {
            holder.contentText.append("·" + bean.getDesignerPosition());
        }
        holder.contentText.append(" ");
        SpannableString string1 = new SpannableString(bean.getDesignerName());
        string1.setSpan(span1, 0, string1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.append(string1);
    }

    /**
     * Same format, built from the manager field group. It is used by APPLY_SIGN_CONTRACT for the
     * person asked to sign.
     */
    private void appendManagerPerson(ProgressViewHolder holder, CompleteProjectDataBean bean) {
        ForegroundColorSpan span = new ForegroundColorSpan(grayColor);
        holder.contentText.append(bean.getManagerDepartmentName());
        if (!TextUtils.isEmpty(bean.getManagerPosition())) {
            holder.contentText.append("·" + bean.getManagerPosition());
        }
        holder.contentText.append(" ");
        SpannableString string = new SpannableString(bean.getManagerName());
        string.setSpan(span, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.append(string);
    }

    /**
     * Same format, built from the customer service commissioner fields. It supplies the third
     * person in SELECTED_STAFF.
     */
    private void appendCustomerServiceCommissioner(ProgressViewHolder holder, CompleteProjectDataBean bean) {
        ForegroundColorSpan span = new ForegroundColorSpan(grayColor);
        holder.contentText.append(bean.getCustomerServiceCommissionerDepartmentName());
        if (!TextUtils.isEmpty(bean.getCustomerServiceCommissionerPosition())) {
            holder.contentText.append("·" + bean.getCustomerServiceCommissionerPosition());
        }
        holder.contentText.append(" ");
        SpannableString string = new SpannableString(bean.getCustomerServiceCommissionerName());
        string.setSpan(span, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.append(string);
    }

    /**
     * Same format, built from the engineering manager fields. It supplies the first person in
     * SELECTED_STAFF.
     */
    private void appendEngineeringManager(ProgressViewHolder holder, CompleteProjectDataBean bean) {
        ForegroundColorSpan span = new ForegroundColorSpan(grayColor);
        holder.contentText.append(bean.getEngineeringManagerDepartmentName());
        if (!TextUtils.isEmpty(bean.getEngineeringManagerPosition())) {
            holder.contentText.append("·" + bean.getEngineeringManagerPosition());
        }
        holder.contentText.append(" ");
        SpannableString string = new SpannableString(bean.getEngineeringManagerName());
        string.setSpan(span, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.append(string);
    }

    /**
     * Same format, built from the supervision fields. It supplies the middle person in
     * SELECTED_STAFF.
     */
    private void appendSupervisor(ProgressViewHolder holder, CompleteProjectDataBean bean) {
        ForegroundColorSpan span = new ForegroundColorSpan(grayColor);
        holder.contentText.append(bean.getSupervisionDepartmentName());
        if (!TextUtils.isEmpty(bean.getSupervisionPosition())) {
            holder.contentText.append("·" + bean.getSupervisionPosition());
        }
        holder.contentText.append(" ");
        SpannableString string = new SpannableString(bean.getSupervisionName());
        string.setSpan(span, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.append(string);
    }

    /**
     * Same format, built from the project manager fields. It is used by SELECT_PROJECT_MANAGER for
     * the person assigned.
     */
    private void appendProjectManager(ProgressViewHolder holder, CompleteProjectDataBean bean) {
        ForegroundColorSpan span = new ForegroundColorSpan(grayColor);
        holder.contentText.append(bean.getProjectManagerDepartmentName());
        if (!TextUtils.isEmpty(bean.getProjectManagerPosition())) {
            holder.contentText.append("·" + bean.getProjectManagerPosition());
        }
        holder.contentText.append(" ");
        SpannableString string = new SpannableString(bean.getProjectManagerName());
        string.setSpan(span, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.append(string);
    }

    /**
     * Holds the child views of one inflated row. It is stored as the row's tag so that rebinding
     * avoids findViewById.
     */
    static class ProgressViewHolder {
        View bottomLine;
        View topLine;
        ImageView tagIcon;
        RelativeLayout itemLayout;
        TextView titleText;
        TextView contentText;
        TextView timeText;
        TextView leftButton;
        TextView rightButton;
        TextView detailsButton;
        TextView rightButtonLong;
        TextView reasonText;
        View middleLine;
        View buttonLayout;
    }

    /**
     * Receives details-button taps. The tag argument is the type string of the tapped row.
     */
    public interface OnItemClickListener {
        /**
         * The values array is empty for DESIGNING, BE_COMPLETED and ACCEPTANCE. For the schedule
         * and construction types it holds one project manager version, and for COMLAINT it holds
         * one complaint id, so implementations should check its length.
         */
        void onDetailsClick(String tag, int... values);
    }
}
