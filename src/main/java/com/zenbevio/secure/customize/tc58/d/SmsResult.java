package com.zenbevio.secure.customize.tc58.d;

import android.text.Spanned;

/**
 * @brief    短信验证结果
 */
public final class SmsResult {

	/**
	 * @brief    解析短信内容后得到的结果
	 */
	public Spanned content = null;
	
	/**
	 * @brief    是否匹配成功
	 */
	public boolean matched = false;
	
	/**
	 * @brief    提示信息
	 */
	public String message = "";
	
}
