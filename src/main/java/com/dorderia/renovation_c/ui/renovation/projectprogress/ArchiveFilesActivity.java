/*
 * Shows a project's archived completion attachments in a pull-to-refresh list, loaded page by
 * page. onCreate reads the project id extra, sets up the refresh listener and adapter, then loads
 * page 1 behind a progress dialog. Pulling down resets page to 1 and pulling up increments it, and
 * each pull calls loadData, which requests that page on an io thread. handleResponse then replaces
 * or extends completionList and pushes it to the adapter. The page counter is shared by all of
 * these paths and is rolled back when a request fails.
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
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.renovation.CompletionDataAttachmentListBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.ArchiveFilesAdapter;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArchiveFilesActivity extends BaseActivity {
    /**文件所属项目的Id*/
    public static final String PROJECT_ID = "project_id";
    public static final String ISCOMPLETE = "ISCOMPLETE";
    /**项目管家的id*/
    public static final String PROJECT_MANAGER_ID = "PROJECT_MANAGER_ID";

    private ArchiveFilesAdapter adapter;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.no_data)
    View mNodata;
    @BindView(R.id.content_view)
    ListView mListView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout mPtrl;

    private int projectId;
    /**
     * onRefresh and the 1000 result reset page to 1, and onLoadMore increments it before the
     * request. A failed page above 1 is decremented again, so loading 2 pages, then pulling up to
     * 3 and failing leaves page at 2.
     */
    private int page = 1;
    /**
     * On page 1 this becomes the list received from the response, and later pages are appended to
     * that same object.
     */
    private List<CompletionDataAttachmentListBean> completionList;

    @OnClick({R.id.back_rl})
    void onCLick(View v) {
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_files);
        projectId = getIntent().getIntExtra(PROJECT_ID,-1);
        mTitleTv.setText("存档资料");
        setupRefresh();
        initAdapter();
        loadData(false);
    }

    private void initAdapter() {
        adapter = new ArchiveFilesAdapter(this);
        mListView.setAdapter(adapter);
    }

    private void setupRefresh() {
        mPtrl.setOnRefreshLoadListener(new PullToRefreshLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                page =1;
                loadData(true);

            }

            @Override
            public void onLoadMore() {
                page++;
                loadData(true);
            }
        });
    }

    /**
     * isDataLoad is false only for the first load from onCreate, which is the only call that shows
     * the progress dialog; pull and reload calls rely on the layout's own indicators.
     */
    private void loadData(boolean isDataLoad) {
        if (projectId==-1){
            Toaster.showLong(this,"获取信息失败");
            return;
        }
        if (!isDataLoad){
            showProgressDialog();
        }
        // Results are observed on the main thread because the callbacks change views and the
        // adapter.
        addSubscription(AppClient.getInstance().getApiStores().getcompletionData(AuthManager.getToken(mActivity), page, projectId,true)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiCallback() {
            @Override
            public void onSuccess(Object t) {
                ResponseListData<CompletionDataAttachmentListBean> responseListData = (ResponseListData<CompletionDataAttachmentListBean>) t;
                handleResponse(responseListData);
            }

            public void handleResponse(ResponseListData<CompletionDataAttachmentListBean> responseListData) {
                if (responseListData!=null){
                    // A later page with no items leaves the list as it is and shows the
                    // load-finished toast.
                    if (page>1){
                        if (responseListData.getList()!=null&&responseListData.getList().size()>0){
                            if (completionList!=null){
                                completionList.addAll(responseListData.getList());
                            }else {
                                completionList=responseListData.getList();
                            }
                        }else {
                            Toaster.showShortLoadFinish(mActivity);
                        }
                    }else {
                        // Page 1 replaces the list. An empty first page empties the list and
                        // shows the no-data view.
                        if (responseListData.getList()!=null&&responseListData.getList().size()>0){
                            mNodata.setVisibility(View.GONE);
                            completionList=responseListData.getList();
                        }else {
                            if (completionList!=null){
                                completionList.clear();
                            }
                            mNodata.setVisibility(View.VISIBLE);
                        }
                    }
                    // Runs for every non-null response, including an empty later page, so the
                    // adapter is always refreshed with the current list.
                    adapter.setData(completionList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
              // Undoes the increment from onLoadMore, so the next pull-up asks for the same page
              // again.
              if (page>1){
                  page--;
              }
              Toaster.showShort(mActivity,msg);
            }

            @Override
            public void onFinish() {
              mPtrl.refreshFinish(0);
              mPtrl.loadmoreFinish(0);
              dismissProgressDialog();
            }
        }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            // A RESULT_OK answer to request code 1000 reloads the list from page 1 without the
            // dialog.
            if (requestCode==1000){
                page = 1;
                loadData(true);
            }
        }
    }
}
