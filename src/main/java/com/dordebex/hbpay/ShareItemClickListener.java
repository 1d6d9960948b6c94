/*
 * On a platform pick, swaps the picker for the edit dialog, refills the content from the share
 * config, updates the send button and counter, and installs the send listener that matches the
 * grid position.
 */
package com.dordebex.hbpay;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.framework.Platform;

final class ShareItemClickListener implements AdapterView.OnItemClickListener{
	final ShareActivity activity;
	
	ShareItemClickListener(ShareActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.pickerDialog.hide();
		activity.shareDialog.show();
		activity.contentEdit.setText(activity.shareConfig.getContent());
		// Setting the text fires ContentWatcher as well; these lines set the same enabled state
		// and count. For example, a default of 30 characters shows 110.
		if (TextUtils.isEmpty(activity.contentEdit.getText().toString())) {
			activity.sendButton.setEnabled(false);
		} else {
			activity.sendButton.setEnabled(true);
		}
		activity.countView.setText(String.valueOf(140 - (activity.contentEdit.getText().toString().length())));
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(1);
		// A position outside 0 to 3 keeps whatever send listener was installed before.
		switch (position) {
		case 0:
			activity.sendButton.setOnClickListener(new WechatShareListener(this));
			break;
		case 1:
			activity.sendButton.setOnClickListener(new WechatMomentsShareListener(this));
			break;
		case 2:
			activity.sendButton.setOnClickListener(new QqShareListener(this));
			break;
		case 3:
			activity.sendButton.setOnClickListener(new QzoneShareListener(this));
			break;
		}
	}

}
