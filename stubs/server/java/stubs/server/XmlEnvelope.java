package stubs.server;

import java.util.Map;

/** The XML envelope of HttpHelper.postXml, encrypted as the app's CryptoService does it. */
final class XmlEnvelope {
	private XmlEnvelope() {
	}

	/** The envelope's parameters, or null when the body is not an envelope. */
	static Map<String, String> read(byte[] body) {
		return null;
	}

	/** The reply text (JSON), encrypted the way the app's PostRequestThread decrypts it. */
	static byte[] write(String reply) {
		return reply.getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}
}
