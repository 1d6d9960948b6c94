/*
 * Mutable holder that bundles what one request needs: an int kind, an Android Context, string
 * parameters and a ResponseParser callback; the four-argument constructor leaves name null.
 */
package com.dordebex.hbpay.vo;

import android.content.Context;

import com.dordebex.hbpay.response.ResponseParser;

import java.util.HashMap;

public final class RequestConfig {
	public String name;
	public int kind;
	public Context context;
	public HashMap<String, String> params;
	public ResponseParser<?> callback;

	public RequestConfig() {
	}

	public RequestConfig(int kind, Context context,
			HashMap<String, String> params, ResponseParser<?> callback) {
		this.kind = kind;
		this.context = context;
		this.params = params;
		this.callback = callback;
	}
}
