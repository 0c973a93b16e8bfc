/*
 * Renders the three-step timeline of one acceptance invitation in a list. Row 0 is the wait for
 * confirmation, row 1 is one acceptor's answer, and row 2 is the invitation's outcome. The
 * constructor reads a highlight colour and the signed-in user id once. getView reuses a cached
 * ItemViewHolder and sets the connector lines from the row position. It then fills the text from
 * the AcceptanceUserBean stored under that position and, for row 2, from the invitation's status.
 * appendUserName writes the opening bracket and the coloured name, and each caller closes the
 * bracket itself.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.AcceptInvitationBean;
import com.dorderia.renovation_c.pojo.renovation.AcceptanceUserBean;
import com.dorderia.renovation_c.utils.TimeUtils;

public class AcceptanceDetailAdapter extends BaseAdapter {

    /**
     * Keyed by row position: getView calls get(position), which is a key lookup, so the rows
     * expect entries under keys 0, 1 and 2. getCount uses the array's size.
     */
    private SparseArray<AcceptanceUserBean> users;
    private Context context;
    /**
     * Colour of the user name span in appendUserName, resolved once from resources so each bind
     * does not look it up again.
     */
    private final int highlightColor;
    /**
     * Id of the signed-in user. Row 1 shows an accepted or refused answer only when it belongs to
     * this user.
     */
    private final int currentUserId;
    /**
     * Read only by row 2, whose outcome text comes from this bean's acceptance status rather than
     * from a user entry.
     */
    private AcceptInvitationBean invitation;

    public AcceptanceDetailAdapter(Context context, SparseArray<AcceptanceUserBean> users, AcceptInvitationBean invitation) {
        this.context = context;
        this.users = users;
        highlightColor = this.context.getResources().getColor(R.color.black42);
        currentUserId = AuthManager.getUid(this.context);
        this.invitation = invitation;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list rather than a failure.
        return users == null ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position itself, not a bean, so callers must look up users by this value.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder itemViewHolder;
        // Views are found once per inflated row and cached in the tag; recycled rows skip the
        // findViewById calls.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.acceptance_detail_list_item_layout, parent, false);
            itemViewHolder.bottomLine = convertView.findViewById(R.id.bottom_line);
            itemViewHolder.topLine = convertView.findViewById(R.id.top_line);
            itemViewHolder.tagView = (ImageView) convertView.findViewById(R.id.tag);
            itemViewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            itemViewHolder.contentText = (TextView) convertView.findViewById(R.id.item_content);
            itemViewHolder.timeText = (TextView) convertView.findViewById(R.id.item_time);
            itemViewHolder.reasonText = (TextView) convertView.findViewById(R.id.tv_reason);
            itemViewHolder.contentText.setTag(1);

            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }


        // The first row hides its upper connector (INVISIBLE keeps its space) and the last row
        // removes its lower one (GONE), so the line runs only between nodes. With 3 entries, row 0
        // has no top line and row 2 has no bottom line.
        if (position == 0) {
            itemViewHolder.topLine.setVisibility(View.INVISIBLE);
        } else {
            itemViewHolder.topLine.setVisibility(View.VISIBLE);
        }
        if (position == users.size() - 1) {
            itemViewHolder.bottomLine.setVisibility(View.GONE);
        } else {
            itemViewHolder.bottomLine.setVisibility(View.VISIBLE);
        }

        // When no entry exists for this key, the row keeps only its connector settings and
        // whatever text a recycled view held.
        AcceptanceUserBean acceptanceUserBean = users.get(position);
        if (acceptanceUserBean != null) {
            long operationTime = acceptanceUserBean.getOperationTime();
            // An operation time of 0 means the step has no time yet, so the time label is removed
            // instead of showing a formatted zero.
            if (operationTime == 0) {
                itemViewHolder.timeText.setVisibility(View.GONE);
            } else {
                itemViewHolder.timeText.setVisibility(View.VISIBLE);
                itemViewHolder.timeText.setText(TimeUtils.timeFormatData(operationTime, TimeUtils.FORMAT_YMD_HM));
            }

            // Text, reason and tag are reset first because a recycled row may carry the red tag or
            // the reason from another position. Each case then only appends or overrides.
            itemViewHolder.contentText.setText("");
            itemViewHolder.reasonText.setVisibility(View.GONE);
            itemViewHolder.tagView.setBackgroundResource(R.drawable.node_acceptance_circle_green);
            // The step is chosen by position, not by a field of the bean. Row 0 shows fixed text
            // meaning the invitation awaits confirmation. Positions past 2 get no text.
            switch (position) {
                case 0://等待确认邀请
                    itemViewHolder.contentText.append("等待相关人员确认邀请");
                    break;
                case 1://进行中
                    // Pending status names the user for everyone. Accepted and refused answers are
                    // written only when the entry is the signed-in user's own, so other viewers
                    // see an empty line with just the green tag.
                    String acceptStatus = acceptanceUserBean.getAcceptStatus();

                    if ("NOT_OPERATING".equals(acceptStatus)) {
                        itemViewHolder.contentText.append("待");
                        appendUserName(itemViewHolder, acceptanceUserBean);
                        itemViewHolder.contentText.append(" ] 确认邀请");
                    } else if ("ACCEPT".equals(acceptStatus)) {
                        if (currentUserId == acceptanceUserBean.getUserId()) {
                            appendUserName(itemViewHolder, acceptanceUserBean);
                            itemViewHolder.contentText.append(" ] 确认邀请");
                        }
                    } else if ("REFUSED".equals(acceptStatus)) {
                        if (currentUserId == acceptanceUserBean.getUserId()) {
                            appendUserName(itemViewHolder, acceptanceUserBean);
                            itemViewHolder.contentText.append(" ] 拒绝邀请");
                            itemViewHolder.tagView.setBackgroundResource(R.drawable.node_acceptance_circle_red);
                            itemViewHolder.reasonText.setVisibility(View.VISIBLE);
                            // The refusal reason goes into a separate label that is visible only
                            // in this branch. The reset above hides it again for other rows.
                            itemViewHolder.reasonText.setText("拒绝理由:" + acceptanceUserBean.getAcceptanceRefusalReasons());
                        }
                    }
                    break;
                case 2://邀请结果
                    String acceptanceStatus = invitation.getAcceptanceStatus();
                    // The outcome is read from the invitation. A refused or timed-out status
                    // switches the tag to red. The three later statuses all count as a successful
                    // invitation. Any other status leaves the text empty with the green tag.
                    if ("REFUSEDED".equals(acceptanceStatus)) {
                        itemViewHolder.contentText.append("邀请失败");
                        itemViewHolder.tagView.setBackgroundResource(R.drawable.node_acceptance_circle_red);
                    } else if ("TO_BE_ACCEPTANCE".equals(acceptanceStatus)
                            || "ACCEPTANCE_PASSED".equals(acceptanceStatus)
                            || "ACCEPTANCE_FAILURE".equals(acceptanceStatus)) {
                        itemViewHolder.contentText.append("邀请成功");
                    } else if ("TIMEOUT_CLOSED".equals(acceptanceStatus)) {// 超时
                        itemViewHolder.contentText.append("邀约超时");
                        itemViewHolder.tagView.setBackgroundResource(R.drawable.node_acceptance_circle_red);
                    }

                    break;
                default:
                    break;
            }
        }


        return convertView;
    }

    /**
     * Appends "[ 客户 " and then the user's name in the highlight colour. SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps text appended later from taking on the colour. The caller must append the closing "
     * ]".
     */
    private void appendUserName(ItemViewHolder itemViewHolder, AcceptanceUserBean acceptanceUserBean) {
        itemViewHolder.contentText.append("[ 客户 ");
        SpannableString sd1 = new SpannableString(acceptanceUserBean.getName());
        sd1.setSpan(new ForegroundColorSpan(highlightColor), 0, sd1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemViewHolder.contentText.append(sd1);
    }

    /**
     * Cached child views of one row, stored in the row's tag.
     */
    static class ItemViewHolder {
        View bottomLine;
        View topLine;
        ImageView tagView;
        TextView timeText;
        RelativeLayout itemLayout;

        TextView contentText;
        TextView reasonText;
    }

}
