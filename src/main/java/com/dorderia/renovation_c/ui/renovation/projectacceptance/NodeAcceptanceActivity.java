/*
 * Shows a paged, searchable list of node-acceptance items fetched from the server, with
 * pull-to-refresh, load-more and keyword search on Enter. Every fetch goes through loadListData,
 * which reads the shared pageIndex and searchKey fields; refresh, a RefreshEvent from RxBus,
 * search and search-cancel set pageIndex to 1 first, load-more increments it, and the response
 * handler replaces the adapter's data on page 1 or appends it otherwise. Tapping a row opens
 * AcceptanceProcessActivity with that item's project. When the adapter reports a phone number, the
 * number is stored and CALL_PHONE is requested; the call is placed only when the permission result
 * for request code 1001 comes back granted.
 */
package com.dorderia.renovation_c.ui.renovation.projectacceptance;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.renovation.NodeAcceptanceBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.RefreshEvent;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.ItemClickListener;
import com.dorderia.renovation_c.ui.renovation.adapter.NodeAcceptanceAdapter;
import com.dorderia.renovation_c.utils.AnimationUtils;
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
 * 节点验收列表--Activity
 * 注册OnKeyListener()接口("回车"搜索)
 */
public class NodeAcceptanceActivity extends BaseActivity implements View.OnKeyListener {
    @BindView(R.id.title_tv)
    TextView textViewTitle;
    @BindView(R.id.add_rl)
    RelativeLayout titleBarAddBtn;
    @BindView(R.id.add_iv)
    ImageView imageViewSearch;
    @BindView(R.id.lv_list_content)
    ListView listViewSiteLive;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptl;
    /**
     * 节点验收--适配器
     */
    private NodeAcceptanceAdapter adapter;
    @BindView(R.id.il_title_search)
    View titleSearchLayout;
    @BindView(R.id.il_title)
    View titleLayout;
    @BindView(R.id.cet_renovation_search_input)
    EditText mSearchTxt;
    @BindView(R.id.il_list_no_data_layout)
    View mNoDataLayout;
    /**
     * Number handed over by the adapter's click callback, held until the permission result reaches
     * startCallActivity.
     */
    private String phoneNumber;
    /**
     * pageIndex--分页
     */
    private int pageIndex = 1;
    /**
     * 搜索关键字
     */
    private String searchKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_acceptance);
        textViewTitle.setText("节点验收");
        titleBarAddBtn.setVisibility(View.VISIBLE);
        imageViewSearch.setImageResource(R.drawable.work_search_keyword);
        // initListView opens the progress dialog and creates the adapter, so it must run before
        // loadListData, whose callbacks fill the adapter and close that dialog in onFinish.
        initListView();
        loadListData();
        initRefreshLayout();
        mSearchTxt.setOnKeyListener(this);
        // Registers the @Subscribe method refreshListViewData; onDestroy unregisters it.
        RxBus.get().register(this);
    }

    private void initListView() {
        showProgressDialog();
        /*
         *设置listView的空白头部headerView
         */
        View headerView = new View(mActivity);
        // LayoutParams takes raw pixel sizes, so the header is a grey strip 20 pixels high.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
        headerView.setBackgroundColor(Color.parseColor("#eaeaea"));
        headerView.setLayoutParams(params);
        // The header occupies list position 0, which shifts every adapter item down by one in
        // click positions.
        listViewSiteLive.addHeaderView(headerView);

        adapter = new NodeAcceptanceAdapter(mActivity, R.layout.node_acceptance_list_item_layout);
        listViewSiteLive.setAdapter(adapter);
        listViewSiteLive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header and is ignored; a tap on position 3 opens adapter item
                // 2.
                if (position != 0) {
                    Intent intent = new Intent(mActivity, AcceptanceProcessActivity.class);
                    intent.putExtra("NODE_ACCEPTANCE_KEY", ((NodeAcceptanceBean) adapter.getItem(position - 1)).getProject());
                    startActivity(intent);
                }
            }
        });

        //拨打电话点击监听
        adapter.setOnClickListener(new ItemClickListener() {
            @Override
            public void onClickListener(Object object) {
                // The adapter passes the number as a plain Object; it is stored here because the
                // call itself happens later in the permission callback.
                phoneNumber = (String) object;
                //请求权限后调用相应的方法
                PermissionGen.with(NodeAcceptanceActivity.this)
                        .addRequestCode(1001)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request();
            }
        });
    }

    /**
     * 注解--刷新列表数据
     */
    @Subscribe
    public void refreshListViewData(RefreshEvent event) {
        // Resetting to 1 makes the response replace the list rather than append to it.
        pageIndex = 1;
        loadListData();
    }

    private void loadListData() {
        // Requests page pageIndex filtered by searchKey, which is null when no search is active,
        // on an IO thread and handles the result on the main thread.
        addSubscription(AppClient.getInstance().getApiStores()
                .getNodeAcceptanceList(pageIndex, searchKey, AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object model) {
                        handleListData((ResponseListData) model);
                    }

                    public void handleListData(ResponseListData<NodeAcceptanceBean> list) {
                        if (list != null) {//访问成功
                            List<NodeAcceptanceBean> nodeAcList = list.getList();
                            // An empty page 1 clears the adapter and shows the no-data view.
                            if (pageIndex == 1) {
                                if (nodeAcList != null && nodeAcList.size() > 0) {
                                    // A page 1 with rows hides the no-data view and replaces
                                    // whatever the adapter held.
                                    mNoDataLayout.setVisibility(View.GONE);
                                    adapter.setDatas(nodeAcList);
                                } else {
                                    adapter.clearDatas();
                                    mNoDataLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A later page with rows is appended to those already shown.
                                if (nodeAcList != null && nodeAcList.size() > 0) {
                                    adapter.addDatas(nodeAcList);
                                } else {
                                    // An empty later page means the end was reached, so pageIndex
                                    // steps back: after pages 1 to 3, an empty page 4 leaves
                                    // pageIndex at 3 and the next load-more asks for page 4 again.
                                    pageIndex--;
                                    Toaster.showShortLoadFinish(mActivity);
                                }
                            }
                        } else {
                            // A null response body shows a load-failure toast and leaves the list
                            // unchanged.
                            Toaster.showShortLoadFail(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Undoes the load-more increment so a retry asks for the failed page
                        // again; page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or failure alike, closing the dialog and stopping
                        // both the refresh and load-more indicators.
                        dismissProgressDialog();
                        ptl.refreshFinish(0);
                        ptl.loadmoreFinish(0);
                    }
                }));
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        ptl.setOnRefreshLoadListener(new PullToRefreshLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1, which the handler treats as a replacement.
                pageIndex = 1;
                loadListData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; the handler or onFailure steps it back if the
                // page comes back empty or fails.
                pageIndex++;
                loadListData();
            }
        });
    }

    /**
     * Reached through the view binder's debouncing click listeners for these three ids.
     */
    @OnClick({R.id.back_rl, R.id.add_iv, R.id.tv_search_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                this.finish();
                break;
            case R.id.add_iv:
                //开启"搜索输入框"动画
                AnimationUtils.startSearchBtnAnimator(titleSearchLayout, titleLayout, 500);
                // After starting the animation, toggleTitleBar sets the final visibility of both
                // bars, showing the search bar and hiding the title bar.
                toggleTitleBar(View.VISIBLE, View.GONE);
                break;
            case R.id.tv_search_cancel:
                mSearchTxt.setText("");
                // A reload is needed only when a search had been applied; cancelling a search that
                // was never submitted keeps the current list.
                if (!TextUtils.isEmpty(searchKey)) {
                    adapter.clearDatas();
                    searchKey = null;
                    pageIndex = 1;
                    loadListData();
                }
                //开启"原始按钮"动画
                AnimationUtils.startSearchInputAnimator(titleLayout, titleSearchLayout, 500);
                // Reverses the search-open case: the title bar is shown again and the search bar
                // hidden.
                toggleTitleBar(View.GONE, View.VISIBLE);
                break;
        }
    }

    /**
     * 转变titleBar的显示
     *
     * @param searchStatus 搜索输入框的显示状态
     * @param titleStatus  titleBar的显示状态
     */
    private void toggleTitleBar(int searchStatus, int titleStatus) {
        titleSearchLayout.setVisibility(searchStatus);

        titleLayout.setVisibility(titleStatus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with the matching
        // request code, startCallActivity or failStartCallActivity.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1001)
    public void startCallActivity() {
        Utils.callPhone(this, phoneNumber);
    }

    @PermissionFail(requestCode = 1001)
    public void failStartCallActivity() {
        // Shows a dialog with the phone-permission explanation string when CALL_PHONE was refused.
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_phone));
    }

    /**
     * 按键监听器
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //当点击"回车键"，获取搜索关键字刷新筛选
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // Old rows are cleared at once so results of the previous query are not shown while
            // the search loads.
            adapter.clearDatas();
            pageIndex = 1;
            // The trimmed text becomes the filter for this and every later page until cancel
            // clears it; an empty box still sends an empty string as the key.
            searchKey = mSearchTxt.getText().toString().trim();
            loadListData();
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles Enter
        // itself.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
