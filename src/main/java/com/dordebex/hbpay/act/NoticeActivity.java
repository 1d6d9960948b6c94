/*
 * Shows the notice page in a WebView under a title bar whose back button closes the screen through
 * NoticeCloseClickListener. The page URL is built from the host and port in AppConfig, with
 * JavaScript and automatic window opening enabled, and page events go to NoticeWebViewClient.
 */
package com.dordebex.hbpay.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.widget.LoadingDialog;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.util.ActivityHolder;

public class NoticeActivity extends Activity
{
    
    private TextView backButton;
    
    private TextView titleText;
    
    private View loadingView;
    
    LoadingDialog noticeHelper = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ActivityHolder.setActivity(this);
        backButton = (TextView) this.findViewById(R.id.common_title_left_button);
        titleText = (TextView) this.findViewById(R.id.common_title_text);
        titleText.setText("公告");
        loadingView = this.findViewById(R.id.notice_loading_view);
        backButton.setOnClickListener(new NoticeCloseClickListener(this));
        WebView webView = (WebView) this.findViewById(R.id.notice_webview);
        WebSettings s = webView.getSettings();
        s.setPluginsEnabled(true);
        s.setJavaScriptEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        String p = "http://";
        p += AppConfig.getInstance().getHost();
        p += ":";
        p += AppConfig.getInstance().getPort();
        p += "/AppServer/publicInfo.html";
        // The loading view is hidden before the page loads, so none is shown during loading.
        loadingView.setVisibility(View.GONE);
        webView.setWebViewClient(new NoticeWebViewClient(this));
        webView.loadUrl(p);
    }
}
