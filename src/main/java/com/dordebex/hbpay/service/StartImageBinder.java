package com.dordebex.hbpay.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.util.ImageUtil;
import com.dordebex.hbpay.vo.RequestConfig;

import java.util.HashMap;

/**
 * Binder returned by ECServiceManager; it runs the start-image fetch using that service as
 * context.
 */
final class StartImageBinder extends Binder implements StartImageService {
	final ECServiceManager manager;
	
	StartImageBinder(ECServiceManager manager) {
		this.manager = manager;
	}

	@Override
	public final void loadStartImage() {
		// 取得首选项
		SharedPreferences settings = this.manager.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		// 启动图片名称
		String pictureName = ((ECApplication)this.manager.getApplication()).getSystemInfo().getAppStartImageName().trim();
		// 判断是否有图片
		if(!pictureName.equalsIgnoreCase("")) { 
			// 更新首选项
			SharedPreferences.Editor editor = settings.edit();
			// The name is saved before the fetch, so it stays stored even if loading later fails.
			editor.putString("appStartImageName", pictureName);
			editor.commit();
			// 请求参数
			HashMap<String, String> param = new HashMap<String, String>();
			// Sends the layout width as the resolution, presumably so the server can size the
			// image.
			param.put("Resoluation", Integer.toString(ECApplication.getLayoutWidth()));
			param.put("PictureName",pictureName);
			// 网络参数
			RequestConfig config = new RequestConfig(R.string.url_Start_Image, manager, param,null);
			// 本地启动图片的路径
			String pictureLocalPath = ImageUtil.getImageDir().concat(pictureName);
			// 加载图片
			ImageUtil.loadOrFetch(pictureLocalPath, config, null);
		}
	}
}
