/*
 * Shows one acceptance invitation: phase, time, remark, a horizontal strip of users, the
 * invitation progress rows and the log. The accept/refuse and acceptance buttons appear according
 * to flags on the invitation. onCreate first draws the invitation passed in the intent, then
 * loadDetail fetches a fresh copy by acceptance id and redraws. Accepting calls the server
 * directly, while refusing and entering a result open other screens for a result. Every change
 * goes through invitationChanged, which redraws the screen (or reloads it when no bean comes back)
 * and posts a RefreshUiEvent aimed at AcceptanceProcessActivity.
 */
package com.dorderia.renovation_c.ui.renovation.projectacceptance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.AcceptInvitationBean;
import com.dorderia.renovation_c.pojo.renovation.AcceptanceUserBean;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.RefreshUiEvent;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.AcceptanceDetailAdapter;
import com.dorderia.renovation_c.ui.renovation.adapter.AcceptanceDetailContentAdapter;
import com.dorderia.renovation_c.ui.renovation.adapter.AcceptanceDetailRecyclerViewAdapter;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.view.ItemsListView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 验收详情：邀请进度、验收人员与验收记录；被邀请人接受或拒绝邀请，验收阶段填写验收结果
 */
public class AcceptanceDetailActivity extends BaseActivity {
    @BindView(R.id.title_tv) TextView textViewTitle;
    @BindView(R.id.tv_phase_name) TextView mPhaseName;
    @BindView(R.id.tv_acceptance_time) TextView mAcceptanceTime;
    @BindView(R.id.tv_acceptance_remark) TextView mAcceptanceRemark;
    @BindView(R.id.rv_acceptance_users) RecyclerView mUsersView;
    @BindView(R.id.lv_invitation) ItemsListView mInvitationList;
    @BindView(R.id.lv_acceptance_log) ItemsListView mLogList;
    @BindView(R.id.tv_refuse) TextView mRefuse;
    @BindView(R.id.tv_accept) TextView mAccept;
    @BindView(R.id.tv_acceptance) TextView mAcceptance;
    /**
     * Not used on this screen; only forwarded to AcceptanceResultActivity.
     */
    private ProjectBean projectBean;
    /**
     * The invitation currently on screen, replaced by each successful load or change;
     * showInvitation, loadDetail and the click handlers all read it, so it must be non-null from
     * onCreate on.
     */
    private AcceptInvitationBean invitation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceptance_detail);
        textViewTitle.setText("验收详情");
        projectBean = getIntent().getParcelableExtra("ACCEPTANCE_PROCESS_KEY");
        invitation = getIntent().getParcelableExtra("ACCEPTANCE_PROCESS_ACCEPTINVITATION_KEY");
        // The layout manager is set once here; showInvitation replaces only the adapter on each
        // redraw.
        mUsersView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Draws the intent's copy first so the screen is filled while loadDetail waits for the
        // server.
        showInvitation();
        loadDetail();
    }

    private void loadDetail() {
        // Paired with dismissProgressDialog in this request's onFinish.
        showProgressDialog();
        // The request runs on an io thread and its callbacks run on the main thread, so they can
        // update views directly.
        addSubscription(AppClient.getInstance().getApiStores()
                .getAcceptanceDetailList(invitation.getAcceptanceId(), AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AcceptInvitationBean>() {
                    @Override
                    public void onSuccess(AcceptInvitationBean model) {
                        // A null body keeps the previous invitation on screen and only shows a
                        // load-failure toast.
                        if (model != null) {
                            invitation = model;
                            showInvitation();
                        } else {
                            Toaster.showShortLoadFail(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * Sends the accept for the current acceptance id; a non-null reply shows success and goes to
     * invitationChanged, while a null reply only shows a commit-failure toast.
     */
    private void acceptInvitation() {
        showProgressDialog();
        addSubscription(AppClient.getInstance().getApiStores()
                .acceptAcceptanceInvitation(invitation.getAcceptanceId(), AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AcceptInvitationBean>() {
                    @Override
                    public void onSuccess(AcceptInvitationBean model) {
                        if (model != null) {
                            Toaster.showShortCommitSuccess(mActivity);
                            invitationChanged(model);
                        } else {
                            Toaster.showShortCommitFail(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                }));
    }

    /**
     * 显示邀请：邀请进度的三行为 0 发起邀请、1 客户的确认、2 邀请结果（已确认后才有）
     */
    private void showInvitation() {
        // Rebuilds every view and adapter from the invitation field, so it can run again after
        // each change without leftover state.
        mPhaseName.setText(invitation.getAcceptancePhaseName());
        mAcceptanceTime.setText("验收时间: " + TimeUtils.timeFormatData(invitation.getAcceptanceTime(), TimeUtils.FORMAT_YMD_HM));
        mAcceptanceRemark.setText(invitation.getAcceptanceRemark());
        mUsersView.setAdapter(new AcceptanceDetailRecyclerViewAdapter(mActivity, invitation.getAcceptanceUserList()));
        // A SparseArray holds only the rows that were put, so row 2 can be missing; with no
        // customer user the adapter gets row 0 alone.
        SparseArray<AcceptanceUserBean> rows = new SparseArray<>();
        // Row 0 is a user object made here that holds only the invitation's creation time.
        AcceptanceUserBean created = new AcceptanceUserBean();
        created.setOperationTime(invitation.getCreateTime());
        rows.put(0, created);
        if (invitation.getAcceptanceUserList() != null) {
            for (AcceptanceUserBean user : invitation.getAcceptanceUserList()) {
                // If several users are of type CUSTOMER, the last one in the list wins rows 1 and
                // 2, because put overwrites the key.
                if ("CUSTOMER".equals(user.getProjectUserType())) {
                    rows.put(1, user);
                    // Example: with status "TO_BE_CONFIRMED" the rows are 0 and 1; any other
                    // status, including null, also adds row 2 for the same customer.
                    if (!"TO_BE_CONFIRMED".equals(invitation.getAcceptanceStatus())) {
                        rows.put(2, user);
                    }
                }
            }
        }
        mInvitationList.setAdapter(new AcceptanceDetailAdapter(mActivity, rows, invitation));
        mLogList.setAdapter(new AcceptanceDetailContentAdapter(mActivity, invitation.getAcceptanceLogList()));
        // Accept and refuse share one flag, so they are always shown or hidden together.
        int accept = invitation.isShowAcceptButton() ? View.VISIBLE : View.GONE;
        mAccept.setVisibility(accept);
        mRefuse.setVisibility(accept);
        mAcceptance.setVisibility(invitation.isShowAcceptanceButton() ? View.VISIBLE : View.GONE);
    }

    /**
     * 邀请有变化：显示新的邀请（没有则重新获取），并通知验收进度页刷新
     */
    private void invitationChanged(AcceptInvitationBean bean) {
        // A null bean, such as a result screen that returned no extra, triggers a full reload
        // instead of clearing the screen.
        if (bean != null) {
            invitation = bean;
            showInvitation();
        } else {
            loadDetail();
        }
        // Posted in both branches, so the process screen is told to refresh even before a reload
        // here has finished.
        RxBus.get().post(new RefreshUiEvent(AcceptanceProcessActivity.class.getName()));
    }

    @OnClick({R.id.back_rl, R.id.tv_accept, R.id.tv_refuse, R.id.tv_acceptance})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.tv_accept:
                acceptInvitation();
                break;
            case R.id.tv_refuse:
                Intent refuse = new Intent(mActivity, RefuseReasonActivity.class);
                refuse.putExtra("ACCEPTANCE_DETAIL_ID_KEY", invitation.getAcceptanceId());
                // Request codes 1000 and 1001 are not told apart in onActivityResult; any
                // RESULT_OK from either screen is handled the same way.
                startActivityForResult(refuse, 1000);
                break;
            case R.id.tv_acceptance:
                Intent result = new Intent(mActivity, AcceptanceResultActivity.class);
                result.putExtra("ACCEPTANCE_DETAIL_ID_KEY", invitation.getAcceptanceId());
                result.putExtra("PARCELABLE_BEAN_KEY", projectBean);
                startActivityForResult(result, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the screen as it is; an OK result with no data leads to a
        // reload through invitationChanged(null).
        if (resultCode == RESULT_OK) {
            invitationChanged(data == null ? null : (AcceptInvitationBean) data.getParcelableExtra("PARCELABLE_BEAN_KEY"));
        }
    }
}
