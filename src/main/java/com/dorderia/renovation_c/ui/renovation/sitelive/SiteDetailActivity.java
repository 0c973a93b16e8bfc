/*
 * Shows a renovation project's site inspection records. onCreate fills the header from the project
 * passed in the intent, loads page 1 of records, and wires pull-to-refresh. The project arrives as
 * either a ProjectBean, converted by toProjectDetails, or a ProjectDetailsBean; both are held in
 * projectDetails, which the header and the share text read. loadSiteDetails fetches the page held
 * in pageIndex, which refresh resets to 1 and load-more raises, rolling it back when a later page
 * is empty or fails. Tapping an item opens a share popup for WeChat, Moments, QQ or Qzone, and
 * tapping the phone number asks for the call permission before dialling.
 */
package com.dorderia.renovation_c.ui.renovation.sitelive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorderia.renovation_c.pojo.ResponseListData;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.pojo.renovation.SiteDetailBean;
import com.dorderia.renovation_c.pojo.renovation.SiteDetailImgBean;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.RefreshEvent;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.ui.renovation.adapter.SiteDetailAdapter;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.SharePopupWindow;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 工地巡查详情
 */

public class SiteDetailActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView textViewTitle;
    @BindView(R.id.list_content_view)
    ListView listViewSiteDetail;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptl;

    @BindView(R.id.house_address)
    TextView mHouseAddress;
    @BindView(R.id.house_size)
    TextView mHouseSize;
    @BindView(R.id.customer_name)
    TextView mCustomerName;
    @BindView(R.id.customer_phone)
    TextView mCustomerPhone;
    @BindView(R.id.il_list_no_data_layout)
    View mNoDataLayout;

    private SiteDetailAdapter adapter;

    private int projectId;
    private String contactPhone;
    private ProjectDetailsBean projectDetails;
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_detail);

        textViewTitle.setText("工地巡查");
        // initViews sets projectId, which the request sends, so it must run before
        // loadSiteDetails.
        initViews();
        loadSiteDetails();
        setupRefresh();
        //注册
        RxBus.get().register(this);
    }

    private void initViews() {
        // The dialog is dismissed in onFinish of the first request.
        showProgressDialog();
        Parcelable project = getIntent().getParcelableExtra("SITE_PROJECT_KEY");
        // The extra must be a ProjectBean or a ProjectDetailsBean: another Parcelable type fails
        // the cast, and a missing extra fails at getProjectId.
        projectDetails = project instanceof ProjectBean ? toProjectDetails((ProjectBean) project) : (ProjectDetailsBean) project;
        projectId = projectDetails.getProjectId();
        String addresss = String.format(getResources().getString(R.string.site_detail_residentialquartersname), projectDetails.getResidentialQuartersName(), projectDetails.getBuilding(), projectDetails.getUnit(), projectDetails.getRoom());
        mHouseAddress.setText(projectDetails.getProjectName());
        String layoutName = getResources().getString(R.string.site_detail_layout_name);
        String subLayoutName = projectDetails.getSubLayoutName();
        // A null or empty sub-layout becomes "", so the formatted text does not contain the word
        // null.
        if (TextUtils.isEmpty(subLayoutName))
            subLayoutName = "";
        // The area is concatenated with "" to pass it as a string to the format.
        String layoutNames = String.format(layoutName, projectDetails.getLayoutName(), subLayoutName, projectDetails.getArea() + "");
        mHouseSize.setText(layoutNames);
        mCustomerName.setText(projectDetails.getCustomerName());
        contactPhone = projectDetails.getContactPhoneNumber();
        mCustomerPhone.setText(contactPhone);

        // A 20-pixel grey spacer is added as the list header, above the first record.
        View view = new View(mActivity);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
        view.setBackgroundColor(Color.parseColor("#eaeaea"));
        view.setLayoutParams(params);
        listViewSiteDetail.addHeaderView(view);
        adapter = new SiteDetailAdapter(mActivity);
        listViewSiteDetail.setAdapter(adapter);
        // The adapter reports two actions: sharing an item's image and opening an item's info
        // page.
        adapter.setOnClickListener(new SiteDetailAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(SiteDetailImgBean home, int id) {
                SharePopupWindow popupWindow = new SharePopupWindow(mActivity);
                popupWindow.setAnimationStyle(R.anim.umeng_socialize_shareboard_animation_in);
                popupWindow.showPopupWindow(listViewSiteDetail);
                StringBuilder sb = new StringBuilder();
                String shareStr = getString(R.string.share_txt);
                String shareStr1 = getString(R.string.share_txt1);
                // Share text is the fixed prefix, the project name and the fixed suffix. It is
                // used as the body, or as the title for Moments.
                sb.append(shareStr).append(projectDetails.getProjectName()).append(shareStr1);
                // The image link is the item's watermark image path after a fixed host, and the
                // page link carries the item id as liveId.
                String imageUrl = "http://uploads.sitelive.example/" + home.getWatermarkImageUrl();
                String url = "https://web.sitelive.example/liveShare.html?liveId=" + id;
                // Each callback builds the parameters for one platform and hands it the popup's
                // listener, which receives that platform's share result.
                popupWindow.setShareListener(new SharePopupWindow.IShareListener() {
                    @Override
                    public void setShareWx(PlatformActionListener mPlatActionListener) {
                        Platform.ShareParams wechat = new Platform.ShareParams();
                        wechat.setShareType(Platform.SHARE_WEBPAGE);
                        wechat.setTitle(getString(R.string.share_txt_title));
                        wechat.setText(sb.toString());
                        wechat.setImageUrl(imageUrl);
                        wechat.setUrl(url);
                        Platform pf = ShareSDK.getPlatform(Wechat.NAME);
                        pf.setPlatformActionListener(mPlatActionListener); // 设置分享事件回调
                        pf.share(wechat);
                    }

                    @Override
                    public void setShareWxCircle(PlatformActionListener mPlatActionListener) {
                        Platform.ShareParams wechatCircle = new Platform.ShareParams();
                        wechatCircle.setShareType(Platform.SHARE_WEBPAGE);
                        // For Moments the composed text becomes the title and no body text is set.
                        wechatCircle.setTitle(sb.toString());
                        wechatCircle.setImageUrl(imageUrl);
                        wechatCircle.setUrl(url);
                        Platform pf = ShareSDK.getPlatform(WechatMoments.NAME);
                        pf.setPlatformActionListener(mPlatActionListener); // 设置分享事件回调
                        pf.share(wechatCircle);
                    }

                    @Override
                    public void setShareQQ(PlatformActionListener mPlatActionListener) {
                        Platform.ShareParams qq = new Platform.ShareParams();
                        qq.setTitle(getString(R.string.share_txt_title));
                        // QQ and Qzone link the title to the share page rather than setting a page
                        // link as WeChat does.
                        qq.setTitleUrl(url); // 标题的超链接
                        qq.setText(sb.toString());
                        qq.setImageUrl(imageUrl);

                        Platform pf = ShareSDK.getPlatform(QQ.NAME);
                        pf.setPlatformActionListener(mPlatActionListener); // 设置分享事件回调
                        pf.share(qq);
                    }

                    @Override
                    public void setShareQQZone(PlatformActionListener mPlatActionListener) {
                        Platform.ShareParams qzone = new Platform.ShareParams();
                        qzone.setTitle(getString(R.string.share_txt_title));
                        qzone.setTitleUrl(url); // 标题的超链接
                        qzone.setText(sb.toString());
                        qzone.setImageUrl(imageUrl);
                        qzone.setSite("示例公司");
                        qzone.setSiteUrl(url);

                        Platform pf = ShareSDK.getPlatform(QZone.NAME);
                        pf.setPlatformActionListener(mPlatActionListener); // 设置分享事件回调
                        pf.share(qzone);
                    }
                });
            }

            @Override
            public void setInfoListener(int liveId) {
                // The live id is passed on as a string.
                InfoActivity.toActivity(mActivity,liveId+"");
            }
        });
    }

    /**
     * The site function grid and the site list send a ProjectBean; the header needs these fields.
     */
    private static ProjectDetailsBean toProjectDetails(ProjectBean bean) {
        ProjectDetailsBean details = new ProjectDetailsBean();
        details.setProjectId(bean.getProjectId());
        details.setProjectName(bean.getProjectName());
        details.setResidentialQuartersName(bean.getResidentialQuartersName());
        details.setBuilding(bean.getBuilding());
        details.setUnit(bean.getUnit());
        details.setRoom(bean.getRoom());
        details.setLayoutName(bean.getLayoutName());
        details.setSubLayoutName(bean.getSubLayoutName());
        details.setArea(bean.getArea());
        details.setCustomerName(bean.getCustomerName());
        details.setContactPhoneNumber(bean.getContactPhoneNumber());
        return details;
    }

    private void loadSiteDetails() {
        // Requests the page in pageIndex for projectId with the user's token, on the io scheduler,
        // with callbacks delivered on the main thread.
        addSubscription(AppClient.getInstance().getApiStores().getSiteDetailList(pageIndex, projectId, AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object model) {
                        // Raw cast: the element type of the list is not checked here.
                        ResponseListData<SiteDetailBean> detailBeanList = (ResponseListData) model;
                        handleResponse(detailBeanList);
                    }

                    public void handleResponse(ResponseListData<SiteDetailBean> detailBeanList) {
                        if (detailBeanList != null) {
                            List<SiteDetailBean> datas = detailBeanList.getList();
                            // Page 1 replaces the list, emptied with the empty layout shown when
                            // there are no rows. Later pages only append. An empty later page shows
                            // a "load finished" toast and leaves the list unchanged.
                            if (pageIndex == 1) {
                                if (datas != null && datas.size() > 0) {
                                    mNoDataLayout.setVisibility(View.GONE);
                                    adapter.setDatas(datas);
                                } else {
                                    adapter.setDatas(new ArrayList<SiteDetailBean>());
                                    mNoDataLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (datas != null && datas.size() > 0) {
                                    adapter.addDatas(datas);
                                } else {
                                    // An empty later page undoes the increment from onLoadMore:
                                    // from page 3 an empty result sets pageIndex back to 2, so the
                                    // next load-more asks for page 3 again.
                                    pageIndex--;
                                    Toaster.showShortLoadFinish(mActivity);
                                }
                            }
                        } else {
                            // A null response rolls back a later page but leaves page 1 at 1.
                            if (pageIndex > 1)
                                pageIndex--;
                            Toaster.showShortLoadFail(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Same rollback as for a null response, so pageIndex never drops below 1;
                        // for example, a failed refresh leaves it at 1.
                        if (pageIndex > 1)
                            pageIndex--;
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Both pull indicators are finished regardless of which gesture started
                        // the request, and the first-load dialog is dismissed too.
                        dismissProgressDialog();
                        ptl.refreshFinish(0);
                        ptl.loadmoreFinish(0);
                    }
                })
        );
    }

    private void setupRefresh() {
        ptl.setOnRefreshLoadListener(new PullToRefreshLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the response replace the list rather than append to
                // it.
                pageIndex = 1;
                loadSiteDetails();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; handleResponse and onFailure undo it if that
                // page is empty or fails.
                pageIndex++;
                loadSiteDetails();
            }
        });
    }

    @OnClick({R.id.back_rl, R.id.add_iv, R.id.customer_phone,R.id.rl_site_detail_top_layout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.customer_phone:
                // Request code 1001 matches the PermissionSuccess and PermissionFail methods
                // below, so dialling happens only once the permission is granted.
                PermissionGen.with(this).addRequestCode(1001).permissions("android.permission.CALL_PHONE").request();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1000 carries a new SiteDetailBean in its data. It is added to
        // the adapter, the empty layout is hidden, and a RefreshEvent is posted on the bus.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            SiteDetailBean siteDetailBean = data.getParcelableExtra("SITE_SITEDETAILBEAN_KEY");
            adapter.addDataBean(siteDetailBean);
            mNoDataLayout.setVisibility(View.GONE);
            //通知工地添加
            RxBus.get().post(new RefreshEvent());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen dispatches the result to this activity's methods annotated with the
        // matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 1001)
    public void startCallActivity() {
        // contactPhone was set from the project in initViews.
        Utils.callPhone(SiteDetailActivity.this, contactPhone);//调用拨号
    }

    @PermissionFail(requestCode = 1001)
    public void failStartCallActivity() {
        Utils.setPermissionDialog(mActivity, getString(R.string.permission_phone));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
