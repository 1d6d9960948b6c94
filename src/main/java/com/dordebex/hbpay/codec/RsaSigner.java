/*
 * Signs the UTF-8 bytes of a string with SHA1withRSA using a Base64-encoded PKCS#8 RSA private
 * key, and returns the signature as Base64 text from Base64Codec.
 */
package com.dordebex.hbpay.codec;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA签名算法
 * 
 */
public final class RsaSigner {

	/**
	 * 私钥签名
	 * @param content 签名内容
	 * @return 签名后的内容
	 */
	public static String sign(String content, String privateKey) {
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(
					Base64Codec.decode(privateKey));
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey privateK = keyf.generatePrivate(keySpec);
			Signature signet = Signature.getInstance("SHA1WithRSA");
			signet.initSign(privateK);
			signet.update(content.getBytes("UTF-8"));

			byte[] signed = signet.sign();
			String s = Base64Codec.encode(signed);
			return s;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	
}
