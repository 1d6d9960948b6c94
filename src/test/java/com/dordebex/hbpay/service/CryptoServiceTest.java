package com.dordebex.hbpay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.dordebex.hbpay.util.JsonResponseParser;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.XmlEnvelope;

/** The request protocol of HttpHelper.postXml as the app and the stand-in server share it. */
@RunWith(RobolectricTestRunner.class)
public class CryptoServiceTest {
	private final CryptoService crypto = CryptoService.getInstance();

	private static String longText() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 40; i++) {
			sb.append("充值记录").append(i);
		}
		return sb.toString();
	}

	/** The body PostRequestThread sends for postXml's envelope is read back by the server; its reply decodes in the app. */
	@Test
	public void requestAndReplyRoundTrip() throws Exception {
		String xml = "<?xml version='1.0' encoding='utf-8'?><mcp type='request'><params>"
				+ "<param id='FBContent' value='a&amp;b &lt;c&gt; &apos;d&apos; &quot;e&quot;'/>"
				+ "<param id='Email' value=''/><param id='Note' value='" + longText() + "'/></params></mcp>";
		Map<String, String> params = XmlEnvelope.read(crypto.encode(crypto.encrypt(xml)).getBytes("UTF-8"));
		assertEquals("a&b <c> 'd' \"e\"", params.get("FBContent"));
		assertEquals("", params.get("Email"));
		assertEquals(longText(), params.get("Note"));
		assertEquals(3, params.size());

		String json = "{\"respCode\":0,\"respInfo\":\"" + longText() + "\"}";
		String body = new String(XmlEnvelope.write(json), "UTF-8");
		String text = crypto.decode(crypto.decrypt(crypto.decode(body)));
		assertEquals(json, text);
		assertTrue(JsonResponseParser.parseJson(text).isSuccess());
	}
}
