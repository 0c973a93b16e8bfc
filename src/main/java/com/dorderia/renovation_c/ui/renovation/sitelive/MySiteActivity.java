/*
 * Shows a paged, pull-to-refresh list of the user's projects and opens a per-project screen chosen
 * by the TYPE extra. onCreate sets the title, then initView adds a header spacer and the adapter,
 * loadData requests the page held in currentPage, and initListeners hooks up refresh and
 * load-more. currentPage is shared by the listeners and the response callback, which uses it to
 * decide whether to replace or append rows. A phone number tapped in a row is kept in phoneNumber
 * until the CALL_PHONE request with code 1001 is answered; then it is dialled, or a permission
 * dialog is shown.
 */
package com.dorderia.renovation_c.ui.renovation.sitelive;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.ItemClickListener;
import com.dorderia.renovation_c.ui.renovation.adapter.RenovationListViewAdapter;
import com.dorderia.renovation_c.ui.renovation.mysite.MyHouseKeeperActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.WarrantyServiceActivity;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MySiteActivity extends BaseActivity {

    /**
     * Intent extra keys, written by toActivity and read in onCreate and onItemClick.
     */
    public static final String TITLE = "TITLE";
    public static final String TYPE = "TYPE";
    @BindView(R.id.title_tv)
    TextView textViewTitle;

    @BindView(R.id.lv_site_live_list)
    ListView listViewSiteLive;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptl;
    @BindView(R.id.il_list_no_data_layout)
    View mNoDataLayout;

    /**
     * 1-based page index. Page 1 replaces the adapter contents and higher pages append to them.
     */
    private int currentPage = 1;
    private RenovationListViewAdapter adapter;
    /**
     * Set by the row click callback and read once the permission is granted, so it carries the
     * number across the asynchronous permission request.
     */
    private String phoneNumber;

    /**
     * type picks the destination in onItemClick: 0 opens the function grid, 1 the housekeeper
     * screen, 2 warranty service; any other value opens nothing.
     */
    public static void toActivity(Activity activity, int type, String title) {
        Intent intent = new Intent(activity, MySiteActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_live);
        textViewTitle.setText(getIntent().getStringExtra(TITLE));
        initView();
        loadData();
        initListeners();
    }

    private void initView() {
        // Dismissed in loadData's onFinish, on success or failure alike.
        showProgressDialog();
        View topView = new View(mActivity);
        // The height of 20 is in pixels, not dp.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
        topView.setBackgroundColor(Color.parseColor("#eaeaea"));
        topView.setLayoutParams(lp);
        // The header takes list position 0, so every data row sits one position after its adapter
        // index.
        listViewSiteLive.addHeaderView(topView);

        adapter = new RenovationListViewAdapter(mActivity, R.layout.renovation_list_item_layout);
        listViewSiteLive.setAdapter(adapter);
        adapter.setOnClickListener(new ItemClickListener() {
            @Override
            public void onClickListener(Object object) {
                // The adapter hands over the number as an Object, and this cast assumes it is a
                // String.
                phoneNumber = (String) object;
                PermissionGen.with(MySiteActivity.this)
                        .addRequestCode(1001)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request();
            }
        });

        listViewSiteLive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header spacer view
                if (position != 0) {
                    // For example, tapping the first data row (position 1) reads adapter item 0.
                    ProjectBean projectBean = (ProjectBean) adapter.getItem(position - 1);
                    Intent intent;
                    // Defaults to -1 when the extra is missing, which matches no case, so nothing
                    // is started.
                    int type = getIntent().getIntExtra(TYPE, -1);
                    switch (type) {
                        case 0: {
                            intent = new Intent(mActivity, MySiteFunctionActivity.class);
                            intent.putExtra("PARCELABLE_BEAN_KEY", projectBean);
                            startActivity(intent);
                            break;
                        }
                        case 1:
                            intent = new Intent(mActivity, MyHouseKeeperActivity.class);
                            intent.putExtra("SITE_PROJECT_ID_KEY", projectBean.getProjectId());
                            startActivity(intent);
                            break;
                        case 2: //售后管理
                            intent = new Intent(mActivity, WarrantyServiceActivity.class);
                            intent.putExtra("PARCELABLE_BEAN_KEY", projectBean);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    private void loadData() {
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // may touch views.
        addSubscription(AppClient
                .getInstance()
                .getApiStores()
                .getRenovationList(currentPage, AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(Object object) {
                        handleResponse((ResponseListData<ProjectBean>) object);
                    }

                    public void handleResponse(ResponseListData<ProjectBean> response) {
                        // A null response only shows a load-fail toast and leaves currentPage as
                        // it is.
                        if (response != null) {
                            List<ProjectBean> mDataList = response.getList();
                            // An empty or null first page shows the no-data layout and
                            // clears the rows already in the adapter.
                            if (currentPage == 1) {// 第一页
                                if (mDataList != null && mDataList.size() > 0) {
                                    mNoDataLayout.setVisibility(View.GONE);
                                    adapter.setDatas(mDataList);
                                } else {
                                    adapter.setDatas(new ArrayList<ProjectBean>());
                                    mNoDataLayout.setVisibility(View.VISIBLE);
                                }
                            } else {// 下一页

                                // An empty later page keeps the existing rows and shows a
                                // load-finished toast.
                                if (mDataList != null && mDataList.size() > 0) {
                                    adapter.addDatas(mDataList);
                                } else {
                                    Toaster.showShortLoadFinish(mActivity);
                                }
                            }
                        } else {
                            Toaster.showShortLoadFail(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(int errorcode, String msg) {
                        // Steps back a page raised by onLoadMore, so the next load-more asks for
                        // the same page again. Page 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Both the refresh and the load-more spinners are ended whichever gesture
                        // started the load. An exception from either is only logged.
                        dismissProgressDialog();
                        try {
                            ptl.refreshFinish(0);
                            ptl.loadmoreFinish(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    private void initListeners() {
        ptl.setOnRefreshLoadListener(new PullToRefreshLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the adapter's rows.
                currentPage = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request, and a failure steps it back.
                currentPage++;
                loadData();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result so PermissionGen can invoke the method annotated for request code
        // 1001.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1001)
    public void startCallActivity() {
        // Dials the number saved by the most recent row click.
        Utils.callPhone(mActivity, phoneNumber);
    }

    @PermissionFail(requestCode = 1001)
    public void failStartCallActivity() {
        // On denial, shows a dialog with the phone-permission explanation string.
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_phone));
    }

    @OnClick({R.id.back_rl})
    void onClick(View view) {
        // Only the back button is wired, and it closes the screen.
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
        }
    }
}
