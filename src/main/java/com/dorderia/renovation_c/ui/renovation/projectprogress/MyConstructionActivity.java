/*
 * Lists the user's projects and, depending on the page type passed in, opens a different screen
 * when one is tapped. toActivity writes the type and title as extras; onCreate reads them, builds
 * the adapter from the projects held in ProjectBeanUtils, hooks up pull-to-refresh and requests
 * the project list with the auth token. Each successful response replaces the ProjectBeanUtils
 * list and refills the adapter, and the refresh layout is finished when the request ends.
 * eventType picks which of four destinations the item-click listener opens.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.MyConstructionAdapter;
import com.dorderia.renovation_c.ui.renovation.mysite.UnderConstructionProjectActivity;
import com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceProcessActivity;
import com.dorderia.renovation_c.ui.renovation.sitelive.SiteDetailActivity;
import com.dorderia.renovation_c.utils.ProjectBeanUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述：
 * 1.材料管理
 * 2.我的现场
 * <p>
 * 3.现场检查
 * 4.节点验收
 */
public class MyConstructionActivity extends BaseActivity {

    /**
     * 1.材料管理
     */
    public static final int MATERIAL_MANAGE = 1;
    /**
     * 2.我的现场
     */
    public static final int MY_SITE = 2;
    /**
     * 3.现场检查
     */
    public static final int SITE_INSPECTION = 3;
    /**
     * 4.节点验收
     */
    public static final int NODE_ACCEPTANCE = 4;

    /**
     * 传送页面类型的type
     */
    private int eventType = 0;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.head_view)
    RelativeLayout mHeadView;
    @BindView(R.id.content_view)
    ListView mListView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout mPullToRefreshLayout;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.no_data)
    View mNoData;

    private MyConstructionAdapter adapter;
    /**
     * Never reassigned in this class, so the adapter always receives true with each list.
     */
    private boolean settlementFlag = true;

    /**
     * eventType is expected to be one of the four constants above; titleName becomes the header
     * title.
     */
    public static void toActivity(Context context, int eventType, String titleName) {
        Intent intent = new Intent(context, MyConstructionActivity.class);
        intent.putExtra("EVENT_TYPE", eventType);
        intent.putExtra("TITLE_NAME", titleName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_construction);
        //页面类型决定条目点击后的跳转
        eventType = getIntent().getIntExtra("EVENT_TYPE", -1);
        // The adapter and refresh listener are set up before loadProjects so the callback has an
        // adapter to fill.
        setupViews();
    }

    private void setupViews() {
        String titleName = getIntent().getStringExtra("TITLE_NAME");
        mTitleTv.setText(titleName);
        // The adapter has to exist before a refresh can feed it. Cached projects are shown until
        // the first request returns.
        initAdapter();
        initRefresh();
        loadProjects();
    }

    private void initRefresh() {
        mPullToRefreshLayout.setOnRefreshLoadListener(new PullToRefreshLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                // A pull reruns the full request; the whole list is fetched again, not appended.
                loadProjects();
            }

            // Left empty, so pulling up to load more fetches nothing.
            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Unlike the other screens here no progress dialog is shown; the pull-to-refresh layout's
     * finish call ends the loading state instead.
     */
    private void loadProjects() {
        addSubscription(AppClient.getInstance().getApiStores()
                .findProjectList(AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        // Raw, unchecked cast; the element type is assumed to be
                        // ProjectDetailsBean.
                        ResponseListData<ProjectDetailsBean> obj = (ResponseListData) response;
                        handleProjects(obj);
                    }

                    private void handleProjects(ResponseListData<ProjectDetailsBean> obj) {
                        if (obj == null) {
                            Toaster.showShortLoadFail(mActivity);
                        } else {
                            // An empty list only adds a toast: it still replaces the stored list
                            // and clears the adapter below.
                            if (obj.getList().isEmpty()) {
                                Toaster.showShort(mActivity, "项目为空");
                            }
                            // The shared ProjectBeanUtils list is replaced first and the adapter
                            // fed from it, so the next screen created here starts from this
                            // result.
                            ProjectBeanUtils.getInstance().setBean(obj.getList());
                            adapter.setData(ProjectBeanUtils.getInstance().getBean(), settlementFlag);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Ends the refresh indicator once the request is done, whether it came
                        // from onCreate or from a pull.
                        mPullToRefreshLayout.refreshFinish(0);
                    }
                })
        );
    }

    private void initAdapter() {
        adapter = new MyConstructionAdapter(MyConstructionActivity.this);
        adapter.addListeners(new MyConstructionAdapter.AddListeners() {

            @Override
            public void onItemClick(ProjectDetailsBean bean) {
                // With no EVENT_TYPE extra eventType is -1, which matches no case, so the tap does
                // nothing.
                switch (eventType) {
                    case MATERIAL_MANAGE:
                        // This destination takes the project id as a string, so it is concatenated
                        // with an empty string.
                        NewMaterialManagementActivity.toActivity(mActivity, "" + bean.getProjectId());
                        break;
                    case MY_SITE:
                        UnderConstructionProjectActivity.toActivity(mActivity, bean.getProjectId());
                        break;
                    case SITE_INSPECTION:
                        // Site inspection receives the whole bean plus its settlement status as a
                        // separate extra.
                        Intent intent = new Intent(mActivity, SiteDetailActivity.class);
                        intent.putExtra("SITE_PROJECT_KEY", bean);
                        intent.putExtra("COMPLETE_PROJECT_KEY", bean.isSettlementStatus());
                        startActivity(intent);
                        break;
                    case NODE_ACCEPTANCE:
                        // Node acceptance expects a ProjectBean, so the fields it uses are copied
                        // one by one from the ProjectDetailsBean.
                        Intent in = new Intent(mActivity, AcceptanceProcessActivity.class);
                        ProjectBean projectBean = new ProjectBean();
                        projectBean.setSettlementStatus(bean.isSettlementStatus());
                        projectBean.setProjectManagerName(bean.getProjectManagerName());
                        projectBean.setProjectManagerUserId(bean.getProjectManagerUserId());
                        projectBean.setProjectName(bean.getProjectName());
                        projectBean.setProjectId(bean.getProjectId());
                        projectBean.setSubLayoutName(bean.getSubLayoutName());
                        projectBean.setLayoutName(bean.getLayoutName());
                        projectBean.setArea(bean.getArea());
                        projectBean.setCustomerName(bean.getCustomerName());
                        projectBean.setCustomerUserId(bean.getCustomerUserId());
                        projectBean.setContactPhoneNumber(bean.getContactPhoneNumber());
                        projectBean.setDesignerName(bean.getDesignerName());
                        projectBean.setDesignerUserId(bean.getDesignerUserId());
                        projectBean.setSupervisionName(bean.getSupervisionName());
                        String supervisionUserId = bean.getSupervisionUserId();
                        // The supervision id arrives as text but ProjectBean takes an int; null or
                        // empty leaves it unset, and non-numeric text makes Integer.parseInt throw
                        // NumberFormatException.
                        if (!TextUtils.isEmpty(supervisionUserId)){
                            projectBean.setSupervisionUserId(Integer.parseInt(supervisionUserId));
                        }
                        projectBean.setStyleName(bean.getStyleName());
                        in.putExtra("NODE_ACCEPTANCE_KEY", projectBean);
                        startActivity(in);
                        break;
                }
            }

            @Override
            public void onAvatarClick(int userId) {
                // The numeric user id is passed on as a string.
                InfoActivity.toActivity(mActivity, "" + userId);
            }

        });
        // Reads the same shared list that handleProjects writes.
        List<ProjectDetailsBean> bean = ProjectBeanUtils.getInstance().getBean();
        adapter.setData(bean, settlementFlag);
        mListView.setAdapter(adapter);
    }

    @OnClick(R.id.back_rl)
    public void onViewClicked() {
        finish();
    }
}
