package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.response.GenericResponseParser;
import com.dordebex.hbpay.util.ByteStringConverter;
import com.dordebex.hbpay.util.Md5Util;
import com.dordebex.hbpay.util.NetUtil;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.RequestConfig;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.HbpayBackend;

@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
	@Rule
	public final TestRule windows = TestSupport.closeWindows();

	private static final int[] TILES = { R.id.prize_1, R.id.prize_2, R.id.prize_3, R.id.prize_4, R.id.prize_5,
			R.id.prize_6, R.id.prize_7, R.id.prize_8, R.id.prize_9 };

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	/** A user the backend knows, registered through the app's own request path with a code it issued. */
	static void register(String phone, String password) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("PhoneNumber", phone);
		p.put("MessageType", "register");
		NetUtil.sendRequest(new RequestConfig(R.string.url_SMSCode, app, p, new GenericResponseParser()));
		p.put("SmsValiCode", HbpayBackend.codeFor(phone, "register"));
		p.put("Password", ByteStringConverter.bytesToString(Md5Util.md5Middle16(password).getBytes()));
		NetUtil.sendRequest(new RequestConfig(R.string.url_Register, app, p, new GenericResponseParser()));
	}

	/** Logging in for the lottery opens the board; a tile gives its prize with image, which the history then lists. */
	@Test
	public void drawFromLoginToHistory() throws Exception {
		register("13900000051", "abc123");
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent().putExtra("activity", "LotteryMainActivity")).setup().get();
		((EditText) login.findViewById(R.id.phone_number_input)).setText("13900000051");
		((EditText) login.findViewById(R.id.password_input)).setText("abc123");
		login.findViewById(R.id.login_btn).performClick();
		TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent toBoard = shadowOf(login).getNextStartedActivity();
		assertEquals(LotteryMainActivity.class.getName(), toBoard.getComponent().getClassName());

		final LotteryMainActivity board = Robolectric.buildActivity(LotteryMainActivity.class, toBoard).setup().get();
		TestSupport.waitFor(() -> board.response != null);
		assertEquals(View.VISIBLE, board.contentScroll.getVisibility());
		assertEquals("您还有3次抽奖机会", board.headerText.getText().toString());
		Map<String, Object> prizeTile = board.response.getList("listLottery").get(0);
		ImageView tile = (ImageView) board.findViewById(TILES[Integer.parseInt((String) prizeTile.get("No")) - 1]);
		tile.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(R.drawable.lotteryed, shadowOf(tile.getDrawable()).getCreatedFromResId());
		Intent toResult = shadowOf(board).getNextStartedActivity();
		assertEquals(prizeTile.get("LotteryID"), toResult.getStringExtra("LotteryID"));

		final LotteryResultActivity result = Robolectric.buildActivity(LotteryResultActivity.class, toResult).setup().get();
		TestSupport.waitFor(() -> result.mainButton.getVisibility() == View.VISIBLE && result.prizeImage.getBackground() != null);
		String prize = result.firstLabel.getText().toString();
		assertEquals("恭喜您抽中" + result.prizeNameText.getText() + prize, result.amountText.getText().toString());
		assertEquals(View.VISIBLE, result.backButton.getVisibility());
		assertEquals(PrefsUtil.getPref(result, "credits"), result.dateText.getText().toString());

		final LotteryRecordActivity history = Robolectric.buildActivity(LotteryRecordActivity.class).setup().get();
		TestSupport.waitFor(() -> history.records.size() == 1);
		View row = history.recordList.getAdapter().getView(0, null, history.recordList);
		assertEquals(prize, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
		assertEquals(result.prizeNameText.getText(), ((TextView) row.findViewById(R.id.tv_number)).getText());
	}

	/** Once the draws are spent the result hides "draw again" and the board shows why instead of the tiles. */
	@Test
	public void drawsRunOut() throws Exception {
		register("13900000052", "abc123");
		PrefsUtil.putPref(RuntimeEnvironment.getApplication(), "loginName", "13900000052");
		LotteryResultActivity result = null;
		for (int i = 0; i < 4; i++) {
			final LotteryResultActivity r = Robolectric.buildActivity(LotteryResultActivity.class, new Intent()
					.putExtra("PhoneNumber", "13900000052").putExtra("LotteryID", "0")).setup().get();
			TestSupport.waitFor(() -> r.mainButton.getVisibility() == View.VISIBLE);
			result = r;
		}
		assertEquals("您的抽奖次数已用完", result.amountText.getText().toString());
		assertEquals(View.GONE, result.footerLayout.getVisibility());
		assertEquals(View.GONE, result.backButton.getVisibility());

		final LotteryMainActivity board = Robolectric.buildActivity(LotteryMainActivity.class).setup().get();
		TestSupport.waitFor(() -> board.response != null);
		assertEquals(View.GONE, board.contentScroll.getVisibility());
		assertEquals("您的抽奖次数已用完", board.prizeText.getText().toString());
	}
}
