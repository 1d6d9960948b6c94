/*
 * Displays the agreement text from a bundled HTML asset in a WebView, set up like the about page
 * but without its scroll-bar and layout tweaks. The return button closes the screen through
 * LLAgreementCloseListener, and the back key finishes it with a closing slide animation.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.image.DensityScaler;

public class LLAgreement extends BaseActivity {
	float density;
	private TextView returnButton;
	private TextView titleText;
	private WebView webView;
	private WebSettings webSettings;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(getLayoutId("ll_agreement"));
		density = getResources().getDisplayMetrics().scaledDensity;
		webView = ((WebView) findViewById(getViewId("ll_webview")));
		returnButton = ((TextView) findViewById(getViewId("ll_return_btn")));
		// The size is derived from the scaled density, so it follows both screen density and the
		// user's font scale.
		returnButton.setTextSize(DensityScaler.scaleForDensity(21.0F, density));
		titleText = ((TextView) findViewById(getViewId("ll_title_text")));
		returnButton.setOnClickListener(new LLAgreementCloseListener(this));
		// The settings are only stored, not changed, so the page renders with the WebView's
		// default settings.
		webSettings = webView.getSettings();
		webView.loadUrl("file:///android_asset/ll_agreement.html");
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// Back finishes the screen, swaps in the closing slide animations resolved by name, and
		// returns false instead of passing the event to the base handler.
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			finish();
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
