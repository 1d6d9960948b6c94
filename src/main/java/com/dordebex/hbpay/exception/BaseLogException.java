/*
 * A checked exception whose constructor also sends its message to LogUtil under a fixed tag, so
 * every construction is logged.
 */
package com.dordebex.hbpay.exception;

import com.dordebex.hbpay.util.LogUtil;

/**
 * Represent error messages will be logged
 */
public class BaseLogException extends Exception {

	private static final long serialVersionUID = -1681108431196168690L;
	
	public BaseLogException(String text) {
        super(text);        
        LogUtil.logMessage("异常日志", text);
    }
}
