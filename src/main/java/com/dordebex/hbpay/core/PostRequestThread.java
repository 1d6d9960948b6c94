/*
 * Runs an encrypted POST on a background thread and turns the reply into text for a TextCallback.
 * CryptoService builds the request body from the key. The request carries the shared cookie in
 * HttpHelper.baseUrl and is retried on failure. The reply is decoded, decrypted and decoded again
 * before CallbackRunnable delivers it, and each failure path reports through postError instead.
 * The retry loop, headers and cookie handling match ImageLoadThread.
 */
package com.dordebex.hbpay.core;

import com.dordebex.hbpay.service.CryptoService;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.LogUtil;
import com.dordebex.hbpay.util.ThreadRegistry;
import com.dordebex.hbpay.util.UserAgent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Background POST that sends the encrypted key and hands the decrypted reply or the error to the
 * callback on the UI thread. Registers itself for its lifetime and always unregisters in finally.
 */
final class PostRequestThread extends Thread {
	private final String key;
	private final String url;
	private final TextCallback callback;

	PostRequestThread(String key, String url, TextCallback callback) {
		super();
		this.key = key;
		this.url = url;
		this.callback = callback;
	}

	/** Hands the error to the callback on the UI thread, where a reply is handed too. */
	private void postError(final String message) {
		// Without a callback there is no one to tell, so the error is dropped.
		if (callback != null) {
			ActivityHolder.postToUiThread(new Runnable() {
				public void run() {
					callback.onError(message);
				}
			});
		}
	}

	@Override
	public final void run() {
		ThreadRegistry.register(this);

		InputStream in = null;
		HttpURLConnection conn = null;
		OutputStream out = null;
		try {
			String data;
			if(key == null){
				data = CryptoService.getInstance().encrypt("");
			}else{
				data = CryptoService.getInstance().encrypt(key);
				data = CryptoService.getInstance().encode(data);
			}

			String tag = "url-"+url+"";
			String response = null;

			// up to four attempts; i is set to 0 once a response has been read
			int i = 1;
			while (i != 0) {
				// After the fourth failed attempt i reaches 5 and the caller gets an error. For
				// example, three null connections and then one 500 reply end here after four
				// 5-second waits.
				if (i > 4) {
					postError("连接失败，请检查您的网络连接");
					return;
				}
				conn = HttpHelper.openConnection( ActivityHolder.getActivity(), new URL(url));

				if(conn == null){
					String retryMessage = "第"+i+"次重试网络:"+url+"";
					i = i + 1;
					sleep(5000);
					continue;
				}

				try {
					conn.setDoOutput(true);
					conn.setUseCaches(false);
					conn.setConnectTimeout(20000);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Connection", "Close");
					conn.setRequestProperty("Accept", "*/*");
					conn.setRequestProperty("User-Agent", UserAgent.getUserAgent());
					conn.setAllowUserInteraction(true);
					if (HttpHelper.baseUrl != null)
						conn.setRequestProperty("Cookie", HttpHelper.baseUrl);

					if (data != null && data.length() > 0) {
						out = conn.getOutputStream();
						OutputStreamWriter outWriter = new OutputStreamWriter(out, "UTF-8");
						data = new String(data.getBytes("utf-8"), "UTF-8");
						outWriter.write(data);
						outWriter.flush();
						outWriter.close();
					}
					int rescode = conn.getResponseCode();
					if (rescode == 200) {
						// Without a callback, a 200 reply is not read at all and the thread
						// returns without posting anything.
						if (callback != null) {
							in = conn.getInputStream();
							BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8192);
							int count = 0;
							char bufferc[] = new char[8192];
							StringBuilder sb = new StringBuilder();
							do {
								// Reads until read returns -1; a zero count appends nothing, and
								// chunks are joined in order.
								count = r.read(bufferc, 0, 8192);
								if (count > 0)
									sb.append(new String(bufferc, 0, count));
							} while (count != -1);
							response = sb.toString();

							String key = conn.getHeaderField("Set-Cookie");
							if (key != null) {
								HttpHelper.baseUrl = key;
								i = 0;
							}
							// i is cleared whether or not a cookie came back, so any 200 with a
							// callback ends the loop.
							i = 0;
						} else {
							return;
						}
					} else {
						LogUtil.logMessage("http", url + "" + "状态码:" + rescode + "");
						if (rescode == 404) {
							// A 404 ends the request at once without retries.
							postError("网络连接失败，请检查网络信号及环境。");
							return;
						}
						i = i + 1;
						sleep(5000);
					}
				} catch (ConnectTimeoutException e) {
					// A connect timeout stops retrying; response stays null, so the check below
					// reports an error.
					e.printStackTrace();
					break;
				} 
			}
			if (response == null) {
				postError("网络连接失败，请检查网络信号及环境。");

				return;
			}
			// The reply goes through decode, decrypt and then decode again; the result of the
			// second decode is what the callback receives.
			String ss = CryptoService.getInstance().decrypt(CryptoService.getInstance().decode(response));
			data = CryptoService.getInstance().decode(ss);
			final String rs = data;
			// An interrupted thread delivers nothing, not even an error.
			if (isInterrupted()) {
				return;
			} else {
				ActivityHolder.postToUiThread(new CallbackRunnable(this, callback, rs));
			}
		} catch (Exception e) {
			// Any exception ends here and reports the general failure, including the
			// InterruptedException thrown by sleep when the thread is interrupted during a retry
			// wait.
			e.printStackTrace();
			postError("网络连接失败，请检查网络信号及环境。");
		} finally {
			// Cleanup runs after every return above, so the thread is unregistered even after
			// early error exits.
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			ThreadRegistry.unregister(this);
		}
	}
}
