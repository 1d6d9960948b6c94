package com.dordebex.hbpay.imageloader;

/**
 * 文件下载进度与结果回调，在下载线程中调用
 */
public interface DownloadListener {

	/**
	 * @param total 文件总字节数（未知时为-1）
	 * @param count 本次读到的字节数
	 */
	void onDownloadProgress(int total, int count);

	/**
	 * @param status 5 下载完成，其余为失败
	 */
	void onDownloadFinished(int status);
}
