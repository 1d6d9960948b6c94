package com.dordebex.hbpay.service;

import com.dordebex.hbpay.exception.BaseLogException;

/**
 * Only forwards the module class name to BaseLogException.
 */
public class MsgSecurityException extends BaseLogException {

	private static final long serialVersionUID = 820308129689905022L;

	/**
     * 构造函数
     * @param className 模块名称
     */
    public MsgSecurityException(String className) {
        super(className);
    }
}
