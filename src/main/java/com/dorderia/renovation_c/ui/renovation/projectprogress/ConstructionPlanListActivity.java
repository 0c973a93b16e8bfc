/*
 * Shows a project's construction schedule as a list, with a footer holding the completion time.
 * initView reads the project id and version from the intent, starts the request, and then builds
 * the footer and adapter. The result is delivered on the main thread after onCreate returns, so
 * showPlanList finds both already in place. A non-null result fills the footer time and then
 * either the list or the empty layout.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PlanListBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PlanListChildBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.ConstructionPlanListAdapter;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Toaster;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 施工计划
 * </pre>
 */

public class ConstructionPlanListActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.plan_list)
    ListView mListView;
    @BindView(R.id.il_list_no_data_layout)
    View mNoDataLayout; //空布局
    //施工完成时间
    private long completedTime;
    private int siteProjectId;
    /**
     * Comes from the PROJECTMANAGERVERSION extra, default 0, and is sent with the id in the
     * schedule request.
     */
    private int projectManagerVersion;
    private ConstructionPlanListAdapter adapter;
    /**
     * Text view inside the list footer; it is created in initView and written in showPlanList.
     */
    private TextView completeTimeView;

    @OnClick({R.id.back_rl})
    void onClick(View v) {
        // Only back_rl is wired to this method, so any other id falls through.
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_planlist);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        siteProjectId = intent.getIntExtra("SITE_PROJECT_ID_KEY", 0);
        projectManagerVersion = intent.getIntExtra("PROJECTMANAGERVERSION", 0);
        // Called before the adapter and footer exist. This works because observeOn(mainThread)
        // posts the callback, which then runs after initView and onCreate have returned.
        loadPlanList();
        mTitleTv.setText("施工计划");
        View view = View.inflate(this, R.layout.activity_construction_planlist_complete_item, null);
        completeTimeView = (TextView) view.findViewById(R.id.complete_time);

        adapter = new ConstructionPlanListAdapter(this);
        // The footer is added before setAdapter, which older Android releases require for ListView
        // footers.
        mListView.addFooterView(view);
        mListView.setAdapter(adapter);
    }

    private void loadPlanList() {
        showProgressDialog();
        addSubscription(AppClient.getInstance().getApiStores().getConstructionScheduleList(AuthManager.getToken(mActivity), siteProjectId, projectManagerVersion).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        showPlanList((PlanListBean) obj);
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

    private void showPlanList(PlanListBean bean) {
        if (bean != null) {
            completedTime = bean.getCompletedTime();
            completeTimeView.setTextColor(getResources().getColor(R.color.black42));
            // completedTime is formatted with FORMAT_yMD; a value of 0 from the bean is still
            // formatted, not skipped.
            completeTimeView.setText(TimeUtils.timeFormatData(completedTime, TimeUtils.FORMAT_yMD));
            ArrayList<PlanListChildBean> childBeans = bean.getScheduleInfos();

            // An empty or null list shows the empty layout and leaves the adapter's previous data
            // in place; the footer time is set either way.
            if (childBeans != null && childBeans.size() > 0) {
                mNoDataLayout.setVisibility(View.GONE);
                adapter.setDatas(childBeans);
            } else {
                mNoDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A null result shows only the load-fail toast and leaves the footer untouched.
            Toaster.showShortLoadFail(mActivity);
        }
    }
}
