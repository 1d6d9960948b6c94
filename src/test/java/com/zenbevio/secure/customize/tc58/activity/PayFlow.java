package com.zenbevio.secure.customize.tc58.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;

import com.dordebex.hbpay.TestSupport;
import com.zenbevio.pay.utils.BaseHelper;
import com.zenbevio.pay.utils.MobileSecurePayer;
import com.zenbevio.pay.utils.PayOrder;
import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayResult;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;
import com.zenbevio.secure.customize.tc58.net.JsonCallback;
import com.zenbevio.secure.customize.tc58.net.JsonRequestTask;
import com.zenbevio.secure.customize.tc58.service.PayService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import stubs.server.PayGateway;

/** A payment session started the way the host starts it, for one merchant user of the stand-in gateway. */
public final class PayFlow {
	public static final String PHONE = "13800138000";
	public static final String ID_CARD = "110101199003078531";
	public static final String CARD = "6222020200112233445";
	private static int pid = 4000;
	private static int users;

	public final String user = "user" + (++users) + "_" + System.nanoTime();
	public final List<String> results = new ArrayList<String>();
	public String partner = "201408071000001539";
	public int payEnds;
	public Activity host;
	private final List<BaseActivity> screens = new ArrayList<BaseActivity>();

	public PayFlow() {
		bindPayService();
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** A new calling process, allowed to read the phone state, whose bindService reaches PayService. */
	public static void bindPayService() {
		ShadowProcess.setPid(++pid);
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
				Robolectric.buildService(PayService.class).create().get().onBind(null));
	}

	public String order() {
		PayOrder order = new PayOrder();
		order.setBusi_partner("101001");
		order.setNo_order("NO" + System.nanoTime());
		order.setDt_order(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		order.setOid_partner(partner);
		order.setMoney_order("49.50");
		order.setNotify_url("http://127.0.0.1/notify");
		order.setName_goods(PHONE);
		order.setInfo_order("50");
		order.setSign_type("MD5");
		order.setSign("SIGN" + System.nanoTime());
		order.setOid_userno(user);
		return BaseHelper.toJSONString(order);
	}

	/** pay() from the host, then the plugin it starts; returns the screen the plugin opens. */
	public BaseActivity start() throws Exception {
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					results.add((String) msg.obj);
				}
			}
		};
		assertTrue(new MobileSecurePayer().pay(order(), handler, 1, host, () -> payEnds++));
		TestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null || !results.isEmpty());
		if (!results.isEmpty()) {
			return null;
		}
		return next(Robolectric.buildActivity(Plugin.class, shadowOf(host).getNextStartedActivity()).setup().get());
	}

	/** The saved-card list of a user with CARD bound (and a gesture pattern when signs is not null). */
	public LLPayBankList bankList(String signs) throws Exception {
		bindCard(CARD, signs);
		return (LLPayBankList) start();
	}

	/** The screen that tapping the one saved card opens. */
	public <T extends BaseActivity> T tapSavedCard(String signs) throws Exception {
		LLPayBankList list = bankList(signs);
		ListView cards = (ListView) list.findViewById(list.getViewId("ll_bank_list"));
		assertEquals(1, cards.getAdapter().getCount());
		cards.performItemClick(null, 0, 0);
		return next(list);
	}

	/** Waits for the screen {@code from} starts and opens it. */
	public <T extends BaseActivity> T next(Activity from) throws Exception {
		TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return open(shadowOf(from).getNextStartedActivity());
	}

	/** Opens the screen the intent names, within this session. */
	@SuppressWarnings("unchecked")
	public <T extends BaseActivity> T open(Intent intent) throws Exception {
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		screens.add(activity);
		return activity;
	}

	/** The result the host received; a session still open (its screens not closed) is cancelled first. */
	public JSONObject end() throws Exception {
		for (BaseActivity screen : screens) {
			if (results.isEmpty() && !screen.isFinishing()) {
				screen.deliverResult(new PayResult(ErrorCode.USER_CANCEL));
			}
		}
		TestSupport.waitFor(() -> !results.isEmpty());
		return BaseHelper.string2JSON(results.get(0));
	}

	/**
	 * Binds a debit card for this user at the gateway the way a first payment does (init, SMS, card
	 * pay), and sets a gesture pattern when signs is not null.
	 */
	public void bindCard(String cardNo, String signs) throws Exception {
		JSONObject init = new JSONObject(order()).put("transcode", "8001");
		init.put("partner_sign", init.remove("sign")).put("partner_sign_type", init.remove("sign_type"));
		String token = post(init).getString("token");
		post(new JSONObject().put("token", token).put("transcode", "8002").put("tno_smscd", PHONE)
				.put("short_bankcard", cardNo.substring(cardNo.length() - 4)));
		post(new JSONObject().put("token", token).put("transcode", "8008").put("tno_smscd", PHONE)
				.put("cd_smscd", PayGateway.smsCode(PHONE)).put("card_no", cardNo).put("bank_code", "01020000")
				.put("card_type", "0").put("id_card", ID_CARD));
		if (signs != null) {
			post(new JSONObject().put("token", token).put("transcode", "8006").put("signs", signs)
					.put("short_idcard", ID_CARD.substring(14)));
		}
	}

	private static JSONObject post(JSONObject request) throws Exception {
		final JSONObject[] reply = new JSONObject[1];
		new JsonRequestTask(RuntimeEnvironment.getApplication(), new JsonCallback() {
			@Override
			public JSONObject parseResponse(String response) {
				return JsonUtils.parseJson(response);
			}

			@Override
			public void onSuccess(JSONObject result) {
				reply[0] = result;
			}

			@Override
			public void onFailure(JSONObject result) {
				reply[0] = result;
			}
		}, "hide").execute(request);
		TestSupport.waitFor(() -> reply[0] != null);
		return reply[0];
	}
}
