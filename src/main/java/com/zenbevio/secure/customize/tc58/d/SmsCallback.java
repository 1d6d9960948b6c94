package com.zenbevio.secure.customize.tc58.d;

/**
 * Called on the receiver's broadcast thread, once per assembled message text.
 */
public interface SmsCallback {
	/**
	 * @brief    解析短信内容,并通过SmsResult返回结果.
	 * @param source - 新短信内容
	 * @return  解析结果, matched为true表示匹配.
	 */
	public SmsResult parse(String source);
	
	public void onMatched(SmsResult result);
}
