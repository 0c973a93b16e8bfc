/*
 * Shows one renovation project's progress: a header filled from the ProjectBean in the intent, and
 * a list of progress tags loaded from the server. Pull-to-refresh and a matching RxBus event both
 * reload that list. onCreate sets up the header and adapter first, then starts the load, attaches
 * the refresh listener and registers on the bus; onDestroy unregisters. Each tag row reports a
 * type string and values through the adapter's listener, and the activity chooses which screen to
 * open from that type. Header taps open the complaint form or the project details, or request
 * CALL_PHONE with code 1025 to dial the stored customer number.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.CompleteProjectTagBean;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.RefreshUiEvent;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.ProjectProgressAdapter;
import com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceProcessActivity;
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
 * 项目进度
 */

public class ProjectProgressActivity extends BaseActivity {

    /**
     * Taken from the intent's project in initViews; used by every load and by most navigation
     * extras.
     */
    private int projectId;
    private String customerPhone;
    /**
     * Stays 0 until a load succeeds; the in-construction and completed screens receive whatever
     * value it holds when they are opened.
     */
    private int projectManagerId;
    private ProjectProgressAdapter adapter;

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.add_iv)
    ImageView mAddIv;
    @BindView(R.id.customer_state)
    TextView mCustomerState;
    @BindView(R.id.state_layout)
    View mStateLayout;
    @BindView(R.id.content_view)
    ListView mListView;
    @BindView(R.id.house_address)
    TextView mHouseAddress;
    @BindView(R.id.house_size)
    TextView mHouseSize;
    @BindView(R.id.customer_name)
    TextView mCustomerName;
    @BindView(R.id.customer_phone)
    TextView mCustomerPhone;
    @BindView(R.id.add_rl)
    View add_rl;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptl;

    /**
     * A single handler for four views, told apart by view id.
     */
    @OnClick({R.id.back_rl, R.id.add_rl, R.id.customer_phone, R.id.project_details_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.add_rl:
                Intent intent = new Intent(mActivity, CreateComplaintsActivity.class);
                intent.putExtra("SITE_PROJECT_ID_KEY", projectId);
                startActivity(intent);
                break;
            case R.id.customer_phone:
                // Code 1025 matches the @PermissionSuccess and @PermissionFail methods below.
                PermissionGen.with(this)
                        .addRequestCode(1025)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request();
                break;
            case R.id.project_details_layout:
                CustomerInforDetailsActivity.toActivity(this, projectId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_progress);
        // initViews must run first: it sets projectId for the request and creates the adapter that
        // the load callback fills.
        initViews();
        loadProjectData();
        initRefresh();
        RxBus.get().register(this);
    }

    /**
     * The progress dialog opened here is closed by the first load's onFinish.
     */
    private void initViews() {
        showProgressDialog();
        // The intent must carry a ProjectBean under SITE_PROJECT_KEY; without one, the next line
        // throws a NullPointerException.
        final ProjectBean project = getIntent().getParcelableExtra("SITE_PROJECT_KEY");
        projectId = project.getProjectId();
        mTitleTv.setText("施工进度");
        add_rl.setVisibility(View.VISIBLE);
        mHouseAddress.setText(project.getProjectName());
        mAddIv.setImageResource(R.drawable.toushu);
        String houseSize = getResources().getString(R.string.site_detail_layout_name);
        String subLayout = project.getSubLayoutName();
        // A null or empty sub-layout becomes empty text, so it never appears as null in the
        // formatted string.
        subLayout = TextUtils.isEmpty(subLayout) ? "" : subLayout;
        // The area is joined to an empty string so it is passed as text; for example, an area of
        // 90 becomes "90" in the format.
        houseSize = String.format(houseSize, project.getLayoutName(), subLayout, "" + project.getArea());
        mHouseSize.setText(houseSize);
        mCustomerName.setText(project.getCustomerName());
        customerPhone = project.getContactPhoneNumber();
        mCustomerPhone.setText(customerPhone);

        // Only BE_COMPLETED sets the completed label here; the server response in loadProjectData
        // also treats ARCHIVE as completed.
        if ("BE_COMPLETED".equals(project.getProjectStatus())) {
            mCustomerState.setText("竣工");
        }

        adapter = new ProjectProgressAdapter(this);
        // A 10 dp grey spacer is added as a footer below the list.
        View footView = new View(mActivity);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Utils.dipToPixels(mActivity, 10f));

        footView.setBackgroundColor(Color.parseColor("#eaeaea"));
        footView.setLayoutParams(layoutParams);
        // The footer is added before setAdapter, which older ListView versions require.
        mListView.addFooterView(footView);
        mListView.setAdapter(adapter);
        adapter.setClickListener(new ProjectProgressAdapter.OnItemClickListener() {
            @Override
            public void onDetailsClick(String type, int[] values) {
                Intent intent;
                switch (type) {
                    // DESIGNING and unknown types open nothing; both schedule types open the same
                    // plan list with the same extras.
                    case "DESIGNING":
                        break;
                    case "UPDATE_SCHEDULE":
                        intent=new Intent(mActivity,ConstructionPlanListActivity.class);
                        intent.putExtra("SITE_PROJECT_ID_KEY",projectId);
                        intent.putExtra("PROJECTMANAGERVERSION",values[0]);
                        startActivity(intent);
                        break;
                    case "SETUPED_SCHEDULE":
                        intent=new Intent(mActivity,ConstructionPlanListActivity.class);
                        intent.putExtra("SITE_PROJECT_ID_KEY",projectId);
                        intent.putExtra("PROJECTMANAGERVERSION",values[0]);
                        startActivity(intent);
                        break;
                    case "IN_CONSTRUCTION":
                        intent = new Intent(mActivity, ConstructionProgressActivity.class);
                        // Passes the ProjectBean from the intent, not data from the latest load.
                        intent.putExtra("SITE_PROJECT_KEY", project);
                        intent.putExtra("PROJECT_MANAGER_ID_KEY", projectManagerId);
                        intent.putExtra("PROJECTMANAGERVERSION", values[0]);
                        startActivity(intent);
                        break;
                    case "BE_COMPLETED":
                        intent = new Intent(ProjectProgressActivity.this, ArchiveFilesActivity.class);
                        intent.putExtra("project_id", projectId);
                        intent.putExtra("PROJECT_MANAGER_ID", projectManagerId);
                        startActivity(intent);
                        break;
                    case "ACCEPTANCE":
                        intent = new Intent(mActivity, AcceptanceProcessActivity.class);
                        intent.putExtra("NODE_ACCEPTANCE_KEY", project);
                        startActivity(intent);
                        break;
                    case "COMLAINT":
                        intent = new Intent(ProjectProgressActivity.this, ComplaintsActivity.class);
                        // For complaints, values[0] is sent under SITE_PROJECT_ID_KEY instead of
                        // projectId.
                        intent.putExtra("SITE_PROJECT_ID_KEY", values[0]);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Subscribe
    public void refreshUiData(RefreshUiEvent event) {
        // Reloads only when the event name equals this class's full name; all other
        // RefreshUiEvents are ignored.
        if (ProjectProgressActivity.class.getName().equals(event.getEventName())) {
            loadProjectData();
        }
    }

    /**
     * Called from onCreate, from pull-to-refresh and from the bus event; only the first call has a
     * progress dialog open to close.
     */
    private void loadProjectData() {
        addSubscription(
                AppClient.getInstance()
                        .getApiStores()
                        .getPreProjectProcess("api/client/project/list/findOne.do",
                                AuthManager.getToken(mActivity),
                                projectId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                handleProject((ProjectBean) data);
                            }

                            public void handleProject(ProjectBean project) {
                                if (project != null) {
                                    // Refreshed on every successful load, so later navigation uses
                                    // the newest manager id.
                                    projectManagerId = project.getProjectManagerUserId();
                                    // Either status sets the completed label; other statuses leave
                                    // the label as it is, so it never changes back.
                                    if ("BE_COMPLETED".equals(project.getProjectStatus()) || "ARCHIVE".equals(project.getProjectStatus())) {
                                        mCustomerState.setText("竣工");
                                    }
                                    List<CompleteProjectTagBean> tags = project.getTagList();
                                    // The adapter gets new rows only when tags are present;
                                    // otherwise the old rows stay and a no-data toast is shown.
                                    if (tags != null && tags.size() > 0) {
                                        adapter.setDatas(tags, project);
                                    } else {
                                        Toaster.showShortNoData(mActivity);
                                    }
                                } else {
                                    // A null project shows a load-failure toast and changes
                                    // nothing else.
                                    Toaster.showShortLoadFail(mActivity);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                Toaster.showShort(mActivity, msg);
                            }

                            @Override
                            public void onFinish() {
                                // Ends both the dialog and the refresh animation, whichever
                                // started this load.
                                dismissProgressDialog();
                                // An exception from refreshFinish is printed and dropped, so it
                                // does not leave this callback.
                                try {
                                    ptl.refreshFinish(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
        );
    }

    private void initRefresh() {
        ptl.setOnRefreshLoadListener(new PullToRefreshLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                loadProjectData();
            }

            @Override
            public void onLoadMore() {
                // Load-more finishes at once because the list is always loaded whole.
                ptl.loadmoreFinish(0);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen dispatches the result to the annotated method whose request code matches.
        PermissionGen.onRequestPermissionsResult(ProjectProgressActivity.this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1025)
    public void startCallActivity() {
        // Dials the customer number read from the intent's project in initViews.
        Utils.callPhone(this, customerPhone);
    }

    @PermissionFail(requestCode = 1025)
    public void failStartCallActivity() {
        // On denial, shows a dialog built from the phone-permission string.
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_phone));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so bus events stop reaching this activity once it
        // is destroyed.
        RxBus.get().unregister(this);
    }
}
