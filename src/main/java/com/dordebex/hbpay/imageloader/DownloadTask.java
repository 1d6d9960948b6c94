package com.dordebex.hbpay.imageloader;

import com.dordebex.hbpay.util.IoUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把 url 指向的文件下载到 path，进度和结果交给 DownloadListener
 */
public final class DownloadTask implements Runnable {
	public static final int STATUS_FINISHED = 5;
	public static final int STATUS_FAILED = 6;

	private final String url;
	private final String path;
	private DownloadListener listener;

	public DownloadTask(String url, String path) {
		this.url = url;
		this.path = path;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		InputStream in = null;
		FileOutputStream out = null;
		int status = STATUS_FAILED;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				int total = conn.getContentLength();
				in = conn.getInputStream();
				out = new FileOutputStream(path);
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					listener.onDownloadProgress(total, n);
				}
				status = STATUS_FINISHED;
			}
		} catch (IOException e) {
		} finally {
			IoUtil.closeAll(in, out);
		}
		listener.onDownloadFinished(status);
	}
}
