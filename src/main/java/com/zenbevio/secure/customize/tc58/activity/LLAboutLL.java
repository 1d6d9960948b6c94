/*
 * Shows the about page, a bundled HTML asset loaded into a WebView, under a header whose return
 * button closes the screen. onCreate resolves the layout and views by name through the base class.
 * It scales the return button's text from the screen's scaled density and hands its clicks to
 * LLAboutCloseListener.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.image.DensityScaler;

/** 关于页面 */
public class LLAboutLL extends BaseActivity {
	float density;
	private TextView returnButton;
	private TextView titleText;
	private WebView webView;

	private WebSettings webSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId("ll_aboutll"));
		// scaledDensity includes the user's font scale, so the button text follows both screen
		// density and font setting.
		this.density = getResources().getDisplayMetrics().scaledDensity;
		this.webView = ((WebView) findViewById(getViewId("ll_webview_about")));
		this.returnButton = ((TextView) findViewById(getViewId("ll_return_btn")));
		this.titleText = ((TextView) findViewById(getViewId("ll_title_text")));
		this.returnButton.setTextSize(DensityScaler.scaleForDensity(21.0F,
				this.density));
		this.returnButton.setOnClickListener(new LLAboutCloseListener(this));
		this.webView.setVerticalScrollBarEnabled(false);
		this.webSettings = this.webView.getSettings();
		// SINGLE_COLUMN lays the page out in one column the width of the view, so it needs no
		// sideways scrolling.
		this.webSettings
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		this.webView.loadUrl("file:///android_asset/ll_about.html");
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			finish();
			// The animation ids are looked up by name in the app package, and the call must come
			// right after finish() for the transition to apply.
			overridePendingTransition(getResources().getIdentifier(
					"ll_slide_close_enter", "anim", getPackageName()),
					getResources().getIdentifier("ll_slide_close_exit", "anim",
							getPackageName()));
			return false;
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
