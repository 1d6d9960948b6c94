package com.zenbevio.ytmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dordebex.hbpay.TestSupport;
import com.zenbevio.secure.customize.tc58.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YT_PayResultTest {
	@Rule
	public final TestRule session = TestSupport.session();

	@Test
	public void theSuccessPageShowsTheRechargeAndLeadsBackToANewOne() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), YT_PayResult.class)
				.putExtra("order_privce", "50").putExtra("order_money", "49.50")
				.putExtra("Phone_numb", Mall.PHONE).putExtra("Phone_belong", "移动北京");
		for (int button : new int[] {R.id.yt_btn_continue, R.id.yt_btn_back}) {
			YT_PayResult result = Robolectric.buildActivity(YT_PayResult.class, intent).setup().get();
			assertEquals("49.50元", ((TextView) result.findViewById(R.id.yt_money)).getText().toString());
			assertEquals("50元", ((TextView) result.findViewById(R.id.yt_price)).getText().toString());
			assertEquals(Mall.PHONE + "  (移动北京)", ((TextView) result.findViewById(R.id.yt_phonenumb)).getText().toString());
			result.findViewById(button).performClick();
			assertEquals(YT_Main.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
			assertTrue(result.isFinishing());
		}
	}
}
