/*
 * Provides the shared work-order list screen. It picks a status filter from the "pos" argument,
 * loads page 1 on init, and pages further through pull-to-refresh. pageNum is shared state:
 * refresh and pull-down reset it to 1, and load-more increments it before the request. A failure
 * or null response steps it back so the next load-more retries the same page. Each response either
 * replaces the adapter's list, toggling the empty-state view on page 1, or appends to it.
 */
package com.dorderia.renovation_c.ui.mine.fragment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import butterknife.BindView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.renovation.WorkOrderBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseFragment;
import com.dorderia.renovation_c.ui.mine.fragment.activity.EvaluateActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.WorkOrderDetailActivity;
import com.dorderia.renovation_c.ui.mine.fragment.adapter.MyWorkOrderAdapter;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 维修管理 Fragment 基类
 */

public abstract class BaseMyWorkOrderFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptl;
    /**
     * Shown only when page 1 comes back with no items.
     */
    @BindView(R.id.il_list_no_data_layout)
    View mNoDataLayout;

    private MyWorkOrderAdapter adapter;
    /**
     * The 1-based page number sent with the list request.
     */
    private int pageNum = 1;
    /**
     * True until the first request finishes, so the progress dialog appears on the initial load
     * only.
     */
    private boolean progressEnabled = true;
    /**
     * Stays null unless pos is 1 or 2, and is sent as-is with every request.
     */
    private String status;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_my_work_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new MyWorkOrderAdapter(mActivity);
        listView.setAdapter(adapter);

        // pos 1 filters to PROCESSING and pos 2 to COMPLETED. Any other value leaves status null.
        // getArguments must be non-null here.
        int pos = getArguments().getInt("pos");
        if (pos == 1) {
            status = "PROCESSING";
        } else if (pos == 2) {
            status = "COMPLETED";
        }
        getListViewData();
        setupRefresh();

        adapter.setItemClickListener(new MyWorkOrderAdapter.ItemClickListener() {
            @Override
            public void onClick(int workOrderId) {
                Intent intent = new Intent(mActivity, EvaluateActivity.class);
                intent.putExtra("workOrderId", workOrderId);
                // Request code 1000 identifies the result returned from the evaluation screen.
                startActivityForResult(intent, 1000);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, WorkOrderDetailActivity.class);
                // The id comes from the adapter's current list at the tapped position.
                intent.putExtra("workOrderId", adapter.getItem(position).getWorkOrderId());
                startActivity(intent);
            }
        });
    }

    public void getListViewData() {
        if (progressEnabled) {
            showProgressDialog();
        }

        // Requests pageNum and status on the io scheduler and delivers the callbacks on the main
        // thread. The subscription is handed to addSubscription.
        addSubscription(AppClient.getInstance().getApiStores().findWorkOrderList(pageNum, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handleData((ResponseListData<WorkOrderBean>) result);
                    }

                    public void handleData(ResponseListData<WorkOrderBean> data) {
                        if (data != null) {
                            // Page 1 replaces the list. With items, the empty view is hidden. With
                            // none, it is shown and an empty list is set, so getCount drops to 0
                            // and later pages have a list to append to.
                            if (pageNum == 1) {
                                if (data.getList() != null && data.getList().size() > 0) {
                                    mNoDataLayout.setVisibility(View.GONE);
                                    adapter.setData(data.getList());
                                } else {
                                    mNoDataLayout.setVisibility(View.VISIBLE);
                                    adapter.setData(new ArrayList<WorkOrderBean>());
                                }
                            } else {
                                // Later pages append. A null list adds nothing and leaves pageNum
                                // as it is.
                                if (data.getList() != null) {
                                    adapter.addData(data.getList());
                                }
                            }
                        } else {
                            // A null body undoes the load-more increment. For example, a failed
                            // page 3 returns pageNum to 2, so the next pull asks for 3 again. Page
                            // 1 is never decremented.
                            if (pageNum > 1) pageNum--;
                            Toaster.showShortLoadFail(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Same rollback as for a null body, followed by the message from the
                        // callback.
                        if (pageNum > 1) pageNum--;
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Both indicators are ended because pull-down and load-more share this
                        // request path.
                        progressEnabled = false;
                        dismissProgressDialog();
                        ptl.refreshFinish(0);
                        ptl.loadmoreFinish(0);
                    }
                }));
    }

    /**
     * Reloads from page 1, replacing the adapter's list.
     */
    public void refresh() {
        pageNum = 1;
        getListViewData();
    }

    private void setupRefresh() {
        ptl.setOnRefreshLoadListener(new PullToRefreshLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getListViewData();
            }

            @Override
            public void onLoadMore() {
                // Increments before requesting, and the callbacks above roll it back if that page
                // fails.
                pageNum++;
                getListViewData();
            }
        });
    }
}
