package com.dordebex.hbpay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.response.DiscountParser;
import com.dordebex.hbpay.response.GenericResponseParser;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {
	@Rule
	public final TestRule session = TestSupport.session();

	/** Form fields go out UTF-8 url-encoded; no reply or a non-JSON one gives 99, a payload the parser cannot read 101. */
	@Test
	public void requestEncodingAndErrorCodes() throws Exception {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("RecommendCode", "张三 & 李四");
		assertEquals("RecommendCode=%E5%BC%A0%E4%B8%89+%26+%E6%9D%8E%E5%9B%9B", NetUtil.encodeParams(params));

		// a path the server does not serve
		ResponseErrorVo none = (ResponseErrorVo) NetUtil.sendRequest(new RequestConfig(R.string.url_QQPayNotice,
				RuntimeEnvironment.getApplication(), params, new GenericResponseParser()));
		assertEquals(99, none.getRespCode());
		assertEquals("服务器无响应！！", none.getRespInfo());

		DiscountParser discounts = new DiscountParser();
		assertNull(discounts.parse("{\"respCode\":0,\"respInfo\":\"\",\"salesDetail\":\"x\"}"));
		assertEquals(101, discounts.getError().getRespCode());
		assertEquals("传输的对象有误！！", discounts.getError().getRespInfo());
		// a reply that is no JSON at all, such as an error page, counts as no reply
		assertNull(discounts.parse("<html>502 Bad Gateway</html>"));
		assertEquals(99, discounts.getError().getRespCode());
	}
}
