package com.dordebex.hbpay.imageloader;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载任务：GET url 保存到 path，逐块报告进度，最后报告结果
 */
public final class DownloadTask implements Runnable {

	/** 下载完成 */
	public static final int STATUS_FINISHED = 5;
	/** 下载失败 */
	public static final int STATUS_FAILED = -1;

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
		int status = STATUS_FAILED;
		HttpURLConnection conn = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			in = conn.getInputStream();
			int total = conn.getContentLength();
			out = new FileOutputStream(path);
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
				listener.onDownloadProgress(total, count);
			}
			status = STATUS_FINISHED;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
				if (in != null)
					in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (conn != null)
				conn.disconnect();
		}
		listener.onDownloadFinished(status);
	}
}
