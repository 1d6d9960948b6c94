/*
 * Handles the action button of one game row in the hot game list. It copies that row's views and
 * game data into shared fields on the activity, then picks download, install or launch from the
 * button's current label and runs the work on a separate thread. HotGameHandler and the install
 * code later read those same activity fields, so only one row can be active at a time.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.widget.Button;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.FileInfo;
import com.dordebex.hbpay.widget.CustomPrograss;

final class DownloadClickListener implements View.OnClickListener {
	final HotGameListCallback owner;
	private final View itemView;
	private final FileInfo game;

	DownloadClickListener(HotGameListCallback aowner, View aitemView, FileInfo agame) {
		owner = aowner;
		itemView = aitemView;
		game = agame;
	}

	@Override
	public final void onClick(View view) {
		// A new action starts only when no download is running and no bytes are counted; otherwise
		// the user just gets a toast naming the game in progress.
		if (((!owner.activity.downloading) && (owner.activity.downloadedBytes == 0L))) {
			// These activity fields must be set before any thread starts, because the handler and
			// installApk read them rather than this row.
			owner.activity.actionButton = ((Button) itemView
					.findViewById(R.id.game_action_btn));
			owner.activity.progressBar = ((CustomPrograss) itemView
					.findViewById(R.id.game_progress_bar));
			owner.activity.apkFile = game.getFile();
			owner.activity.downloadUrl = game.getUrl();
			// The description field carries the package name used for launching.
			owner.activity.installedPackage = game.getDescription();
			String action = owner.activity.actionButton.getText().toString()
					.trim();

			// The button label drives the choice: "下载" downloads, "安装" installs, any other label
			// launches the game.
			if (action.equals("下载")) {
				// The progress bar takes the button's place until HotGameHandler swaps them back.
				owner.activity.progressBar.setVisibility(View.VISIBLE);
				owner.activity.actionButton.setVisibility(View.GONE);

				DownloadThread downloadTask = new DownloadThread(this, action, game);
				downloadTask.start();
			} else if (action.equals("安装")) {
				InstallThread installTask = new InstallThread(this);
				installTask.start();
			} else {
				DialogUtil.showToast("正在打开游戏(" + game.getUrl() + ")，请稍后...");

				LaunchGameThread launchTask = new LaunchGameThread(this, game);
				launchTask.start();
			}
		} else {
			DialogUtil.showToast("正在下载游戏("
					+ owner.activity.downloadUrl + ")，请稍后...");
		}
	}
}
