/*
 * Worker thread that opens an installed game by asking the package manager for its launch intent,
 * using the package name held in the game's description field. It registers in ThreadRegistry
 * while running and unregisters in finally.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.core.FileInfo;
import com.dordebex.hbpay.util.ThreadRegistry;

final class LaunchGameThread extends Thread {
	final DownloadClickListener owner;
	private final FileInfo game;

	LaunchGameThread(DownloadClickListener aowner, FileInfo agame) {
		owner = aowner;
		game = agame;
	}

	@Override
	public final void run() {
		ThreadRegistry.register(this);
		try {
			// getLaunchIntentForPackage returns null when the package has no launchable activity;
			// any exception from starting it is printed and ignored.
			Intent launchIntent = owner.owner.activity
					.getPackageManager().getLaunchIntentForPackage(
							game.getDescription());

			owner.owner.activity.startActivity(launchIntent);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			ThreadRegistry.unregister(this);
		}
	}
}
