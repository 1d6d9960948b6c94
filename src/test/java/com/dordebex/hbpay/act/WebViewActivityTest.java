package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** An advert page: loading, loaded, a load error with its retry, and an APK link handed to the system. */
	@Test
	public void pageLoadErrorRetryAndApk() throws Exception {
		MainActivity main = Screens.main(null, 0);
		android.widget.Gallery gallery = (android.widget.Gallery) main.findViewById(R.id.banner_gallery);
		gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
		WebViewActivity web = Screens.open(main, WebViewActivity.class);
		assertEquals("Q币直充", Screens.text(web, R.id.topTitle));
		ShadowWebView page = shadowOf(web.webView);
		assertEquals(View.VISIBLE, web.progressView.getVisibility());
		assertEquals(View.GONE, web.refreshView.getVisibility());

		page.getWebViewClient().onPageFinished(web.webView, page.getLastLoadedUrl());
		assertEquals(View.GONE, web.progressView.getVisibility());
		assertEquals(View.VISIBLE, web.webContainer.getVisibility());

		page.getWebViewClient().onReceivedError(web.webView, -2, "net::ERR_CONNECTION_REFUSED", page.getLastLoadedUrl());
		assertEquals(View.GONE, web.webView.getVisibility());
		assertEquals(View.VISIBLE, web.refreshView.getVisibility());
		web.refreshView.performClick();
		assertEquals(1, page.getReloadInvocations());
		assertEquals(View.VISIBLE, web.webView.getVisibility());
		assertEquals(View.GONE, web.refreshView.getVisibility());
		assertEquals(View.VISIBLE, web.progressView.getVisibility());
		assertEquals(View.INVISIBLE, web.webContainer.getVisibility());

		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web.webView, "http://127.0.0.1:18089/AppServer/hbpay.apk"));
		Intent apk = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, apk.getAction());
		assertEquals("http://127.0.0.1:18089/AppServer/hbpay.apk", apk.getDataString());

		web.findViewById(R.id.topbar_btn_leftbtn).performClick();
		assertTrue(web.isFinishing());
	}

	/** The notice page (legacy screen) loads the server's public notice with a loading dialog, and closes. */
	@Test
	public void notice() throws Exception {
		NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		assertEquals("公告", Screens.text(notice, R.id.common_title_text));
		ShadowWebView page = shadowOf((WebView) notice.findViewById(R.id.notice_webview));
		assertEquals("http://127.0.0.1:18089/AppServer/publicInfo.html", page.getLastLoadedUrl());
		page.getWebViewClient().onPageStarted((WebView) notice.findViewById(R.id.notice_webview), page.getLastLoadedUrl(), null);
		assertTrue(notice.noticeHelper.isShowing());
		page.getWebViewClient().onPageFinished((WebView) notice.findViewById(R.id.notice_webview), page.getLastLoadedUrl());
		assertEquals(null, notice.noticeHelper);
		notice.findViewById(R.id.common_title_left_button).performClick();
		assertTrue(notice.isFinishing());
	}
}
