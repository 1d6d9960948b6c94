package stubs.server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's own backend (/AppServer/...): the JSON requests sent through NetUtil
 * (form-encoded parameters) and the XML-envelope requests of HttpHelper.postXml (encrypted, see
 * XmlEnvelope). Both reach the same logic by path; the reply goes back in the request's format.
 *
 * Each area adds its paths in a class of this package named *Routes (e.g. CoreRoutes) with a
 * static register() method calling {@link #on}; such classes are found and registered when the
 * first request arrives. They answer from the shared state held here (users, issued SMS codes).
 */
public final class HbpayBackend implements HttpHandler {

	/** Answers one path: a reply object (sent as JSON), a String (sent as it is) or image bytes. */
	interface Route {
		Object answer(Map<String, String> params) throws IOException;
	}

	/** A registered user and what the backend holds for it. */
	static final class User {
		final String phone;
		String password;
		int leftMoney;
		int score;
		String recommender;

		User(String phone, String password) {
			this.phone = phone;
			this.password = password;
		}
	}

	private static final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
	private static boolean loaded;

	/** Users by phone number. */
	static final Map<String, User> users = new ConcurrentHashMap<String, User>();

	/** SMS codes issued, by phone number and message type ("register", "pay", ...). */
	static final Map<String, String> codes = new ConcurrentHashMap<String, String>();

	static void on(String path, Route route) {
		routes.put(path, route);
	}

	/** The reply envelope: respCode and respInfo, then the given fields. */
	static Map<String, Object> reply(int respCode, String respInfo) {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("respCode", respCode);
		reply.put("respInfo", respInfo);
		return reply;
	}

	static Map<String, Object> ok() {
		return reply(0, "成功");
	}

	/** The last code issued to the phone for that message type (what the SMS carried). */
	public static String codeFor(String phone, String messageType) {
		return codes.get(phone + "/" + messageType);
	}

	/** The latest version the backend publishes: its code and whether the upgrade may be skipped ("no"). */
	static int versionCode = 1;
	static String versionUpdate = "no";

	public static void publishVersion(int code, String update) {
		versionCode = code;
		versionUpdate = update;
	}

	/** Sets the balance the backend holds for a user (tests only). */
	public static void setBalance(String phone, int leftMoney) {
		users.get(phone).leftMoney = leftMoney;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		byte[] body = StubServer.readBody(exchange);
		Map<String, String> params = XmlEnvelope.read(body);
		boolean xml = params != null;
		if (!xml) {
			params = formParams(new String(body, StandardCharsets.UTF_8));
		}
		String path = exchange.getRequestURI().getPath().substring("/AppServer/".length());
		Route route = route(path);
		Object answer = route == null ? null : route.answer(params);
		if (answer == null) {
			StubServer.reply(exchange, 404, "text/plain", new byte[0]);
		} else if (answer instanceof byte[]) {
			// raw bytes: the app reads images as a plain stream (ImageLoader casts getContent() to one)
			StubServer.reply(exchange, 200, "application/octet-stream", (byte[]) answer);
		} else {
			String json = answer instanceof String ? (String) answer : JSON.toJSONString(answer);
			StubServer.reply(exchange, 200, json.startsWith("<html>") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8",
					xml ? XmlEnvelope.write(json) : json.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static synchronized Route route(String path) {
		if (!loaded) {
			loaded = true;
			File dir = new File(HbpayBackend.class.getResource("HbpayBackend.class").getFile()).getParentFile();
			for (String name : dir.list()) {
				if (name.endsWith("Routes.class")) {
					try {
						Class.forName("stubs.server." + name.substring(0, name.length() - 6))
								.getDeclaredMethod("register").invoke(null);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		return routes.get(path);
	}

	static Map<String, String> formParams(String body) throws UnsupportedEncodingException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}
}
