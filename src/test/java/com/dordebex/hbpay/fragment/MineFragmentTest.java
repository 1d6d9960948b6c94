package com.dordebex.hbpay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.act.AboutActivity;
import com.dordebex.hbpay.act.Accounts;
import com.dordebex.hbpay.act.FaqActivity;
import com.dordebex.hbpay.act.FeedbackActivity;
import com.dordebex.hbpay.act.LoginActivity;
import com.dordebex.hbpay.act.MainActivity;
import com.dordebex.hbpay.act.RecommendorActivity;
import com.dordebex.hbpay.act.RecordActivity;
import com.dordebex.hbpay.util.PrefsUtil;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.HbpayBackend;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
	@Rule
	public final TestRule windows = TestSupport.closeWindows();

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	private static MainActivity mineTab(String phone) throws Exception {
		Accounts.savedLogin(phone, "abc123");
		HbpayBackend.setBalance(phone, 80);
		MainActivity main = Accounts.startMain();
		TestSupport.waitFor(() -> main.app.isBalanceLoaded());
		main.findViewById(R.id.main_tab_mine).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static String opens(MainActivity main, String row) {
		main.findViewById(R.id.frame_content).findViewWithTag(row).performClick();
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	/** The tab shows the account and balance, refreshes it, opens its rows and logs out. */
	@Test
	public void balanceRowsAndLogout() throws Exception {
		MainActivity main = mineTab("13700000601");
		assertEquals("登录账号：13700000601", ((TextView) main.findViewById(R.id.accountText)).getText().toString());
		TextView balance = (TextView) main.findViewById(R.id.balanceText);
		assertEquals("￥ 80", balance.getText().toString());
		HbpayBackend.setBalance("13700000601", 95);
		main.findViewById(R.id.imageView).performClick();
		TestSupport.waitFor(() -> "￥ 95".equals(balance.getText().toString()));
		assertTrue(main.findViewById(R.id.imageView).isEnabled());

		assertEquals(RecordActivity.class.getName(), opens(main, "充值记录"));
		assertEquals(FaqActivity.class.getName(), opens(main, "常见问题"));
		assertEquals(FeedbackActivity.class.getName(), opens(main, "意见反馈"));
		assertEquals(AboutActivity.class.getName(), opens(main, "关于我们"));
		main.findViewById(R.id.logout).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", PrefsUtil.getPref(main, "password"));
	}

	/** A newer version offers the upgrade, which downloads the APK and hands it to the installer. */
	@Test
	public void updateDownloadsTheApk() throws Exception {
		MainActivity main = mineTab("13700000602");
		HbpayBackend.publishVersion(2, "no");
		try {
			main.findViewById(R.id.frame_content).findViewWithTag("版本更新").performClick();
			TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
					&& ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton) != null);
			Dialog upgrade = ShadowDialog.getLatestDialog();
			assertTrue(Accounts.shown(upgrade.getWindow().getDecorView()).contains("最新版本号：1.1"));
			upgrade.findViewById(R.id.positiveButton).performClick();
			Intent install = Accounts.next(main);
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals(22, new File(install.getData().getPath()).length());
		} finally {
			HbpayBackend.publishVersion(1, "no");
		}
	}

	/** The referrer row checks for a referrer; one picked from the contacts (after a wrong one typed) is submitted. */
	@Test
	public void referrerFromContacts() throws Exception {
		MainActivity main = mineTab("13700000603");
		main.findViewById(R.id.frame_content).findViewWithTag("推荐人").performClick();
		Intent intent = Accounts.next(main);
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		RecommendorActivity referrer = Robolectric.buildActivity(RecommendorActivity.class, intent).setup().get();
		assertTrue(Accounts.shown(referrer.getWindow().getDecorView()).contains("您还没有推荐人"));

		EditText phone = (EditText) referrer.findViewById(R.id.phone);
		phone.setText("12345");
		assertEquals("123 45", phone.getText().toString());
		assertEquals("请输入正确的手机号码！！", phone.getError().toString());
		referrer.findViewById(R.id.submit_bt).performClick();
		assertEquals("请输入正确的手机号码！！", Accounts.toast());
		assertFalse(referrer.findViewById(R.id.submit_bt).isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		referrer.findViewById(R.id.contact_bt).performClick();
		Intent pick = shadowOf(referrer).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(referrer).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		assertEquals("13700000699", phone.getText().toString());
		referrer.findViewById(R.id.submit_bt).performClick();
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& Accounts.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("推荐人提交成功"));
		ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
		assertTrue(referrer.isFinishing());
	}

	/** The address book: contact 7 with the phone +86 137-0000-0699. */
	public static class ContactsProvider extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
				MatrixCursor phones = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				phones.addRow(new Object[] { "+86 137-0000-0699" });
				return phones;
			}
			MatrixCursor contacts = new MatrixCursor(new String[] { ContactsContract.Contacts._ID,
					ContactsContract.Contacts.HAS_PHONE_NUMBER });
			contacts.addRow(new Object[] { "7", 1 });
			return contacts;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
