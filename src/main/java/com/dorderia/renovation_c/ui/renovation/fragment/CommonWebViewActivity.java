/*
 * Shows the page named by the "url" intent extra in a WebView under a fixed "详情" title. onCreate
 * sets the layout, reads the intent and then configures and loads the WebView; both helpers use
 * the bound views, so they run after setContentView. A progress bar tracks loading and hides once
 * loading reports complete. Every link is opened inside the same WebView, and the back key steps
 * back through its history before it closes the screen.
 */
package com.dorderia.renovation_c.ui.renovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.BaseActivity;

public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.myProgress)
    ProgressBar  myProgress;
    @BindView(R.id.id_webview)
    WebView      id_webview;
    @BindView(R.id.title_tv)
    TextView     mTitle;

    /**
     * Stays null if the intent carries no "url" extra.
     */
    private String url = null;

    @OnClick({R.id.back_rl})
    void OnClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        this.readIntentAndSetTitle();
        this.initWebView();
    }

    private void readIntentAndSetTitle() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        mTitle.setText("详情");
    }

    private void initWebView() {
        myProgress.setVisibility(View.VISIBLE);
        // JavaScript and DOM storage are on for scripted pages, and LOAD_NO_CACHE fetches the page
        // fresh each time.
        id_webview.getSettings().setJavaScriptEnabled(true);
        id_webview.getSettings().setLoadWithOverviewMode(true);
        id_webview.getSettings().setUseWideViewPort(true);
        id_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        id_webview.getSettings().setSupportZoom(true);
        id_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        id_webview.getSettings().setNeedInitialFocus(true);
        id_webview.getSettings().setDomStorageEnabled(true);
        id_webview.loadUrl(url);
        id_webview.setWebViewClient(new UrlWebViewClient());
        id_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is scaled by 10. A fully loaded page
                // therefore reaches 1000, e.g. 100 gives 1000 and hides the bar.
                myProgress.setProgress(newProgress * 10);
                if (myProgress.getProgress() == 1000) {
                    if (myProgress.getVisibility() == View.VISIBLE) {
                        myProgress.setVisibility(View.GONE);
                        // Resetting to 0 makes the next navigation's bar start empty.
                        myProgress.setProgress(0);
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves back through the WebView's history. Only when there is none does it
        // finish the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && id_webview.canGoBack()) {
            id_webview.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    private class UrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation stays in this WebView and shows the progress bar again until the
            // chrome client hides it.
            myProgress.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }
    }
}
