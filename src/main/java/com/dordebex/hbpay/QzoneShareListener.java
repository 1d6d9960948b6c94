/*
 * Send-button handler that the grid's QZone item installs. It fills share parameters from the
 * share config, the dialog's title text and the edited content, adds the title URL, site and site
 * URL, and shares through the ShareSDK QZone platform with the activity as result listener. The
 * dialog hides and the toast appears without waiting for the result.
 */
package com.dordebex.hbpay;

import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

final class QzoneShareListener implements View.OnClickListener{
	final ShareItemClickListener itemListener;
	
	QzoneShareListener(ShareItemClickListener itemListener){
		this.itemListener = itemListener;
	}

	@Override
	public final void onClick(View v) {
		ShareActivity activity = itemListener.activity;
		String platformName = "QZone";
		Platform plat = ShareSDK.getPlatform(activity, platformName);
		Platform.ShareParams sp = new Platform.ShareParams();
		// Each setShareType call overwrites the last one, so the QQ/QZone branch's 4 is the type
		// sent. The Wechat branches cannot match "QZone".
		sp.setShareType(1);
		sp.setShareType(2);
		sp.setImageUrl(activity.shareConfig.getImageUrl());
		sp.setTitle(activity.titleView.getText().toString());
		sp.setText(activity.contentEdit.getText().toString());
		if (platformName.equalsIgnoreCase("QQ")
				|| platformName.equalsIgnoreCase("QZone")) {
			sp.setTitleUrl(activity.shareConfig.getTitleUrl());
			sp.setSite(activity.shareConfig.getSite());
			sp.setSiteUrl(activity.shareConfig.getSiteUrl());

			sp.setImageUrl(activity.shareConfig.getImageUrl());
			sp.setShareType(4);
		}
		if (platformName.equalsIgnoreCase("Wechat")) {
			sp.setShareType(4);
			sp.setUrl(activity.shareConfig.getTitleUrl());
		}
		if (platformName.equalsIgnoreCase("WechatMoments")) {
			sp.setShareType(4);
			sp.setUrl(activity.shareConfig.getTitleUrl());
			sp.setTitle(activity.contentEdit.getText().toString());
		}
		plat.setPlatformActionListener(activity); // 设置分享事件回调
		plat.share(sp);
		activity.shareDialog.hide();
		Toast.makeText(activity, "提交分享信息...", Toast.LENGTH_LONG).show();
	}

}
