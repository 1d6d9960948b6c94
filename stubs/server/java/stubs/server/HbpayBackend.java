package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the app's own backend (/AppServer/...): the JSON requests sent through NetUtil
 * (form-encoded parameters) and the XML-envelope requests of HttpHelper.postXml (encrypted, see
 * XmlEnvelope). Both reach the same logic by path; the reply goes back in the request's format.
 */
final class HbpayBackend implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		byte[] body = StubServer.readBody(exchange);
		Map<String, String> params = XmlEnvelope.read(body);
		boolean xml = params != null;
		// TODO form-encoded parameters and the answers by path
		StubServer.reply(exchange, 404, "text/plain", new byte[0]);
	}
}
