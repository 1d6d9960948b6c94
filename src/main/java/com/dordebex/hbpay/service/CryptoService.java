package com.dordebex.hbpay.service;

import com.dordebex.hbpay.codec.Base64Codec;
import com.dordebex.hbpay.exception.DecodeMsgException;
import com.dordebex.hbpay.exception.EncodeMsgException;
import com.dordebex.hbpay.util.RsaUtil;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 报文加解密服务<br/>
 * 请求：encode(encrypt(报文))；响应：decode(decrypt(decode(响应)))，服务端按相反顺序生成。
 * encrypt/decrypt 为 RSA(PKCS#1，1024位)，终端持有私钥，服务端持有公钥；结果以Base64文本传递。
 * encode/decode 为UTF-8文本的Base64编码。
 */
public final class CryptoService {

	/** 终端私钥（PKCS#8，Base64） */
	private static final String PRIVATE_KEY =
			"MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAMS4Pdye68s4BoKLUDWsSMhFe5wh"
			+ "+sFxpHyLuHu9ujN60eTjfzY04a2yonox8Zto887RCGQ4Re9WVZtKLgAuoZ945uQWFm5trULZtSTJ"
			+ "AdVYGepsz1R4APrXwI7Hw6HtP4dDy+So1vAScyXVhAMpFIaSWa6tXxcRHAdlFsn36NazAgMBAAEC"
			+ "gYAI2zyZvqPh+cs9PFVnnTKHpa0redImvF2J5+Zt17xWzfw+IEndYGMapVSwSKhWdVKoqHuGu4vW"
			+ "ex4OiDfq9S58gZ+iCN4oA4NU7poW/tWto30fFKBSJqz4h9iq+cWB8le9Erc0c31RRhjYmZ+fWukW"
			+ "jH4w8yulNA84390q1TAmVQJBAP7e+8w/c5eRU4pGF32i7hRgLW7A5f3bs55tYuV76G/PGwuENA8T"
			+ "1M0l2TfaKi+Z7UYd6ev26m36uXW/hYfPOX0CQQDFl1DtSdLSsf/jXbvfPxs45pb3xkMuhPZJv+dC"
			+ "EfRqmFeHxqfoQthWxlG81g5gIHQcqlsAQoeBeMTs84OSasfvAkEA2MBcFcS0kmb2S/b2DVPd85gj"
			+ "qzgDoJQSup4+Z/mroELatj2VZGkyJdGVXQl9rQPUJThVcuaHUkbTKI9biTczpQJBAMM0By41dYLT"
			+ "eRI9IwKdTJ59J/4mr25AyzP201exdz7ru+WWO4E4sJOhn1SoQFF1HmDHZ9ms4EPndN0GgiBfP58C"
			+ "QBMYNGef/jVEDEM72rrS/XZXIvGCwu9vUAmfw6uOIqK5/h8FLcZC/5JpAyHrCaaItsGBEIK8NMkc"
			+ "nIqEVdO5WtI=";

	private static CryptoService instance = null;

	private CryptoService() {
	}

	public static synchronized CryptoService getInstance() {
		if (instance == null) {
			instance = new CryptoService();
		}
		return instance;
	}

	/**
	 * 私钥加密，按117字节分块，空文本得到空文本
	 */
	public String encrypt(String text) throws MsgSecurityException {
		try {
			return Base64Codec.encode(RsaUtil.rsaEncrypt(text.getBytes("UTF-8"), PRIVATE_KEY));
		} catch (Exception e) {
			throw new MsgSecurityException("CryptoService.encrypt");
		}
	}

	/**
	 * 私钥解密服务端以公钥加密的数据，按128字节分块
	 */
	public String decrypt(String text) throws MsgSecurityException {
		try {
			byte[] data = Base64Codec.decode(text);
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64Codec.decode(PRIVATE_KEY)));
			Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, key);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int i = 0; i < data.length; i += 128) {
				out.write(cipher.doFinal(data, i, Math.min(128, data.length - i)));
			}
			return new String(out.toByteArray(), "UTF-8");
		} catch (Exception e) {
			throw new MsgSecurityException("CryptoService.decrypt");
		}
	}

	public String encode(String text) throws EncodeMsgException {
		try {
			return Base64Codec.encode(text.getBytes("UTF-8"));
		} catch (Exception e) {
			throw new EncodeMsgException(e.getMessage());
		}
	}

	/**
	 * 非Base64文本抛出DecodeMsgException
	 */
	public String decode(String text) throws DecodeMsgException {
		byte[] data = Base64Codec.decode(text);
		if (data == null) {
			throw new DecodeMsgException("非Base64数据");
		}
		try {
			return new String(data, "UTF-8");
		} catch (Exception e) {
			throw new DecodeMsgException(e.getMessage());
		}
	}
}
