/*
 * Phone top-up screen: the user types or picks a number, a reply with transcode 2020 fills the
 * amount tiles with goods and discounts, tapping a tile sets selectedIndex, and the next-step
 * button sends a transcode 5020 order. onSuccess dispatches on ret_code and transcode. fillObject
 * maps reply JSON onto YtGoods or YTOrderResult by calling String setters found through
 * reflection. A 5020 reply becomes a PayOrder that is handed to MobileSecurePayer. The goods,
 * selectedIndex, selectedLayout and discount fields are shared across these steps, so tiles become
 * clickable only after a goods reply has been stored.
 */
package com.zenbevio.ytmall.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.pay.utils.BaseHelper;
import com.zenbevio.pay.utils.MobileSecurePayer;
import com.zenbevio.pay.utils.PayOrder;
import com.zenbevio.secure.customize.tc58.R;
import com.zenbevio.secure.customize.tc58.widget.LLLoadingProgressDialog;
import com.zenbevio.ytmall.util.DeviceUtils;
import com.zenbevio.ytmall.util.JsonHelper;
import com.zenbevio.ytmall.util.JsonUtils;
import com.zenbevio.ytmall.util.PhoneNumberUtils;
import com.zenbevio.ytmall.domain.YTOrderResult;
import com.zenbevio.ytmall.domain.YTOrderResultInfo;
import com.zenbevio.ytmall.domain.YTProduct;
import com.zenbevio.ytmall.domain.YtGoods;
import com.zenbevio.ytmall.widget.YT_InputEditText;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机充值主界面
 * 
 */
public class YT_Main extends YT_BaseActivity implements OnClickListener {
	/**
	 * Holds the number input; its background switches between the normal shape and the error
	 * shape.
	 */
	LinearLayout phoneLayout;
	private LinearLayout tenYuanLayout;
	private LinearLayout twentyYuanLayout;
	private LinearLayout thirtyYuanLayout;
	private LinearLayout fiftyYuanLayout;
	private LinearLayout hundredYuanLayout;
	private LinearLayout twoHundredYuanLayout;
	// 号码输入框
	YT_InputEditText phoneInput;
	// 通讯录
	private Button contactsButton;
	// 输入框变换的watcher
	private PhoneTextWatcher phoneWatcher;
	// 去结算按钮
	private Button nextStepButton;
	private Button backButton;
	private Button rightButton;
	// 客服
	private TextView servicePhoneText;
	// 显示号码归属地
	TextView belongText;
	String pendingText = "";
	// 响应实体类
	YtGoods goods;
	private YTOrderResult orderResult;

	// 提示信息
	TextView hintText;
	// 折扣
	private double discount = 0d;
	// 判断选中的是第几个充值数额
	private int selectedIndex = -1;
	// 被选中的充值数额
	private LinearLayout selectedLayout;

	/** 进度框 */
	private LLLoadingProgressDialog progressDialog = null;

	/**
	 * Passed to MobileSecurePayer.pay together with the pay-end listener.
	 */
	private final Handler handler = new MainHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.yt_activity_main);

		phoneLayout = (LinearLayout) findViewById(R.id.lay_backg_phonenumb);

		belongText = (TextView) findViewById(R.id.yt_txt_belong);

		phoneInput = (YT_InputEditText) findViewById(R.id.input_phonenumb);
		phoneWatcher = new PhoneTextWatcher(this, phoneInput);
		phoneInput.addTextChangedListener(phoneWatcher);

		contactsButton = (Button) findViewById(R.id.btn_commu_book);
		contactsButton.setOnClickListener(this);

		nextStepButton = (Button) findViewById(R.id.yt_next_step);
		nextStepButton.setOnClickListener(this);

		backButton = (Button) findViewById(R.id.yt_btn_back);
		backButton.setOnClickListener(this);

		rightButton = (Button) findViewById(R.id.yt_btn_right);
		rightButton.setOnClickListener(this);

		((TextView) findViewById(R.id.yt_txt_title)).setText("手机充值");

		servicePhoneText = (TextView) findViewById(R.id.yt_service_phone);
		servicePhoneText.setOnClickListener(this);
		// The service number comes from a string resource and is shown in orange through HTML.
		// Tapping this text dials the same resource.
		servicePhoneText.setText(Html.fromHtml("4、客服电话：<font color='#ff662c'>"
				+ getString(R.string.yt_service_phone) + "</font>"));

		hintText = (TextView) findViewById(R.id.txt_hint);

		tenYuanLayout = (LinearLayout) findViewById(R.id.lay_mony10);
		twentyYuanLayout = (LinearLayout) findViewById(R.id.lay_mony20);
		thirtyYuanLayout = (LinearLayout) findViewById(R.id.lay_mony30);
		fiftyYuanLayout = (LinearLayout) findViewById(R.id.lay_mony50);
		hundredYuanLayout = (LinearLayout) findViewById(R.id.lay_mony100);
		twoHundredYuanLayout = (LinearLayout) findViewById(R.id.lay_mony200);

		// The screen starts with every tile greyed and unclickable and next-step disabled until
		// goods arrive.
		resetButtons();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Spaces are stripped before validation. A valid number re-enables next-step when the user
		// returns to the screen.
		if (PhoneNumberUtils.isPhoneNumber(phoneInput.getText().toString().replace(" ", ""))) {
			nextStepButton.setClickable(true);
		}
	}

	/**
	 * 重置充值数额按钮
	 */
	final void resetButtons() {

		// Also run before each goods reply is rendered, so tiles from a previous number do not
		// stay clickable or highlighted.
		disableAmountLayout(tenYuanLayout);
		disableAmountLayout(twentyYuanLayout);
		disableAmountLayout(thirtyYuanLayout);
		disableAmountLayout(fiftyYuanLayout);
		disableAmountLayout(hundredYuanLayout);
		disableAmountLayout(twoHundredYuanLayout);

		nextStepButton.setClickable(false);
		nextStepButton.setTextColor(getResources().getColor(
				R.color.yt_gray));
	}

	/**
	 * 使输入框变为红色
	 */
	final void showInputError() {
		// Error state used for ret_code 2001 and for a picked contact number longer than 11
		// characters.
		hintText.setText(getString(R.string.yt_error_input));
		hintText.setTextColor(getResources().getColor(
				R.color.yt_stand_light_red));
		phoneLayout
				.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.yt_shape_phone_edittext_err));
	}

	/**
	 * 恢复输入框和默认提示
	 */
	void resetHint() {
		// Reverses showInputError and restores the default product prompt.
		hintText.setText(getString(R.string.yt_select_products));
		hintText.setTextColor(getResources().getColor(R.color.yt_gray));
		phoneLayout
				.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.yt_shape_phone_edittext));
	}

	@Override
	public final JSONObject parseResponse(String response) {
		try {
			// Failures in the base parsing are only logged, so the local parse still runs.
			super.parseResponse(response);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// An empty reply yields null instead of a parsed object.
		if (JsonHelper.isEmpty(response)) {
			return null;
		}

		return JsonUtils.parse(response);
	}

	@Override
	public final void onSuccess(JSONObject result) {
		super.onSuccess(result);

		// ret_code 2001 marks the number as invalid. Otherwise a 0000 reply with transcode 2020
		// carries the goods list.
		if ("2001".equals(JsonUtils.getString(result, "ret_code"))) {
			showInputError();
		} else {
			if ("0000".equals(JsonUtils.getString(result, "ret_code"))
					&& "2020".equals(JsonUtils.getString(result, "transcode"))) {
				YtGoods goodsTemp = new YtGoods();
				try {
					// If reflection or JSON parsing fails, no assignment happens, so goods keeps
					// its previous value and the exception message is shown.
					goods = (YtGoods) fillObject(result, goodsTemp);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT)
							.show();
				}

				if (goods == null || goods.getProductlist() == null) {
					Toast.makeText(this, "商品获取失败", Toast.LENGTH_SHORT).show();
					return;
				}

				resetButtons();

				belongText.setText("号码归属：" + goods.getPrv_mb()
						+ goods.getName_belong());
				belongText.setVisibility(View.VISIBLE);

				List<YTProduct> products = goods.getProductlist();
				// An empty list shows the not-available prompt and leaves every tile greyed.
				if (products.size() == 0) {
					hintText.setText(getString(R.string.yt_products_notexit));
					hintText.setTextColor(getResources().getColor(
							R.color.yt_stand_light_red));
				} else {
					for (int i = 0; i < products.size(); i++) {
						YTProduct products1 = products.get(i);

						double price_goods = Double.parseDouble(products1
								.getPrice_goods());
						// The paid amount times 10, divided by the face value, gives the discount
						// in tenths. For example, money_order "45" and price_goods "50" give 450 /
						// 50 = 9, which "#.##" formats as "9" and shows as 【9折】. Paying the full
						// 50 gives 10.
						double price_order = Double.parseDouble(products1
								.getMoney_order()) * 10;
						DecimalFormat df_discount = new DecimalFormat("#.##");
						discount = price_order / price_goods;
						String discountStr = df_discount.format(discount);

						DecimalFormat price = new DecimalFormat("#");
						String priceStr = price.format(price_goods);

						// The face value is formatted as a whole number, so "50.00" becomes "50"
						// and selects the 50 tile. Prices other than the six tile amounts are
						// skipped.
						if (priceStr.equals("10")) {
							showDiscount(tenYuanLayout, discountStr);
						} else if (priceStr.equals("20")) {
							showDiscount(twentyYuanLayout, discountStr);
						} else if (priceStr.equals("30")) {
							showDiscount(thirtyYuanLayout, discountStr);
						} else if (priceStr.equals("50")) {
							showDiscount(fiftyYuanLayout, discountStr);
							// The 50 tile is preselected whenever the list contains it. This also
							// sets selectedIndex and enables next-step.
							selectAmountLayout(fiftyYuanLayout);
						} else if (priceStr.equals("100")) {
							showDiscount(hundredYuanLayout, discountStr);
						} else if (priceStr.equals("200")) {
							showDiscount(twoHundredYuanLayout, discountStr);
						}
					}
				}
			}
		}

		// Checked independently of the branches above: a 0000 reply with transcode 5020 carries
		// the order to be paid.
		if ("0000".equals(JsonUtils.getString(result, "ret_code"))
				&& "5020".equals(JsonUtils.getString(result, "transcode"))) {
			YTOrderResult ytOrderResult = new YTOrderResult();
			try {
				// On failure orderResult is cleared, so the payment step below is skipped.
				orderResult = (YTOrderResult) fillObject(result, ytOrderResult);
			} catch (Exception e) {
				orderResult = null;
				e.printStackTrace();
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			}

			if (orderResult != null) {
				Log.v("YT_Main", String.valueOf(orderResult.getRet_msg()));
				YTOrderResult orderResult = this.orderResult;
				if (orderResult == null) {
					Toast.makeText(this,
							getString(R.string.yt_commit_initpage_error),
							Toast.LENGTH_SHORT).show();
					finish();
					overridePendingTransition(R.anim.ll_slide_close_enter,
							R.anim.ll_slide_close_exit);
				}

				// 构造支付订单参数列表
				PayOrder order = new PayOrder();
				// Except for the fixed business type, partner id and empty user number, the
				// PayOrder fields, including sign_type and sign, are copied from the reply's
				// orderJsonPay block.
				order.setBusi_partner("101001");// 商户业务类型
				order.setNo_order(orderResult.getOrderJsonPay().getNo_order());// 商户唯一订单号
				order.setDt_order(orderResult.getOrderJsonPay().getDt_order());// 下单时间
				// 商户编号
				order.setOid_partner("YOUR_OID_PARTNER");
				order.setMoney_order(orderResult.getOrderJsonPay()
						.getMoney_order());// 支付金额
				// 服务器异步通知地址
				order.setNotify_url(orderResult.getOrderJsonPay().getNotify_url());
				// 商品名称
				order.setName_goods(orderResult.getOrderJsonPay().getName_goods());
				// 签名方式
				order.setSign_type(orderResult.getOrderJsonPay().getSign_type());
				// 签名
				order.setSign(orderResult.getOrderJsonPay().getSign());
				// 用户在商户站点的标识
				order.setOid_userno("");
				// 风险控制参数
				order.setInfo_order(orderResult.getOrderJsonPay().getInfo_order());
				// 订单对象 JSON 化
				String json_req = BaseHelper.toJSONString(order);// 请求参数json串

				Log.i("YT_Main", "RQF_PAY:{" + json_req + "}");

				MobileSecurePayer msp = new MobileSecurePayer();

				// The request JSON, the handler and a pay-end listener go to MobileSecurePayer.
				// The boolean it returns is only logged.
				boolean isPayRet = msp.pay(json_req, handler,
						1, this,
						new MainPayendListener(YT_Main.this));
				Log.i("YT_Main", String.valueOf(isPayRet));
			}
		}

	}

	/**
	 * 结束进度
	 */
	public final void dismissProgress() {
		// Setting the field to null lets the next order click create a new dialog.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public final void onError(JSONObject result) {
		super.onError(result);

		// Re-enables next-step, which the order click disabled, so the user can retry.
		nextStepButton.setClickable(true);

		dismissProgress();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any open progress dialog together with the activity.
		dismissProgress();
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 matches the contact picker started in onClick.
		switch (requestCode) {
		case 1:
			Cursor cursor = null;
			if (resultCode == RESULT_OK && data != null) {
				// managedQuery leaves the cursor's lifecycle to the activity.
				cursor = managedQuery(data.getData(), null, null, null, null);
				if (cursor.moveToFirst()) {
					// The cleaned number is measured. More than 11 characters clears the input and
					// shows the error state.
					if (JsonHelper.cleanPhoneNumber(getPhoneFromCursor(cursor)).length() > 11) {
						phoneInput.setText("");
						showInputError();
					} else {
						phoneInput.setText(JsonHelper
								.cleanPhoneNumber(getPhoneFromCursor(cursor)));
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();

		if (viewId == R.id.btn_commu_book) {

			try {
				// Picks from contacts. ActivityNotFoundException means no app can handle the pick,
				// so the user is asked to type the number.
				Intent intent = new Intent(Intent.ACTION_PICK,
						ContactsContract.Contacts.CONTENT_URI);
				// 启动Activity，并监听其它Activity的返回
				startActivityForResult(intent, 1);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "调用通讯录失败，请手工输入您的充值号码",
						Toast.LENGTH_LONG).show();
			}
		} else if (viewId == R.id.yt_next_step) {// 充值

			// Nothing is sent until a tile has been matched to a product.
			if (selectedIndex != -1) {
				// The 5020 order carries the IMEI, the IMSI and MAC only when they are non-empty,
				// the number without spaces, the belong code, the chosen product's oid_goodsitem
				// and money_order, quantity "1" and channel "G".
				JSONObject jsonReq = new JSONObject();

				// 交易码
				JsonUtils.put(jsonReq, "transcode", "5020");

				// 为请求提供IMEI
				JsonUtils.put(jsonReq, "imei_request",
						DeviceUtils.getImei(YT_Main.this));

				// 为请求提供IMSI
				if (!JsonHelper.isEmpty(DeviceUtils.getDeviceInfo(YT_Main.this).getImsi())) {
					JsonUtils.put(jsonReq, "imsi_request", DeviceUtils
							.getDeviceInfo(YT_Main.this).getImsi());
				}

				// 为请求提供MAC
				if (!JsonHelper.isEmpty(DeviceUtils.getDeviceInfo(YT_Main.this).getMac())) {
					JsonUtils.put(jsonReq, "mac_request", DeviceUtils
							.getDeviceInfo(YT_Main.this).getMac());
				}

				// 商品订单类型：固定为话费
				JsonUtils.put(jsonReq, "type_goodsbill", "0");// 固定为0

				// 充值手机号码
				JsonUtils.put(jsonReq, "mb_cust", phoneInput.getText().toString()
						.replaceAll(" ", ""));

				// 归属地商品短码
				JsonUtils.put(jsonReq, "busi_code", goods.getCode_belong());

				// 商品项
				JsonUtils.put(jsonReq, "oid_goodsitem", goods.getProductlist()
						.get(selectedIndex).getOid_goodsitem());

				// 商品项数量
				JsonUtils.put(jsonReq, "amt_order", "1");

				// 渠道标识
				JsonUtils.put(jsonReq, "oid_chn", "G");

				// 实付金额
				JsonUtils.put(jsonReq, "money_order", goods.getProductlist()
						.get(selectedIndex).getMoney_order());

				// 品牌名称+归属地
				JsonUtils.put(jsonReq, "own_goods",
						goods.getPrv_mb() + goods.getName_belong());

				// The reply is recognised in onSuccess by transcode 5020, and that branch starts
				// the payment.
				sendRequest(jsonReq, "");

				// 显示进度
				if (progressDialog == null) {
					progressDialog = LLLoadingProgressDialog
							.createDialog(YT_Main.this);
					progressDialog.setMessage("正在扫描支付环境");
				}
				progressDialog.show();

				// Blocks repeat taps while the order is pending. onError turns the button back on.
				nextStepButton.setClickable(false);
			}
		} else if (viewId == R.id.yt_service_phone) {
			try {
				// Opens the dialer with the service number; the user still places the call.
				Uri uri = Uri.parse("tel:"
						+ getString(R.string.yt_service_phone));
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(this, "拨打电话失败，请手工拨打", Toast.LENGTH_LONG)
						.show();
			}
		} else if (viewId == R.id.yt_btn_right) {
			startActivity(new Intent(this, YT_CosumeList.class));
		} else if (viewId == R.id.yt_btn_back) {

			finish();
			overridePendingTransition(R.anim.ll_slide_close_enter,
					R.anim.ll_slide_close_exit);
		} else {
			// Any other view reaching this branch is an amount tile, because showDiscount
			// registers this activity as the tiles' click listener.
			LinearLayout selected = (LinearLayout) findViewById(view.getId());

			// The previously selected tile gets back its white background, grey amount, normal
			// icon and orange discount text. Its discount visibility is left unchanged.
			if (selectedLayout != null) {
				TextView strAmount = (TextView) selectedLayout.getChildAt(0);
				TextView strDis = (TextView) selectedLayout.getChildAt(1);

				Drawable drawableRmb = getResources().getDrawable(
						R.drawable.yt_ic_rmb);
				drawableRmb.setBounds(0, 0,
						drawableRmb.getMinimumWidth(),
						drawableRmb.getMinimumHeight());
				strAmount.setCompoundDrawables(drawableRmb, null, null, null);
				strAmount.setTextColor(getResources().getColor(
						R.color.yt_gray));
				strDis.setTextColor(getResources().getColor(
						R.color.yt_orange));

				selectedLayout
						.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.yt_shape_btn_white));
			}
			selectAmountLayout(selected);
		}
	}

	/**
	 * 置灰充值数额，使其不可点击
	 * 
	 * @param layout
	 */
	private void disableAmountLayout(final LinearLayout layout) {
		// Null layouts are skipped. Child 0 must be the amount text and child 1 the discount text.
		if (layout != null) {
			// showDiscount makes the tile clickable again, because setOnClickListener also sets a
			// view clickable.
			layout.setClickable(false);
			TextView strAmount = (TextView) layout.getChildAt(0);
			TextView strDis = (TextView) layout.getChildAt(1);
			strAmount.setTextColor(getResources().getColor(R.color.yt_gray));
			Drawable drawableRmb = getResources().getDrawable(
					R.drawable.yt_ic_rmb);
			drawableRmb.setBounds(0, 0, drawableRmb.getMinimumWidth(),
					drawableRmb.getMinimumHeight());
			strAmount.setCompoundDrawables(drawableRmb, null, null, null);
			strDis.setTextColor(getResources().getColor(R.color.yt_orange));
			strDis.setVisibility(View.GONE);
			layout.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.yt_shape_gray));
		}
	}

	/**
	 * 填充折扣
	 * 
	 * @param layout
	 * @param discount
	 *            折扣
	 */
	private void showDiscount(final LinearLayout layout,
			final String discount) {
		// Registering the listener undoes the setClickable(false) from disableAmountLayout.
		layout.setOnClickListener(this);
		TextView strDis = (TextView) layout.getChildAt(1);
		// This reads the field, not the parameter. A value above 10 means paying more than the
		// face value, so no discount label is shown. The parameter only supplies the formatted
		// text.
		if (this.discount > 10) {// 判断是否有折扣
			strDis.setVisibility(View.GONE);
			layout.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.yt_shape_btn_white));
		} else {
			strDis.setText(String.format("【%1$s折】", discount));
			strDis.setVisibility(View.VISIBLE);
			layout.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.yt_shape_btn_white));
		}
	}

	/**
	 * 获取第一个字符转换为大写后的字符串
	 * 
	 * @param s
	 *            源字符串
	 */
	private static String shiftFirstChar(String s) {
		String returnStr = "";
		byte[] bs = s.getBytes();

		// Shifts the first byte by the distance from 'a' to 'A', so a lowercase ASCII first letter
		// becomes uppercase. For example, "prv_mb" becomes "Prv_mb", which gives the setter name
		// setPrv_mb.
		bs[0] = (byte) ((int) bs[0] - 'a' + 'A');
		returnStr = new String(bs);
		return returnStr;
	}

	/**
	 * 通过反射将JSON数据填充到对象中
	 * 
	 * @param resultObject
	 * @return
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws JSONException
	 */
	private Object fillObject(JSONObject jsonObj, Object resultObject)
			throws IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException, JSONException {
		// Fills resultObject in place and returns it. Each declared field is matched to the JSON
		// key of the same name and set through "set" plus the capitalised name. serialVersionUID
		// is skipped.
		Object returnObject = resultObject;
		Class<?> t = resultObject.getClass();
		Field[] fs = t.getDeclaredFields();
		// 取值
		for (Field field : fs) {

			// 方法名作成
			Method method = null;
			// 参数作成
			Class<?>[] arg = new Class[1];
			arg[0] = String.class;

			// SerialVersionUID字段除外
			if (field.getName().equals("serialVersionUID")) {
				continue;
			}

			// 获取当前字段的类型 如果为List类型,特殊处理
			if (field.getType() == List.class) {
				// getString throws JSONException when the key is missing, so every List field must
				// be present in the reply. An empty value leaves the list null.
				String valueObj = jsonObj.getString(field.getName());
				List<Object> returnList = null;
				Type fieldType = field.getGenericType();
				if (!JsonHelper.isEmpty(valueObj)) {
					// The element type comes from the field's declared generic argument, such as
					// List<YTProduct>. Each element type needs a no-arg constructor and a String
					// setter for every declared field.
					@SuppressWarnings("unchecked")
					// 获取list中的泛型类型
					Class<Object> genericClazz = (Class<Object>) ((ParameterizedType) fieldType)
							.getActualTypeArguments()[0];
					Field[] subFields = genericClazz.getDeclaredFields();
					JSONArray array = new JSONArray(valueObj);
					returnList = new ArrayList<Object>();
					for (int i = 0; i < array.length(); i++) {
						Object fieldObej = genericClazz.newInstance();
						JSONObject subObj = (JSONObject) array.get(i);
						for (Field subField : subFields) {
							// 方法名作成
							Method subMethod = null;
							// 参数作成
							Class<?>[] subArg = new Class[1];
							subArg[0] = String.class;
							// SerialVersionUID字段除外
							if (subField.getName().equals("serialVersionUID")) {
								continue;
							}
							String methodNameStr = "set"
									+ shiftFirstChar(subField.getName());
							subMethod = genericClazz.getDeclaredMethod(
									methodNameStr, subArg);
							subMethod.setAccessible(true);
							// Every array element must contain each declared field of the element
							// type, or getString throws.
							String subValueObj = subObj.getString(subField.getName());
							if (!JsonHelper.isEmpty(subValueObj)) {
								subMethod.invoke(fieldObej, subValueObj);
							}
						}
						returnList.add(fieldObej);
					}
				}

				// 方法名作成
				String methodNameStr = "set"
						+ shiftFirstChar(field.getName());
				// 获取方法名
				method = t.getDeclaredMethod(methodNameStr, field.getType());
				method.setAccessible(true);
				// 给对象赋值
				method.invoke(returnObject, returnList);
			} else if (field.getType() == YTOrderResultInfo.class) {
				// Nested fields of this type are filled by recursion under the same rules.
				YTOrderResultInfo info = new YTOrderResultInfo();
				JSONObject infoObj = jsonObj.getJSONObject(field.getName());
				Object infoRes = fillObject(infoObj, info);

				// 方法名作成
				String methodNameStr = "set"
						+ shiftFirstChar(field.getName());
				// 获取方法名
				method = t.getDeclaredMethod(methodNameStr, field.getType());
				method.setAccessible(true);
				// 给对象赋值
				method.invoke(returnObject, infoRes);
			} else {
				// 方法名作成
				String methodNameStr = "set"
						+ shiftFirstChar(field.getName());
				// 获取方法名
				method = t.getDeclaredMethod(methodNameStr, arg);
				method.setAccessible(true);
				// 获取值并填充到对象中
				if (jsonObj.has(field.getName())) {
					String valueObj = jsonObj.getString(field.getName());
					if (!JsonHelper.isEmpty(valueObj)) {
						method.invoke(returnObject, valueObj);
					}
				}
			}
		}
		return returnObject;
	}

	private String getPhoneFromCursor(Cursor cursor) {
		String phoneNumber = "";
		if (cursor == null) {
			return phoneNumber;
		}

		// 取得电话号码(可能存在多个号码)
		if (cursor.getInt(cursor
				.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
			// The contact id is concatenated into the selection for the query on the Phone table.
			String id = cursor.getString(cursor
					.getColumnIndex(ContactsContract.Contacts._ID));
			Cursor contactsCursor = getContentResolver()
					.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID
									+ " = " + id, null, null);
			if (contactsCursor != null && contactsCursor.moveToFirst()) {

				phoneNumber = contactsCursor
						.getString(contactsCursor
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			}
			// Only this secondary cursor is closed here; the picked-contact cursor came from
			// managedQuery.
			if (contactsCursor != null) {
				if (!contactsCursor.isClosed()) {
					contactsCursor.close();
				}
			}
		}
		return phoneNumber;
	}

	/**
	 * 选择要充值的数额
	 * 
	 * @param selected
	 *            被选中的图层
	 */
	private void selectAmountLayout(LinearLayout selected) {
		selectedLayout = selected;
		selected.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.yt_shape_btn_orange));
		TextView strAmount = (TextView) selectedLayout.getChildAt(0);
		TextView strDis = (TextView) selectedLayout.getChildAt(1);

		strAmount.setTextColor(getResources().getColor(R.color.yt_white));

		Drawable drawableRmb = getResources().getDrawable(
				R.drawable.yt_ic_rmb_white);
		drawableRmb.setBounds(0, 0, drawableRmb.getMinimumWidth(),
				drawableRmb.getMinimumHeight());
		strAmount.setCompoundDrawables(drawableRmb, null, null, null);
		strDis.setTextColor(getResources().getColor(
				R.color.yt_white));

		// The tile's amount text must read like "50.0" to match a product. A price of 50 is
		// formatted by "#" as "50", and ".0" is appended before comparing.
		String strPrice = strAmount.getText().toString();
		List<YTProduct> products = goods.getProductlist();
		selectedIndex = -1;
		for (int i = 0; i < products.size(); i++) {

			YTProduct products2 = products.get(i);
			double dPrice = Double.parseDouble(products2.getPrice_goods());
			DecimalFormat df = new DecimalFormat("#");
			String str1 = df.format(dPrice);
			if (strPrice.equals(str1 + ".0")) {
				selectedIndex = i;
				break;
			}
		}
		String strHint = goods.getProductlist().get(selectedIndex)
				.getPrice_goods();// 充值面额
		String money_order = goods.getProductlist().get(selectedIndex)
				.getMoney_order();// 实际金额
		// 判断文字颜色动态变化
		if (Double.parseDouble(strHint) > Double.parseDouble(money_order)) {
			hintText.setText(Html.fromHtml("<font color='#b4bec3'>充值面额"
					+ strHint
					+ "元</font><font color='#4169e1'> 实付金额" + money_order
					+ "元</font>"));
		} else {
			hintText.setText(Html.fromHtml("<font color='#b4bec3'>充值面额"
					+ strHint + "元</font><font color='#f48221'> 实付金额"
					+ money_order + "元</font>"));
		}
		// A matched tile enables next-step, whose click sends the order for selectedIndex.
		nextStepButton.setClickable(true);
		nextStepButton
				.setTextColor(getResources().getColor(R.color.yt_white));
	}

}
