package stubs.server;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.HbpayBackend.User;

/**
 * The backend paths of the account screens beyond CoreRoutes: finding a lost password (the SMS
 * code is checked, then the new password is set for that phone), submitting a referrer, and the
 * new version's APK that the update check downloads.
 */
public final class AccountRoutes {

	/** Phones whose find-password code was checked and that may now set a new password. */
	static final Set<String> verified = ConcurrentHashMap.newKeySet();

	/** The published APK (an empty zip archive). */
	static final byte[] apk = { 'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	private AccountRoutes() {
	}

	static void register() {
		HbpayBackend.on("user/checkSMSCode", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				String phone = p.get("PhoneNumber");
				if (!HbpayBackend.users.containsKey(phone)) {
					return HbpayBackend.reply(1, "该手机号未注册");
				}
				if (!p.get("SmsValiCode").equals(HbpayBackend.codeFor(phone, p.get("MessageType")))) {
					return HbpayBackend.reply(2, "短信验证码错误");
				}
				verified.add(phone);
				return HbpayBackend.ok();
			}
		});
		HbpayBackend.on("user/resetPassword", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				String phone = p.get("PhoneNumber");
				if (!verified.remove(phone)) {
					return HbpayBackend.reply(3, "请先验证短信验证码");
				}
				HbpayBackend.users.get(phone).password = p.get("Password");
				return HbpayBackend.ok();
			}
		});
		HbpayBackend.on("user/submitRecommend", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				User user = HbpayBackend.users.get(p.get("PhoneNumber"));
				String recommender = p.get("RecommendPhoneNumber");
				if (user == null) {
					return HbpayBackend.reply(1, "用户不存在");
				}
				if (user.recommender != null && user.recommender.length() > 0) {
					return HbpayBackend.reply(2, "您已有推荐人：" + user.recommender);
				}
				if (recommender.endsWith(user.phone)) {
					return HbpayBackend.reply(3, "不能推荐自己");
				}
				user.recommender = recommender;
				return HbpayBackend.reply(0, "推荐人提交成功");
			}
		});
		HbpayBackend.on("download/hbpay.apk", new HbpayBackend.Route() {
			public Object answer(Map<String, String> p) {
				return apk;
			}
		});
	}
}
