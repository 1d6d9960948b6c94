package com.zenbevio.pay.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.Gson;

import org.json.JSONObject;

public class BaseHelper {

	/** 对象转 JSON 串 */
	public static String toJSONString(Object object) {
		return new Gson().toJson(object);
	}

	/** JSON 串转对象，解析不了时返回空对象 */
	public static JSONObject string2JSON(String str) {
		try {
			return new JSONObject(str);
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	/** 提示对话框 */
	public static void showDialog(Activity context, String title, String message, int icon) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}
}
