package com.dordebex.hbpay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.response.GenericResponseParser;
import com.dordebex.hbpay.response.LoginParser;
import com.dordebex.hbpay.response.PlainTextParser;
import com.dordebex.hbpay.vo.LoginVo;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import stubs.server.HbpayBackend;

@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {
	@Rule
	public final TestRule windows = TestSupport.closeWindows();

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	/** Form fields go out UTF-8 url-encoded; the server reads them back and the parser reads its reply. */
	@Test
	public void requestEncodingAndReply() throws Exception {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("RecommendCode", "张三 & 李四");
		assertEquals("RecommendCode=%E5%BC%A0%E4%B8%89+%26+%E6%9D%8E%E5%9B%9B", NetUtil.encodeParams(params));

		String phone = "13800000001";
		String password = ByteStringConverter.bytesToString(Md5Util.md5Middle16("secret1").getBytes());
		params.put("PhoneNumber", phone);
		params.put("MessageType", "register");
		NetUtil.sendRequest(new RequestConfig(R.string.url_SMSCode, context, params, new GenericResponseParser()));
		params.put("Password", password);
		params.put("SmsValiCode", HbpayBackend.codeFor(phone, "register"));
		params.put("From", "00001");
		assertEquals("{\"respCode\":0,\"respInfo\":\"注册成功\"}",
				NetUtil.sendRequest(new RequestConfig(R.string.url_Register, context, params, new PlainTextParser())));

		params.put("Password", password + "x");
		ResponseErrorVo refused = (ResponseErrorVo) NetUtil.sendRequest(
				new RequestConfig(R.string.url_Login, context, params, new LoginParser()));
		assertEquals(1, refused.getRespCode());
		params.put("Password", password);
		assertTrue(NetUtil.sendRequest(new RequestConfig(R.string.url_Login, context, params, new LoginParser())) instanceof LoginVo);

		// a path the server does not serve gives no reply: 99
		ResponseErrorVo none = (ResponseErrorVo) NetUtil.sendRequest(
				new RequestConfig(R.string.url_QQPayNotice, context, params, new GenericResponseParser()));
		assertEquals(99, none.getRespCode());
	}
}
