/*
 * Worker thread that runs HotGameActivity.installApk for the APK file DownloadClickListener stored
 * on the activity, registering itself in ThreadRegistry for the duration.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.util.ThreadRegistry;

final class InstallThread extends Thread {
	final DownloadClickListener owner;

	InstallThread(DownloadClickListener aowner) {
		owner = aowner;
	}

	@Override
	public final void run() {
		ThreadRegistry.register(this);
		try {
			// Any exception is only printed, and finally still unregisters the thread.
			HotGameActivity.installApk(owner.owner.activity);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			ThreadRegistry.unregister(this);
		}
	}
}
