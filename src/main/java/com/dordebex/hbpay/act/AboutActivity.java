/*
 * Shows an about screen with a title bar, the installed version name of this app, and two click
 * targets: one closes the screen and one opens the phone dialer with a fixed number.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;

public class AboutActivity extends BaseActivity {
	private TextView versionText;
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.about);
		
		//设置 标题栏
		setTitleBarEnabled(true);		
		if(isTitleBarEnabled()) {
			showTitleLeft();
			setTitleRightVisibility(View.VISIBLE);
			showTitleCenter();
			setTitleText("关于");    //标题
		}
		
		//设置应用实际版本号
		versionText = (TextView) findViewById(R.id.versionText);
		// If the package lookup throws for any reason, the version label falls back to the literal
		// "1.0" instead of keeping its layout text.
		try {			
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 8192);
			versionText.setText(pi.versionName);
		} catch (Exception ex) {
			versionText.setText("1.0");
		}
		
	}
	
	/**
	 * Only two view ids are handled here and any other id is ignored; ACTION_DIAL only fills in
	 * the dialer, so the user still has to place the call.
	 */
	public void viewOnClick(View v) {
		int viewId = v.getId();
		if(viewId  == R.id.img_return){//Click实现返回按钮
			finish();
		}else if (viewId == R.id.contactUs) {
			Uri uri = Uri.parse("tel:12345678");  
			Intent it  = new Intent(Intent.ACTION_DIAL, uri);  
			startActivity(it);  
		}
	}

}
