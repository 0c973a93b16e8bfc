/*
 * Shows the history of acceptance invitations as a vertical timeline, one row per
 * AcceptInvitationBean, with the phase name, a status sentence naming the acceptors, the creation
 * time and a details button. The list is filled through setDatas, addDatas or addDataBean, each of
 * which refreshes the view. addDataBean puts the new entry at index 0, the row that gets the
 * current marker. getView builds the status sentence from a prefix, the output of appendAcceptors
 * and a suffix. It passes details taps to the listener registered with setClickListener.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.AcceptInvitationBean;
import com.dorderia.renovation_c.pojo.renovation.AcceptanceUserBean;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AcceptanceProcessAdapter extends BaseAdapter {

    /**
     * Held by reference; addDatas on a null list adopts the caller's list itself, so later addAll
     * or add calls change that list too.
     */
    protected List<AcceptInvitationBean> mDatas;
    private Context context;

    /**
     * Colour of every acceptor name span, resolved once from resources.
     */
    private final int highlightColor;
    ProjectBean project;
    /**
     * Optional. It is read at tap time, so a listener set after binding still receives taps.
     */
    private OnItemClickListener clickListener;

    public AcceptanceProcessAdapter(Context context, ProjectBean project) {
        this.context = context;
        this.project = project;
        highlightColor = this.context.getResources().getColor(R.color.black42);
    }

    /**
     * Appends a page of entries. The first call with no list stores the given list rather than a
     * copy.
     */
    public void addDatas(List<AcceptInvitationBean> datas) {
        if (mDatas == null) {
            mDatas = datas;
        } else {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list; null empties the view through getCount.
     */
    public void setDatas(List<AcceptInvitationBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * New entries go to the front because row 0 is drawn as the current step. Adding one makes the
     * former first row show the done icon.
     */
    public void addDataBean(AcceptInvitationBean acceptInvitationBean) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.add(0, acceptInvitationBean);
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the bean of the row whose details button was tapped.
     */
    public interface OnItemClickListener {
        void onDetailsClick(AcceptInvitationBean acceptInvitationBean);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean; callers index mDatas themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder itemViewHolder;
        // Child views are looked up once per inflated row and kept in the tag for reuse.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.acceptance_process_list_item_layout, parent, false);
            itemViewHolder.bottomLine = convertView.findViewById(R.id.bottom_line);
            itemViewHolder.topLine = convertView.findViewById(R.id.top_line);
            itemViewHolder.tagView = (ImageView) convertView.findViewById(R.id.tag);
            itemViewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            itemViewHolder.contentText = (TextView) convertView.findViewById(R.id.item_content);
            itemViewHolder.titleText = (TextView) convertView.findViewById(R.id.item_title);
            itemViewHolder.timeText = (TextView) convertView.findViewById(R.id.item_time);
            itemViewHolder.middleLine = convertView.findViewById(R.id.middle_line);
            itemViewHolder.detailsButton = (TextView) convertView.findViewById(R.id.details_button);

            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }


        final AcceptInvitationBean acceptInvitationBean = mDatas.get(position);
        if (acceptInvitationBean != null) {
            // Row 0 gets the current icon and no upper connector. Later rows get the done icon.
            // The last row drops its lower connector, so a single-entry list shows a lone node.
            if (position == 0) {
                itemViewHolder.tagView.setImageResource(R.drawable.current);
                itemViewHolder.topLine.setVisibility(View.INVISIBLE);
            } else {
                itemViewHolder.tagView.setImageResource(R.drawable.done);
                itemViewHolder.topLine.setVisibility(View.VISIBLE);
            }
            if (position == mDatas.size() - 1) {
                itemViewHolder.bottomLine.setVisibility(View.GONE);
            } else {
                itemViewHolder.bottomLine.setVisibility(View.VISIBLE);
            }


            String acceptancePhaseName = acceptInvitationBean.getAcceptancePhaseName();

            itemViewHolder.titleText.setText(acceptancePhaseName);

            String acceptanceStatus = acceptInvitationBean.getAcceptanceStatus();
            // Cleared first because the sentence is built by append calls and the view may be
            // recycled.
            itemViewHolder.contentText.setText("");
            // A null status is treated as unknown, because a switch on a String calls
            // hashCode.
            switch (acceptanceStatus == null ? "" : acceptanceStatus) {
                // Each known status wraps the acceptor list in a fixed prefix and suffix. An
                // unknown status leaves the sentence empty. Pending statuses start with "待".
                case "TO_BE_CONFIRMED":// 待乙方/丙方确认邀请
                    // appendAcceptors brackets every acceptor but opens only the later ones; this
                    // "[ " opens the first.
                    itemViewHolder.contentText.append("待 [ ");
                    appendAcceptors(itemViewHolder, acceptInvitationBean);
                    itemViewHolder.contentText.append(" 确认");
                    break;
                case "REFUSEDED":// 乙方/丙方拒绝验收
                    itemViewHolder.contentText.append("[ ");
                    appendAcceptors(itemViewHolder, acceptInvitationBean);
                    itemViewHolder.contentText.append(" 已拒绝");
                    break;
                case "TO_BE_ACCEPTANCE":// 待乙方/丙方验收
                    itemViewHolder.contentText.append("待 [ ");
                    appendAcceptors(itemViewHolder, acceptInvitationBean);
                    itemViewHolder.contentText.append(" 验收");
                    break;
                case "ACCEPTANCE_PASSED":// 乙方/丙方已验收通过
                    itemViewHolder.contentText.append("[ ");
                    appendAcceptors(itemViewHolder, acceptInvitationBean);
                    itemViewHolder.contentText.append(" 验收通过");
                    break;
                case "ACCEPTANCE_FAILURE":// 乙方/丙方验收失败
                    itemViewHolder.contentText.append("[ ");
                    appendAcceptors(itemViewHolder, acceptInvitationBean);
                    itemViewHolder.contentText.append(" 验收失败");
                    break;
                case "FAILURE":// 邀约失效
                    itemViewHolder.contentText.append("[ ");
                    appendAcceptors(itemViewHolder, acceptInvitationBean);
                    itemViewHolder.contentText.append(" 失效");
                    break;
                case "TIMEOUT_CLOSED":// 邀约超时
                    itemViewHolder.contentText.append("[ ");
                    appendAcceptors(itemViewHolder, acceptInvitationBean);
                    itemViewHolder.contentText.append(" 邀约超时");
                    break;
                default:
                    break;
            }



            // The timeline time is the invitation's creation time, formatted as date plus hours
            // and minutes.
            long createTime = acceptInvitationBean.getCreateTime();

            itemViewHolder.timeText.setText(TimeUtils.timeFormatData(createTime, TimeUtils.FORMAT_YMD_HM));


            // The listener is set on every bind, so a recycled button always reports the bean of
            // its current row.
            itemViewHolder.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onDetailsClick(acceptInvitationBean);
                    }
                }
            });

        }


        return convertView;
    }

    /**
     * Writes each acceptor as "[ label name ]" and separates them with "、". A customer's label is
     * "客户"; anyone else's is department·position. Only the name carries the highlight colour. For
     * a customer A then a staff member B of department D with role R, it appends "客户 A ] 、[ D·R B
     * ] " after the caller's "[ ". A null list appends nothing, so only the caller's prefix and
     * suffix remain.
     */
    private void appendAcceptors(ItemViewHolder itemViewHolder, AcceptInvitationBean acceptInvitationBean) {
        List<AcceptanceUserBean> acceptanceUserList = acceptInvitationBean.getAcceptanceUserList();
        if (acceptanceUserList != null) {
            for (int i = 0; i < acceptanceUserList.size(); i++) {
                AcceptanceUserBean acceptanceUserBean = acceptanceUserList.get(i);
                String projectUserType = acceptanceUserBean.getProjectUserType();

                // Every entry ends with "、" unless it is last; the first relies on the caller's
                // "[ " to open it, and the others open their own.
                if ("CUSTOMER".equals(projectUserType)) {
                    itemViewHolder.contentText.append((i == 0 ? "" : "[ ") + "客户 ");
                    SpannableString sd1 = new SpannableString(acceptanceUserBean.getName());
                    sd1.setSpan(new ForegroundColorSpan(highlightColor), 0, sd1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemViewHolder.contentText.append(sd1);
                    itemViewHolder.contentText.append(i == acceptanceUserList.size() - 1 ? " ] " : " ] " + "、");
                } else {
                    itemViewHolder.contentText.append((i == 0 ? "" : "[ ") + acceptanceUserBean.getDepartmentName() + "·"
                            + acceptanceUserBean.getPosition() + " ");

                    SpannableString sd1 = new SpannableString(acceptanceUserBean.getName());
                    sd1.setSpan(new ForegroundColorSpan(highlightColor), 0, sd1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemViewHolder.contentText.append(sd1);

                    // The last entry drops the trailing separator.
                    if (i == acceptanceUserList.size() - 1) {
                        itemViewHolder.contentText.append(" ] ");
                    } else {
                        itemViewHolder.contentText.append(" ] " + "、");
                    }
                }
            }
        }
    }

    /**
     * Cached child views of one timeline row.
     */
    static class ItemViewHolder {
        View bottomLine;
        View topLine;
        ImageView tagView;
        RelativeLayout itemLayout;

        TextView contentText;
        TextView titleText;
        TextView timeText;
        TextView detailsButton;

        View middleLine;
    }

}
