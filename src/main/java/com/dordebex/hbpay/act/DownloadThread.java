/*
 * Worker thread that downloads one game's APK to its file through HotGameActivity.downloadApk. It
 * registers itself in ThreadRegistry while it runs and unregisters in finally, so it is removed
 * even when the download throws.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.core.FileInfo;
import com.dordebex.hbpay.util.ThreadRegistry;

final class DownloadThread extends Thread {
	final DownloadClickListener owner;
	private final String action;
	private final FileInfo game;

	DownloadThread(DownloadClickListener aowner, String aaction, FileInfo agame) {
		owner = aowner;
		action = aaction;
		game = agame;
	}

	@Override
	public final void run() {
		ThreadRegistry.register(this);
		try {
			// Only the download label triggers work; any other action leaves the thread doing
			// nothing.
			if (action.equals("下载")) {
				HotGameActivity.downloadApk(owner.owner.activity, game.getSavePath(),
						game.getFile());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			ThreadRegistry.unregister(this);
		}
	}
}
