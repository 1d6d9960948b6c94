package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the card-payment gateway of the payment module (tc58) under /pay/: one POST handler
 * taking the module's JSON body, checking its signature the way the module signs it, and answering
 * by transcode from what it was sent and what it holds: users per merchant, their bound cards and
 * gesture pattern, the SMS codes it issued, and the payment sessions opened by wallet init. Card
 * pay binds a new card, then answers unpaid (the module's failure form) unless a test switched the
 * server to paid with {@link StubServer#setPaid}.
 */
public final class PayGateway implements HttpHandler {
	/** The module's signing key: the hex of the digits of the partner id it holds. */
	private static final String SIGN_KEY = hex(String.valueOf(4723438779033125856L).getBytes());

	private static final String INIT = "8001", SMS_SEND = "8002", SMS_CONFIRM = "8003", VERIFY_IDCARD = "8004",
			PATTERN_VERIFY = "8005", PATTERN_SET = "8006", CARD_REMOVE = "8007", CARD_PAY = "8008";

	/** The banks it accepts: code, name, card types ("0" debit, "1" credit), suspended types. */
	private static final String[][] BANKS = {{"01020000", "工商银行", "01", ""}, {"01050000", "建设银行", "0", ""},
			{"03080000", "招商银行", "01", ""}, {"03020000", "中信银行", "1", ""}, {"01000000", "邮储银行", "0", "0"}};

	private static final Map<String, User> users = new HashMap<String, User>();
	private static final Map<String, Session> sessions = new HashMap<String, Session>();
	private static final Random random = new Random();
	private static int serial = 1000;

	private static final class User {
		final String userNo = "U" + (++serial);
		final List<JSONObject> cards = new ArrayList<JSONObject>();
		String signs;
		int errorCount;
	}

	private static final class Session {
		final User user;
		final JSONObject order;
		final String billNo = "B" + (++serial);

		Session(User user, JSONObject order) {
			this.user = user;
			this.order = order;
		}
	}

	/** The last code issued to a phone: what its owner reads in the SMS (kept per process). */
	public static String smsCode(String phone) {
		return System.getProperty("stub.sms." + phone);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String body = new String(StubServer.readBody(exchange), StandardCharsets.UTF_8);
		JSONObject reply;
		try {
			reply = answer(new JSONObject(body));
		} catch (JSONException e) {
			reply = new JSONObject();
		}
		StubServer.reply(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static synchronized JSONObject answer(JSONObject body) throws JSONException {
		Map<String, String> in = new HashMap<String, String>();
		for (Iterator<String> it = body.keys(); it.hasNext();) {
			String key = it.next();
			in.put(key, decode(body.getString(key)));
		}
		String transcode = in.get("transcode");
		JSONObject out = new JSONObject().put("transcode", transcode);
		if (!sign(body).equals(body.optString("signature"))) {
			return fail(out, "600103", "签名验证失败");
		}
		if (INIT.equals(transcode)) {
			return init(in, out);
		}
		Session session = sessions.get(in.get("token"));
		if (session == null) {
			return fail(out, "999998", "支付会话已超时");
		}
		User user = session.user;
		if (SMS_SEND.equals(transcode)) {
			String phone = in.get("tno_smscd");
			if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
				return fail(out, "600201", "手机号码格式不正确");
			}
			if (in.containsKey("id_msg") && findCard(user, "bind_mob", phone, in.get("short_bankcard")) == null) {
				return fail(out, "600202", "手机号与绑定的银行卡不符");
			}
			System.setProperty("stub.sms." + phone, String.format("%06d", random.nextInt(1000000)));
			return ok(out, "短信验证码已发送");
		} else if (SMS_CONFIRM.equals(transcode)) {
			if (!codeMatches(in)) {
				return fail(out, "600203", "短信验证码错误");
			}
			return ok(out, "验证成功");
		} else if (VERIFY_IDCARD.equals(transcode)) {
			return idCardMatches(user, in.get("short_idcard")) ? ok(out, "验证成功") : fail(out, "600204", "身份证号后4位不正确");
		} else if (PATTERN_VERIFY.equals(transcode)) {
			if (user.errorCount < 3 && user.signs != null && user.signs.equals(in.get("signs"))) {
				user.errorCount = 0;
				return ok(out, "验证成功");
			}
			user.errorCount = Math.min(3, user.errorCount + 1);
			return fail(out, "600205", "手势密码错误").put("error_count", String.valueOf(user.errorCount));
		} else if (PATTERN_SET.equals(transcode)) {
			if (!idCardMatches(user, in.get("short_idcard"))) {
				return fail(out, "600204", "身份证号后4位不正确");
			}
			user.signs = in.get("signs");
			user.errorCount = 0;
			return ok(out, "手势密码已设置");
		} else if (CARD_REMOVE.equals(transcode)) {
			JSONObject card = findCard(user, "agreementno", in.get("agreementno"), null);
			if (card == null) {
				return fail(out, "600206", "未找到该绑定银行卡");
			}
			user.cards.remove(card);
			return ok(out, "已解除绑定");
		} else if (CARD_PAY.equals(transcode)) {
			return pay(session, in, out);
		}
		return fail(out, "600100", "不支持的交易");
	}

	private static JSONObject init(Map<String, String> in, JSONObject out) throws JSONException {
		String key = in.get("oid_partner") + "/" + in.get("oid_userno");
		User user = users.get(key);
		if (user == null) {
			user = new User();
			users.put(key, user);
		}
		JSONObject order = new JSONObject();
		for (String field : new String[] {"oid_partner", "no_order", "dt_order", "money_order", "info_order",
				"name_goods", "partner_sign", "partner_sign_type"}) {
			order.put(field, in.get(field));
		}
		Session session = new Session(user, order);
		String token = "T" + (++serial);
		sessions.put(token, session);
		JSONArray cards = new JSONArray();
		for (JSONObject card : user.cards) {
			cards.put(new JSONObject().put("cardtype", card.get("cardtype")).put("bankcode", card.get("bankcode"))
					.put("cardno", card.get("cardno")).put("bind_mob", card.get("bind_mob"))
					.put("bankname", card.get("bankname")).put("agreementno", card.get("agreementno")));
		}
		ok(out, "交易成功").put("token", token).put("oid_paybill", session.billNo).put("oid_userno", user.userNo)
				.put("user_login", user.userNo).put("name_user", "").put("amt_balance", "0.00")
				.put("oid_traderno", in.get("oid_partner")).put("name_trader", "示例商户")
				.put("need_signcode", user.signs == null ? "true" : "false")
				.put("count_bind", String.valueOf(user.cards.size())).put("resultList", cards);
		JSONObject bankList = new JSONObject().put("bank_version", "1.0").put("url_download", "");
		for (String type : new String[] {"0", "1"}) {
			JSONArray banks = new JSONArray();
			JSONArray suspended = new JSONArray();
			for (String[] bank : BANKS) {
				if (bank[2].contains(type)) {
					banks.put(new JSONObject().put("bankcode", bank[0]).put("bankname", bank[1]).put("icon_md5", ""));
				}
				if (bank[3].contains(type)) {
					suspended.put(bank[0]);
				}
			}
			String name = "0".equals(type) ? "debit" : "credit";
			bankList.put(name + "_banklist", banks).put(name + "_suspend_banklist", suspended);
		}
		return out.put("bank_list", bankList);
	}

	/** Pays with a bound card (agreementno) or binds the new card it was sent; billing decides paid. */
	private static JSONObject pay(Session session, Map<String, String> in, JSONObject out) throws JSONException {
		User user = session.user;
		if (!codeMatches(in)) {
			return fail(out, "81012", "短信验证码错误");
		}
		if ("pattern_pay".equals(in.get("pay_type")) && (user.signs == null || !user.signs.equals(in.get("pay_passwd")))) {
			return fail(out, "81013", "手势密码错误");
		}
		JSONObject card;
		String agreementNo = in.get("agreementno");
		if (agreementNo != null && agreementNo.length() > 0) {
			card = findCard(user, "agreementno", agreementNo, null);
		} else {
			card = bindCard(user, in);
		}
		if (card == null) {
			return fail(out, "C1014", "银行卡信息有误");
		}
		if (!StubServer.isPaid()) {
			return fail(out, "F1005", "支付处理失败，银行卡未扣款");
		}
		JSONObject order = session.order;
		return ok(out, "交易成功").put("result_pay", "SUCCESS").put("oid_partner", order.get("oid_partner"))
				.put("no_order", order.get("no_order")).put("dt_order", order.get("dt_order"))
				.put("money_order", order.get("money_order")).put("info_order", order.get("info_order"))
				.put("oid_paybill", session.billNo).put("settle_date", new SimpleDateFormat("yyyyMMdd").format(new Date()))
				.put("partner_sign", order.get("partner_sign")).put("partner_sign_type", order.get("partner_sign_type"));
	}

	private static JSONObject bindCard(User user, Map<String, String> in) throws JSONException {
		String cardNo = in.get("card_no");
		String type = in.get("card_type");
		String[] bank = null;
		for (String[] b : BANKS) {
			if (b[0].equals(in.get("bank_code")) && type != null && b[2].contains(type) && !b[3].contains(type)) {
				bank = b;
			}
		}
		if (bank == null || cardNo == null || !cardNo.matches("\\d{15,19}") || !String.valueOf(in.get("id_card")).matches("\\d{17}[0-9X]")
				|| "1".equals(type) && !(String.valueOf(in.get("credit_valid")).matches("\\d{4}")
						&& String.valueOf(in.get("credit_cv2_code")).matches("\\d{3}"))) {
			return null;
		}
		String last4 = cardNo.substring(cardNo.length() - 4);
		JSONObject card = findCard(user, "bind_mob", in.get("tno_smscd"), last4);
		if (card == null) {
			card = new JSONObject().put("cardtype", type).put("bankcode", bank[0]).put("bankname", bank[1])
					.put("cardno", last4).put("bind_mob", in.get("tno_smscd")).put("agreementno", "A" + (++serial))
					.put("id_card", in.get("id_card"));
			user.cards.add(card);
		}
		return card;
	}

	private static JSONObject findCard(User user, String key, String value, String last4) {
		for (JSONObject card : user.cards) {
			if (card.optString(key).equals(value) && (last4 == null || card.optString("cardno").equals(last4))) {
				return card;
			}
		}
		return null;
	}

	private static boolean codeMatches(Map<String, String> in) {
		String code = smsCode(in.get("tno_smscd"));
		return code != null && code.equals(in.get("cd_smscd"));
	}

	private static boolean idCardMatches(User user, String shortIdCard) {
		for (JSONObject card : user.cards) {
			if (card.optString("id_card").toUpperCase().endsWith(String.valueOf(shortIdCard).toUpperCase())
					&& String.valueOf(shortIdCard).length() == 4) {
				return true;
			}
		}
		return false;
	}

	private static JSONObject ok(JSONObject out, String msg) throws JSONException {
		return out.put("ret_code", "0000").put("ret_msg", msg);
	}

	private static JSONObject fail(JSONObject out, String code, String msg) throws JSONException {
		return out.put("ret_code", code).put("ret_msg", msg);
	}

	/**
	 * The module's signature: the (URL-encoded) pairs sent, plus sign_type=MD5, sorted by name
	 * ignoring case, empty and "null" values left out, joined as k=v&, then sign_key=key; MD5 in
	 * upper-case hex over the ISO-8859-1 bytes.
	 */
	private static String sign(JSONObject body) {
		Map<String, String> pairs = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		for (Iterator<String> it = body.keys(); it.hasNext();) {
			String key = it.next();
			pairs.put(key, body.optString(key));
		}
		pairs.remove("signature");
		pairs.put("sign_type", "MD5");
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> pair : pairs.entrySet()) {
			if (pair.getValue().length() > 0 && !pair.getValue().equalsIgnoreCase("null")) {
				text.append(pair.getKey()).append('=').append(pair.getValue()).append('&');
			}
		}
		text.append("sign_key=").append(SIGN_KEY);
		try {
			return hex(MessageDigest.getInstance("MD5").digest(text.toString().getBytes("ISO-8859-1")));
		} catch (Exception e) {
			return "";
		}
	}

	private static String decode(String value) {
		try {
			return URLDecoder.decode(value, "utf-8");
		} catch (Exception e) {
			return value;
		}
	}

	private static String hex(byte[] bytes) {
		StringBuilder text = new StringBuilder();
		for (byte b : bytes) {
			text.append(String.format("%02X", b & 0xff));
		}
		return text.toString();
	}
}
