/*
 * Runs on the UI thread and turns download messages into row updates: what 1 refreshes progress, 2
 * marks completion and starts the install, and 3 reports failure and rolls back. It works on the
 * progress bar, button and APK file that DownloadClickListener stored on the activity.
 */
package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dordebex.hbpay.core.DialogUtil;

final class HotGameHandler extends Handler {
	final HotGameActivity activity;

	HotGameHandler(HotGameActivity act) {
		activity = act;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {

		// download finished
		case 2:
			// Clears the byte count first so a new download can start.
			HotGameActivity.resetDownloadedBytes(activity);
			activity.progressBar.setVisibility(View.GONE);

			activity.actionButton.setVisibility(View.VISIBLE);
			activity.actionButton.setText("安装");
			// Installation starts right away, and the button now says "安装" for later taps.
			HotGameActivity.installApk(activity);
			HotGameActivity.stopDownload(activity);
			break;

		// download failed
		case 3:
			activity.progressBar.setVisibility(View.GONE);

			activity.actionButton.setVisibility(View.VISIBLE);
			// arg1 selects the toast: 0 for a network error, 1 for a download error, anything else
			// shows nothing.
			if (msg.arg1 == 0) {
				DialogUtil.showToast("网络连接出错！");
			}

			if (msg.arg1 == 1) {
				DialogUtil.showToast("下载出错！");
			}
			// A partial APK is deleted and the bar reset only when some bytes were received.
			if (activity.downloadedBytes != 0L) {
				if (activity.apkFile.exists()) {
					activity.apkFile.delete();
				}

				activity.progressBar.setProgress(0);
			}
			HotGameActivity.resetDownloadedBytes(activity);
			HotGameActivity.stopDownload(activity);
			break;

		// download progress
		case 1:
			// The check avoids dividing by zero before the size is known; 512 of 2048 bytes gives
			// 25 percent.
			if (activity.totalBytes != 0L) {
				activity.progressBar.setProgress((int) (activity.downloadedBytes * 100L / activity.totalBytes));
			}

			break;
		}

		super.handleMessage(msg);
	}
}
