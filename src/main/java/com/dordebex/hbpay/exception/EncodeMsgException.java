package com.dordebex.hbpay.exception;

/**
 * Represent and exception thrown when encoding a message into a package
 * */
public class EncodeMsgException extends Exception {

	private static final long serialVersionUID = -5875583687081297768L;
	
	/**
	 * Carries only a message; no cause is kept, so the original stack trace is lost.
	 */
	public EncodeMsgException(String text) {
        super(text);
    }
}
