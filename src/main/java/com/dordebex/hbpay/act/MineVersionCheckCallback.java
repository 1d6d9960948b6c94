/*
 * Response callback for the version check on MineActivity. It dismisses the loading indicator,
 * builds a description from the returned version name and change lines, and compares the server's
 * version code with accountInfo's current code. If the server's code is not higher, a toast is
 * shown. Otherwise a dialog is shown with an upgrade button, plus a skip button only when
 * versionUpdate is "no".
 */
package com.dordebex.hbpay.act;

import android.widget.Toast;

import com.dordebex.hbpay.CustomAlertDialog;
import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.update.ApkDownloadController;
import com.dordebex.hbpay.vo.ResponseErrorVo;
import com.dordebex.hbpay.vo.VersionVo;

final class MineVersionCheckCallback implements ResponseCallback {
	final MineActivity activity;

	MineVersionCheckCallback(MineActivity mineActivity) {
		this.activity=mineActivity;
	}
	
	@Override
	public void onError(ResponseErrorVo errorVo) {
		activity.dismissLoading();									
	}

	@Override
	public void onSuccess(Object result) {
		VersionVo vo = (VersionVo)result;
		activity.dismissLoading();	
		
		StringBuffer buf = new StringBuffer("");
		buf.append("最新版本号："+vo.getVersionName()+"\n");
		buf.append("优化内容:"+"\n");
		// Each change line is indented by four spaces and ends with a newline.
		for (String s : vo.getVersionInfo())
			buf.append("    "+s+"\n");				
		// Equal codes count as current, so server 12 against current 12 gives the toast and no
		// dialog.
		if (vo.getVersionCode() <= activity.accountInfo.getCurrentVersionCode()) 
		{				
			Toast.makeText(activity, "已经是最新版本了", Toast.LENGTH_SHORT).show();
		} 
		else 
		{				
			activity.versionDialog = CustomAlertDialog.create(activity, "版本升级", buf.toString());
			// ApkDownloadController handles the upgrade click and is given the dialog along with
			// the activity.
			activity.versionDialog.setPositiveButton("升级", new ApkDownloadController(activity,activity.versionDialog));							
			// Any other value leaves only the upgrade button. A null value would throw a
			// NullPointerException here, because the method is called on it.
			if (vo.getVersionUpdate().equalsIgnoreCase("no")) 
			{
				activity.versionDialog.setNegativeButton("暂不升级", new MineVersionCancelListener(this));								
			}
			activity.versionDialog.show();
		}
	}

}
