package com.dorderia.renovation_c.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.core.callback.OnProjectMessageListener;
import com.jalvotor.im.message.project.QXProjectMessage;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.message.bean.ProjectBean;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.ProjectEvent;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.message.fragment.NodeAcceptanceFragment;

public class WorkRemindActivity extends BaseActivity implements OnProjectMessageListener {

    public static final String KEY_PROJECT = "key_project";
    @BindView(R.id.project_fragment_layout)
    ViewGroup mProjectLayout;
    private ProjectBean project;
    private NodeAcceptanceFragment fragment;

    @OnClick({R.id.iv_chat_ui_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_chat_ui_back:
                finish();
                break;
        }
    }

    /**
     * The bean travels as a Serializable extra under KEY_PROJECT and is read back with
     * getSerializableExtra.
     */
    public static void toWorkRemindActivity(Context context, ProjectBean bean) {
        Intent intent = new Intent(context, WorkRemindActivity.class);
        intent.putExtra(KEY_PROJECT, bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_remind);
        // Paired with the unregister call in onDestroy. Without it, the IM client would keep a
        // reference to the finished activity.
        QXIMClient.registerOnProjectMessageListener(this);
        // Posts the activity itself on the bus. It is unregistered from the bus in onDestroy.
        RxBus.get().post(this);

        if (getIntent() != null) {
            project = (ProjectBean) getIntent().getSerializableExtra(KEY_PROJECT);
            // Posted before clearUnreadCount, so receivers get the same object, which is zeroed
            // right afterwards.
            RxBus.get().post(new ProjectEvent("unread_message_changed", project));
        }
        addNodeAcceptanceFragment();
        // Dereferences project, so the starting intent must carry KEY_PROJECT.
        clearUnreadCount();
    }

    private void addNodeAcceptanceFragment() {
        fragment = new NodeAcceptanceFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.project_fragment_layout, fragment).commit();
    }

    private void clearUnreadCount() {
        // Only the customer unread count is reset.
        project.setUnreadCustomerNum(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QXIMClient.unregisterOnProjectMessageListener(this);
        RxBus.get().unregister(this);
    }

    @Override
    public void onProjectMessageReceive(QXProjectMessage message) {

    }
}
