/*
 * Displays a web page whose URL and title arrive as intent extras, with a progress view, a retry
 * tip and a page container. The static helpers take the activity as an argument and switch between
 * loading and loaded states. resetPageState shows the progress view and posts HideWebViewRunnable,
 * while onPageLoaded hides it and posts ShowWebViewRunnable. WebViewClientImpl is built with this
 * activity, and WebViewRetryClickListener handles taps on the retry tip.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;

/**
 * 基于Web优惠界面
 */
public class WebViewActivity extends ShareActivity {

    WebView webView;
    View progressView;
    View refreshView;
    View webContainer;
    private WebViewClientImpl webViewClient;

    /**
     * Posts through runOnUiThread, so it can be called from any thread. onPageLoaded and
     * resetPageState set progressView directly and therefore must run on the UI thread.
     */
    static void runLoadingUpdate(WebViewActivity activity) {
        activity.runOnUiThread(new HideWebViewRunnable(activity));
    }

    /**
     * Posts the same runnable as onPageLoaded but leaves progressView unchanged.
     */
    static void runErrorUpdate(WebViewActivity activity) {
        activity.runOnUiThread(new ShowWebViewRunnable(activity));
    }

    /** 页面加载完成：隐藏进度条，显示网页区域 */
    static void onPageLoaded(WebViewActivity activity) {
        activity.progressView.setVisibility(View.GONE);
        activity.runOnUiThread(new ShowWebViewRunnable(activity));
    }

    /** 开始加载新页面：显示进度条，网页区域在加载完成前隐藏 */
    static void resetPageState(WebViewActivity activity) {
        activity.progressView.setVisibility(View.VISIBLE);
        runLoadingUpdate(activity);
    }

    @Override
    protected final void onTopBarLeftClick() {
        super.onTopBarLeftClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.web_view_layout);
        setCustomTitle(true);
        if (hasCustomTitle()) {
            showBackButton();
            setTitleMode(0);
            showTitleText();
            setTitleText("优惠详情");
            showRightButton();
            setRightButtonImage(R.drawable.rising_logo);
        }
        setShareEnabled(false);
        webView = (WebView) findViewById(R.id.webview);
        progressView = findViewById(R.id.progressbar);
        refreshView = findViewById(R.id.refresh_tip);
        webContainer = findViewById(R.id.web_container);
        refreshView.setOnClickListener(new WebViewRetryClickListener(this));
        // 过滤掉滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // 获取焦点
        webView.requestFocus();
        // With LOAD_NO_CACHE set below, every load fetches the page from the network instead of a
        // stored copy.
        final WebSettings webSettings = webView.getSettings();
        // 方便JS调用
        webSettings.setJavaScriptEnabled(true);
        // 支持Android自带缩放按钮
        webSettings.setBuiltInZoomControls(true);
        // 支持双击放大和缩小
        webSettings.setSupportZoom(true);
        // 缓存方式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Set before loadUrl, so the very first page load already goes through this client.
        webViewClient = new WebViewClientImpl(this);
        webView.setWebViewClient(webViewClient);
        // 去掉重试提示
        refreshView.setVisibility(View.GONE);
        //加载链接,用getIntent获取传递的参数
        Intent intent = getIntent();
        if (intent != null) {
            // These extra keys must match the ones the starting code puts into the intent.
            String url = intent.getStringExtra("INTENT_EXTRA_URL");
            String title = intent.getStringExtra("WEB_PAGE_TITLE");
            // 设置标题
            setTitleText(title);
            // 显示网页
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
