/*
 * Shows a paged list of projects that need node acceptance, fetched from findNeedTodoProjectList
 * with the user's token. init sets up the header, adapter and listeners and starts the first load.
 * After that, pull-to-refresh reloads page 1 and load-more asks for page + 1, with the shared page
 * field tracking the last page that loaded. Tapping a phone number in a row stores it and asks for
 * CALL_PHONE under request code 1024; PermissionGen routes the answer to the annotated success or
 * failure method. Between onCreateView and onDestroyView the fragment is registered on RxBus and
 * reloads on NODE_ACCEPTANCE events.
 */
package com.dorderia.renovation_c.ui.message.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jalvotor.im.utils.Log;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.renovation.NodeAcceptanceBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.RenovationEvent;
import com.dorderia.renovation_c.ui.BaseFragment;
import com.dorderia.renovation_c.ui.renovation.adapter.ItemClickListener;
import com.dorderia.renovation_c.ui.renovation.adapter.NodeAcceptanceAdapter;
import com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceProcessActivity;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;
import com.dorderia.renovation_c.widget.pullToRefresh.PullableListView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NodeAcceptanceFragment extends BaseFragment {

    /**
     * These four fields are set by the generated view binder and nulled again when it unbinds.
     */
    @BindView(R.id.listview)
    PullableListView listView;

    @BindView(R.id.tv_empty_data)
    TextView tvEmptyView;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;

    private NodeAcceptanceAdapter adapter;
    /**
     * Set by the adapter's click callback before the permission request, and read by
     * startCallActivity once the permission is granted.
     */
    private String phoneNumber;
    /**
     * Number of the last page loaded; it is 0 until the first successful load. For example, after
     * loadData page is 1, so loadMore asks for 2; if page 2 has items, page becomes 2.
     */
    private int page;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Registration here is undone in onDestroyView, so bus events are delivered only while the
        // fragment's views exist.
        RxBus.get().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_work_remind_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A gray spacer header 20 pixels high, the value passed to LayoutParams. It takes list
        // position 0, so every row position is one more than its adapter index.
        View header = new View(mActivity);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                20);
        header.setBackgroundColor(Color.parseColor("#eaeaea"));
        header.setLayoutParams(layoutParams);
        listView.addHeaderView(header);
        adapter = new NodeAcceptanceAdapter(mActivity,R.layout.node_acceptance_list_item_layout);
        adapter.setOnClickListener(new ItemClickListener() {
            @Override
            public void onClickListener(Object object) {
                // The adapter hands the number over as Object, and the cast assumes a String. It
                // is stored first because the permission answer arrives later in a separate
                // callback.
                phoneNumber = (String) object;
                // Request code 1024 must match the @PermissionSuccess and @PermissionFail
                // annotations below, or neither method runs.
                PermissionGen.with(NodeAcceptanceFragment.this)
                        .addRequestCode(1024)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request();
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the spacer header
                if(position > 0){
                    Intent intent = new Intent(mActivity,AcceptanceProcessActivity.class);
                    // position - 1 turns a list position into an adapter index. For example,
                    // tapping the first project row gives position 1, which is adapter item 0.
                    intent.putExtra("NODE_ACCEPTANCE_KEY",((NodeAcceptanceBean)adapter.getItem(position-1)).getProject());
                    startActivity(intent);
                }
            }
        });
        // The first load starts before the refresh listener is attached.
        loadData();
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refresh(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                loadMore(pullToRefreshLayout);
            }
        });
    }

    /**
     * Shows the progress dialog, then requests page 1 on the io scheduler and handles the result
     * on the main thread. Success goes to setProjectList. Failure puts the error message in the
     * empty view, and onFinish hides the dialog.
     */
    private void loadData() {
        String token = AuthManager.getToken(getContext());
        showLoading();
        addSubscription(AppClient.getInstance()
                .getApiStores()
                .findNeedTodoProjectList(1,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ResponseListData<NodeAcceptanceBean>>() {
                    @Override
                    public void onSuccess(ResponseListData<NodeAcceptanceBean> model) {
                        setProjectList(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.v("NodeAcceptanceFragment","requestData() onFailure : " + msg);
                        tvEmptyView.setText(msg);
                        tvEmptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        Log.v("NodeAcceptanceFragment","requestData() onFinish ");
                        hideLoading();
                    }
                }));
    }

    /**
     * Replaces the adapter's data with the returned list, even when that list is null. A null or
     * empty list shows the no-data text; otherwise the empty view is hidden.
     */
    private void setProjectList(ResponseListData<NodeAcceptanceBean> model) {
        Log.v("NodeAcceptanceFragment","requestData() onSuccess : " + model.getList());
        // Resetting to 1 means the next loadMore asks for page 2, whatever had been loaded before.
        page = 1;
        adapter.setDatas(model.getList());
        if(model.getList() == null || model.getList().size() == 0){
            tvEmptyView.setText(R.string.api_call_no_data_string);
            tvEmptyView.setVisibility(View.VISIBLE);
        }else {
            tvEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the page after the last one loaded. Failure is only logged and leaves page
     * unchanged, so the next pull asks for the same page again. onFinish ends the layout's
     * load-more state.
     */
    private void loadMore(final  PullToRefreshLayout pullToRefreshLayout) {
        String token = AuthManager.getToken(getContext());
        addSubscription(AppClient.getInstance()
                .getApiStores()
                .findNeedTodoProjectList(page + 1,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ResponseListData<NodeAcceptanceBean>>() {
                    @Override
                    public void onSuccess(ResponseListData<NodeAcceptanceBean> model) {
                        appendProjectList(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.v("NodeAcceptanceFragment","requestNextData() onFailure : " + msg);
                    }

                    @Override
                    public void onFinish() {
                        Log.v("NodeAcceptanceFragment","requestNextData() onFinish ");
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                }));
    }

    private void appendProjectList(ResponseListData<NodeAcceptanceBean> model) {
        Log.v("NodeAcceptanceFragment","requestNextData() onSuccess : " + model.getList());
        // page advances only when the response has items. For example, if page is 3 and page 4
        // comes back empty, nothing is appended, page stays 3, and the next pull asks for 4 again.
        if (model.getList() != null && model.getList().size() > 0) {
            page++;
            adapter.addDatas(model.getList());
        }
    }

    /**
     * Fetches page 1 like loadData but without the progress dialog. On failure it only logs and
     * leaves the current list and empty view as they are; onFinish ends the layout's refresh
     * state.
     */
    private void refresh(final PullToRefreshLayout pullToRefreshLayout) {
        String token = AuthManager.getToken(getContext());
        addSubscription(AppClient.getInstance()
                .getApiStores()
                .findNeedTodoProjectList(1,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ResponseListData<NodeAcceptanceBean>>() {
                    @Override
                    public void onSuccess(ResponseListData<NodeAcceptanceBean> model) {
                        replaceProjectList(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.v("NodeAcceptanceFragment","refreshRequestData() onFailure : " + msg);
                    }

                    @Override
                    public void onFinish() {
                        Log.v("NodeAcceptanceFragment","refreshRequestData() onFinish ");
                        pullToRefreshLayout.refreshFinish(0);
                    }
                }));
    }

    /**
     * Same handling as setProjectList: page goes back to 1, the adapter data is replaced, and the
     * empty view shows for a null or empty list.
     */
    private void replaceProjectList(ResponseListData<NodeAcceptanceBean> model) {
        Log.v("NodeAcceptanceFragment","refreshRequestData() onSuccess : " + model.getList());
        page = 1;
        adapter.setDatas(model.getList());
        if(model.getList() == null || model.getList().size() == 0){
            tvEmptyView.setText(R.string.api_call_no_data_string);
            tvEmptyView.setVisibility(View.VISIBLE);
        }else {
            tvEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with the matching
        // request code and outcome.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1024)
    public void startCallActivity() {
        // Dials the number stored by the most recent row click.
        Utils.callPhone(mContext, phoneNumber);
    }

    @PermissionFail(requestCode = 1024)
    public void failStartCallActivity() {
        // Shows a short toast when the call permission is denied; nothing is dialed.
        Toast.makeText(mActivity, "拨打电话授权失败", Toast.LENGTH_SHORT).show();
    }

    private void showLoading(){
        showProgressDialog();
    }

    private void hideLoading(){
        dismissProgressDialog();
    }

    @Subscribe
    public void rxBusProject(RenovationEvent event){
        // Only events of this type trigger a reload, which shows the progress dialog and, on
        // success, resets page to 1.
        if("NODE_ACCEPTANCE".equals(event.getEventType())){
            loadData();
        }
    }
}
