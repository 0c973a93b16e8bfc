/*
 * Shows a project's acceptance records as a paged list under a header of project details taken
 * from the launching intent, and lets the user phone the customer. onCreate fills the header and
 * adapter, fires the first page load, then wires pull-to-refresh and load-more. Every load reads
 * the shared page counter both when sending the request and when its response arrives, which
 * decides between replacing and appending list data. A bus event naming this class, or a
 * successful result for request code 1002, also updates the list. Calling the customer goes
 * through a runtime CALL_PHONE request whose outcome PermissionGen routes to the methods annotated
 * for code 1001.
 */
package com.dorderia.renovation_c.ui.renovation.projectacceptance;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.renovation.AcceptInvitationBean;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.RefreshEvent;
import com.dorderia.renovation_c.rxbus.event.RefreshUiEvent;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.AcceptanceProcessAdapter;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 验收进度组件
 */

public class AcceptanceProcessActivity extends BaseActivity {
    @BindView(R.id.title_tv) TextView textViewTitle;
    @BindView(R.id.lv_content_view) ListView mListView;
    @BindView(R.id.refresh_view) PullToRefreshLayout ptl;
    @BindView(R.id.house_address) TextView mHouseAddress;
    @BindView(R.id.house_size) TextView mHouseSize;
    @BindView(R.id.customer_name) TextView mCustomerName;
    @BindView(R.id.customer_phone) TextView mCustomerPhone;
    @BindView(R.id.il_list_no_data_layout) View mNoDataLayout;
    @BindView(R.id.project_details_layout) View project_details_layout;
    /**
     * Next page to request, starting at 1. Refresh resets it, load-more increments it before
     * loading, and a failed load-more steps it back.
     */
    private int page = 1;
    private int projectId;
    private AcceptanceProcessAdapter adapter;
    private String phoneNumber;
    private ProjectBean projectBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceptance_process);
        textViewTitle.setText("验收进度");
        // initViews must run before the first load because it sets projectId and creates the
        // adapter that the response fills.
        initViews();
        loadAcceptanceList();
        initRefreshLayout();
        // Registered here and unregistered in onDestroy, so refreshUiData only receives events
        // while the activity is alive.
        RxBus.get().register(this);
    }

    private void initViews() {
        // This dialog stays up until the first load's onFinish dismisses it.
        showProgressDialog();
        // The launching intent must carry this extra; if it is absent, projectBean is null and the
        // next line throws.
        projectBean = getIntent().getParcelableExtra("NODE_ACCEPTANCE_KEY");
        mHouseAddress.setText(projectBean.getProjectName());
        projectId = projectBean.getProjectId();
        //格式化数据
        String houseLayoutFormat = getResources().getString(R.string.site_detail_layout_name);
        String houseMofLayout = projectBean.getSubLayoutName();
        // A null or empty sub-layout name becomes "", so the header never shows the text null in
        // that slot.
        houseMofLayout = TextUtils.isEmpty(houseMofLayout) ? "" : houseMofLayout;
        // getArea() + "" turns the area into text whatever its numeric type before it is passed to
        // the format.
        String houseAreaLayout = String.format(houseLayoutFormat, projectBean.getLayoutName(), houseMofLayout, projectBean.getArea() + "");
        mHouseSize.setText(houseAreaLayout);
        mCustomerName.setText(projectBean.getCustomerName());
        phoneNumber = projectBean.getContactPhoneNumber();
        mCustomerPhone.setText(phoneNumber);
        //设置listView
        View view = new View(mActivity);
        // Height is 50 pixels, giving a gray spacer below the last row.
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 50);
        view.setBackgroundColor(Color.parseColor("#eaeaea"));
        view.setLayoutParams(param);
        mListView.addFooterView(view);
        adapter = new AcceptanceProcessAdapter(mActivity, projectBean);
        mListView.setAdapter(adapter);
        adapter.setClickListener(new AcceptanceProcessAdapter.OnItemClickListener() {
            @Override
            public void onDetailsClick(AcceptInvitationBean acceptInvitationDetail) {
                Intent intent = new Intent(mActivity, AcceptanceDetailActivity.class);
                intent.putExtra("ACCEPTANCE_PROCESS_KEY", projectBean);
                intent.putExtra("ACCEPTANCE_PROCESS_ACCEPTINVITATION_KEY", acceptInvitationDetail);
                startActivity(intent);
            }
        });
    }

    @Subscribe
    public void refreshUiData(RefreshUiEvent event) {
        // Only events whose name equals this class's fully qualified name trigger a reload, which
        // restarts from page 1.
        if (AcceptanceProcessActivity.class.getName().equals(event.getEventName())) {
            page = 1;
            loadAcceptanceList();
        }
    }

    private void loadAcceptanceList() {
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can update views directly.
        addSubscription(AppClient.getInstance().getApiStores().getAcceptanceProcessList(page, projectId, AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object bean) {
                        ResponseListData<AcceptInvitationBean> listData = (ResponseListData<AcceptInvitationBean>) bean;
                        handleListData(listData);
                    }

                    public void handleListData(ResponseListData<AcceptInvitationBean> listData) {
                        if (listData != null) {
                            List<AcceptInvitationBean> list = listData.getList();
                            // Page 1 is a first load or refresh, whose items replace the adapter's
                            // data; an empty page 1 shows the no-data layout instead of the
                            // details.
                            if (page == 1) {
                                //首次加载或刷新
                                if (list != null && list.size() > 0) {
                                    mNoDataLayout.setVisibility(View.GONE);
                                    project_details_layout.setVisibility(View.VISIBLE);
                                    adapter.setDatas(list);
                                } else {
                                    mNoDataLayout.setVisibility(View.VISIBLE);
                                    project_details_layout.setVisibility(View.GONE);
                                }
                            } else {
                                if (list != null && list.size() > 0) {
                                    adapter.addDatas(list);
                                } else {
                                    // An empty later page means there is nothing more to load,
                                    // reported with a load-finished toast.
                                    Toaster.showShortLoadFinish(mActivity);
                                }
                            }
                        } else {
                            // A null response is reported as a load failure.
                            Toaster.showShortLoadFail(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Undoes the increment made by onLoadMore. If page 3 fails, the counter
                        // goes back to 2 and the next load-more asks for 3 again; page 1 is never
                        // lowered.
                        if (page > 1) {
                            page--;
                        }
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                        // Both indicators are ended because this callback does not know which
                        // gesture started the load.
                        ptl.refreshFinish(0);
                        ptl.loadmoreFinish(0);
                    }
                }));
    }

    private void initRefreshLayout() {
        ptl.setOnRefreshLoadListener(new PullToRefreshLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadAcceptanceList();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadAcceptanceList();
            }
        });
    }

    @OnClick({R.id.back_rl, R.id.add_iv, R.id.project_details_layout, R.id.customer_phone})
    void onClick(View view) {
        // Back closes the screen. Tapping the phone number first asks for CALL_PHONE with request
        // code 1001; the call itself is placed from startCallActivity once the permission is
        // granted.
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.customer_phone:
                PermissionGen.with(mActivity).addRequestCode(1001).permissions(Manifest.permission.CALL_PHONE).request();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result for request code 1002. The returned bean is added
        // straight to the adapter, the empty state is hidden, and a RefreshEvent is posted on the
        // bus.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            AcceptInvitationBean inviteBean = data.getParcelableExtra("PARCELABLE_BEAN_KEY");
            adapter.addDataBean(inviteBean);
            mNoDataLayout.setVisibility(View.GONE);
            project_details_layout.setVisibility(View.VISIBLE);
            RxBus.get().post(new RefreshEvent());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the grant result to PermissionGen, which calls the method annotated with the
        // matching request code: startCallActivity when granted, failStartCallActivity when
        // denied.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1001)
    public void startCallActivity() {
        // Dials the number cached from the project bean in initViews.
        Utils.callPhone(this, phoneNumber);
    }

    @PermissionFail(requestCode = 1001)
    public void failStartCallActivity() {
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_phone));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed activity and go on
        // delivering refresh events to it.
        RxBus.get().unregister(this);
    }
}
