package com.dordebex.hbpay.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dordebex.hbpay.vo.AccountVo;

import org.junit.Test;

public class ResponseParserTest {

	/** The envelope decides: 99 without a reply, the server's code, 101 for an unreadable payload, else the payload. */
	@Test
	public void replyEnvelopeAndErrorCodes() {
		AccountParser account = new AccountParser();
		assertNull(account.parse(null));
		assertEquals(99, account.getError().getRespCode());
		assertEquals("服务器无响应！！", account.getError().getRespInfo());

		assertNull(account.parse("{\"respCode\":-991,\"respInfo\":\"您使用的客户端版本过低，请升级后再使用！\"}"));
		assertEquals(-991, account.getError().getRespCode());

		DiscountParser discounts = new DiscountParser();
		assertNull(discounts.parse("{\"respCode\":0,\"respInfo\":\"\",\"salesDetail\":\"x\"}"));
		assertEquals(101, discounts.getError().getRespCode());
		assertEquals("传输的对象有误！！", discounts.getError().getRespInfo());

		AccountVo vo = (AccountVo) account.parse("{\"respCode\":0,\"respInfo\":\"\",\"leftMoney\":25}");
		assertEquals(0, account.getError().getRespCode());
		assertEquals(25, vo.getLeftMoney());
	}
}
