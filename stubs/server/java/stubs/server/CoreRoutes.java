package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import stubs.server.HbpayBackend.User;

/**
 * The backend paths of the app's core and start: the startup config, SMS codes, register, login,
 * balance, referrer, rebates, the discount and message lists and the images the screens request.
 */
final class CoreRoutes {
	private static final Random random = new Random();

	/** Discounts the backend publishes (newest first) and the messages it holds for every user. */
	static final List<Map<String, Object>> discounts = new ArrayList<Map<String, Object>>();
	static final List<Map<String, Object>> messages = new ArrayList<Map<String, Object>>();

	static {
		discounts.add(discount(2, "充Q币九五折", "本周Q币直充享九五折优惠", "discount2.png"));
		discounts.add(discount(1, "QQ会员首月特惠", "开通QQ会员首月立减2元", "discount1.png"));
		messages.add(message("欢迎使用<b>168充值宝</b>！", "2026-12-01 10:00"));
		messages.add(message("Q币直充已支持余额支付。", "2026-12-02 09:30"));
	}

	private CoreRoutes() {
	}

	static void register() {
		HbpayBackend.on("system/config", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				return config();
			}
		});
		HbpayBackend.on("user/getSMSCode", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				String code = String.format("%06d", random.nextInt(1000000));
				HbpayBackend.codes.put(p.get("PhoneNumber") + "/" + p.get("MessageType"), code);
				return HbpayBackend.reply(0, "短信已发送");
			}
		});
		HbpayBackend.on("user/register", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				String phone = p.get("PhoneNumber");
				if (HbpayBackend.users.containsKey(phone)) {
					return HbpayBackend.reply(1, "该手机号已注册");
				}
				if (!p.get("SmsValiCode").equals(HbpayBackend.codeFor(phone, "register"))) {
					return HbpayBackend.reply(2, "短信验证码错误");
				}
				User user = new User(phone, p.get("Password"));
				user.recommender = p.get("RecommendCode");
				HbpayBackend.users.put(phone, user);
				return HbpayBackend.reply(0, "注册成功");
			}
		});
		HbpayBackend.on("user/login", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				User user = HbpayBackend.users.get(p.get("PhoneNumber"));
				if (user == null || !user.password.equals(p.get("Password"))) {
					return HbpayBackend.reply(1, "手机号或密码错误");
				}
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("score", user.score);
				reply.put("discountNumber", discounts.size());
				reply.put("messageNumber", messages.size());
				return reply;
			}
		});
		HbpayBackend.on("user/account", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				User user = HbpayBackend.users.get(p.get("PhoneNumber"));
				if (user == null) {
					return HbpayBackend.reply(1, "用户不存在");
				}
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("leftMoney", user.leftMoney);
				return reply;
			}
		});
		HbpayBackend.on("user/checkRecommend", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				User user = HbpayBackend.users.get(p.get("PhoneNumber"));
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("RecommendMessage", user == null || user.recommender == null || user.recommender.length() == 0
						? "您还没有推荐人" : "您的推荐人：" + user.recommender);
				return reply;
			}
		});
		HbpayBackend.on("charge/rebate", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("productRebateList", rebates(p.get("BusId")));
				return reply;
			}
		});
		HbpayBackend.on("sales/list", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("salesDetail", page(discounts, p));
				return reply;
			}
		});
		HbpayBackend.on("message/list", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				Map<String, Object> reply = HbpayBackend.ok();
				reply.put("Messages", page(messages, p));
				return reply;
			}
		});
		HbpayBackend.Route image = new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) throws IOException {
				String name = p.containsKey("ImgName") ? p.get("ImgName") : p.get("PictureName");
				return image(name == null ? 0 : name.hashCode());
			}
		};
		HbpayBackend.on("advert/getImage", image);
		HbpayBackend.on("sales/getImage", image);
		HbpayBackend.on("system/getStartImage", image);
	}

	/** The startup config: version, flow package, marketing, adverts, products, counts, system. */
	static Map<String, Object> config() {
		Map<String, Object> c = HbpayBackend.ok();
		c.put("versionCode", HbpayBackend.versionCode);
		c.put("versionName", "1." + (HbpayBackend.versionCode - 1));
		c.put("versionInfo", Arrays.asList("首次发布"));
		c.put("versionUpdate", HbpayBackend.versionUpdate);
		c.put("flowPackageCode", "100");
		c.put("flowPackageName", "100M流量包");
		c.put("flowPackagePrice", "10");
		c.put("flowPackageSize", "100");
		c.put("flowPrompt", "当月有效");
		c.put("listMarketing", Arrays.asList(map("objid", "16043", "content", "9.5"),
				map("objid", "16032", "content", "9.8")));
		c.put("SalesInfo", Arrays.asList(map("imgName", "advert1.png", "inforId", 1, "loadMethod", "APP",
				"title", "Q币直充", "url", "http://127.0.0.1:18089/AppServer/advert1.html"),
				map("imgName", "advert2.png", "inforId", 2, "loadMethod", "APP",
				"title", "QQ会员特惠", "url", "http://127.0.0.1:18089/AppServer/advert2.html")));
		List<Object> products = new ArrayList<Object>();
		for (String id : new String[] { "100", "103", "104" }) {
			products.add(map("id", id, "productName", business(id), "hidden", 0,
					"chargeTipTitle", "充值说明", "chargeTipContent", "充值金额从账户余额中扣除",
					"confirmTipTitle", "确认充值", "confirmTipContent", "请输入短信验证码完成充值"));
		}
		c.put("ProductInfo", products);
		c.put("MessageNumber", messages.size());
		c.put("DiscountNumber", discounts.size());
		c.put("appStartImageName", "start.png");
		List<Object> businessList = new ArrayList<Object>();
		for (String code : new String[] { "100", "103", "104", "105", "106" }) {
			businessList.add(map("code", code, "name", business(code), "homeTip", business(code)));
		}
		c.put("businessList", businessList);
		c.put("shareInfo", map("title", "168充值宝", "content", "用168充值宝，充值更方便",
				"imageUrl", "", "titleUrl", "", "site", "168充值宝", "siteUrl", ""));
		c.put("toFriend", "推荐好友使用168充值宝");
		return c;
	}

	private static String business(String code) {
		switch (Integer.parseInt(code)) {
		case 100: return "Q币直充";
		case 103: return "Q币包月";
		case 104: return "QQ会员";
		case 105: return "流量充值";
		default: return "话费充值";
		}
	}

	/** The products of a business with their rebates: 100 Q币, 103 Q币包月, 104 QQ会员. */
	static List<Object> rebates(String busId) {
		List<Object> list = new ArrayList<Object>();
		if ("100".equals(busId)) {
			int[] face = { 10, 20, 30, 50 };
			for (int i = 0; i < face.length; i++) {
				list.add(rebate(list.size(), busId, String.valueOf(16019 + i), face[i], face[i]));
			}
		} else if ("103".equals(busId)) {
			String[] ids = { "1605003", "1605004", "1605001", "1605002" };
			int[] face = { 10, 20, 30, 50 };
			for (int i = 0; i < ids.length; i++) {
				list.add(rebate(list.size(), busId, ids[i], face[i], face[i]));
			}
		} else if ("104".equals(busId)) {
			for (int type = 1; type <= 7; type++) {
				for (int month = 1; month <= 3; month++) {
					list.add(rebate(list.size(), busId, "160600" + type + "0" + month, 10 * month, 10 * month));
				}
			}
		}
		return list;
	}

	private static Object rebate(int id, String busId, String productId, int denomination, int payMoney) {
		return map("rebateId", id + 1, "rebateType", "0", "busId", busId, "productId", productId,
				"denomination", String.valueOf(denomination), "payMoney", payMoney + ".00",
				"payTip", "【" + payMoney + "元】", "rebateExplain", "");
	}

	/** One page (PageIndex from 1, PageSize rows) of a list. */
	private static List<Map<String, Object>> page(List<Map<String, Object>> list, Map<String, String> p) {
		int size = Integer.parseInt(p.get("PageSize"));
		int from = (Integer.parseInt(p.get("PageIndex")) - 1) * size;
		return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
	}

	private static Map<String, Object> discount(int id, String topic, String content, String imgName) {
		return map("inforId", id, "open", "APP", "actTopic", topic, "actContent", content, "imgName", imgName,
				"url", "http://127.0.0.1:18089/AppServer/discount" + id + ".html");
	}

	private static Map<String, Object> message(String content, String time) {
		return map("content", content, "time", time, "type", "0");
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/** A small solid PNG whose colour follows the image name. */
	static byte[] image(int seed) throws IOException {
		BufferedImage img = new BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = img.getGraphics();
		g.setColor(new Color(0x808080 | (seed & 0x7f7f7f)));
		g.fillRect(0, 0, 32, 16);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
