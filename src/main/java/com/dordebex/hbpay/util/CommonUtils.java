/*
 * Static helpers for the app's lookups, formatting and request building, most of them funnelling
 * input through decodeUrlTrimmed or isNumeric first. The find methods scan lists held by
 * ECApplication. buildPayUrl combines a decoded URL with the login name stored through PrefsUtil.
 * Only showAlert needs an object, obtained from the lazily created instance.
 */
package com.dordebex.hbpay.util;

import android.app.AlertDialog;
import android.content.Context;

import com.dordebex.hbpay.application.ECApplication;
import com.dordebex.hbpay.vo.BusinessConfigVo;
import com.dordebex.hbpay.vo.ProductVo;
import com.dordebex.hbpay.vo.SaleVo;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommonUtils
{
	/**
	 * Created on first getInstance call with no locking, so two threads racing there can each
	 * build one.
	 */
	private static CommonUtils instance = null;
	public static int count = 0;

	private CommonUtils()
	{
	}

	public static CommonUtils getInstance()
	{
		if (instance == null)
		{
			instance = new CommonUtils();
		}
		return instance;
	}

	public static ProductVo findProductById(ECApplication paramECApplication,
			String paramString)
	{
		List<ProductVo> localList = paramECApplication.getProducts();
		// Linear scan with a case-insensitive id match; the first hit wins and no match gives
		// null.
		for (ProductVo localProductVo : localList)
		{
			if (localProductVo.getId().equalsIgnoreCase(paramString))
			{
				return localProductVo;
			}
		}
		return null;
	}

	public static String formatNumber(double value, String pattern)
	{
		// The default-locale instance is used, so separators follow the device locale; with
		// pattern "0.00", 8.5 becomes "8.50".
		DecimalFormat localDecimalFormat = (DecimalFormat) DecimalFormat
				.getInstance();
		localDecimalFormat.applyPattern(pattern);
		return localDecimalFormat.format(value);
	}

	public static String toSafeString(Object obj)
	{
		if (obj == null)
		{
			return "";
		}
		// Anything non-null is stringified, URL-decoded and trimmed, so "%20a+b " becomes "a b".
		return decodeUrlTrimmed(obj.toString());
	}

	public static String decodeUrlTrimmed(String paramString)
	{
		if (paramString == null)
		{
			return "";
		}
		try
		{
			// A malformed escape such as "%zz" makes decoding throw; the exception is swallowed
			// and the raw text is only trimmed.
			paramString = URLDecoder.decode(paramString, "UTF-8");
		} catch (Exception localException)
		{
		}
		return paramString.trim();
	}

	public static String multiplyDiscount(String paramString1,
			String paramString2)
	{
		// Product divided by ten: "120" and "8.5" give 120 * 8.5 / 10 = 102, formatted "102.00"; a
		// non-numeric input returns the first argument unchanged.
		if (isNumeric(paramString1) && isNumeric(paramString2))
			return formatNumber(
					Double.parseDouble(paramString1)
							* Double.parseDouble(paramString2) / 10.0D,
					"0.00");
		return paramString1;
	}

	public static String formatDate(Date paramDate, String paramString)
	{
		String str = "";
		if (paramDate == null)
			return str;
		return new SimpleDateFormat(paramString).format(paramDate);
	}

	/**
	 * True when the count is not positive, the limit is not numeric, or the count is at least the
	 * limit, so a count equal to the limit counts too.
	 */
	public static boolean isOutOfRange(int paramInt, String paramString)
	{
		if ((paramInt <= 0) || (!isNumeric(paramString)))
			return true;
		// Example: a count of 5 against "5" or "4.5" is out of range, while 4 against "5" is not.
		return paramInt >= Double.parseDouble(paramString);
	}

	public static SaleVo findSaleById(ECApplication paramECApplication,
			String paramString)
	{
		List<SaleVo> localList = paramECApplication.getSales();
		for (SaleVo localSaleVo : localList) {
			if (localSaleVo.getObjid().equalsIgnoreCase(paramString)) {
				return localSaleVo;
			}
		}
		return null;
	}

	public static String buildPayUrl(Context context, String url) {
		String str2 = decodeUrlTrimmed(url);
		if (str2.equals(""))
			return "";

		// Matches only when a '?' has at least one character on each side, so "h/p?a=1" gets '&'
		// while "h/p" gets '?'.
		Matcher localMatcher = Pattern.compile("^.+\\?.+$").matcher(str2);
		String str1 = str2;
		if (localMatcher.matches()) {
			str1 = new StringBuilder(String.valueOf(str1)).append("&")
					.toString();
		} else {
			str1 = new StringBuilder(String.valueOf(str1)).append("?")
					.toString();
		}

		str1 = new StringBuilder(String.valueOf(str1)).append("payMethodId=1")
				.toString();

		// The stored login name is decoded and appended without re-encoding, so "h/p?a=1" becomes
		// "h/p?a=1&payMethodId=1&phoneNumber=" plus that name.
		String loginName = decodeUrlTrimmed(PrefsUtil.getPref(context, "loginName"));
		return new StringBuilder(String.valueOf(str1)).append("&phoneNumber=")
				.append(loginName).toString();
	}

	public static String md5Hex(String paramString) {
		char[] arrayOfChar = { '0', '1', '2', '3', '4', '5',
				'6', '7', '8', '9', 'a', 'b',
				'c', 'd', 'e', 'f'};
		String str = null;
		try {
			MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
			localMessageDigest.update(paramString.getBytes());
			byte[] arrayOfByte = localMessageDigest.digest();
			char[] arrayOfChar1 = new char[32];
			int i = 0;
			// Each digest byte becomes two table characters, high nibble then low, so i advances
			// by two; byte 0xA7 yields "a7", later uppercased to "A7".
			for (int i1 = 0; i1 < 16; i1++) {
				byte b = arrayOfByte[i1];
				int j = i + 1;
				arrayOfChar1[i] = arrayOfChar[(0xF & b >>> 4)];
				i = j + 1;
				arrayOfChar1[j] = arrayOfChar[(b & 0xF)];
			}
			str = new String(arrayOfChar1).toUpperCase();
			return str;
		} catch (Exception localException1) {
		}
		return str;
	}

	/**
	 * 由下载地址得到本地文件名（地址的 MD5）
	 */
	public static String toFileName(String url) {
		// Yields 32 uppercase hex characters with no extension.
		return md5Hex(url);
	}

	public static boolean isNumeric(String paramString) {
		String str = paramString.trim();
		// Needs the whole trimmed text to be an optional sign, digits and an optional fraction
		// with at least one digit: "+3.5" passes, while "3.", ".5" and "1e3" fail.
		boolean matches = Pattern.compile("(-|\\+)?\\d+(\\.\\d+)?", 64).matcher(str)
				.matches();
		return matches;
	}

	public final void showAlert(Context paramContext, String paramString)
	{
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				paramContext);
		localBuilder.setTitle("提示");
		localBuilder.setMessage(paramString);
		// The listener does nothing, so the button only closes the dialog.
		localBuilder.setPositiveButton("确定",
				new NoOpClickListener(this));
		localBuilder.show();
	}

	public static BusinessConfigVo findBusinessByCode(
			ECApplication paramECApplication, String paramString) {
		// Same first-match, case-insensitive scan as the other finders, over the business list of
		// the system info.
		List<BusinessConfigVo> localList = paramECApplication.getSystemInfo().getBusinessList();

		for(BusinessConfigVo localBusinessConfigVo:localList){
			if (localBusinessConfigVo.getCode().equalsIgnoreCase(paramString)){
				return localBusinessConfigVo;
			}
		}
		return null;
	}
}
