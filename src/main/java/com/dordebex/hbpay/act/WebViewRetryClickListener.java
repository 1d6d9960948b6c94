/*
 * Retry tap for WebViewActivity: hides the refresh view, shows the web view again, reloads the
 * current page and resets the activity's page state, reversing WebViewClientImpl's error handling.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class WebViewRetryClickListener
  implements View.OnClickListener
{
  final WebViewActivity activity;

  WebViewRetryClickListener(WebViewActivity paramWebViewActivity)
  {
    this.activity = paramWebViewActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.refreshView.setVisibility(View.GONE);
    this.activity.webView.setVisibility(View.VISIBLE);
    this.activity.webView.reload();
    WebViewActivity.resetPageState(this.activity);
  }
}
