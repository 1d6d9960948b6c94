package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform (Wechat, WechatMoments, QQ, QZone). Sharing needs the
 * platform's client app on the device: without it the listener gets the client-missing error the
 * real SDK reports, with it the share is handed over and reported complete.
 */
public class Platform {
	public static final int ACTION_SHARE = 9;

	private final Context context;
	private final String name;
	private PlatformActionListener listener;

	Platform(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		if (listener == null) {
			return;
		}
		boolean wechat = name.startsWith("Wechat");
		String client = wechat ? "com.tencent.mm" : "com.tencent.mobileqq";
		if (!ShareSDK.isStarted() || !isInstalled(client)) {
			listener.onError(this, ACTION_SHARE, wechat ? new WechatClientNotExistException()
					: new QQClientNotExistException());
			return;
		}
		HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("text", params.text);
		listener.onComplete(this, ACTION_SHARE, res);
	}

	private boolean isInstalled(String pkg) {
		try {
			context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The content of one share. */
	public static class ShareParams {
		int shareType;
		String title;
		String text;
		String imageUrl;
		String titleUrl;
		String site;
		String siteUrl;
		String url;

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setTitleUrl(String titleUrl) {
			this.titleUrl = titleUrl;
		}

		public void setSite(String site) {
			this.site = site;
		}

		public void setSiteUrl(String siteUrl) {
			this.siteUrl = siteUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	/** Reported when the WeChat client is not installed. */
	public static class WechatClientNotExistException extends Exception {
	}

	/** Reported when the QQ client is not installed. */
	public static class QQClientNotExistException extends Exception {
	}
}
