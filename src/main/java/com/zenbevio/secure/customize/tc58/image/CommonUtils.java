/*
 * Static helpers for an Android client: formatting digit strings such as phone and card numbers,
 * parsing compact year-month and timestamp strings, device queries for vibration, network state
 * and app version, a drawable color filter, and request signing. The methods share no mutable
 * state and can be called in any order. Most of them rely on isEmpty, which also treats the text
 * "NULL" in any letter case as empty. signParams builds a sorted, ampersand-joined parameter
 * string using JsonUtils.optString and NameValueComparator, then hands it to Md5Signer for the
 * signature.
 */
package com.zenbevio.secure.customize.tc58.image;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommonUtils {

	/**
	 * A 4x5 color matrix in which every input weight for red, green and blue is zero, so each of
	 * those channels becomes the constant in its fifth column whatever the source color is; alpha
	 * passes through unchanged because of the single 1 in the last row.
	 */
	private static final float[] GRAYSCALE_MATRIX = new float[] {
			 0, 0, 0, 0,  136,
			 0, 0, 0, 0,  136,
			 0, 0, 0, 0,  136,
			 0, 0, 0, 1,  0
	};
	
	
	/**
	 * Expects a six-character yyyyMM-style string and takes its first four characters as the year.
	 * A null, empty, "NULL" or wrong-length input, or a non-numeric prefix that makes parseInt
	 * throw, falls back to the calendar's YEAR field.
	 */
	public static int parseYear(String strCVN2,Calendar calendar){
		int year;
		try {
			if (!isEmpty(strCVN2) && strCVN2.length() == 6)
				year=Integer.parseInt(strCVN2.substring(0, 4));
			else
				year=calendar.get(Calendar.YEAR);
		} catch (Exception e) {
			year=calendar.get(Calendar.YEAR);
		}
		
		return year;
	}
	
	/**
	 * Takes the last two characters and subtracts one to match Calendar's zero-based months, so a
	 * string ending in "07" yields 6. Any other length or a parse failure falls back to the
	 * calendar's MONTH field.
	 */
	public static int parseMonth(String strCVN2,Calendar calendar){
		int month;
		try {
			if (!isEmpty(strCVN2) && strCVN2.length() == 6)
				month=Integer.parseInt(strCVN2.substring(4, 6)) - 1;
			else
				month=calendar.get(Calendar.MONTH);
		} catch (Exception e) {
			month=calendar.get(Calendar.MONTH);
		}
		
		return month;
	}

	
	/**
 * 
 * Replaces each substring of this string that matches the literal target
 * sequence with the specified literal replacement sequence. The
 * replacement proceeds from the beginning of the string to the end, for
 * example, replacing "aa" with "b" in the string "aaa" will result in
 * "ba" rather than "ab".
 * 
 * @param source the original string which be replaced data.
 * @param target the sequence of char values to be replaced. 
 * @param replacement the replacement sequence of char values.
 * @return replaced the string which be replaced by input data. 
 */
	public static String replaceAllOccurrences(String source,
			CharSequence target, CharSequence replacement) {
		// source is not checked, so a null source throws NullPointerException at the first
		// indexOf.
		if (target == null) {
			throw new NullPointerException("target == null");
		}
		if (replacement == null) {
			throw new NullPointerException("replacement == null");
		}

		String targetString = target.toString();
		int matchStart = source.indexOf(targetString, 0);
		if (matchStart == -1) {
			// With no match the method returns a new String with the same content rather than the
			// source reference itself.
			return new String(source);
		}

		char[] baseArray = source.toCharArray();
		int baseLength = baseArray.length;
		String replacementString = replacement.toString();

		// An empty target matches before every character and at the end, so "ab" with replacement
		// "-" becomes "-a-b-"; the builder is sized for exactly that length.
		if (targetString.length() == 0) {
			// Special case for matching empty strings.

			StringBuilder result = new StringBuilder(baseLength
					+ (baseLength + 1) * replacementString.length());
			result.append(replacementString);
			for (int i = 0; i < baseLength; i++) {
				result.append(baseArray[i]);
				result.append(replacementString);
			}
			return new String(result);
		}

		// The first index of the substring and the initial value for the start
		// of the portion that we copy.
		// matchStart != -1 by this point

		StringBuilder result = new StringBuilder(baseLength);

		// This is the start of the portion of the base string that we copy.
		int copyStart = 0;
		// Trace for "a.b.c" with target "." and replacement "--": copy "a", append "--", resume
		// after the dot, match at index 3, copy "b", append "--", then no match is left and "c" is
		// copied, giving "a--b--c".
		do {
			// Copy up to the match...
			result = result.append(baseArray, copyStart, matchStart
					- copyStart);
			// Append the replacement...
			result = result.append(replacementString);

			// Start copying again from the end of the match and use that as a
			// starting point for finding the next match...
			copyStart = matchStart + targetString.length();
			matchStart = source.indexOf(targetString, copyStart);
		} while (matchStart != -1);

		// Copy the last little bit...
		result = result.append(baseArray, copyStart, baseLength - copyStart);

		// And return...
		return new String(result);
	}

	/**
	 * Strips all spaces, then regroups the characters four at a time. For example, "1234 5678 90"
	 * becomes "1234567890" and then "1234 5678 90". Empty input, including "NULL", is returned
	 * unchanged.
	 */
	public static String formatWithSpaces(String value) {
		String newValue = value;
		if (!isEmpty(value)) {
			newValue = "";
			value = value.replaceAll(" ", "");

			int len = value.length();
			for (int i = 0; i < len; i++) {
				// Only every fourth index starts a group, and end is clamped so the last group can
				// be shorter than four.
				if (i % 4 == 0) {
					int end = i + 4;
					if (end > len) {
						end = len;
					}
					newValue += value.substring(i, end) + " ";
				}
			}
			if (newValue.endsWith(" ")) {
				newValue = newValue.substring(0, newValue.length() - 1);
			}
		}
		return newValue;
	}

	/**
	 * Keeps the first three characters, replaces the next four with asterisks and keeps the rest.
	 * This only happens when PhoneUtil.isPhoneNumber accepts the value; otherwise the input is
	 * returned as is.
	 */
	public static String maskMiddle(String value) {
		String newValue = value;
		if (PhoneUtil.isPhoneNumber(value)) {
			newValue = value.substring(0, 3) + "****" + value.substring(7);
		}
		return newValue;
	}

	/**
	 * Splits the value into 3-4-4 groups from its first eleven characters. Any value rejected by
	 * PhoneUtil.isPhoneNumber yields an empty string, not the input.
	 */
	public static String formatCardNumber(String value) {
		String newValue = "";
		if (PhoneUtil.isPhoneNumber(value)) {
			newValue = value.substring(0, 3) + " " + value.substring(3, 7)
					+ " " + value.substring(7, 11);
		}
		return newValue;
	}

	/**
	 * Returns the last four characters, so "123456" gives "3456". Values of four characters or
	 * fewer, and empty ones, are returned unchanged.
	 */
	public static String getLastFour(String value) {
		String newValue = value;
		if (!isEmpty(newValue) && newValue.length() > 4) {
			newValue = newValue.substring(newValue.length() - 4, newValue
					.length());
		}
		return newValue;
	}

	public static boolean isEmpty(String value) {
		boolean ret = false;
		// The "NULL" check ignores case, so "null" and "Null" also count as empty.
		if (null == value || "".equals(value) || value.equalsIgnoreCase("NULL")) {
			ret = true;
		}
		return ret;

	}

	public static void vibrate(Context context) {
		Vibrator mVibrator = (Vibrator) context.getApplicationContext()
				.getSystemService(Context.VIBRATOR_SERVICE);
		mVibrator.vibrate(500);
		long[] pattern = { 200, 80, 30, 80 };
		mVibrator.vibrate(pattern, -1);

	}

	/**
	 * Removes spaces and regroups the value as 3-4-rest. For example, "13812345678" becomes "138
	 * 1234 5678", and "12345" becomes "123 45". Values shorter than three characters keep their
	 * compacted form.
	 */
	public static String formatPhoneNumber(String value) {
		String newValue = value;
		if (!isEmpty(value)) {
			value = value.replaceAll(" ", "");
			newValue = value;
			int vLen = value.length();
			if (vLen >= 3) {
				if (vLen >= 3 && vLen < 7) {
					newValue = value.substring(0, 3) + " "
							+ value.substring(3, value.length());
				} else if (vLen >= 7) {
					newValue = value.substring(0, 3) + " "
							+ value.substring(3, 7) + " "
							+ value.substring(7, value.length());
				}
			}
			// Only exactly three characters leave a trailing space (substring(3) is empty), and
			// that space is trimmed here, so "123" stays "123".
			if (newValue.endsWith(" "))
				newValue = newValue
						.substring(0, newValue.length() - 1);
		}
		return newValue;

	}

	/**
	 * Reparses a 14-digit yyyyMMddHHmmss string into "yyyy-MM-dd HH:mm", dropping the seconds.
	 * Empty input or any parse failure returns null, not the original value.
	 */
	public static String formatDateTime(String value) {
		String newValue = null;
		if (!isEmpty(value)) {
			try {
				SimpleDateFormat sim = new SimpleDateFormat("yyyyMMddHHmmss");
				Date date = sim.parse(value);
				sim.applyPattern("yyyy-MM-dd HH:mm");
				newValue = sim.format(date);
			} catch (Exception e) {

			}
		}
		return newValue;

	}

	public static String getVersionName(Context context) {
		// 获取packagemanager的实例
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(),
					0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// "0" is returned when the package cannot be found; otherwise the result is whatever
			// versionName holds, which may itself be null.
			return "0";
		}
		String version = packInfo.versionName;
		return version;
	}

	public static boolean isDigits(String cellPhone) {
		// The pattern uses "*", so an empty string counts as digits and returns true, while a null
		// argument throws in matcher.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(cellPhone).matches();
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// A device with no active network returns false rather than throwing.
		return (network != null) && network.isConnected();

	}

	public static void applyGrayscale(Drawable drawable) {
		// mutate() is called first so the filter lands on this drawable's own state instead of on
		// state it may share with other drawables loaded from the same resource.
		drawable.mutate();

		final ColorMatrix grayscaleMatrix = new ColorMatrix(GRAYSCALE_MATRIX);

		final ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(
				grayscaleMatrix);

		drawable.setColorFilter(cmcf);

	}

	/**
	 * Keeps the last four of six characters, so "abcdef" becomes "cdef". Any other length or an
	 * empty value gives "".
	 */
	public static String getExpiry(String expiry) {
		String newExpiry = "";
		try {
			if (!isEmpty(expiry) && expiry.length() == 6)
				newExpiry = expiry.substring(2, 6);
		} catch (Exception e) {

		}

		return newExpiry;
	}
	
	/**
	 * Mutates and returns the same JSONObject, or returns null for null input. Each value is
	 * URL-encoded in place; a value that fails to encode is logged and kept as it was.
	 */
	public static JSONObject signParams(JSONObject signParams,
			String sign_Key) {
		JSONObject jSignParams = null;
		if (null != signParams) {
			jSignParams = signParams;
			List<NameValuePair> signParamsNVPS = new ArrayList<NameValuePair>();
			Iterator<String> it = signParams.keys();
			String key = null;
			String value = null;
			while (it.hasNext()) {
				key = it.next();
				try {
					signParams.put(key,
							URLEncoder
									.encode(JsonUtils.optString(signParams,key),
											"utf-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				value = JsonUtils.optString(signParams,key);
				signParamsNVPS.add(new BasicNameValuePair(key, value));
			}
			// Trace: with keys a="x y" and b="", a becomes "x+y", b is skipped later as empty, and
			// sign_type=MD5 is added. After sorting, the signed text is
			// "a=x+y&sign_type=MD5&sign_key=K".
			signParamsNVPS.add(new BasicNameValuePair("sign_type", "MD5"));
			Collections.sort(signParamsNVPS, new com.zenbevio.secure.customize.tc58.image.NameValueComparator());
			StringBuffer signBuffer = new StringBuffer();
			for (NameValuePair nameValuePair : signParamsNVPS) {
				// Pairs whose value isEmpty treats as empty, including "NULL", are left out of the
				// signed string but stay in the JSON.
				if (!CommonUtils.isEmpty(nameValuePair.getValue())) {
					signBuffer.append(nameValuePair.getName());
					signBuffer.append("=");
					signBuffer.append(nameValuePair.getValue());
					signBuffer.append("&");
				}
			}
			// The key is appended after the sorted pairs, so it always comes last regardless of
			// its name.
			signBuffer.append("sign_key").append("=").append(sign_Key);
			Md5Signer sign = new Md5Signer();
			try {
				// Both the signature and sign_type are written into the caller's object, alongside
				// the already URL-encoded values.
				jSignParams.put("signature", sign.digest(signBuffer
						.toString()));
				jSignParams.put("sign_type", "MD5");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}

		return jSignParams;
	}

}
