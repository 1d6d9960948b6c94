/*
 * Callback pair for text requests: onSuccess receives the response text, and onError receives a
 * message.
 */
package com.dordebex.hbpay.core;

public interface TextCallback {

	void onSuccess(String text);

	void onError(String errorMessage);
}
