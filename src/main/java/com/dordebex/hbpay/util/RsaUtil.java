package com.dordebex.hbpay.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.dordebex.hbpay.codec.Base64Codec;

/**
 * Runs RSA with PKCS#1 padding, using a PKCS#8 private key given as Base64 text.
 */
public final class RsaUtil {
	public static byte[] rsaEncrypt(byte[] paramArrayOfByte, String paramString)
			throws IOException, InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		byte[] arrayOfByte = Base64Codec.decode(paramString);
		PKCS8EncodedKeySpec localPKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(
				arrayOfByte);
		PrivateKey localPrivateKey = KeyFactory.getInstance("RSA")
				.generatePrivate(localPKCS8EncodedKeySpec);
		// Each doFinal call encrypts one chunk with the private key into its own output block, and
		// the blocks are concatenated in order.
		Cipher localCipher = Cipher.getInstance("RSA/None/PKCS1Padding");
		localCipher.init(Cipher.ENCRYPT_MODE, localPrivateKey);
		int i = paramArrayOfByte.length;
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
		int j = 0;
		// processes the input in blocks of at most 117 bytes
		for (int k = 0; i - k > 0; k = j * 117) {
			byte[] arrayOfByte1;
			if (i - k > 117)
				arrayOfByte1 = localCipher.doFinal(
						paramArrayOfByte, k, 117);
			else
				arrayOfByte1 = localCipher.doFinal(
						paramArrayOfByte, k, i - k);
			localByteArrayOutputStream.write(arrayOfByte1, 0,
					arrayOfByte1.length);
			j++;
		}
		byte[] result = localByteArrayOutputStream
				.toByteArray();
		// Closing a ByteArrayOutputStream does not affect the array already taken.
		localByteArrayOutputStream.close();
		return result;
	}
}
