/*
 * Shows a web page whose URL comes from the launching intent, with a title bar, a load progress
 * bar and an optional share button. onCreate sets the layout, then reads the intent extras, which
 * fix the title for types 0 and 1, and then configures and loads the WebView. When a page
 * finishes, WebPageClient sets shareText from the page title and shows the share button only if
 * the page's URL carries issharepage=true. The share popup reads shareText and shareUrl at the
 * moment a platform is picked. Both the on-screen back button and the hardware back key step back
 * through the WebView history before closing the activity.
 */
package com.dorderia.renovation_c.ui.renovation.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.SharePreferencesUtils;
import com.dorderia.renovation_c.utils.URLUtil;
import com.dorderia.renovation_c.widget.MyWebView;
import com.dorderia.renovation_c.widget.SharePopupWindow;

import java.util.Map;

public class WebViewActivity extends BaseActivity{
    private String url=null;
    /**
     * -1 when the intent has no "type" extra; only 0 and 1 get a fixed title.
     */
    private int type;
    /**
     * Set only when a finished page is marked as shareable; a later non-shareable page leaves the
     * old value but hides the button.
     */
    private String shareUrl;
    /**
     * Updated to the title of every finished page.
     */
    private String shareText;
    @BindView(R.id.myProgress)
    ProgressBar myProgress;
    @BindView(R.id.id_webview)
    MyWebView id_webview;
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.add_rl)
    View add_rl;
    @BindView(R.id.add_iv)
    ImageView add_iv;
    /**
     * Goes back one page in the WebView history if possible; otherwise closes the activity.
     */
    @OnClick(R.id.back_rl)
    void OnBackClick() {
        if (id_webview.canGoBack())
            id_webview.goBack();
        else
            finish();
    }
    /**
     * Anchors the share popup to the web view; each platform callback builds its ShareParams from
     * the shareText and shareUrl current at the time of the tap.
     */
    @OnClick(R.id.add_rl)
    void OnShareClick(){
        SharePopupWindow window=new SharePopupWindow(mActivity);
        window.setAnimationStyle(R.anim.umeng_socialize_shareboard_animation_in);
        window.showPopupWindow(id_webview);
        window.setShareListener(new SharePopupWindow.IShareListener() {
            @Override
            public void setShareWx(PlatformActionListener listener) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(4);
                sp.setTitle(getString(R.string.share_txt_title));
                sp.setText(shareText);
                sp.setUrl(shareUrl);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(listener);
                wechat.share(sp);
            }

            @Override
            public void setShareWxCircle(PlatformActionListener listener) {
                // The Moments share puts shareText in the title and sets no separate text.
                Platform.ShareParams wcsp = new Platform.ShareParams();
                wcsp.setShareType(4);
                wcsp.setTitle(shareText);
                wcsp.setUrl(shareUrl);
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.setPlatformActionListener(listener);
                wechatMoments.share(wcsp);
            }

            @Override
            public void setShareQQ(PlatformActionListener listener) {
                // The QQ share carries the link through setTitleUrl rather than setUrl.
                Platform.ShareParams qqsp = new Platform.ShareParams();
                qqsp.setTitle(getString(R.string.share_txt_title));
                qqsp.setTitleUrl(shareUrl);
                qqsp.setText(shareText);
                Platform qzone = ShareSDK.getPlatform(QQ.NAME);
                qzone.setPlatformActionListener(listener);
                qzone.share(qqsp);
            }

            @Override
            public void setShareQQZone(PlatformActionListener listener) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(getString(R.string.share_txt_title));
                sp.setTitleUrl(shareUrl); // 标题的超链接
                sp.setText(shareText);
                // The site name is a fixed literal, and the site link reuses the share URL.
                sp.setSite("示例装修");
                sp.setSiteUrl(shareUrl);
                Platform qzone1 = ShareSDK.getPlatform(QZone.NAME);
                qzone1.setPlatformActionListener(listener);
                qzone1.share(sp);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each of the next calls uses the bound views, so the layout has to be set before them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tenc_webview);
        initIntentData();
        initWebView();
    }

    private void initIntentData() {
        Intent mIntent=getIntent();
        url=mIntent.getStringExtra("url");
        type=mIntent.getIntExtra("type",-1);
        // Types 0 and 1 set a fixed title and reset a stored counter to 0. Any other value,
        // including -1, leaves the title to onPageFinished.
        if (type==0){
            mTitle.setText("实力展示");
            SharePreferencesUtils.putShiLiLongFaNumber(mActivity,0);
        }else if (type==1){
            mTitle.setText("促销活动");
            SharePreferencesUtils.putSaleCampaignNumber(mActivity,0);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Shown before the first load; onProgressChanged hides it again once the page reports 100.
        myProgress.setVisibility(View.VISIBLE);
        WebSettings webSettings = id_webview.getSettings();// 获取webView 设置信息

        // 让网页自适应屏幕宽度
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置Application Caches缓存目录
        String appCachePath = getDir("appcache", 0).getPath();
        webSettings.setAppCachePath(appCachePath);
        //设置数据库缓存路径
        webSettings.setDatabasePath(getDir("databases", 0).getPath());
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        id_webview.loadUrl(url);
        id_webview.setWebViewClient(new WebPageClient());
        id_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress of 0 to 100 is scaled by 10, so a report of 100 gives 1000. The bar is
                // then hidden and reset to 0, so the next load starts empty. If the bar's max were
                // under 1000, the clamped value would never equal 1000.
                myProgress.setProgress(newProgress * 10);
                if (myProgress.getProgress() == 1000 && myProgress.getVisibility() == View
                        .VISIBLE) {
                    myProgress.setVisibility(View.GONE);
                    myProgress.setProgress(0);
                }
            }
        });
    }

    private class WebPageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            myProgress.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // JavaScript is switched on again after every page, as it is in onPageStarted.
            WebSettings json = view.getSettings();
            json.setJavaScriptEnabled(true);
            // Splits the finished URL's query into a map. For example, "…?issharepage=true" maps
            // issharepage to "true".
            final Map params=URLUtil.getRequestParamMap(url);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page title becomes the bar title only when type gave no fixed title.
                    if (type!=0 && type!=1) mTitle.setText(view.getTitle());
                    shareText=view.getTitle();
                    // Comparing from the "true" literal means a missing key, which gives null,
                    // hides the button instead of throwing.
                    if ("true".equals(params.get("issharepage"))){
                        shareUrl=url;
                        add_rl.setVisibility(View.VISIBLE);
                        add_iv.setImageResource(R.drawable.share);
                    }else{
                        add_rl.setVisibility(View.GONE);
                    }
                }
            });

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {   //重新启用JavaScript
            view.getSettings().setJavaScriptEnabled(true);
        }
    }
    /**
     * The back key walks the WebView history; with no history left it finishes and returns false.
     * Every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && id_webview.canGoBack()) {
            id_webview.goBack();//返回上一页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
}
