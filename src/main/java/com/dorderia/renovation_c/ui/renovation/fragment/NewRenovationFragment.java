/*
 * Drives the renovation home tab: a grid of six entries, an auto-scrolling banner loaded from the
 * server, and red dots on two entries driven by pushed work messages. initViews builds the items
 * and adapter, loadBanner fills the banner asynchronously, and onStart re-reads stored counters to
 * set the dots. A push sets a dot, stores a counter of 1 and posts a HomeRenovationEvent on RxBus
 * that tells the home page whether any dot is showing. The RxBus and message-listener
 * registrations made in onActivityCreated are undone in onDestroyView.
 */
package com.dorderia.renovation_c.ui.renovation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.core.callback.OnQXWorkMessageListener;
import com.jalvotor.im.message.project.QXWorkMessage;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.pojo.renovation.BannerImgBean;
import com.dorderia.renovation_c.pojo.renovation.RenovationItem;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.HomeRenovationEvent;
import com.dorderia.renovation_c.ui.BaseFragment;
import com.dorderia.renovation_c.ui.renovation.adapter.NewRenovationFragmentAdapter;
import com.dorderia.renovation_c.ui.renovation.sitelive.MySiteActivity;
import com.dorderia.renovation_c.utils.FixFocusedViewLeak;
import com.dorderia.renovation_c.utils.SharePreferencesUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewRenovationFragment extends BaseFragment implements OnItemClickListener, OnQXWorkMessageListener {
    private static final String TAG = "NewRenovationFragment";
    @BindView(R.id.tv_renovation_home_title)
    TextView renovationTitle;
    @BindView(R.id.rv_renovation)
    RecyclerView rv_renovation;
    @BindView(R.id.cb_renovation)
    ConvenientBanner mConvenientBanner;
    /**
     * Starts empty and is handed to the banner in initViews. setBannerList later appends to this
     * same list and tells the banner to refresh, so the list must not be replaced with a new
     * instance.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Holds the server banner entries in the same order as bannerUrls, so one banner position
     * indexes both lists.
     */
    private List<BannerImgBean> bannerImgs;
    private List<RenovationItem> renovationItems;
    private NewRenovationFragmentAdapter adapter;
    /**
     * Kept as fields so their red dots can be toggled after the list is built; both stay null
     * until buildItems runs.
     */
    private RenovationItem strengthItem;
    private RenovationItem saleCampaignItem;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_new_renovation_fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initViews runs first so the banner already holds bannerUrls when the asynchronous load
        // appends to it.
        initViews();
        loadBanner();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RxBus.get().register(this);
        QXIMClient.registerOnQXWorkMessageListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on strengthItem, saleCampaignItem and adapter from initViews. Re-reading the
        // stored counters here restores the dots on every start, and postHomeEvent then reports
        // the result to the home page.
        refreshShowShot();
        postHomeEvent();
    }

    private void refreshShowShot() {
        // A stored count above zero shows the dot. For example, a push stores 1, so the dot
        // reappears after the fragment restarts.
        boolean showStrengthRedShot = SharePreferencesUtils.getShiLiLongFaNumber(mContext) > 0;
        boolean showSaleCampaignRedShot = SharePreferencesUtils.getSaleCampaignNumber(mContext) > 0;
        strengthItem.setShowShot(showStrengthRedShot);
        saleCampaignItem.setShowShot(showSaleCampaignRedShot);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // The 5000 ms turning started here is stopped in onPause, so the banner only pages while
        // the fragment is resumed.
        super.onResume();
        //开始自动翻页
        mConvenientBanner.startTurning(5000);
    }

    private List<RenovationItem> buildItems() {
        // Replaces renovationItems and both dot fields on each call. The add order fixes grid
        // positions 0 to 5, and the click switch in initViews relies on that order.
        renovationItems = new ArrayList<>();
        RenovationItem myJobItem = new RenovationItem("我的工地", R.drawable.my_site, false);
        RenovationItem myButlerItem = new RenovationItem("我的管家", R.drawable.my_housekeeper, false);
        RenovationItem repairServiceItem = new RenovationItem("保修服务", R.drawable.warranty_service, false);
        strengthItem = new RenovationItem("实力品牌", R.drawable.shililongfa, false);
        RenovationItem sampleWorkSiteItem = new RenovationItem("样板工地", R.drawable.sample_site, false);
        saleCampaignItem = new RenovationItem("优惠促销", R.drawable.preferential_promotion, false);

        renovationItems.add(myJobItem);
        renovationItems.add(myButlerItem);
        renovationItems.add(repairServiceItem);
        renovationItems.add(strengthItem);
        renovationItems.add(sampleWorkSiteItem);
        renovationItems.add(saleCampaignItem);

        return renovationItems;
    }

    private void initViews() {
        renovationTitle.setTextColor(Color.BLACK);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_renovation.setLayoutManager(layoutManager);
        adapter = new NewRenovationFragmentAdapter(mActivity);
        adapter.setDataList(buildItems());
        rv_renovation.setAdapter(adapter);
        //屏幕高度乘以部分比例
        int screenHeight = Utils.getScreenHeight(MyApplication.getContext());
        // Scales the banner to 400/1280 of the screen height, multiplying first to keep integer
        // precision. For example, a height of 1920 gives 1920*400 = 768000, and 768000/1280 = 600
        // pixels, whereas 400/1280 alone would be 0.
        int finalHeight = (screenHeight * 400) / 1280;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, finalHeight);
        mConvenientBanner.setLayoutParams(layoutParams);
        // The banner keeps bannerUrls, which is still empty here and is filled later by
        // setBannerList. Each page is drawn by a NetworkImageHolderView, and taps come back to
        // onItemClick.
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new NetworkImageHolderView();
            }
        }, bannerUrls)
                .setPageIndicator(new int[]{R.drawable.dot, R.drawable.yellow_dot})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
        adapter.setItemClicklistener(new NewRenovationFragmentAdapter.ItemClickListener() {
            @Override
            public void setOnClickListener(int pos) {
                // pos is the index into the list from buildItems. Positions 0 to 2 open
                // MySiteActivity with that index and label. Positions 3 and 5 open WebViewActivity
                // with the stored token in the URL and a type of 0 or 1. Position 4 only shows a
                // toast.
                switch (pos) {
                    case 0://我的工地
                        MySiteActivity.toActivity(mActivity, 0, "我的工地");
                        break;
                    case 1://我的管家
                        MySiteActivity.toActivity(mActivity, 1, "我的管家");
                        break;
                    case 2://保修服务
                        MySiteActivity.toActivity(mActivity, 2, "保修服务");
                        break;
                    case 3:
                        //实力品牌
                        Intent strengthIntent = new Intent(mContext, WebViewActivity.class);
                        strengthIntent.putExtra("url", "https://web.renovation.example/AppPage/strength.html?token=" + AuthManager.getToken(mContext));
                        strengthIntent.putExtra("type", 0);
                        startActivity(strengthIntent);
                        break;
                    case 4:
                        //样板工地
                        Toaster.showShort(mContext, "敬请期待");
                        break;
                    case 5:
                        //优惠促销
                        Intent saleCampaignIntent = new Intent(mContext, WebViewActivity.class);
                        saleCampaignIntent.putExtra("url", "https://web.renovation.example/AppPage/salesPromotion.html?token=" + AuthManager.getToken(mContext));
                        saleCampaignIntent.putExtra("type", 1);
                        startActivity(saleCampaignIntent);
                        break;
                }
            }
        });
    }

    private void loadBanner() {
        // The request runs on an IO thread and is observed on the main thread, so the callbacks
        // may touch views. A failure leaves the banner empty.
        addSubscription(AppClient.getInstance()
                .getApiStores()
                .getRenovationBanner(AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {

                    @Override
                    public void onSuccess(Object model) {
                        setBannerList((List<BannerImgBean>) model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    public void setBannerList(List<BannerImgBean> list) {
        // A null or empty list leaves bannerImgs and the banner unchanged. Each entry's original
        // path is appended to a fixed upload host to form its image URL, in list order.
        if (list != null && list.size() > 0) {
            bannerImgs = list;
            for (BannerImgBean imgBean : list) {
                bannerUrls.add("http://uploads.renovation.example/" + imgBean.getOriginalUrl());
            }
            mConvenientBanner.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        // A page opens only when banner data exists and the tapped entry has a non-empty target
        // URL; position indexes bannerImgs.
        if (bannerImgs != null && bannerImgs.size() > 0 && !TextUtils.isEmpty(bannerImgs.get(position).getUrl())) {
            Intent intent = new Intent(mContext, CommonWebViewActivity.class);
            intent.putExtra("url", bannerImgs.get(position).getUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止自动翻页
        mConvenientBanner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FixFocusedViewLeak.fixFocusedViewLeak(getActivity().getApplication());
    }

    @Override
    public void onQXWorkMessage(QXWorkMessage qxWorkMessage) { //实力品牌和优惠促销两个推送只更新角标
        Log.v(TAG, "call onQXWorkMessage message = " + qxWorkMessage);
        // Messages that arrive before buildItems has set strengthItem are ignored. A sale message
        // takes precedence, so if it is also marked as the strength kind, only the sale dot is
        // set. Each dot shown stores a counter of 1, which refreshShowShot reads on the next
        // start.
        if (qxWorkMessage != null && strengthItem != null) {//收到了两个推送的消息
            if (qxWorkMessage.isSaleActive()) { //显示优惠促销推送
                saleCampaignItem.setShowShot(true);
                SharePreferencesUtils.putSaleCampaignNumber(mContext, 1);
            } else if (qxWorkMessage.isShiLiLongFa()) { //显示实力品牌推送
                strengthItem.setShowShot(true);
                SharePreferencesUtils.putShiLiLongFaNumber(mContext, 1);
            }
            // The event is posted only once the adapter exists, so the home page hears about a new
            // dot together with the grid refresh.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                postHomeEvent();
            }
        }
    }

    /***
     * 发送通知到首页---"我的装修"
     */
    private void postHomeEvent() {
        // The event is tagged with TAG as its source. Its flag is true when any grid item shows a
        // dot, so once no item shows one, the next post turns the home-page dot off.
        HomeRenovationEvent renovationEvent = new HomeRenovationEvent(TAG);
        boolean hasShowShot = hasShowShot();
        renovationEvent.setShowRedPoint(hasShowShot);
        RxBus.get().post(renovationEvent);
    }

    //判断有无小红点
    private boolean hasShowShot() {
        // Returns false while renovationItems is null, that is, before buildItems runs.
        if (renovationItems != null) {
            for (RenovationItem renovationItem : renovationItems) {
                if (renovationItem.isShowShot()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes both registrations from onActivityCreated, so no events or pushes reach a
        // fragment whose views are gone.
        RxBus.get().unregister(this);
        QXIMClient.unregisterOnQXWorkMessageListener(this);
    }
}
