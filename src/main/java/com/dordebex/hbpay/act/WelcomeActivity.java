/*
 * Splash screen that shows a saved start image. If a network is available it requests the system
 * config, which WelcomeConfigCallback receives as raw text; without a network it offers network
 * settings or exit. The static helpers take the activity as an argument. isStartupReady checks
 * that the start image service binder exists, and goToMain runs the version check and then leaves
 * for the guide or main screen. One dialog field is reused for the network, retry and upgrade
 * prompts, and the back key does nothing.
 */
package com.dordebex.hbpay.act;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.CustomAlertDialog;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.response.RawTextParser;
import com.dordebex.hbpay.service.StartImageService;
import com.dordebex.hbpay.update.ApkDownloadController;
import com.dordebex.hbpay.util.ImageUtil;
import com.dordebex.hbpay.util.NetUtil;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.vo.VersionVo;

import java.io.File;
import java.util.Iterator;

public class WelcomeActivity extends BaseActivity {
	private ImageView startImage;
	SharedPreferences preferences;
	CustomAlertDialog dialog;

	// 有新版本时弹出升级对话框并返回false，否则返回true
	boolean checkVersion() {
		VersionVo versionvo = application.getLatestVersion();
		// 相差超过一个版本时强制升级
		if (versionvo.getVersionCode() - application.getVersionCode() > 1) {
			versionvo.setVersionUpdate("YES");
		}
		// If the latest version is equal or older, the method returns true at once and startup
		// continues.
		if (versionvo.getVersionCode() > application.getVersionCode()) {
			StringBuffer buffer = new StringBuffer("");
			buffer.append("最新版本号：" + versionvo.getVersionName() + "\n");
			buffer.append("优化内容:\n");
			Iterator iterator = versionvo.getVersionInfo().iterator();
			while (iterator.hasNext()) {
				buffer.append("    " + (String) iterator.next() + "\n");
			}
			dialog = CustomAlertDialog.create(this, "版本升级", buffer.toString());
			dialog.setCancelable(false);
			dialog.setConfirmButton("升级", new ApkDownloadController(this, dialog));
			// Only an explicit "no", in any case, adds the skip button. Because the dialog cannot
			// be cancelled, upgrading is then the only way out.
			if (versionvo.getVersionUpdate().equalsIgnoreCase("no")) {
				dialog.setCancelButton("暂不升级", new SkipUpgradeListener(this));
			}
			dialog.show();
			return false;
		}
		return true;
	}

	// 未浏览过引导页时先进入引导页
	void enterNextScreen() {
		// appGuideBrowsed defaults to false, so a fresh install always sees the guide first. Both
		// paths call finish(), so the splash screen is not left behind the next screen.
		if (preferences.getBoolean("appGuideBrowsed", false)) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		} else {
			startActivity(new Intent(this, GuideActivity.class));
			finish();
		}
	}

	// 启动图片服务
	StartImageService getLoader() {
		return application.getServiceBinder();
	}

	// 启动图片服务已连接才继续，否则提示重试
	static boolean isStartupReady(WelcomeActivity activity) {
		if (activity.getLoader() != null) {
			return true;
		}
		activity.dialog = CustomAlertDialog.createWithButtons(activity, "提示", "程序初始化中，请重试！",
				"重试", new RetryConfigDialogListener(activity),
				"退出", new ExitAppDialogListener(activity));
		// Touches outside the dialog are ignored, so the user must choose retry or exit.
		activity.dialog.setCanceledOnTouchOutside(false);
		activity.dialog.show();
		return false;
	}

	// 检查版本，无需升级时进入下一界面
	static void goToMain(WelcomeActivity activity) {
		if (activity.checkVersion()) {
			activity.enterNextScreen();
		}
	}

	// 禁止用户使用返回键
	@Override
	public void onBackPressed() {
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_welcome);
		this.setShowTitle(false);
		this.setShowMenu(false);
		startImage = (ImageView) findViewById(R.id.iv_start);
		preferences = this.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		// An empty stored name means no start image. Otherwise the name is resolved against the
		// image directory and used only if the file exists, and the layout's own image stays in
		// place when it does not.
		String fileName = preferences.getString("appStartImageName", "");
		if (!fileName.equals("")) {
			fileName = ImageUtil.getImageDir().concat(fileName);
		    File imageFile = new File(fileName);
		    if (imageFile.exists()) {
		    	Bitmap bitmap = ImageUtil.loadBitmap(fileName);
				startImage.setImageBitmap(bitmap); // 如果存在图片文件，则读取其作为启动图片
		    }
		}
		if (NetUtil.isNetworkAvailable(this)) {
			RequestConfig config = new RequestConfig(R.string.url_SystemConfig, this,
					null, new RawTextParser());
			super.startRequest(config, new WelcomeConfigCallback(this), false);
		} else {
			dialog = CustomAlertDialog.createWithButtons(this, "网络异常", "未检测到网络，请设置网络后重试！", 
					"设置", new OpenWirelessSettingsListener(this),
					"退出", new ExitAppDialogListener(this));
			// Touches outside the dialog are ignored, so the user must open settings or exit.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}		
}
