/*
 * Parses JSON text into a Map<String, Object> with Gson and the MapTypeToken type, wrapped in a
 * JSONResponse. Null input, text starting with an XML declaration, and unparseable text all
 * produce a JSONResponse over a null map.
 */
package com.dordebex.hbpay.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dordebex.hbpay.bean.JSONResponse;

import java.util.Map;

public final class JsonResponseParser {
	public static JSONResponse parseJson(String paramString) {
		Gson localGson = new GsonBuilder().create();
		Object localObject = null;
		Map localMap;
		if (paramString == null)
			return new JSONResponse((Map) localObject);
		if (paramString.startsWith("<?xml ")) {
			return new JSONResponse((Map) localObject);
		}
		try {
			localMap = (Map) localGson.fromJson(paramString,
					new MapTypeToken().getType());
			localObject = localMap;
			return new JSONResponse((Map) localObject);
		} catch (Exception localException) {
			// The raw text is printed to standard output before the trace, then the null map is
			// wrapped below.
			System.out.println(new StringBuilder("error json:").append(paramString)
					.toString());
			localException.printStackTrace();
		}
		return new JSONResponse((Map) localObject);
	}
}
