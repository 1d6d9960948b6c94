package com.zenbevio.secure.customize.tc58.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dordebex.hbpay.TestSupport;
import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.domain.BankCard;
import com.zenbevio.secure.customize.tc58.net.HttpClientFactory;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashSet;
import java.util.Set;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.params.HttpParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** The saved-card list: pay, unbind, other card, gesture pattern set/recover, cancel, about. */
@RunWith(RobolectricTestRunner.class)
public class SavedCardTest {
	@Rule
	public final TestRule session = TestSupport.session();

	static void click(Dialog dialog, BaseActivity screen, String button) {
		dialog.findViewById(screen.getViewId(button)).performClick();
	}

	@Test
	public void tappingASavedCardSendsAnSmsCodeAndOpensTheSmsScreen() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayAuthSMS sms = flow.tapSavedCard(null);
		assertEquals("bind_pay", sms.getIntent().getStringExtra("pay_type"));
		assertEquals(PayFlow.PHONE, sms.getIntent().getStringExtra("intent_bound_phonenumb"));
		assertTrue(((BankCard) sms.getIntent().getSerializableExtra("PAY_CARD_REQ")).getAgreementno().startsWith("A"));
		flow.end();
	}

	@Test
	public void aLostConnectionClosesTheScreenAndReturnsTheConnectionError() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayBankList list = flow.bankList(null);
		ServerSocket gone = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		gone.close();
		HttpParams params = HttpClientFactory.getHttpClient().getParams();
		ConnRouteParams.setDefaultProxy(params, new HttpHost(gone.getInetAddress().getHostAddress(), gone.getLocalPort()));
		try {
			((ListView) list.findViewById(list.getViewId("ll_bank_list"))).performItemClick(null, 0, 0);
			TestSupport.waitFor(list::isFinishing);
		} finally {
			params.removeParameter(ConnRoutePNames.DEFAULT_PROXY);
		}
		assertEquals("1007", flow.end().getString("ret_code"));
	}

	@Test
	public void longPressUnbindsTheLastCardAndOpensTheNewCardForm() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayBankList list = flow.bankList(null);
		ListView cards = (ListView) list.findViewById(list.getViewId("ll_bank_list"));
		cards.getOnItemLongClickListener().onItemLongClick(cards, cards.getAdapter().getView(0, null, cards), 0, 0);
		click(ShadowDialog.getLatestDialog(), list, "ll_confirm_button1");
		assertTrue(flow.next(list) instanceof LLPayBankInfo);
		assertTrue(BaseActivity.getBindCardList().isEmpty());
		flow.end();
		flow.results.clear();
		assertTrue(flow.start() instanceof LLPayBankInfo);
		flow.end();
	}

	@Test
	public void anotherCardOpensTheNewCardForm() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayBankList list = flow.bankList(null);
		list.findViewById(list.getViewId("ll_add_othercard_btn")).performClick();
		LLPayBankInfo info = flow.next(list);
		assertEquals("othercard_pay_btn", info.getIntent().getStringExtra("othercard_pay_btn"));
		flow.end();
	}

	@Test
	public void thePromptToSetAGesturePatternLeadsToTheIdCheck() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayBankList list = flow.bankList(null);
		Dialog prompt = ShadowDialog.getLatestDialog();
		((CheckBox) prompt.findViewById(list.getViewId("ll_confirm_remember_cb"))).setChecked(true);
		click(prompt, list, "ll_confirm_button1");
		LLAuthCardID auth = flow.next(list);
		assertEquals("SET_PATTERN", auth.getIntent().getStringExtra("turn_prepage"));
		assertTrue(BaseActivity.getLocalCache(list).getBoolean("gesture_pwd", false));
		flow.end();
	}

	@Test
	public void aUserWithAPatternCanRecoverItFromTheMenu() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayBankList list = flow.bankList("1235789");
		list.findViewById(list.getViewId("ll_title_right_btn")).performClick();
		View menu = list.popupWindow.getContentView();
		assertTrue(!menu.findViewById(list.getViewId("ll_set_pattern_btn")).isEnabled());
		menu.findViewById(list.getViewId("ll_find_pattern_btn")).performClick();
		LLAuthCardID auth = flow.next(list);
		assertEquals("FIND_PATTERN", auth.getIntent().getStringExtra("turn_prepage"));
		flow.end();
	}

	@Test
	public void backAndConfirmCancelsThePaymentWith1006AndTheListStopsItsLogoLoader() throws Exception {
		PayFlow flow = new PayFlow();
		Set<Thread> running = logoLoaders();
		LLPayBankList list = flow.bankList(null);
		Set<Thread> loaders = logoLoaders();
		loaders.removeAll(running);
		assertEquals(1, loaders.size());
		list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(ShadowDialog.getLatestDialog(), list, "ll_button1");
		assertEquals("1006", flow.end().getString("ret_code"));
		assertTrue(list.isFinishing());
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(list);
		Thread loader = loaders.iterator().next();
		loader.join(5000);
		assertFalse(loader.isAlive());
	}

	private static Set<Thread> logoLoaders() {
		Set<Thread> loaders = new HashSet<Thread>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if ("BitmapLoader".equals(thread.getName())) {
				loaders.add(thread);
			}
		}
		return loaders;
	}

	@Test
	public void theIntroOpensTheAboutPageWhichReturnCloses() throws Exception {
		PayFlow flow = new PayFlow();
		LLPayBankList list = flow.bankList(null);
		list.findViewById(list.getViewId("ll_intro_tx")).performClick();
		LLAboutLL about = flow.next(list);
		WebView web = (WebView) about.findViewById(about.getViewId("ll_webview_about"));
		assertEquals("file:///android_asset/ll_about.html", shadowOf(web).getLastLoadedUrl());
		about.getAssets().open("ll_about.html").close();
		about.findViewById(about.getViewId("ll_return_btn")).performClick();
		assertTrue(about.isFinishing());
		flow.end();
	}
}
