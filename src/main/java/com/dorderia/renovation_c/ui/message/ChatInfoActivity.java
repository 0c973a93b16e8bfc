/*
 * Shows the settings screen for one chat group, identified by the GROUP_ID intent extra: a
 * do-not-disturb switch, the company logo, and actions to clear or search the group's messages.
 * onCreate reads the extras, then initGroupSettings loads the saved switch state from shared
 * preferences. It also attaches a listener that writes the preference, updates the group's flag in
 * the database and posts a GroupEvent on RxBus. Clearing asks for confirmation in a NormalDialog,
 * deletes the group's rows on an io thread and, back on the main thread, posts a ClearEvent. The
 * activity registers with RxBus in onCreate and unregisters in onDestroy.
 */
package com.dorderia.renovation_c.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotor.im.dao.GroupMessageDaoImpl;
import com.jalvotor.im.dao.entity.ProjectEntity;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.message.bean.GroupInfoBean;
import com.dorderia.renovation_c.presenter.message.ChatInfoPresenter;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.ClearEvent;
import com.dorderia.renovation_c.rxbus.event.GroupEvent;
import com.dorderia.renovation_c.ui.MvpActivity;
import com.dorderia.renovation_c.utils.ImageLoader;
import com.dorderia.renovation_c.utils.SharePreferencesUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.view.SwitchButton;
import com.dorderia.renovation_c.view.selectdialog.SelectionDialog;
import com.dorderia.renovation_c.widget.NormalDialog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 聊天信息界面
 */
public class ChatInfoActivity extends MvpActivity<ChatInfoPresenter> implements IChatInfoView {

    /**
     * Intent extra keys that SearchMessageActivity also reads to receive the group id and name.
     */
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_NAME = "group_name";
    public final static String ACTION_NAME = "com.dorderia.renovation.ui.message.ChatInfoActivity";
    public static final String COMPANY_ID = "COMPANY_ID";
    /**
     * Holds -1 when the launching intent carries no GROUP_ID, and initGroupSettings treats that as
     * an error.
     */
    private long groupId;

    private SelectionDialog selectionDialog;
    @BindView(R.id.sb_tint_color_2)
    SwitchButton mSwitchButton;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    private String groupName = "";
    private int companyId;

    @OnClick({R.id.clear_message, R.id.search_message})
    void onMoreClick(View view) {
        switch (view.getId()) {
            case R.id.clear_message:
                showClearDialog();
                break;
            case R.id.search_message:
                Intent intent = new Intent(this, SearchMessageActivity.class);
                // The search screen gets the same group id and name this screen was opened with.
                intent.putExtra(GROUP_ID, groupId);
                intent.putExtra(GROUP_NAME, groupName);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_info);
        groupId = getIntent().getLongExtra(GROUP_ID, -1);
        groupName = getIntent().getStringExtra(GROUP_NAME);
        // Defaults to 0 when the extra is absent, and is only used to build the logo address.
        companyId = getIntent().getIntExtra(COMPANY_ID,0);//获取公司id
        tvTitle.setText("聊天信息");
        initGroupSettings();
        RxBus.get().register(this);
    }

    private void initGroupSettings() {
        // With no group id the switch gets no state and no listener, and no logo is loaded; only
        // the toast shows.
        if (groupId == -1) {
            Toaster.showLong(this, "群组信息错误");
            return;
        } else {
            //初始化群组消息免打扰
            final String settingKey = "key_group_" + groupId;
            // The key is per group, so groupId 42 gives "key_group_42"; an unset key reads as
            // false, meaning do-not-disturb is off.
            boolean disturbs = (boolean) SharePreferencesUtils.getSpValue(this, settingKey, false);
            // The saved state is applied before the listener is attached, so restoring it does not
            // write the preference or the database again.
            mSwitchButton.setChecked(disturbs);
            mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each toggle updates the preference, the database flag and the RxBus event
                    // together, keeping all three in step.
                    SharePreferencesUtils.setSpKeyValue(ChatInfoActivity.this, settingKey, isChecked);
                    setGroupDisturb(groupId, isChecked);
                }
            });
            String logoUrl = "http://api.company.example/api/account/companyLogo?companyId=" + companyId;
            // The logo is requested by company id, with the customer_service drawable passed to
            // the loader alongside it.
            ImageLoader.getInstance().displayImage(mActivity, R.drawable.customer_service, logoUrl, mIvPhoto);  //加载头像


        }
    }

    /**
     * 设置群组的消息免打扰
     */
    private void setGroupDisturb(long groupId, boolean disturb) {
        //改变数据库
        ProjectEntity.updateDisturbFlag(groupId, disturb);
        //通过rxbus通知免打扰状态变化
        RxBus.get().post(new GroupEvent(groupId, disturb));

    }


    /**
     * 清空聊天记录
     */
    private void showClearDialog() {
        final NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.setMessage("确定要清空聊天记录？");
        // Only the confirm button acts; cancel leaves the records untouched.
        normalDialog.setClickListener(new NormalDialog.DialogClickListener() {


            @Override
            public void enterListener() {
                clearChatRecords();

            }

            @Override
            public void cancelListener() {

            }
        });
        normalDialog.show();
    }

    private void clearChatRecords() {
        // The delete runs on Schedulers.io() and its result is observed on the Android main
        // thread, so the ClearEvent post and the toasts happen on the UI thread.
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                deleteRecords((Subscriber<? super String>) o);
            }

            /**
             * 删除数据库数据
             */
            public void deleteRecords(Subscriber<? super String> subscriber) {
                GroupMessageDaoImpl groupMessageDao = new GroupMessageDaoImpl();
                //删除数据库中的记录
                groupMessageDao.delete(groupId, "");
                // Only onNext signals success. If delete throws, the error goes to onError,
                // so no ClearEvent is posted and a failure toast is shown.
                subscriber.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Toaster.showLong(ChatInfoActivity.this, "删除数据失败");
            }

            @Override
            public void onNext(Object s) {
                // The value is the empty string sent by deleteRecords, and showDeleteSuccess does
                // not use it.
                showDeleteSuccess((String) s);
            }


            /**
             * 显示删除成功效果
             */
            public void showDeleteSuccess(String s) {
                //通过rxbus发送清空事件
                RxBus.get().post(new ClearEvent());
                Toaster.showLong(ChatInfoActivity.this, "删除数据成功");


            }
        });
    }

    @Override
    protected ChatInfoPresenter createPresenter() {
        // The presenter receives this activity as its IChatInfoView.
        return new ChatInfoPresenter(this);
    }


    /**
     * The IBaseView loading, error and empty callbacks are empty, so calls to them have no visible
     * effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so RxBus stops holding this activity once it is
        // destroyed.
        RxBus.get().unregister(this);
        if (selectionDialog != null) {
            if (selectionDialog.isShowing()) {
                selectionDialog.dismiss();
            }
            selectionDialog.destoryDialog();
            selectionDialog = null;
        }


    }

    @Override
    public long getGroupId() {
        // Returns the id read from the intent, or -1 if the extra was missing.
        return groupId;
    }

    @Override
    public void getResult(GroupInfoBean groupInfo) {

    }



    @OnClick(R.id.iv_common_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                // Back closes the screen without setting a result.
                finish();
                break;
        }
    }
}
