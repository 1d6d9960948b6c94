package com.dordebex.hbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dordebex.hbpay.response.RawTextParser;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	private final StringBuilder delivered = new StringBuilder();

	/** A screen's request runs with the loading dialog up; the reply reaches the callback, no network gives the alert. */
	@Test
	public void requestPath() throws Exception {
		final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ResponseCallback callback = new ResponseCallback() {
			public void onSuccess(Object data) {
				delivered.append(data);
			}

			public void onError(ResponseErrorVo err) {
				delivered.append(err.getRespCode());
			}
		};
		activity.sendRequest(new RequestConfig(R.string.url_SystemConfig, activity, null, new RawTextParser()), callback, true);
		assertTrue(activity.loadingDialog.isShowing());
		TestSupport.waitFor(() -> delivered.length() > 0);
		assertTrue(delivered.toString().contains("\"businessList\""));
		assertNull(activity.loadingDialog);

		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity.sendRequest(new RequestConfig(R.string.url_SystemConfig, activity, null, new RawTextParser()), callback);
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(activity.getString(R.string.net_error),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
