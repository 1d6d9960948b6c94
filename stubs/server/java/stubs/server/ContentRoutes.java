package stubs.server;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.HbpayBackend.User;

/**
 * Stands in for the backend's content paths: the FAQ list, feedback, a user's recharge records
 * (trade/simpleList), and the web pages the screens open (notice, adverts, discounts).
 */
public final class ContentRoutes {
	/** The FAQ the backend publishes. */
	static final List<Map<String, Object>> faqs = new ArrayList<Map<String, Object>>();

	/** Feedback received: FBContent (decoded), PhoneNumber, ContactNumber, Email. */
	public static final List<Map<String, String>> feedbacks = new ArrayList<Map<String, String>>();

	/** Recharge records by phone number, newest first. */
	static final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<String, List<Map<String, Object>>>();

	static {
		faqs.add(faq("充值后多久到账？", "一般在1分钟内到账，高峰期可能稍有延迟。"));
		faqs.add(faq("充值失败怎么办？", "充值失败的款项会退回您的账户余额。"));
		faqs.add(faq("如何查看余额？", "在“我的”页面可以查看账户余额和积分。"));
	}

	private ContentRoutes() {
	}

	/**
	 * Records a recharge of a user (businessType 100 Q币, 103 Q币包月, 104 QQ会员, 105 流量 ...); the
	 * recharge routes call it when a charge is done.
	 */
	public static void addRecord(String phone, String businessType, String rechargeType, String vipType,
			String rechargeNumber, boolean success, double parvalue, double orderAmount) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		r.put("businessType", businessType);
		r.put("rechargeType", rechargeType);
		r.put("vipType", vipType);
		r.put("rechargeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		r.put("rechargeNumber", rechargeNumber);
		r.put("rechargeResult", success ? "0" : "1");
		r.put("parvalue", parvalue);
		r.put("orderAmount", orderAmount);
		List<Map<String, Object>> list = records.get(phone);
		if (list == null) {
			list = new ArrayList<Map<String, Object>>();
			records.put(phone, list);
		}
		list.add(0, r);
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
				List<Map<String, Object>> list = records.get(user.phone);
				if (list == null) {
					list = new ArrayList<Map<String, Object>>();
				}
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
