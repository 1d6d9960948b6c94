package com.dordebex.hbpay.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.util.PrefsUtil;

import java.time.Duration;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
	@Rule
	public final TestRule session = TestSupport.session();

	private static final int[] TILES = { R.id.prize_1, R.id.prize_2, R.id.prize_3, R.id.prize_4, R.id.prize_5,
			R.id.prize_6, R.id.prize_7, R.id.prize_8, R.id.prize_9 };

	/** Logging in for the lottery opens the board; a tile gives its prize with image, which the history then lists. */
	@Test
	public void drawFromLoginToHistory() throws Exception {
		Screens.signUp("13900000051");
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent().putExtra("activity", "LotteryMainActivity")).setup().get();
		Screens.type(login, R.id.phone_number_input, "13900000051");
		Screens.type(login, R.id.password_input, Screens.PASSWORD);
		login.findViewById(R.id.login_btn).performClick();
		final LotteryMainActivity board = Screens.open(login, LotteryMainActivity.class);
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
		Screens.signUp("13900000052");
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
