package com.dordebex.hbpay.exception;

/**
 *	Represent the exception thrown when decoding a message package
 * */
public class DecodeMsgException extends Exception {

	private static final long serialVersionUID = 8186881550162866115L;
	
	/**
	 * Carries only a message; no cause is kept, so the original stack trace is lost.
	 */
	public DecodeMsgException(String text) {
        super(text);        
    }
}
