package com.zenbevio.pay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dordebex.hbpay.TestSupport;
import com.zenbevio.secure.customize.tc58.activity.LLPayBankInfo;
import com.zenbevio.secure.customize.tc58.activity.PayFlow;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobileSecurePayerTest {
	@Rule
	public final TestRule session = TestSupport.session();

	@Test
	public void startsThePluginWhichOpensTheNewCardFormForAUserWithoutCards() throws Exception {
		PayFlow flow = new PayFlow();
		assertTrue(flow.start() instanceof LLPayBankInfo);
		assertEquals(1, flow.payEnds);
		assertEquals("1006", flow.end().getString("ret_code"));
	}

	@Test
	public void anOrderWithoutAnEighteenCharacterPartnerIsRefusedWith1004() throws Exception {
		PayFlow flow = new PayFlow();
		flow.partner = "YOUR_OID_PARTNER";
		assertNull(flow.start());
		JSONObject result = flow.end();
		assertEquals("1004", result.getString("ret_code"));
		assertTrue(result.getString("ret_msg").contains("oid_partner"));
		// no screen opened, so the payer itself ends the host's progress
		assertEquals(1, flow.payEnds);
	}
}
