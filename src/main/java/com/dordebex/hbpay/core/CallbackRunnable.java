/*
 * Delivers the decoded reply of a PostRequestThread to its TextCallback's onSuccess when posted
 * through ActivityHolder.postToUiThread; exceptions from the callback are printed, not rethrown.
 */
package com.dordebex.hbpay.core;

final class CallbackRunnable implements Runnable {
	final PostRequestThread owner;
	private final TextCallback callback;
	private final String result;

	CallbackRunnable(PostRequestThread owner, TextCallback callback, String result) {
		this.owner = owner;
		this.callback = callback;
		this.result = result;
	}

	@Override
	public final void run() {
		try {
			callback.onSuccess(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
