package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend paths of the flow package screen (XML-envelope requests): the usage query, the
 * packages on offer, applying for a package (the operator texts a code, the reply carries the order
 * number) and handling that order. Handling answers unpaid (respCode 4, which the screen shows as a
 * failed recharge) unless StubServer.isPaid(). The charge/* paths of the V coin, TM coin and legacy
 * Q screens carry the same parameters as the Q coin screens and are answered by ChargeRoutes.
 */
final class FlowRoutes {
	private static final Random random = new Random();

	/** The packages on offer: code, name, price, size and the original price ("" when none). */
	static final List<Map<String, Object>> packages = Arrays.asList(
			pack("100", "100M流量包", "10", "100", ""),
			pack("101", "300M流量包", "20", "300", "25"),
			pack("102", "1G流量包", "50", "1024", "60"));

	/** Orders applied for, by order number: the phone number and the package code. */
	static final Map<String, String[]> orders = new ConcurrentHashMap<String, String[]>();

	/** Names of the packages each phone number has had handled. */
	static final Map<String, List<String>> handled = new ConcurrentHashMap<String, List<String>>();

	private static int nextOrder = 1;

	private FlowRoutes() {
	}

	static void register() {
		HbpayBackend.on("flow/query", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				List<Object> items = new ArrayList<Object>();
				List<String> names = handled.get(p.get("phoneNumber"));
				if (names != null) {
					for (String name : names) {
						items.add(map("name", name, "used", "0%"));
					}
				}
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("item", items);
				return reply;
			}
		});
		HbpayBackend.on("flow/recommend", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("item", packages);
				return reply;
			}
		});
		HbpayBackend.on("flow/apply", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				String phone = p.get("phoneNumber");
				if (!HbpayBackend.users.containsKey(phone)) {
					return HbpayBackend.reply(1, "用户不存在");
				}
				if (find(p.get("tcCode")) == null) {
					return HbpayBackend.reply(2, "没有该流量包");
				}
				HbpayBackend.codes.put(phone + "/flow", String.format("%06d", random.nextInt(1000000)));
				String orderNo;
				synchronized (FlowRoutes.class) {
					orderNo = String.format("F%08d", nextOrder++);
				}
				orders.put(orderNo, new String[] { phone, p.get("tcCode") });
				Map<String, Object> reply = HbpayBackend.reply(0, "验证码已发送");
				reply.put("orderNo", orderNo);
				return reply;
			}
		});
		HbpayBackend.on("flow/handle", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				String phone = p.get("phoneNumber");
				String[] order = orders.get(String.valueOf(p.get("orderNo")));
				if (order == null || !order[0].equals(phone) || !order[1].equals(p.get("packageCode"))) {
					return HbpayBackend.reply(3, "订单不存在");
				}
				if (!String.valueOf(p.get("verifyCode")).equals(HbpayBackend.codeFor(phone, "flow"))) {
					return HbpayBackend.reply(2, "短信验证码错误");
				}
				if (!StubServer.isPaid()) {
					return HbpayBackend.reply(4, "扣费未成功，请确认话费余额充足");
				}
				orders.remove(p.get("orderNo"));
				List<String> names = handled.get(phone);
				if (names == null) {
					names = new ArrayList<String>();
					handled.put(phone, names);
				}
				names.add((String) find(order[1]).get("name"));
				return HbpayBackend.reply(0, "流量包办理成功");
			}
		});
	}

	private static Map<String, Object> find(String code) {
		for (Map<String, Object> pack : packages) {
			if (pack.get("code").equals(code)) {
				return pack;
			}
		}
		return null;
	}

	private static Map<String, Object> pack(String code, String name, String price, String size, String sprice) {
		return map("code", code, "name", name, "price", price, "size", size, "sprice", sprice);
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}
}
