/*
 * Runs on the ThreadPoolManager pool, scheduled by ImageUtil.loadOrFetch when the cache misses. It
 * requests the image URL, sends request parameters as a form POST when there are any, decodes the
 * response into a Bitmap, writes it to the cache path and then messages the ImageHandler, which
 * hands the bitmap to the caller's callback. Failures are printed or silently dropped, so the
 * callback fires only after a successful decode.
 */
package com.dordebex.hbpay.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.dordebex.hbpay.vo.RequestConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

final class ImageDownloader implements Runnable {
	private final String networkapi;
	private final String path;
	private final Handler imagehandler;
	private final RequestConfig requestConfig;

	ImageDownloader(String paramString1, RequestConfig paramRequestConfig,
			String paramString2, Handler paramHandler) {
		networkapi = paramString1;
		requestConfig = paramRequestConfig;
		path = paramString2;
		imagehandler = paramHandler;
	}

	@Override
	public final void run() {
		try {
			URLConnection localURLConnection = new URL(networkapi)
					.openConnection();
			localURLConnection.setRequestProperty("User-Agent",
					UserAgent.getUserAgent());
			// With parameters, NetUtil.encodeParams output is written as a UTF-8 body; without
			// them connect() issues the default GET request.
			if (requestConfig.params != null) {
				((HttpURLConnection) localURLConnection)
						.setRequestMethod("POST");
				localURLConnection.setDoOutput(true);
				OutputStream localOutputStream = localURLConnection
						.getOutputStream();
				String localObject1 = NetUtil.encodeParams(requestConfig.params);
				OutputStreamWriter localOutputStreamWriter = new OutputStreamWriter(
						localOutputStream, "UTF-8");
				localObject1 = new String(
						localObject1.getBytes("utf-8"), "UTF-8");
				localOutputStreamWriter.write(localObject1);
				localOutputStreamWriter.flush();
				localOutputStreamWriter.close();
			} else {
				localURLConnection.connect();
			}
			// Decoding reads through an ImageInputStream, an 8192-byte buffered wrapper around the
			// connection stream.
			Bitmap localBitmap = BitmapFactory
					.decodeStream(new ImageInputStream(this, localURLConnection
							.getInputStream()));
			// A null bitmap from a failed decode is not saved, and the handler is not
			// messaged.
			if (localBitmap == null) {
				return;
			}
			// The file is written before the message is sent, so the callback runs after the save
			// attempt has finished.
			ImageUtil.saveBitmap(localBitmap, path);
			// The message is handled on the thread whose looper the handler was bound to when
			// loadOrFetch created it.
			Message localMessage = imagehandler.obtainMessage();
			localMessage.obj = localBitmap;
			imagehandler.sendMessage(localMessage);
			return;
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		}
	}
}
