package com.zenbevio.ytmall.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.dordebex.hbpay.TestSupport;
import com.zenbevio.secure.customize.tc58.activity.PayFlow;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What the mall screens need around them: the phone state, the bound payment service, the order replies. */
final class Mall {
	static final String PHONE = PayFlow.PHONE;

	/** The 2020 reply as the order server gives it: 50 and 100 yuan for this number. */
	static final String GOODS = "{ret_code:'0000',transcode:'2020',name_belong:'北京',code_belong:'BJ',code_prv:'11',"
			+ "prv_mb:'移动',counts:'2',productlist:[{oid_goodsitem:'G50',busi_code:'BJ',price_goods:'50',money_order:'49.50'},"
			+ "{oid_goodsitem:'G100',busi_code:'BJ',price_goods:'100',money_order:'99.00'}]}";

	/** The 5020 reply: the order to hand to the payment module. */
	static final String ORDER = "{ret_code:'0000',transcode:'5020',ret_msg:'下单成功',orderJsonPay:{no_order:'YT201',"
			+ "dt_order:'20240301120000',money_order:'49.50',notify_url:'http://127.0.0.1/notify',name_goods:'" + PHONE
			+ "',info_order:'50',sign_type:'MD5',sign:'S201'}}";

	private static final AtomicInteger requests = new AtomicInteger();

	private Mall() {
	}

	static void setUp() {
		PayFlow.bindPayService();
		// the order requests run as they do in the app, and are counted when done
		ShadowPausedAsyncTask.overrideExecutor(task -> AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				task.run();
			} finally {
				requests.incrementAndGet();
			}
		}));
	}

	static JSONObject json(String s) throws Exception {
		return new JSONObject(s);
	}

	static long requests() {
		return requests.get();
	}

	/** Waits until the order requests after {@code before} have come back, and their replies are handled. */
	static void awaitRequests(long before, int count) throws Exception {
		TestSupport.waitFor(() -> requests() >= before + count);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
