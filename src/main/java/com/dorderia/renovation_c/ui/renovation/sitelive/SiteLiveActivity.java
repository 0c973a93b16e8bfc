/*
 * Shows a paged, searchable list of site entries loaded from the API, with pull-to-refresh,
 * load-more, and a title bar that swaps with a search input. Tapping an item opens a detail
 * screen. The shared fields pageIndex and searchKeyword feed every request made by
 * loadSiteLiveList. Refresh, Enter-key search, search cancel and RefreshEvent reset the page to 1,
 * load-more increments it, and a failed later page rolls it back. handleResponse replaces the
 * adapter data for page 1 and appends it otherwise. The activity registers with RxBus in onCreate
 * and unregisters in onDestroy.
 */
package com.dorderia.renovation_c.ui.renovation.sitelive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.pojo.renovation.SiteLiveBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.RefreshEvent;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.SiteLiveListViewAdapter;
import com.dorderia.renovation_c.utils.AnimationUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SiteLiveActivity extends BaseActivity implements View.OnKeyListener {

    @BindView(R.id.title_tv)
    TextView textViewTitle;
    @BindView(R.id.add_rl)
    RelativeLayout titleBarAddBtn;
    @BindView(R.id.add_iv)
    ImageView imageViewSearch;
    @BindView(R.id.lv_site_live_list)
    ListView listViewSiteLive;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptl;
    @BindView(R.id.il_title_search)
    View titleSearchLayout;
    @BindView(R.id.il_site_live_title)
    View titleLayout;
    @BindView(R.id.cet_renovation_search_input)
    EditText mSearchTxt;
    @BindView(R.id.il_list_no_data_layout)
    View mNoDataLayout;
    private SiteLiveListViewAdapter listAdapter;
    /**
     * One-based page number sent with each request; the value 1 tells handleResponse to replace
     * rather than append.
     */
    private int pageIndex = 1;
    /**
     * Starts null, is set from the trimmed input on Enter, and is cleared by the cancel button; it
     * is sent unchanged with every page request.
     */
    private String searchKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_live);
        textViewTitle.setText("\u5de5\u5730\u5de1\u67e5");
        titleBarAddBtn.setVisibility(View.VISIBLE);
        imageViewSearch.setImageResource(R.drawable.work_search_keyword);
        // The adapter must exist before the first response arrives, and initListView also shows
        // the progress dialog that the request's onFinish dismisses.
        initListView();
        loadSiteLiveList();
        initRefreshLayout();
        mSearchTxt.setOnKeyListener(this);
        // Registration lets refreshListViewData receive RefreshEvent posts until onDestroy
        // unregisters it.
        RxBus.get().register(this);
    }

    private void initListView() {
        showProgressDialog();
        // A 20-pixel grey spacer is added as a header, which shifts list positions by one against
        // adapter indices, so the click handler maps position 3 to adapter item 2.
        View view = new View(mActivity);
        AbsListView.LayoutParams p = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                20);
        view.setBackgroundColor(Color.parseColor("#eaeaea"));
        view.setLayoutParams(p);
        listViewSiteLive.addHeaderView(view);
        listAdapter = new SiteLiveListViewAdapter(mActivity, R.layout.site_live_list_item_layout);
        listViewSiteLive.setAdapter(listAdapter);
        listViewSiteLive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳转到工地详情界面（位置 0 为列表头部的分隔视图）
                if (position != 0) {
                    Intent intent = new Intent(mActivity, SiteDetailActivity.class);
                    ProjectBean projectBean = listAdapter.getItem(position - 1).getProject();
                    // The detail screen receives the project object and its settlement flag as two
                    // extras.
                    intent.putExtra("SITE_PROJECT_KEY", projectBean);
                    intent.putExtra("COMPLETE_PROJECT_KEY", projectBean.isSettlementStatus());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reloads from page 1 with whatever searchKeyword currently holds; it is not reset here.
     */
    @Subscribe
    public void refreshListViewData(RefreshEvent event) {
        pageIndex = 1;
        loadSiteLiveList();
    }

    private void loadSiteLiveList() {
        // The request reads pageIndex and searchKeyword at the moment it is built, runs on the io
        // scheduler, and delivers callbacks on the main thread because they touch views and the
        // adapter.
        addSubscription(
                AppClient.getInstance().getApiStores().getSiteLiveList(pageIndex, searchKeyword,
                        AuthManager.getToken(mActivity))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiCallback() {
                            @Override
                            public void onSuccess(Object model) {
                                // This unchecked cast assumes the API returns a paged list of
                                // SiteLiveBean with ProjectBean.
                                handleResponse((ResponseListData<SiteLiveBean<ProjectBean>>) model);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                // Undoes a failed load-more: if onLoadMore moved the page from 2
                                // to 3 and the call failed, the page goes back to 2, so the next
                                // load-more asks for page 3 again. Page 1 is never lowered.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                Toaster.showShort(mActivity, msg);
                            }

                            @Override
                            public void onFinish() {
                                // Both the refresh and load-more indicators are ended whichever
                                // one started the request, and the dialog from the first load is
                                // dismissed.
                                dismissProgressDialog();
                                ptl.refreshFinish(0);
                                ptl.loadmoreFinish(0);
                            }
                        })
        );
    }


    /**
     * Page 1 replaces the adapter data, or clears it and shows the no-data view if the list is null
     * or empty.
     * Later pages append, and an empty later page only shows the load-finished toast. A null model
     * shows the load-failed toast.
     */
    private void handleResponse(ResponseListData<SiteLiveBean<ProjectBean>> model) {
        if (model != null) {
            List<SiteLiveBean<ProjectBean>> list = model.getList();
            if (pageIndex == 1) {
                if (list != null && list.size() > 0) {
                    mNoDataLayout.setVisibility(View.GONE);
                    listAdapter.setDatas(list);
                } else {
                    listAdapter.clearDatas();
                    mNoDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (list != null && list.size() > 0) {
                    listAdapter.addDatas(list);
                } else {
                    Toaster.showShortLoadFinish(mActivity);
                }
            }
        } else {
            Toaster.showShortLoadFail(mActivity);
        }
    }

    private void initRefreshLayout() {
        ptl.setOnRefreshLoadListener(new PullToRefreshLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                // Pulling down restarts at page 1 but keeps the current keyword.
                pageIndex = 1;
                loadSiteLiveList();
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request, and onFailure undoes the increment.
                pageIndex++;
                loadSiteLiveList();
            }
        });
    }

    @OnClick({R.id.back_rl, R.id.add_iv, R.id.tv_search_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.add_iv:
                // The search bar slides in from the right while the title slides out, over 500 ms;
                // the visibilities are then set directly so the swap persists after the animations
                // clear.
                AnimationUtils.startSearchBtnAnimator(titleSearchLayout, titleLayout, 500);
                setTitleVisibility(View.VISIBLE, View.GONE);
                break;
            case R.id.tv_search_cancel:
                // The input is always cleared, but the list reloads only if a keyword was active,
                // so cancelling before any search sends no request.
                mSearchTxt.setText("");
                if (!TextUtils.isEmpty(searchKeyword)) {
                    listAdapter.clearDatas();
                    searchKeyword = null;
                    pageIndex = 1;
                    loadSiteLiveList();
                }
                AnimationUtils.startSearchInputAnimator(titleLayout, titleSearchLayout, 500);
                setTitleVisibility(View.GONE, View.VISIBLE);
                break;
        }
    }

    private void setTitleVisibility(int visibility1, int visibility2) {
        titleSearchLayout.setVisibility(visibility1);
        titleLayout.setVisibility(visibility2);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key release triggers a search, so one press loads once rather than on
        // both key down and key up. An input of spaces trims to an empty keyword.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            // Old results are cleared at once so they don't show while the search request is
            // pending.
            listAdapter.clearDatas();
            pageIndex = 1;
            searchKeyword = mSearchTxt.getText().toString().trim();
            loadSiteLiveList();
        }
        // Returning false leaves the key event to the EditText's own handling.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
