package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the ShareSDK entry point (the real SDK is not served by any registry): hands out
 * the platforms by name. Only the members the app calls.
 */
public class ShareSDK {
	private static boolean started;

	public static void initSDK(Context context) {
		started = true;
	}

	public static void stopSDK(Context context) {
		started = false;
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(context, name);
	}

	static boolean isStarted() {
		return started;
	}
}
