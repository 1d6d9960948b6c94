/*
 * Wraps the telephony and Wi-Fi system services, taken once from a Context, in one lazily created
 * shared instance and reads device and subscriber identifiers from them. getUniqueId joins device
 * ID and subscriber ID, falls back to the Wi-Fi MAC address when both are empty, and hashes the
 * result into a UUID-style string, so equal inputs always give the same ID.
 */
package com.zenbevio.secure.customize.tc58.image;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 设备信息
 */
public final class DeviceInfo {

	/**
	 * 电话管理
	 */
	private TelephonyManager telephonyManager;

	/**
	 * 操作系统版本
	 */
	public static String osVersion = Build.VERSION.RELEASE;
	
	/**
	 * WiFi管理
	 */
	private WifiManager wifiManager;

	/**
	 * 单例模式
	 */
	private static DeviceInfo instance = null;
	
	/**
	 * Both services are fetched only here, so every later call uses the services of the first
	 * Context passed in.
	 */
	private DeviceInfo(Context context) {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}
	
	/**
	 * 单例模式
	 */
	public static DeviceInfo getInstance(final Context context) {
		// Once the instance exists, the context argument of later calls is ignored.
		if(instance == null) {
			instance = new DeviceInfo(context);
		}
		return instance;
	}

	/**
	 * 设备号-IMEI码
	 */
	public final String getDeviceId() {
		return telephonyManager.getDeviceId();
	}

	/**
	 * 用户识别码-IMSI码
	 */
	public final String getSubscriberId() {
		return telephonyManager.getSubscriberId();
	}
	
	/**
	 * 获取唯一ID
	 */
	public final String getUniqueId() {
		String imei = telephonyManager.getDeviceId();
		String imsi = telephonyManager.getSubscriberId();
		imei = CommonUtils.isEmpty(imei) ? "" : imei;
		imsi = CommonUtils.isEmpty(imsi) ? "" : imsi;
		String uniqueId = imei+imsi;
		if (CommonUtils.isEmpty(uniqueId)) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
	    	uniqueId = wifiInfo != null && wifiInfo.getMacAddress() != null ? wifiInfo.getMacAddress() : "";
		}
        // Both UUID halves come from the one 32-bit hash h, widened with sign extension; e.g. h =
        // 1 gives high bits 1 and low bits 0x0000000100000001, while a negative h fills the upper
        // half of both with ones.
        UUID u = new UUID(uniqueId.hashCode(), ((long)uniqueId.hashCode() << 32) | uniqueId.hashCode());
        uniqueId = u.toString();
        System.out.println("uniqueId:" + uniqueId);
		return uniqueId;
	}
	
	/**
	 * 获取Mac地址
	 */
	public final String getMacAddress() {
    	WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    	return wifiInfo != null ? wifiInfo.getMacAddress() : "";
    }
	
}
