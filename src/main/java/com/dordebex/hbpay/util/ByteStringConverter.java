package com.dordebex.hbpay.util;

import lib.codec.text.TextCodec;

/**
 * Turns bytes into text through TextCodec.encode, using the platform default charset for the
 * String.
 */
public final class ByteStringConverter {
	public static String bytesToString(byte[] paramArrayOfByte) {
		return new String(TextCodec.encode(paramArrayOfByte));
	}
}
