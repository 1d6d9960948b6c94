package com.dordebex.hbpay.imageloader;

/**
 * 文件下载进度和结果的回调，在下载线程中调用
 */
public interface DownloadListener {
	/** 下载结束，status 为 DownloadTask.STATUS_FINISHED 时表示成功 */
	void onDownloadFinished(int status);

	/** 又收到 count 字节，total 为文件总长度 */
	void onDownloadProgress(int total, int count);
}
