package com.zenbevio.secure.customize.tc58.constant;

/**
 * 交易码：请求带上 transcode，服务端原样返回，页面据此分派应答
 */
public enum TransCode {
	TRANS_LLWALLET_INIT("8001"),
	TRANS_VERIFYCODE_SEND("8002"),
	TRANS_VERIFYCODE_CONFIRM("8003"),
	TRANS_VERIFY_IDCARD("8004"),
	TRANS_SIGNSPASSWD_VERIFY("8005"),
	TRANS_SIGNSPASSWD_SET("8006"),
	TRANS_BANKCARD_REMOVE("8007"),
	TRANS_BANKCARD_PAY("8008");

	public final String code;

	private TransCode(String code) {
		this.code = code;
	}

	public final String getCode() {
		return code;
	}

	/** 是否为已知的交易码 */
	public static boolean isValid(String code) {
		for (TransCode transCode : values()) {
			if (transCode.code.equals(code)) {
				return true;
			}
		}
		return false;
	}

	/** 交易码对应的请求路径（接在服务地址之后） */
	public static String getPath(String code) {
		return code;
	}
}
