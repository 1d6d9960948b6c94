package com.dordebex.hbpay.alipay;

/**
 * 支付宝支付结果，格式 resultStatus={..};memo={..};result={..}
 */
public final class AlipayResult {

	private final String rawResult;

	/** 9000 成功，8000 结果确认中，其余为失败 */
	private String resultStatus;

	public AlipayResult(String rawResult) {
		this.rawResult = rawResult;
	}

	public void parse() {
		for (String item : rawResult.split(";")) {
			if (item.startsWith("resultStatus={")) {
				resultStatus = item.substring("resultStatus={".length(), item.lastIndexOf('}'));
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
