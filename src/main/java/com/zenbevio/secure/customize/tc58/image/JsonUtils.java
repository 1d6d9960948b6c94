/*
 * Converts plain Java objects into JSONObject or name-value lists by reflection, and wraps common
 * org.json calls so callers never see JSONException. toJsonString calls toJsonObject, which takes
 * its entries from toNameValuePairs reading an object's public getters. parseJson, optString and
 * putString substitute an empty object or empty string where org.json would fail or a null object
 * is passed.
 */
package com.zenbevio.secure.customize.tc58.image;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

	/**
	 * 对象转Json字符串。
	 * @param object 要转换的对象
	 * @return 字符串形式的对象
	 */
	public static String toJsonString(Object object) {
		JSONObject jsonObject = JsonUtils.toJsonObject(object);
		
		// Returns "" when no object is produced, and "{}" for an object with no usable getters.
		return (jsonObject != null)?jsonObject.toString():"";
	}
	
	/**
	 * 将一个对象转换为Json对象。
	 * @param object 要转换的对象
	 * @return Json对象
	 * 
	 */
	public static JSONObject toJsonObject(Object object) {
		JSONObject jsonObject = new JSONObject();
		
		try {
			List<NameValuePair> params = toNameValuePairs(object);
			
			for (NameValuePair param : params) {
				// Failures in put are logged and the remaining pairs are still added.
				jsonObject.put(param.getName(), param.getValue());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		return jsonObject;
	}

	/**
	 * 将一个对象的int和String类型getter的值转换为一个List的NameValuePair。
	 * 
	 * @param form 要转换的对象
	 * @return 一个List的NameValuePair
	 * 
	 */
	private static List<NameValuePair> toNameValuePairs(Object form) {
		
		List<NameValuePair> params = null;
		
		if(form != null) {
			params = new ArrayList<NameValuePair>();
			
			// getMethods lists public methods, including inherited ones, in no guaranteed order. A
			// getter that needs arguments fails in invoke with IllegalArgumentException, which is
			// logged and the getter skipped.
			Method[] methods = form.getClass().getMethods();
			for(Method method : methods) {
				if(method != null && method.getName().startsWith("get") && !method.getName().startsWith("getClass")) {
					String value = "";
					try {
						String strType = method.getReturnType().getSimpleName();
						// Only primitive int and String getters are read. Other return types,
						// including Integer, leave value as the empty literal and are skipped
						// below.
						if(strType.equalsIgnoreCase("int")) {
							int intValue = 0;
							try {
								intValue = (Integer) method.invoke(form);
							} catch (InvocationTargetException e) {
								Log.e("InvocationTargetException",e.getMessage(),e);
							}
							value = String.valueOf(intValue);
						} else if(strType.equalsIgnoreCase("String")) {
							try {
								value = (String) method.invoke(form);
							} catch (InvocationTargetException e) {
								Log.e("InvocationTargetException",e.getMessage(),e);
							}
						}
						
						// Null String results are skipped, so keys for null fields never appear in
						// the output.
						if(value != null && value != "") {
							String name = method.getName().replaceFirst("get", "");
							if(name.length() > 0) {
								// The property name is the getter name without "get" and with its
								// first letter lower-cased, so getUserName becomes "userName".
								name = String.valueOf(name.charAt(0)).toLowerCase() + name.substring(1);
							}
							params.add(new BasicNameValuePair(name, value));
						}							
					} catch (IllegalArgumentException e) {
						Log.e("IllegalArgumentException",e.getMessage(),e);
					} catch (IllegalAccessException e) {
						Log.e("IllegalAccessException",e.getMessage(),e);
					}
				}
			}
		}
		return params;
	}
	
	

	public static JSONObject parseJson(String jStr){
		JSONObject jObject = null;
		try {
			jObject = new JSONObject(jStr);
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON yields an empty object instead of null, so callers can read from the
			// result without a null check.
			jObject = new JSONObject();
		}
		return jObject;
	}
	
	public static String optString(JSONObject jObject,String key){
		// A null object gives "". For a missing key, org.json's optString also returns "".
		return jObject == null?"":jObject.optString(key);
	}
	
	/**
	 * A null object is replaced by a new one, so callers must use the returned reference to keep
	 * the value.
	 */
	public static JSONObject putString(JSONObject jObject,String key,String value){
		if(jObject == null){
			jObject = new JSONObject(); 
		}
		try {
			jObject.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObject;
		
	}
	
}
