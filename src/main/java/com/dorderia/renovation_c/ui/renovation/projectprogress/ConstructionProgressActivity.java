/*
 * Lists a project's construction schedule entries and lets the user share an entry's image through
 * the Wechat, WechatMoments, QQ or QZone platforms. initView resolves the project id, version and
 * name from the intent, then wires pull-to-refresh, builds the list and requests the schedule. The
 * result either replaces the adapter data or shows the empty view. The adapter reports share taps
 * back here, where a popup is shown and given a listener that builds share parameters for each
 * platform from the entry's image and id plus the project name. The request's onFinish closes the
 * dialog and both refresh indicators.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.ConstructionProgressBean;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.pojo.renovation.SiteDetailImgBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.ConstructionProgressAdapter;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.SharePopupWindow;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc :  施工方案
 */

public class ConstructionProgressActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.content_view)
    ListView mListView;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout mPtrl;

    @BindView(R.id.no_data)
    View mNoDataLayout; //空布局
    /**
     * Page number checked by showList; it starts at 1, and onRefresh sets it back to 1.
     */
    private int pageIndex = 1;
    private int siteProjectId;
    private int projectManagerVersion;
    /**
     * Used in the share text; it may be null when neither a ProjectBean nor a PROJECT_NAME extra
     * is passed.
     */
    private String projectName;
    private ConstructionProgressAdapter adapter;

    @OnClick({R.id.back_rl})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_progress);
        // The dialog is shown here rather than in loadData, so pull-to-refresh reloads run without
        // it, although onFinish dismisses it on each load.
        showProgressDialog();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        projectManagerVersion = intent.getIntExtra("PROJECTMANAGERVERSION", 0);
        // A parcelable ProjectBean takes priority. Without it, the id comes from
        // SITE_PROJECT_ID_KEY with a default of -1, and the name comes from PROJECT_NAME.
        ProjectBean project = intent.getParcelableExtra("SITE_PROJECT_KEY");
        siteProjectId = project != null ? project.getProjectId() : intent.getIntExtra("SITE_PROJECT_ID_KEY", -1);
        projectName = project != null ? project.getProjectName() : intent.getStringExtra("PROJECT_NAME");
        mTitleTv.setText("我的方案");
        // The refresh listener and adapter are set up before loadData, so the adapter exists when
        // the response arrives.
        setupRefresh();
        setupList();
        loadData();
    }

    private void setupList() {
        adapter = new ConstructionProgressAdapter(mActivity);
        // A footer spacer as wide as the list and 10 dp tall, converted to pixels by
        // Utils.dipToPixels, with a fixed background color.
        View view = new View(mActivity);
        AbsListView.LayoutParams params = new
                AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Utils.dipToPixels(mActivity, 10));
        view.setBackgroundColor(Color.parseColor("#eaeaea"));
        view.setLayoutParams(params);
        // Added before setAdapter, as older ListView versions require for footers.
        mListView.addFooterView(view);
        mListView.setAdapter(adapter);

        adapter.setShareClickListener(new ConstructionProgressAdapter.OnShareClickListener() {

            // bean is the tapped image, and id becomes the constructionScheduleId query value of
            // the share link. Each tap builds a new popup and a new share listener.
            @Override
            public void onShareCLick(SiteDetailImgBean bean, int id) {
                SharePopupWindow sharePopupWindow = new SharePopupWindow(mActivity);
                sharePopupWindow.setAnimationStyle(R.anim.umeng_socialize_shareboard_animation_in);
                // 显示窗口
                sharePopupWindow.showPopupWindow(mListView);
                final StringBuilder stringBuilder = new StringBuilder();
                String head = getString(R.string.share_txt);
                String end = getString(R.string.share_txt1);
                // The share text is head + projectName + end. For example, head "A", name "B" and
                // end "C" give "ABC", and a null name is appended as the text "null".
                stringBuilder.append(head).append(projectName).append(end);

                // The watermarked image path is appended to the fixed upload base. The link ends
                // with the id, so id 42 gives a link ending in =42.
                final String imageUrl = "http://uploads.renovation.example/" + bean.getWatermarkImageUrl();
                final String url = "https://web.renovation.example/projectShare.html?constructionScheduleId=" + id;
                // Each method below builds fresh ShareParams and hands the popup's
                // platformActionListener to the chosen platform, which then receives that share's
                // callbacks.
                sharePopupWindow.setShareListener(new SharePopupWindow.IShareListener() {
                    @Override
                    public void setShareWx(PlatformActionListener platformActionListener) {
                        // Wechat gets a webpage share with the fixed title resource, the built
                        // text, the image and the link.
                        Platform.ShareParams param = new Platform.ShareParams();
                        param.setShareType(Platform.SHARE_WEBPAGE);
                        param.setTitle(getString(R.string.share_txt_title));//信息标题
                        param.setText(stringBuilder.toString());   //分享内容
                        param.setImageUrl(imageUrl);//网络图片地址
                        param.setUrl(url);
                        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                        weChat.setPlatformActionListener(platformActionListener);
                        weChat.share(param);
                    }

                    @Override
                    public void setShareWxCircle(PlatformActionListener platformActionListener) {
                        // Unlike the Wechat case, the built text goes into the title, and no
                        // separate text or title resource is set.
                        Platform.ShareParams param = new Platform.ShareParams();
                        param.setShareType(Platform.SHARE_WEBPAGE);
                        param.setTitle(stringBuilder.toString());//信息标题
                        param.setImageUrl(imageUrl);//网络图片地址
                        param.setUrl(url);
                        Platform wechatFriend = ShareSDK.getPlatform(WechatMoments.NAME);
                        wechatFriend.setPlatformActionListener(platformActionListener);
                        wechatFriend.share(param);
                    }

                    @Override
                    public void setShareQQ(PlatformActionListener platformActionListener) {
                        Platform.ShareParams param = new Platform.ShareParams();
                        param.setTitle(getString(R.string.share_txt_title));  //标题
                        // QQ sets no share type, and the link is given as the title's URL rather
                        // than through setUrl.
                        param.setTitleUrl(url);  // 标题的超链接
                        param.setText(stringBuilder.toString());   //分享内容
                        param.setImageUrl(imageUrl);//网络图片地址

                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        qq.setPlatformActionListener(platformActionListener);
                        qq.share(param);
                    }

                    @Override
                    public void setShareQQZone(PlatformActionListener platformActionListener) {
                        Platform.ShareParams param = new Platform.ShareParams();
                        param.setTitle(getString(R.string.share_txt_title));  //标题
                        param.setTitleUrl(url);  // 标题的超链接
                        param.setText(stringBuilder.toString());   //分享内容
                        param.setImageUrl(imageUrl);//网络图片地址
                        // QZone also takes a site name and a site URL; the site URL here is the
                        // same share link.
                        param.setSite("示例公司");
                        param.setSiteUrl(url);

                        Platform qZone = ShareSDK.getPlatform(QZone.NAME);
                        qZone.setPlatformActionListener(platformActionListener);
                        qZone.share(param);
                    }
                });
            }
        });
    }

    private void setupRefresh() {
        mPtrl.setOnRefreshLoadListener(new PullToRefreshLayout.OnRefreshLoadListener() {

            @Override
            public void onRefresh() {
                // Going back to the first page makes showList replace the list rather than add to
                // it.
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Ends the load-more gesture at once with status 0, without sending a request.
                mPtrl.loadmoreFinish(0);
            }
        });
    }

    private void loadData() {
        // Requests the schedule with the token, project id and version; a project id of -1 from
        // initView is sent as is.
        addSubscription(AppClient.getInstance().getApiStores().getConstructionSchedule(AuthManager.getToken(mActivity), siteProjectId , projectManagerVersion).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        // Unchecked cast. A null result still reaches showList, which shows the
                        // empty view when on page 1.
                        showList((List<ConstructionProgressBean>) obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Ends both indicators with status 0, whichever gesture started the load,
                        // and also closes the dialog from onCreate.
                        dismissProgressDialog();
                        mPtrl.refreshFinish(0);
                        mPtrl.loadmoreFinish(0);
                    }
                }));
    }

    private void showList(List<ConstructionProgressBean> datas) {
        // On page 1, a non-empty list replaces the adapter data and hides the empty view. An empty
        // or null list shows the empty view and leaves the old rows in place.
        if (pageIndex == 1) {
            if (datas != null && datas.size() > 0) {
                mNoDataLayout.setVisibility(View.GONE);
                adapter.setDatas(datas);
            } else {
                mNoDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (datas != null && datas.size() > 0) {
                adapter.addDatas(datas);
            } else {
                Toaster.showShortLoadFinish(mActivity);
            }
        }
    }
}
