/*
 * Network helpers. openConnection returns an HttpURLConnection only when the device reports an
 * active network. postImage and postXml turn a parameter map into a small XML request body and
 * hand it, with the target URL, to a newly started thread. Relative URLs are completed with
 * AppConfig's base URL. A static initializer chooses a platform id when the class loads, and
 * isImageCached checks for a saved image on external storage.
 */
package com.dordebex.hbpay.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.ImageView;

import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.KeyboardUtil;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

/**
 * HttpHelper<br/>
 * 
 */
public final class HttpHelper {
	
	/** 终端ID */
	private static String platformId;
	/** 服务端地址 */
	public static String baseUrl = null;

	static {
		// Runs once, when HttpHelper is first used; a null device id falls back to the literal
		// "android".
		String deviceId = KeyboardUtil.getDeviceId(ActivityHolder.getActivity());
		if (deviceId != null) {
			platformId = deviceId;
		} else {
			platformId = "android";
		}
	}

	/**
	 * 打开HTTP连接，无可用网络时返回null<br/>
	 * 
	 * @param context
	 *            程序上下文
	 * @param url
	 *            请求地址
	 * @return HTTP连接
	 */
	public static HttpURLConnection openConnection(Context context, URL url) {

		// Null is returned both when there is no active network and when url.openConnection
		// throws, because the exception is swallowed; callers have to check for null.
		NetworkInfo networkInfo = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		HttpURLConnection connection = null;
		if (networkInfo != null) {
			try {
				connection = (HttpURLConnection) url.openConnection();
			} catch (Exception e) {

			}
		}

		return connection;
	}

	/**
	 * 发出异步的图片下载请求<br/>
	 * 
	 * @param fileName
	 *            文件名
	 * @param view
	 *            显示图片的ImageView
	 */
	public static void loadImage(String fileName, ImageView view) {

		// Each call starts its own thread; nothing here pools or queues requests.
		ImageLoadThread imageLoadThread = new ImageLoadThread(fileName, view);

		imageLoadThread.start();

	}

	/**
	 * post 请求图片<br/>
	 * 
	 * @param fileName
	 *            文件名
	 * @param view
	 *            显示图片的ImageView
	 * @param requestUrl
	 *            请求地址
	 * @param parameters
	 *            HTTP请求参数
	 */
	public static void postImage(String fileName, ImageView view, String requestUrl,
			Map<String, Object> parameters) {
		// URLs starting with "http", which includes https, are used as given; any other value is
		// treated as a path and appended to the base URL.
		if (!requestUrl.startsWith("http")) {
			requestUrl = AppConfig.getInstance().getBaseUrl() + requestUrl;
		}
		String postData = "";
		// A null or empty map leaves the body as an empty string, not an empty XML document.
		if (parameters != null && parameters.size() > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append("<?xml version='1.0' encoding='utf-8'?>");
			sb.append("<mcp type='request'><params>");
			for (Iterator<String> it = parameters.keySet().iterator(); it.hasNext();) {
				String key = it.next();
				// Keys are written unchanged, while values are escaped below; a null value
				// produces value=''.
				sb.append("<param id='").append(key).append("' value='");
				Object object = parameters.get(key);
				if (object != null) {
					// & is replaced first so that the entities added by the later replacements are
					// not escaped a second time: a<b&c becomes a&lt;b&amp;c.
					String param = object.toString().replace("&", "&amp;").replace("<", "&lt;")
							.replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
					sb.append(param);
				}
				sb.append("'/>");
			}
			sb.append("</params></mcp>");
			postData = sb.toString();
		}
		// The built body, URL, file name and view are handed to a new ImageLoadThread, which is
		// started at once.
		ImageLoadThread postThread = new ImageLoadThread(postData, requestUrl, fileName, view);
		postThread.start();
	}

	/**
	 * 发出异步的HTTP XML请求<br/>
	 * 
	 * @param requestUrl
	 *            请求地址
	 * @param parameters
	 *            HTTP请求参数
	 * @param callback
	 *            异步回调动作
	 */
	public static void postXml(String requestUrl, Map<String, Object> parameters,
			TextCallback callback) {
		// Same URL completion and XML body as postImage; the map's iteration order decides the
		// order of the param elements.
		if (!requestUrl.startsWith("http")) {
			requestUrl = AppConfig.getInstance().getBaseUrl() + requestUrl;
		}
		String postData = "";
		if (parameters != null && parameters.size() > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append("<?xml version='1.0' encoding='utf-8'?>");
			sb.append("<mcp type='request'><params>");
			for (Iterator<String> it = parameters.keySet().iterator(); it.hasNext();) {
				String key = it.next();
				sb.append("<param id='").append(key).append("' value='");
				Object object = parameters.get(key);
				if (object != null) {
					String param = object.toString().replace("&", "&amp;").replace("<", "&lt;")
							.replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
					sb.append(param);
				}
				sb.append("'/>");
			}
			sb.append("</params></mcp>");
			postData = sb.toString();
		}
		// The callback goes to PostRequestThread together with the body and URL; this method
		// returns before any response arrives.
		PostRequestThread postThread = new PostRequestThread(postData, requestUrl, callback);
		postThread.start();
	}

	/**
	 * 判断图片是否已在缓存中保存<br/>
	 * 
	 * @param fileName
	 *            图片名称
	 * @return 图片是否已在缓存中保存
	 */
	public static boolean isImageCached(String fileName) {
		File sdcardDir = Environment.getExternalStorageDirectory();
		// Returns true only when external storage is mounted and hbpay/img/<fileName> exists under
		// its root; an unmounted card always gives false.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File cacheFile = new File(sdcardDir + "/hbpay/img/" + fileName);
			if (cacheFile.exists()) {
				return true;
			}
		}

		return false;
	}

}
