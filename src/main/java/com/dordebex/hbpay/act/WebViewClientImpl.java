/*
 * Drives page loading for WebViewActivity. Finished pages are reported through
 * WebViewActivity.onPageLoaded, and load errors swap the web view for the activity's refresh view.
 * SSL errors cancel the load. Link taps either hand .apk URLs to the system or, after resetting
 * the page state, load inside this view.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewClientImpl extends WebViewClient
{
  final WebViewActivity activity;

  WebViewClientImpl(WebViewActivity paramWebViewActivity)
  {
    this.activity = paramWebViewActivity;
  }

  /**
   * The byte argument is ignored; this overload only delegates to the single-argument constructor.
   */
  WebViewClientImpl(WebViewActivity paramWebViewActivity, byte paramByte)
  {
    this(paramWebViewActivity);
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
    
    WebViewActivity.onPageLoaded(this.activity);
  }

  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    super.onPageStarted(paramWebView, paramString, paramBitmap);
    
  }

  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // The failed page is cleared and hidden, and the refresh view is shown;
    // WebViewRetryClickListener reverses this on a tap.
    paramWebView.clearView();

    paramWebView.setVisibility(View.GONE);
    this.activity.refreshView.setVisibility(View.VISIBLE);
    super.onPageFinished(paramWebView, paramString2);
    
  }

  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // Cancelling makes the WebView stop this load instead of continuing past the certificate
    // error.
    paramSslErrorHandler.cancel();
  }

  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // APK links are handed to the system instead of being loaded in the page
    if (paramString.endsWith(".apk"))
    {
      Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
     this.activity.startActivity(localIntent);
      return true;
    }

    WebViewActivity.resetPageState(this.activity);
    paramWebView.loadUrl(paramString);
    return super.shouldOverrideUrlLoading(paramWebView, paramString);
  }
}
