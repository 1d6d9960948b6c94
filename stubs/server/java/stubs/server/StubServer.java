package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the servers the app talks to and that cannot be had here: the app's own backend
 * (under /AppServer/) and the card-payment gateway (under /pay/). It listens on loopback only.
 * Pay and charge requests answer unpaid unless a test switches it to paid with {@link #setPaid}.
 *
 * Start: java stubs.server.StubServer [port]
 */
public final class StubServer {
	private static HttpServer server;

	private StubServer() {
	}

	/** Starts the server on 127.0.0.1:port, once per process. */
	public static synchronized void start(int port) throws IOException {
		if (server != null || Boolean.getBoolean("stub.running." + port)) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/AppServer/", new HbpayBackend());
		server.createContext("/pay/", new PayGateway());
		server.start();
		System.setProperty("stub.running." + port, "true");
	}

	/** Pay and charge requests answer paid while this is on (tests only). */
	public static void setPaid(boolean paid) {
		System.setProperty("stub.paid", String.valueOf(paid));
	}

	static boolean isPaid() {
		return Boolean.getBoolean("stub.paid");
	}

	static byte[] readBody(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
		start(port);
		System.out.println("stand-in server on 127.0.0.1:" + port);
	}
}
