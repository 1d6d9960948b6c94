package com.zenbevio.ytmall.util;

import android.content.Context;

import com.zenbevio.secure.customize.tc58.image.DeviceInfo;

/**
 * 请求附带的设备信息：IMEI、IMSI、MAC
 */
public final class DeviceUtils {

	private static DeviceUtils instance = null;

	private final DeviceInfo deviceInfo;

	private DeviceUtils(Context context) {
		deviceInfo = DeviceInfo.getInstance(context);
	}

	public static DeviceUtils getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceUtils(context);
		}
		return instance;
	}

	public static DeviceUtils getDeviceInfo(Context context) {
		return getInstance(context);
	}

	public static String getImei(Context context) {
		return DeviceInfo.getInstance(context).getDeviceId();
	}

	public String getImsi() {
		return deviceInfo.getSubscriberId();
	}

	public String getMac() {
		return deviceInfo.getMacAddress();
	}
}
