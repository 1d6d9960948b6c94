package com.dordebex.hbpay.util;

import com.dordebex.hbpay.codec.Base64Codec;

/**
 * Turns bytes into Base64 text through Base64Codec.encode.
 */
public final class ByteStringConverter {
	public static String bytesToString(byte[] paramArrayOfByte) {
		return Base64Codec.encode(paramArrayOfByte);
	}
}
