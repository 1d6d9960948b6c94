package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/** Stand-in for the card-payment gateway (/pay/...): one POST handler dispatching on transcode. */
final class PayGateway implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		StubServer.readBody(exchange);
		StubServer.reply(exchange, 404, "text/plain", new byte[0]);
	}
}
