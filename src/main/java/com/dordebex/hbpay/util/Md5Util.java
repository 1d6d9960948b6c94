/*
 * Computes MD5 digests of a string's bytes in the platform default charset as lowercase hex.
 * md5Middle16 returns only 16 middle hex digits.
 */
package com.dordebex.hbpay.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
	public static String md5Middle16(String paramString)
			throws NoSuchAlgorithmException {
		MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
		localMessageDigest.update(paramString.getBytes());
		byte[] arrayOfByte = localMessageDigest.digest();
		StringBuffer localStringBuffer = new StringBuffer("");
		for (int i = 0; i < arrayOfByte.length; i++) {
			int value = arrayOfByte[i];
			// Turns the signed byte into 0..255: -1 becomes 255, hex "ff".
			if (value < 0)
				value += 256;
			if (value < 16) {
				localStringBuffer.append("0");
			}
			localStringBuffer.append(Integer
					.toHexString(value));
		}
		// Of the 32 hex characters, 8 to 23 are kept, the digits of digest bytes 4 through 11.
		paramString = localStringBuffer.toString().substring(8, 24);
		return paramString;
	}

	public static String md5Hex(String paramString) {
		String str1 = null;
		try {
			byte[] arrayOfByte = MessageDigest.getInstance("MD5")
					.digest(paramString.getBytes());
			StringBuilder localStringBuilder = new StringBuilder();
			int j = arrayOfByte.length;
			for (int i = 0; i < j; i++) {
				String str2 = Integer.toHexString(arrayOfByte[i] & 0xFF);
				if (str2.length() == 1)
					localStringBuilder.append("0" + str2);
				else {
					localStringBuilder.append(str2);
				}
			}
			paramString = localStringBuilder.toString();
			str1 = paramString;
		} catch (NoSuchAlgorithmException localNoSuchAlgorithmException) {
			// A missing MD5 provider surfaces as an unchecked RuntimeException instead of a null
			// result.
			throw new RuntimeException(localNoSuchAlgorithmException);
		}
		return str1;
	}
}
