package com.dordebex.hbpay.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.act.RegisterActivity;

import java.io.ByteArrayOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SMSReceiverTest {
	@Rule
	public final TestRule windows = TestSupport.closeWindows();

	/** An SMS-DELIVER PDU (GSM, UCS-2 text) as the radio hands it over. */
	static byte[] pdu(String from, String text) throws Exception {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(new byte[] { 0x00, 0x04, (byte) from.length(), (byte) 0x81 });
		String digits = from.length() % 2 == 1 ? from + "F" : from;
		for (int i = 0; i < digits.length(); i += 2) {
			pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		pdu.write(new byte[] { 0x00, 0x08, 0x62, 0x21, 0x41, 0x51, 0x02, 0x00, 0x00 });
		byte[] ucs2 = text.getBytes("UTF-16BE");
		pdu.write(ucs2.length);
		pdu.write(ucs2);
		return pdu.toByteArray();
	}

	/** The register screen listens for SMS: the code in the operator's message fills its code field; others are ignored. */
	@Test
	public void codeFromSmsFillsRegisterScreen() throws Exception {
		Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { pdu("10086", "168充值宝注册验证码：111111"),
				pdu("1065900000", "168充值宝用户注册，验证码：482913，请勿泄露。") });
		register.sendBroadcast(sms);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("482913", ((EditText) register.findViewById(R.id.verify_code)).getText().toString());
	}
}
