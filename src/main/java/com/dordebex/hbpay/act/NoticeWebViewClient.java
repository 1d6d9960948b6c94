/*
 * WebViewClient for NoticeActivity that shows a loading dialog while a page loads. onPageStarted
 * creates the dialog in activity.noticeHelper if none exists and shows it. onPageFinished
 * dismisses it and clears the field, so the next load creates a new dialog.
 */
package com.dordebex.hbpay.act;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordebex.hbpay.widget.LoadingDialog;

final class NoticeWebViewClient extends WebViewClient {
	final NoticeActivity activity;

	NoticeWebViewClient(NoticeActivity noticeActivity) {
		this.activity=noticeActivity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (activity.noticeHelper != null)
		{
			activity.noticeHelper.dismiss();
			activity.noticeHelper = null;   
		}			
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Reusing an existing dialog means that a page starting before the previous one finished
		// does not stack a second dialog.
		if (activity.noticeHelper == null)
		{
			activity.noticeHelper = new LoadingDialog(activity, "正在加载");
		}
		activity.noticeHelper.show();			
	}

}
