package com.dordebex.hbpay.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求工具：以表单方式向 base_url + 请求类型对应的路径提交参数，响应交给请求的解析器
 */
public final class NetUtil {

	/** 是否有可用网络 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isOnline(Context context) {
		return isNetworkAvailable(context);
	}

	/** 参数编码为 UTF-8 表单数据 k=v&k=v */
	public static String encodeParams(HashMap<String, String> params) {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			try {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					if (sb.length() > 0) {
						sb.append('&');
					}
					sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
					if (entry.getValue() != null) {
						sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
					}
				}
			} catch (UnsupportedEncodingException e) {
			}
		}
		return sb.toString();
	}

	/**
	 * 发送请求并解析响应：返回解析结果，服务器返回错误码时返回 ResponseErrorVo；
	 * 连接失败时响应为空，由解析器给出"服务器无响应"
	 */
	public static Object sendRequest(RequestConfig request) {
		Context context = request.context;
		String url = context.getString(R.string.base_url) + context.getString(request.kind);
		String text = null;
		try {
			text = post(url, encodeParams(request.params));
		} catch (IOException e) {
		}
		Object result = request.callback.parse(text);
		ResponseErrorVo error = request.callback.getError();
		if (error.getRespCode() != 0) {
			return error;
		}
		return result;
	}

	public static Object execute(RequestConfig request) {
		return sendRequest(request);
	}

	private static String post(String url, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		InputStream in = null;
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("User-Agent", UserAgent.getUserAgent());
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
			writer.write(body);
			writer.flush();
			writer.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), "UTF-8");
		} finally {
			IoUtil.closeAll(in);
			conn.disconnect();
		}
	}
}
