package stubs.server;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.HbpayBackend.User;

/**
 * The backend paths of the recharge screens: taking and paying the orders for Q coins, Q coin
 * monthly and QQ member, checking and cancelling the monthly subscription, and the QQ service and
 * game configs of the Alipay screens. Orders taken get ids; paying one answers unpaid (respCode 4,
 * the reply form the screens read as a failure) unless StubServer.isPaid() and the balance covers
 * it. An order for an account that is not a number is refused with respCode -6 (the V and TM coin
 * screens show their order result page for it).
 */
final class ChargeRoutes {
	private static final String BASE = "http://127.0.0.1:18089/AppServer/";

	/** An order taken: who took it, for what and whether it was paid. */
	static final class Order {
		final String phone;
		final String kind;
		final String productId;
		final String target;
		final String payMoney;
		final String time = now();
		boolean paid;

		Order(String phone, String kind, Map<String, String> p) {
			this.phone = phone;
			this.kind = kind;
			this.productId = p.get("ProductId");
			this.target = p.get("TargetNumber");
			this.payMoney = p.get("PayMoney");
		}
	}

	/** A Q coin monthly subscription. */
	static final class Subscription {
		String target;
		String cost;
		String payMoney;
		String status;
		String applyTime;
		String cancelTime = "";
	}

	static final Map<String, Order> orders = new ConcurrentHashMap<String, Order>();

	/** Monthly subscriptions by phone number. */
	static final Map<String, Subscription> subscriptions = new ConcurrentHashMap<String, Subscription>();

	private static int nextOrder = 1;

	private ChargeRoutes() {
	}

	static void register() {
		for (final String[] kind : new String[][] { { "charge/takeOrder", "charge/pay", "qcoin" },
				{ "charge/takeQQPerMonthOrder", "charge/payQQPerMonth", "qmonth" },
				{ "charge/takeQQVIPOrder", "charge/payQQVIP", "qqvip" } }) {
			HbpayBackend.on(kind[0], new HbpayBackend.Route() {
				public Object answer(Map<String, String> p) {
					return takeOrder(kind[2], p);
				}
			});
			HbpayBackend.on(kind[1], new HbpayBackend.Route() {
				public Object answer(Map<String, String> p) {
					return pay(p);
				}
			});
		}
		HbpayBackend.on("charge/checkQQPerMonth", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				Subscription s = subscriptions.get(p.get("PhoneNumber"));
				if (s == null) {
					return HbpayBackend.reply(1, "您还没有办理Q币包月");
				}
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("targetNumber", s.target);
				reply.put("cost", s.cost);
				reply.put("payMoney", s.payMoney);
				reply.put("nowStatus", s.status);
				reply.put("thisMonth", "已扣款");
				reply.put("applyTime", s.applyTime);
				reply.put("cancelTime", s.cancelTime);
				return reply;
			}
		});
		HbpayBackend.on("charge/checkQQPerMonthWithSecurityCode", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				String phone = p.get("PhoneNumber");
				if (!p.get("SmsValiCode").equals(HbpayBackend.codeFor(phone, "cancelQQPerMonth"))) {
					return HbpayBackend.reply(2, "短信验证码错误");
				}
				Subscription s = subscriptions.get(phone);
				if (s == null || !"已办理".equals(s.status)) {
					return HbpayBackend.reply(1, "您没有可以取消的包月");
				}
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("Cost", s.cost);
				return reply;
			}
		});
		HbpayBackend.on("charge/cancelQQPerMonthOrder", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				Subscription s = subscriptions.get(p.get("PhoneNumber"));
				if (s == null || !"已办理".equals(s.status) || !s.target.equals(p.get("TargetNumber"))
						|| !s.cost.equals(p.get("Cost"))) {
					return HbpayBackend.reply(1, "包月信息不符");
				}
				s.status = "已取消";
				s.cancelTime = now();
				return HbpayBackend.reply(0, "包月已取消");
			}
		});
		HbpayBackend.on("qqservice/config", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				Map<String, Object> reply = config("使用支付宝支付，办理后即时生效");
				reply.put("qqServiceList", Arrays.asList(
						service("LTMCLUB", "QQ会员", "10", "9.5"),
						service("XXJZGW", "QQ黄钻", "10", "9.6"),
						service("XXQQF", "QQ蓝钻", "10", "9.6")));
				return reply;
			}
		});
		HbpayBackend.on("qqservice/icon", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) throws IOException {
				return CoreRoutes.image("qqservice".hashCode());
			}
		});
		HbpayBackend.on("qqgame/config", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				Map<String, Object> reply = config("使用支付宝支付，点券即时到账");
				reply.put("unitPrice", "10");
				reply.put("unitMoney", "9.8");
				reply.put("payTip", "100点券【9.8元】");
				reply.put("openAid", "");
				reply.put("qqGameAreaList", Arrays.asList(area("1", "艾欧尼亚", "电信"),
						area("2", "祖安", "电信"), area("3", "比尔吉沃特", "网通")));
				return reply;
			}
		});
	}

	private static Object takeOrder(String kind, Map<String, String> p) {
		String phone = p.get("PhoneNumber");
		if (!HbpayBackend.users.containsKey(phone)) {
			return HbpayBackend.reply(1, "用户不存在");
		}
		if (!p.get("SmsValiCode").equals(HbpayBackend.codeFor(phone, "pay"))) {
			return HbpayBackend.reply(2, "短信验证码错误");
		}
		if (!p.get("TargetNumber").matches("\\d+")) {
			return HbpayBackend.reply(-6, "充值账号不存在，订单未生成");
		}
		String id;
		synchronized (ChargeRoutes.class) {
			id = String.format("Q%08d", nextOrder++);
		}
		orders.put(id, new Order(phone, kind, p));
		Map<String, Object> reply = HbpayBackend.ok();
		reply.put("OrderId", id);
		return reply;
	}

	/**
	 * Pays an order from the user's balance; unpaid unless the stand-in is switched to paid and the
	 * balance covers the order.
	 */
	private static Object pay(Map<String, String> p) {
		Order order = orders.get(String.valueOf(p.get("OrderId")));
		if (order == null || !order.phone.equals(p.get("PhoneNumber")) || order.paid) {
			return HbpayBackend.reply(3, "订单不存在");
		}
		User user = HbpayBackend.users.get(order.phone);
		int money = (int) Math.round(Double.parseDouble(order.payMoney));
		if (!StubServer.isPaid() || money > user.leftMoney) {
			return HbpayBackend.reply(4, "扣款未成功，您可以使用支付宝支付");
		}
		order.paid = true;
		user.leftMoney -= money;
		user.score += money;
		if (order.kind.equals("qmonth")) {
			Subscription s = new Subscription();
			s.target = order.target;
			s.cost = denomination(order.productId);
			s.payMoney = order.payMoney;
			s.status = "已办理";
			s.applyTime = now();
			subscriptions.put(order.phone, s);
		}
		Map<String, Object> reply = HbpayBackend.ok();
		reply.put("userScore", user.score);
		return reply;
	}

	/** The face value of a monthly product, as the rebates list it. */
	private static String denomination(String productId) {
		for (Object rebate : CoreRoutes.rebates("103")) {
			Map<?, ?> m = (Map<?, ?>) rebate;
			if (m.get("productId").equals(productId)) {
				return (String) m.get("denomination");
			}
		}
		return "";
	}

	private static Map<String, Object> config(String prompt) {
		Map<String, Object> reply = HbpayBackend.ok();
		reply.put("valid", true);
		reply.put("prompt", prompt);
		reply.put("servicePhone", "4008000168");
		reply.put("refuseTip", "");
		return reply;
	}

	private static Object service(String code, String name, String unitPrice, String unitMoney) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("serviceCode", code);
		m.put("serviceName", name);
		m.put("unitPrice", unitPrice);
		m.put("unitMoney", unitMoney);
		m.put("iconUrl", BASE + "qqservice/icon");
		return m;
	}

	private static Object area(String code, String name, String netWork) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("gameCode", "LOL");
		m.put("areaCode", code);
		m.put("areaName", name);
		m.put("remark", "");
		m.put("netWork", netWork);
		return m;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
