/*
 * Opens the group chat of one project. The ProjectBean arrives in the intent, and chatGroup picks
 * the customer-type group if there is one, else the first group. That choice drives the title, the
 * chat-info button and the ChatFragment arguments, and onPause zeroes the stored unread count for
 * that same group. The nested DialogManager owns the recording hint dialog; it is exposed through
 * getDialogManager and closed in onDestroy.
 */
package com.dorderia.renovation_c.ui.message;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.message.bean.GroupBean;
import com.dorderia.renovation_c.pojo.message.bean.ProjectBean;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.message.fragment.ChatFragment;
import com.jalvotor.im.dao.entity.ProjectEntity;

/**
 * 项目群聊界面: 客户所在的群(客服群优先), 右上角进入聊天信息.
 */
public class ChatActivity extends BaseActivity {

    private static final String KEY_PROJECT = "key_project";
    private DialogManager dialogManager;
    private ProjectBean project;
    private GroupBean group;

    /**
     * onCreate reads the project back with getSerializableExtra and casts it, so it travels as a
     * Serializable and must have a non-empty group list.
     */
    public static void toActivity(Context context, ProjectBean project) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(KEY_PROJECT, project);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        dialogManager = new DialogManager(this);
        project = (ProjectBean) getIntent().getSerializableExtra(KEY_PROJECT);
        // Kept as a field because the chat-info click and onPause both need the group chosen here.
        group = chatGroup(project);
        ((TextView) findViewById(R.id.tv_common_title)).setText(group.getGroupName());
        findViewById(R.id.iv_chat_ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // ChatInfoActivity gets the id, name and company id of the group shown here, not of the
        // project's other groups.
        findViewById(R.id.tv_chat_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivity.this, ChatInfoActivity.class);
                intent.putExtra(ChatInfoActivity.GROUP_ID, group.getGroupId());
                intent.putExtra(ChatInfoActivity.GROUP_NAME, group.getGroupName());
                intent.putExtra(ChatInfoActivity.COMPANY_ID, group.getCompanyId());
                startActivity(intent);
            }
        });
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing ChatFragment with its arguments, and adding another would stack
        // two.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putSerializable(ChatFragment.KEY_GROUP_BEAN, group);
            args.putString(ChatFragment.KEY_PROJECT_NAME, project.getProjectName());
            args.putString(ChatFragment.KEY_CUSTOMER_NUM, project.getCustomerNumber());
            args.putLong(ChatFragment.KEY_PROJECT_ID, project.getProjectId());
            ChatFragment fragment = new ChatFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.chat_fragment_layout, fragment).commit();
        }
    }

    /**
     * Returns the first group whose type equals GROUP_TYPE_CUSTOMER, else the first group. For
     * example, [A of another type, B of customer type] gives B, while [A] alone gives A. An empty
     * list makes get(0) throw IndexOutOfBoundsException.
     */
    private static GroupBean chatGroup(ProjectBean project) {
        for (GroupBean group : project.getGroupList()) {
            if (GroupBean.GROUP_TYPE_CUSTOMER.equals(group.getGroupType())) {
                return group;
            }
        }
        return project.getGroupList().get(0);
    }

    @Override
    protected void onPause() {
        // The second argument is true only when the shown group is the customer group, so the
        // reset matches the group that chatGroup chose.
        super.onPause();
        // 离开聊天界面时, 该群的消息都已看过
        ProjectEntity.updateUnreadMessageNumber(project.getProjectId(),
                GroupBean.GROUP_TYPE_CUSTOMER.equals(group.getGroupType()), 0);
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so that a dialog still showing does not leak the window of this finishing
        // activity.
        dialogManager.dismissDialog();
        super.onDestroy();
    }

    /**
     * 按住说话时的录音提示框.
     */
    public static class DialogManager {
        private final Context context;
        /**
         * Both the dialog and the label stay null until the first showRecordingDialog.
         */
        private Dialog dialog;
        private TextView label;

        DialogManager(Context context) {
            this.context = context;
        }

        /**
         * The dialog and its centred label are built on the first show and reused afterwards. Each
         * show resets the text to the recording hint, so an earlier cancel or too-short message
         * never carries over.
         */
        public void showRecordingDialog() {
            if (dialog == null) {
                label = new TextView(context);
                label.setGravity(Gravity.CENTER);
                label.setPadding(60, 60, 60, 60);
                dialog = new Dialog(context);
                dialog.setContentView(label);
            }
            recording();
            dialog.show();
        }

        public void recording() {
            setText("手指上滑，取消发送");
        }

        public void wangToCancel() {
            setText(context.getString(R.string.str_audiorecbtn_want_cancel));
        }

        public void tooShort() {
            setText("录音时间过短");
        }

        /**
         * Only resets the text to the recording hint; the dialog has no animated view.
         */
        public void startAnimation() {
            recording();
        }

        public void stopAnimation() {
        }

        public void dismissDialog() {
            // The isShowing check makes this do nothing before the first show or after an earlier
            // dismiss, so onDestroy can call it unconditionally.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /**
         * Text calls made before the first show are dropped rather than throwing, and the next
         * show sets the recording text anyway.
         */
        private void setText(String text) {
            if (label != null) {
                label.setText(text);
            }
        }
    }
}
