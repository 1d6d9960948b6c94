package stubs.server;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.HbpayBackend.User;

/**
 * Stands in for the backend's content paths: the FAQ list, feedback, a user's recharge records
 * (trade/simpleList, from the orders ChargeRoutes took) and the web pages the screens open (notice,
 * adverts, discounts).
 */
public final class ContentRoutes {
	/** Businesses by type code from 100, as the records screen tells them apart by icon. */
	private static final String[] BUSINESS = { "Q币", "V币", "淘米币", "Q币包月", "QQ会员" };

	/** The QQ member products by their type digit (the 7th of the product id). */
	private static final String[] VIP_TYPES = { "超级QQ", "QQ会员", "蓝钻贵族", "黄钻贵族", "红钻贵族", "读书VIP", "魔钻贵族" };

	/** The FAQ the backend publishes. */
	static final List<Map<String, Object>> faqs = new ArrayList<Map<String, Object>>();

	/** Feedback received: FBContent (decoded), PhoneNumber, ContactNumber, Email. */
	public static final List<Map<String, String>> feedbacks = new ArrayList<Map<String, String>>();

	static {
		faqs.add(faq("充值后多久到账？", "一般在1分钟内到账，高峰期可能稍有延迟。"));
		faqs.add(faq("充值失败怎么办？", "充值失败的款项会退回您的账户余额。"));
		faqs.add(faq("如何查看余额？", "在“我的”页面可以查看账户余额和积分。"));
	}

	private ContentRoutes() {
	}

	static void register() {
		HbpayBackend.on("faq/list", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("listFaq", page(faqs, Integer.parseInt(p.get("PageIndex")), Integer.parseInt(p.get("PageSize"))));
				return reply;
			}
		});
		HbpayBackend.on("feedBack/record", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) throws java.io.IOException {
				Map<String, String> f = new LinkedHashMap<String, String>(p);
				f.put("FBContent", URLDecoder.decode(p.get("FBContent"), "utf-8"));
				feedbacks.add(f);
				return HbpayBackend.ok();
			}
		});
		HbpayBackend.on("trade/simpleList", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				User user = HbpayBackend.users.get(p.get("PhoneNumber"));
				if (user == null) {
					return HbpayBackend.reply(-99, "请先登录");
				}
				List<Map<String, Object>> list = records(user.phone);
				Map<String, Object> reply = HbpayBackend.ok();
				// pageSize is the number of pages of 15 records
				reply.put("pageSize", (list.size() + 14) / 15);
				reply.put("listRecord", page(list, Integer.parseInt(p.get("PageIndex")), 15));
				return reply;
			}
		});
		HbpayBackend.on("publicInfo.html", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				return html("公告", "Q币直充、Q币包月和QQ会员均可使用账户余额支付。");
			}
		});
		for (final Map<String, Object> d : CoreRoutes.discounts) {
			HbpayBackend.on(path(d.get("url")), new HbpayBackend.Route() {
				public Object answer(Map<String, String> p) {
					return html((String) d.get("actTopic"), (String) d.get("actContent"));
				}
			});
		}
		for (Object o : (List<?>) CoreRoutes.config().get("SalesInfo")) {
			final Map<?, ?> a = (Map<?, ?>) o;
			HbpayBackend.on(path(a.get("url")), new HbpayBackend.Route() {
				public Object answer(Map<String, String> p) {
					return html((String) a.get("title"), (String) a.get("title"));
				}
			});
		}
	}

	/** A user's recharges, newest first: the orders taken, paid ones succeeded ("0"), the others failed. */
	private static List<Map<String, Object>> records(String phone) {
		List<String> ids = new ArrayList<String>(ChargeRoutes.orders.keySet());
		Collections.sort(ids, Collections.reverseOrder());
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String id : ids) {
			ChargeRoutes.Order order = ChargeRoutes.orders.get(id);
			if (order.phone.equals(phone)) {
				int product = Integer.parseInt(order.productId.substring(0, 5));
				int bus = order.kind.equals("qmonth") ? 103 : order.kind.equals("qqvip") ? 104
						: product >= 16040 ? 101 : product == 16029 || product == 16032 ? 102 : 100;
				Map<String, Object> r = new LinkedHashMap<String, Object>();
				r.put("businessType", String.valueOf(bus));
				r.put("rechargeType", BUSINESS[bus - 100]);
				r.put("vipType", bus == 104 ? VIP_TYPES[order.productId.charAt(6) - '1'] : "");
				r.put("rechargeTime", order.time);
				r.put("rechargeNumber", order.target);
				r.put("rechargeResult", order.paid ? "0" : "1");
				r.put("parvalue", Double.valueOf(denomination(String.valueOf(bus), order.productId, order.payMoney)));
				r.put("orderAmount", Double.valueOf(order.payMoney));
				list.add(r);
			}
		}
		return list;
	}

	/** The face value of a product as the rebates list it; products without rebates are worth what was paid. */
	private static String denomination(String busId, String productId, String payMoney) {
		for (Object rebate : CoreRoutes.rebates(busId)) {
			if (((Map<?, ?>) rebate).get("productId").equals(productId)) {
				return (String) ((Map<?, ?>) rebate).get("denomination");
			}
		}
		return payMoney;
	}

	private static String path(Object url) {
		String s = (String) url;
		return s.substring(s.indexOf("/AppServer/") + "/AppServer/".length());
	}

	private static String html(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
				+ "</h3><p>" + body + "</p></body></html>";
	}

	private static <T> List<T> page(List<T> list, int index, int size) {
		int from = (index - 1) * size;
		return new ArrayList<T>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
	}

	private static Map<String, Object> faq(String title, String content) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("title", title);
		m.put("content", content);
		return m;
	}
}
