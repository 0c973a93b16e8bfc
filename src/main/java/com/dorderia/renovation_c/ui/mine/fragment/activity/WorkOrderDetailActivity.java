/*
 * Shows one work order: a header of submitter, project, address, contract number and status, above
 * a list filled by an adapter. onCreate builds the header and adapter. loadWorkOrderDetail then
 * fetches the order on an IO thread, using the id from the starting intent. Back on the main
 * thread, it fills both the header and the list. A failure shows the server's message, and the
 * progress dialog closes in onFinish.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.renovation.WorkOrderBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.mine.fragment.adapter.WorkOrderDetailAdapter;
import com.dorderia.renovation_c.utils.Toaster;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 工单详情
 */
public class WorkOrderDetailActivity extends BaseActivity {

  @BindView(R.id.title_tv)
  TextView textViewTitle;
  @BindView(R.id.listView)
  ListView listView;
  /**
   * Kept as a field because bindHeaderInfo looks up its text views after the request returns.
   */
  private View headerView;
  private WorkOrderDetailAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_work_order_detail);
    textViewTitle.setText("问题详情");
    headerView = View.inflate(mActivity, R.layout.layout_work_order_top_info, null);
    // The header is added before setAdapter, which ListView requires on older Android versions.
    listView.addHeaderView(headerView);
    adapter = new WorkOrderDetailAdapter(mActivity);
    listView.setAdapter(adapter);
    loadWorkOrderDetail();
  }

  @OnClick(R.id.back_rl) void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_rl:
        finish();
        break;
    }
  }

  private void loadWorkOrderDetail() {
    showProgressDialog();
    Observable<HttpResponse<WorkOrderBean>> responseObservable = AppClient.getInstance()
        .getApiStores()
        .findWorkOrderDetail(getIntent().getIntExtra("workOrderId", -1));
    addSubscription(responseObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback<WorkOrderBean>() {
              @Override public void onSuccess(WorkOrderBean model) {
                showWorkOrderDetail(model);
              }

              private void showWorkOrderDetail(WorkOrderBean model) {
                // A null order leaves the header and list as they were, with no message.
                if (model != null) {
                  bindHeaderInfo(model);
                  // The same order object feeds the adapter; what rows it makes is up to
                  // WorkOrderDetailAdapter.
                  adapter.setData(model);
                }
              }

              @Override public void onFailure(int statusCode, String errorMsg) {
                Toaster.showShort(mActivity, errorMsg);
              }

              @Override
              public void onFinish() {
                // Unlike SuggestActivity, this screen closes the progress dialog in onFinish
                // rather than in the success and failure callbacks.
                dismissProgressDialog();
              }
            }));
  }

  private void bindHeaderInfo(WorkOrderBean model) {
    TextView textView = (TextView) headerView.findViewById(R.id.tv_commit_person_name);
    // The name and username are joined with two spaces, so "A" and "a01" show as "A  a01".
    textView.setText(model.getSubmitterName() + "  " + model.getSubmitterUsername());
    ((TextView) headerView.findViewById(R.id.tv_project_name)).setText(model.getProjectName());

    ((TextView) headerView.findViewById(R.id.tv_detail_address)).setText(
        model.getDetailedAddress());
    ((TextView) headerView.findViewById(R.id.tv_constract_number)).setText(
        model.getContractNumber());
    String workOrderStatus = model.getWorkOrderStatus();
    // PROCESSING and COMPLETED get display labels; any other code is shown as it came.
    String status = workOrderStatus;
    if ("PROCESSING".equals(workOrderStatus)) {
      status = "处理中";
    } else if ("COMPLETED".equals(workOrderStatus)) {
      status = "已完成";
    }
    TextView tvStatus = ((TextView) headerView.findViewById(R.id.tv_action_status));
    // The same color is used whatever the status.
    tvStatus.setTextColor(getResources().getColor(R.color.colorf3a830));
    tvStatus.setText(status);
  }
}
