/*
 * Shows a project's construction schedule as a list. onCreate reads the project ids and the
 * manager name from the intent, then calls loadSchedule. loadSchedule fetches the schedule on an
 * IO thread and delivers the result on the main thread, where handleSchedule flattens the plans
 * into adapter rows or shows the empty view. The scheduleVersionId taken from the first plan is
 * passed on, with the project id and version, when the histogram icon opens the detail screen.
 * Returning from another screen with RESULT_OK reloads the list.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PlanListBean;
import com.dorderia.renovation_c.pojo.renovation.projectprogress.PlanListChildBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.adapter.ConstructionScheduleAdapter;
import com.dorderia.renovation_c.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 施工进度表
 */
public class ConstructionScheduleActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    private ConstructionScheduleAdapter adapter;
    private int projectManagerVersion;
    /**
     * Stays 0 until a non-empty list arrives, and that 0 is what the detail screen receives if it
     * is opened before then.
     */
    private int scheduleVersionId;
    private int siteProjectId;
    private int projectManagerId;
    private String projectManagerName;
    @BindView(R.id.no_data_layout)
    View no_data_layout;
    @BindView(R.id.right_tv)
    TextView right_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_schedule);
        adapter = new ConstructionScheduleAdapter(mActivity);
        listView.setAdapter(adapter);
        // Missing extras default to -1 for the version and site id and to 0 for the manager id;
        // these values go to the request unchecked.
        projectManagerVersion = getIntent().getIntExtra("PROJECTMANAGERVERSION", -1);
        siteProjectId = getIntent().getIntExtra("SITE_PROJECT_ID_KEY", -1);
        projectManagerId = getIntent().getIntExtra("PROJECT_MANAGER_ID_KEY", 0);
        projectManagerName = getIntent().getStringExtra("projectManagerName");
        //获取施工进度表数据
        loadSchedule();
    }

    @OnClick({R.id.back_rl, R.id.right_tv, R.id.iv_histogram})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.iv_histogram:
                // Forwards the ids used for the last load, together with the version id from its
                // first plan.
                Intent intent = new Intent(mActivity, ConstructionScheduleDetailActivity.class);
                intent.putExtra("SITE_PROJECT_ID_KEY", siteProjectId);
                intent.putExtra("PROJECTMANAGERVERSION", projectManagerVersion);
                intent.putExtra("scheduleVersionId", scheduleVersionId);
                startActivity(intent);
                break;
        }
    }

    private void loadSchedule() {
        // Paired with dismissProgressDialog in onFinish. subscribeOn(io) runs the request off the
        // main thread, and observeOn(mainThread) lets the callbacks touch views.
        showProgressDialog();
        addSubscription(AppClient.getInstance().getApiStores().getProjectScheduleList
                (siteProjectId, projectManagerVersion).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Unchecked cast: a payload of any other type throws ClassCastException
                        // here.
                        handleSchedule((ResponseListData<PlanListBean>) data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Shows the empty view and the message; rows from an earlier load stay in
                        // the adapter.
                        no_data_layout.setVisibility(View.VISIBLE);
                        Toaster.showShort(mActivity, msg);
                    }

                    // Builds the rows for each plan in order: an optional remark row, then the
                    // plan's schedule infos, then a "工程完工" end row. Example: two plans, the first
                    // with a remark and 3 infos and the second with 2 infos and no remark, give
                    // 1+3+1 + 2+1 = 8 rows. An empty list leaves the adapter unchanged and shows
                    // the no-data view, as a null response does.
                    public void handleSchedule(ResponseListData<PlanListBean> planListBean) {
                        if (planListBean != null) {
                            if (planListBean.getList() != null && planListBean.getList().size() >
                                    0) {
                                List<PlanListChildBean> planInfolist = new ArrayList<>();
                                // The version id is read from the first plan only.
                                scheduleVersionId = planListBean.getList().get(0)
                                        .getScheduleVersionId();
                                for (PlanListBean bean : planListBean.getList()) {
                                    if (!TextUtils.isEmpty(bean.getScheduleRemark())) {
                                        PlanListChildBean childBean = new PlanListChildBean();
                                        // The remark row has the plan's creation time as its start
                                        // time.
                                        childBean.setScheduleRemark(bean.getScheduleRemark());
                                        childBean.setScheduleStartTime
                                                (bean.getCreateScheduleTime());
                                        planInfolist.add(childBean);
                                    }
                                    // ArrayList.addAll throws NullPointerException on a null
                                    // collection, so each plan must return non-null schedule
                                    // infos.
                                    planInfolist.addAll(bean.getScheduleInfos());
                                    PlanListChildBean endBean = new PlanListChildBean();
                                    endBean.setScheduleEndTime(bean.getCompletedTime());
                                    endBean.setSchedulePhaseName("工程完工");
                                    planInfolist.add(endBean);
                                }
                                // The manager name is passed to the adapter with the rows; the
                                // list is replaced as a whole.
                                adapter.setListData(planInfolist, projectManagerName);
                                no_data_layout.setVisibility(View.GONE);
                            } else {
                                no_data_layout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            no_data_layout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads the list; any other result leaves it as it is.
        if (resultCode == RESULT_OK) {
            loadSchedule();
        }
    }
}
