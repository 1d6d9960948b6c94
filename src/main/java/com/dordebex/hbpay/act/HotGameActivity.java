/*
 * Lists hot games fetched page by page from the server and lets the user download, install or run
 * each one. loadInstalledApps builds the non-system package list that resolveAppState matches
 * against, so it must run before any game's state is resolved. downloadApk streams the apk into a
 * file and reports through the handler: message 0 at start, 1 per chunk, 2 on completion and 3
 * with an error code in arg1. It shares downloading, downloadedBytes, totalBytes and apkFile with
 * onBackPressed, stopDownload and installApk. onRestart flips an "install" button to "run" once
 * the package shows up.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.FileInfo;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.model.MenuItem;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.KeyboardUtil;
import com.dordebex.hbpay.widget.CustomPrograss;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotGameActivity extends BaseActivity {

	LinearLayout listLayout = null;
	private View footerView;
	/**
	 * Paging only requests another page while currentPage < maxPage; with both at 1, load-more
	 * does nothing until maxPage is raised.
	 */
	int maxPage = 1, currentPage = 1;
	Button loadMoreButton, actionButton = null;

	CustomPrograss progressBar = null;
	LinearLayout contentLayout;
	String downloadUrl;
	String appDir, installedPackage;
	File apkFile;
	/**
	 * downloadedBytes grows by each chunk written and only returns to 0 through
	 * resetDownloadedBytes; totalBytes is the response's Content-Length.
	 */
	long downloadedBytes = 0, totalBytes;
	/**
	 * Cancel flag for the read loop, which checks it on every chunk; stopDownload and
	 * onBackPressed clear it.
	 */
	boolean downloading = false;
	ArrayList<MenuItem> installedApps;

	private Handler handler = new HotGameHandler(this);

	private TextView titleText;

	// Sets and returns the action label of a game: run when installed, install
	// when the apk is already downloaded, otherwise download.
	static String resolveAppState(HotGameActivity activity, FileInfo game) {
		// The game's description holds a package name, compared case-insensitively with installed
		// package names. An installed game returns early and never gets setFile.
		String packageName = game.getDescription();
		String state;
		for (int i = 0; i < activity.installedApps.size(); i++) {
			if (activity.installedApps.get(i).getDescription().equalsIgnoreCase(packageName)) {
				state = "运行";
				game.setRemark("运行");
				return state;
			}
		}
		CommonUtils.getInstance();
		// The expected apk lives in appDir, named from the game's save path passed through
		// toFileName plus ".apk"; its existence alone decides "install" versus "download".
		String apkPath = activity.appDir + File.separator + CommonUtils.toFileName(game.getSavePath()) + ".apk";
		File apk = new File(apkPath);
		if (apk.exists()) {
			state = "安装";
		} else {
			state = "下载";
		}
		game.setFile(apk);
		game.setRemark(state);
		return state;
	}

	// Downloads the apk into the given file, reporting progress through the handler.
	static void downloadApk(HotGameActivity activity, String url, File file) {
		FileOutputStream out = null;
		try {
			activity.downloading = true;
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream is = connection.getInputStream();
			connection.connect();
			// getContentLength gives -1 when the length is unknown, so an unknown or zero-length
			// body is reported as error code 0.
			activity.totalBytes = connection.getContentLength();
			if (activity.totalBytes < 1 || is == null || connection.getResponseCode() >= 400) {
				activity.notifyError(0);
				return;
			}
			// The start message goes out before the target file is deleted and recreated.
			activity.notifyProgress(0);
			if (file.exists()) {
				file.delete();
			}
			try {
				file.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
			out = new FileOutputStream(file);
			// Each 256-byte chunk posts one progress message, so a 1,048,576-byte apk posts 4096
			// of them.
			byte[] buffer = new byte[256];
			while (true) {
				int read = is.read(buffer);
				// The loop ends at end of stream or when downloading is cleared; a cancelled
				// download leaves a partial file behind.
				if (read == -1 || !activity.downloading) {
					break;
				}
				out.write(buffer, 0, read);
				activity.downloadedBytes += read;
				activity.notifyProgress(1);
			}
			connection.disconnect();
			is.close();
			out.flush();
			// The completion message is sent only when the loop was not cancelled.
			if (activity.downloading) {
				activity.notifyProgress(2);
			}
		} catch (Exception e) {
			// Any exception during connect, read or write is reported as error code 1.
			activity.notifyError(1);
			e.printStackTrace();
		} finally {
			try {
				// out is still null if the failure came before the stream opened; the empty catch
				// absorbs that.
				out.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Disables load-more and shows a loading label before posting; the request carries only
	 * PageIndex.
	 */
	private void loadPage(int pageIndex) {
		DialogUtil.showLoading(this);

		if (loadMoreButton != null) {
			loadMoreButton.setEnabled(false);
			loadMoreButton.setText("正在加载...");
		}

		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("PageIndex", pageIndex);
		String url = AppConfig.getInstance().getServerUrl() + "hotgame/getInfo";
		HttpHelper.postXml(url, maps, new HotGameListCallback(this));
	}

	/**
	 * The message type is the handler's what: 0 start, 1 chunk written, 2 finished; errors go
	 * through notifyError as type 3.
	 */
	final void notifyProgress(int msgType) {
		Message m = new Message();
		m.what = msgType;
		handler.sendMessage(m);
	}

	static void resetDownloadedBytes(HotGameActivity activity) {
		activity.downloadedBytes = 0;
	}

	final void notifyError(int errorCode) {
		Message m = new Message();
		m.what = 3;
		m.arg1 = errorCode;
		handler.sendMessage(m);
	}

	/**
	 * Hands apkFile to the system package installer as a file Uri, so apkFile must already be set.
	 */
	static void installApk(HotGameActivity activity) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(activity.apkFile), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}

	static void stopDownload(HotGameActivity activity) {
		activity.downloading = false;
	}

	/**
	 * Rebuilds installedApps from scratch, skipping packages with no versionName and system apps.
	 * Each entry stores the package name as description and the versionCode in iconResId.
	 */
	private void loadInstalledApps() {
		installedApps = new ArrayList<MenuItem>();
		List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);

		MenuItem item = new MenuItem();

		for (int i = 0; i < packages.size(); i++) {

			PackageInfo info = packages.get(i);
			if (info.versionName == null)
				continue;
			if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
				continue;

			item = new MenuItem();
			item.setIcon(info.applicationInfo.loadIcon(getPackageManager()));
			item.setTitle(info.applicationInfo.loadLabel(getPackageManager()).toString());
			item.setDescription(info.packageName);
			item.setIconResId(info.versionCode);
			item.setSubtitle(info.versionName);
			installedApps.add(item);
		}
	}

	@Override
	public void onBackPressed() {
		// Clearing the flag stops a running download loop; the apk is deleted only if some bytes
		// had arrived.
		downloading = false;
		if (downloadedBytes != 0 && apkFile.exists()) {
			apkFile.delete();
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_hotgame);
		ActivityHolder.setActivity(this);
		loadInstalledApps();

		// Uses external storage when mounted, otherwise the app cache directory; mkdirs below
		// creates the folder when missing.
		appDir = "";
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
			appDir = Environment.getExternalStorageDirectory() + File.separator + "/hbpay/app/";
		else
			appDir = getCacheDir().getAbsolutePath() + File.separator + "/hbpay/app/";

		File dirWork = new File(appDir);
		if (!dirWork.exists())
			dirWork.mkdirs();

		titleText = (TextView) this.findViewById(R.id.top_title);
		titleText.setText(R.string.hotgame_title);

		listLayout = (LinearLayout) this.findViewById(R.id.list_contents);
		// The footer with its hidden load-more button is added to the list only once.
		if (footerView == null) {
			footerView = View.inflate(this, R.layout.act_store_footer, null);
			loadMoreButton = (Button) footerView.findViewById(R.id.action_button);
			loadMoreButton.setVisibility(View.GONE);
			listLayout.addView(footerView);
		}
		contentLayout = (LinearLayout) this.findViewById(R.id.content_view);
		// Installed packages are already loaded here, so the first page can resolve each game's
		// state.
		loadPage(1);
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// Returning to the screen, for example from the installer, rechecks installed packages
		// only when the button still reads "install", matching installedPackage.
		if (actionButton != null)
			if (actionButton.getText().equals("安装")) {

				loadInstalledApps();

				for (int i = 0; i < installedApps.size(); i++) {

					if (installedApps.get(i).getDescription().equalsIgnoreCase(installedPackage)) {
						actionButton.setText("运行");
						break;
					}

				}
			}

	}

	/**
	 * Only the load-more button is handled; always returns true.
	 */
	public boolean viewOnClick(View v) {

		int id = v.getId();
		KeyboardUtil.hideKeyboard(HotGameActivity.this, v);
		
		if (id == R.id.action_button) {
			if (currentPage < maxPage) {
				currentPage++;
				loadPage(currentPage);
			}
		}
		return true;
	}

}
