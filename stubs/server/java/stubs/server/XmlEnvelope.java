package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * The XML envelope of HttpHelper.postXml, encrypted as the app's CryptoService does it: the app
 * holds the private key of a 1024-bit RSA pair (PKCS#1 padding), this side the public key.
 * Request body: base64(base64(rsa(xml))). Reply body: base64(base64(rsa(base64(json)))), which
 * the app reads as decode(decrypt(decode(body))).
 */
public final class XmlEnvelope {
	private static final String PUBLIC_KEY =
			"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDEuD3cnuvLOAaCi1A1rEjIRXucIfrBcaR8i7h7"
			+ "vbozetHk4382NOGtsqJ6MfGbaPPO0QhkOEXvVlWbSi4ALqGfeObkFhZuba1C2bUkyQHVWBnqbM9U"
			+ "eAD618COx8Oh7T+HQ8vkqNbwEnMl1YQDKRSGklmurV8XERwHZRbJ9+jWswIDAQAB";
	private static final Pattern PARAM = Pattern.compile("<param id='(.*?)' value='(.*?)'/>");

	private XmlEnvelope() {
	}

	/** The envelope's parameters, or null when the body is not an envelope. */
	public static Map<String, String> read(byte[] body) {
		String xml;
		try {
			String inner = new String(Base64.getDecoder().decode(new String(body, StandardCharsets.UTF_8).trim()),
					StandardCharsets.US_ASCII);
			byte[] cipherText = Base64.getDecoder().decode(inner);
			xml = new String(rsa(Cipher.DECRYPT_MODE, cipherText, 128), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
		if (!xml.contains("<mcp type='request'><params>")) {
			return null;
		}
		Map<String, String> params = new LinkedHashMap<String, String>();
		Matcher m = PARAM.matcher(xml);
		while (m.find()) {
			params.put(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">")
					.replace("&apos;", "'").replace("&quot;", "\"").replace("&amp;", "&"));
		}
		return params;
	}

	/** The reply text (JSON), encrypted the way the app's PostRequestThread decrypts it. */
	public static byte[] write(String reply) {
		try {
			byte[] plain = Base64.getEncoder().encode(reply.getBytes(StandardCharsets.UTF_8));
			byte[] cipherText = Base64.getEncoder().encode(rsa(Cipher.ENCRYPT_MODE, plain, 117));
			return Base64.getEncoder().encode(cipherText);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] rsa(int mode, byte[] data, int block) throws Exception {
		PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
				new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(mode, key);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < data.length; i += block) {
			out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
		}
		return out.toByteArray();
	}
}
