/*
 * Shows the coin top-up screen: the user enters a target account number and picks one of four
 * fixed packages, then is sent to QcoinConfirmActivity with the chosen number, count, price and
 * product id. onCreate binds the views and restores the last saved number. onResume fills
 * rebateList with the four packages and sends a rebate request once per requestSent cycle.
 * selectProduct reads rebateList to highlight the tapped option and rebuild the price summary.
 * onClick allows submission only for a non-empty, well-formed number, a logged-in session and a
 * passing balance check, and onStop clears requestSent unless shouldKeepData() says to keep it.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.core.InputValidator;
import com.dordebex.hbpay.response.RebateParser;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.KeyboardUtil;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.ProductVo;
import com.dordebex.hbpay.vo.RebateVo;
import com.dordebex.hbpay.vo.RequestConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QcoinActivity extends ShareActivity implements View.OnClickListener {
	
	/**
	 * Packages offered on screen, rebuilt in onResume with four entries whose product ids match
	 * the ids selectProduct assigns; findRebate searches this list, so it must be filled before
	 * any option is tapped.
	 */
	List<RebateVo> rebateList;
	
	EditText qqInput;
	Button clearButton;
	
	private TextView summaryText;
	private SpannableString summarySpan;
	private LinearLayout option1Layout;
	private TextView option1Text;
	TextView option1Price;
	
	private LinearLayout option2Layout;
	private TextView option2Text;
	TextView option2Price;
	
	private LinearLayout option3Layout;
	private TextView option3Text;
	TextView option3Price;
	
	LinearLayout option4Layout;
	private TextView option4Text;
	TextView option4Price;

	private Button submitButton;
	private TextView tipText;
	private TextView bottomLabel;
	
	/**
	 * Account name read from preferences and decoded in onCreate, then sent as PhoneNumber in the
	 * rebate request.
	 */
	private String loginName;
	
	/**
	 * Chosen package, set by selectProduct and forwarded to the confirm screen; denomination and
	 * payMoney hold the decoded values from the matching RebateVo.
	 */
	private String productId;
	private String denomination;
	private String payMoney;
	
	/**
	 * Handles a tap on one of the four option layouts: it hides the keyboard, resets all four
	 * options to the unchecked look, then highlights the tapped one and records its product id.
	 */
	void selectProduct(View view) {
		KeyboardUtil.hideKeyboard(this, view);
		
		// Bounds are set explicitly because setCompoundDrawables uses the drawable's own bounds,
		// and a drawable with empty bounds would not show.
		Drawable unchecked = getResources().getDrawable(R.drawable.qrecharge_option_unchecked);
		unchecked.setBounds(0, 0, unchecked.getMinimumWidth(),  
				unchecked.getMinimumHeight());
		Drawable checked = getResources().getDrawable(R.drawable.qrecharge_option_checked);
		checked.setBounds(0, 0, checked.getMinimumWidth(),  
				checked.getMinimumHeight());
		
		option1Layout.setBackgroundResource(R.drawable.radiogroup_item_bg);
		option1Text.setCompoundDrawables(unchecked, null, null, null);
		option1Price.setTextColor(getResources().getColor(R.color.default_text_color));
		
		option2Layout.setBackgroundResource(R.drawable.radiogroup_item_bg);
		option2Text.setCompoundDrawables(unchecked, null, null, null);
		option2Price.setTextColor(getResources().getColor(R.color.default_text_color));
		
		option3Layout.setBackgroundResource(R.drawable.radiogroup_item_bg);
		option3Text.setCompoundDrawables(unchecked, null, null, null);
		option3Price.setTextColor(getResources().getColor(R.color.default_text_color));
		
		option4Layout.setBackgroundResource(R.drawable.radiogroup_item_bg);
		option4Text.setCompoundDrawables(unchecked, null, null, null);
		option4Price.setTextColor(getResources().getColor(R.color.default_text_color));
		
		// Placeholder values; both are overwritten below from the RebateVo that findRebate
		// returns.
		denomination = "10";
		payMoney = "10";
		
		// Each option id maps to a fixed product id, option_1 to 16019 through option_4 to 16022,
		// the same ids onResume puts in rebateList.
		switch (view.getId()) {
			case R.id.option_1: {
				productId = "16019";
				
				option1Layout.setBackgroundResource(R.drawable.radiogroup_item_bg_select);
				option1Text.setCompoundDrawables(checked, null, null, null);
				option1Price.setTextColor(getResources().getColor(R.color.button_default_color));
				
				break;
			}
			case R.id.option_2: {
				productId = "16020";
				
				option2Layout.setBackgroundResource(R.drawable.radiogroup_item_bg_select);
				option2Text.setCompoundDrawables(checked, null, null, null);
				option2Price.setTextColor(getResources().getColor(R.color.button_default_color));
				
				break;
			}
			case R.id.option_3: {
				productId = "16021";
				
				option3Layout.setBackgroundResource(R.drawable.radiogroup_item_bg_select);
				option3Text.setCompoundDrawables(checked, null, null, null);
				option3Price.setTextColor(getResources().getColor(R.color.button_default_color));
				
				break;
			}
			case R.id.option_4: {
				productId = "16022";
				
				option4Layout.setBackgroundResource(R.drawable.radiogroup_item_bg_select);
				option4Text.setCompoundDrawables(checked, null, null, null);
				option4Price.setTextColor(getResources().getColor(R.color.button_default_color));
				
				break;
			}
			default:
				break;
		}
		
		// The shown count and price come from the list entry, not from the switch; for option_2
		// that is denomination 20 and payMoney 20.00.
		RebateVo vo = findRebate(productId);
		denomination = CommonUtils.decodeUrlTrimmed(vo.getDenomination());
		payMoney = CommonUtils.decodeUrlTrimmed(vo.getPayMoney());
		
		// With denomination 10 and payMoney 10.00 the text is 18 characters long and index 7 is
		// the space before the price label, so the colour span and the 1.3x size span cover the
		// price part; a start of 7 lines up this way for a two-digit denomination.
		summarySpan = new SpannableString("充值" + denomination + "个Q币" + " 实付金额" + payMoney + "元");
		int summaryColor = getResources().getColor(R.color.price_color);
		ForegroundColorSpan span = new ForegroundColorSpan(summaryColor);
		int len = summarySpan.length();
		if (len > 8) {
			summarySpan.setSpan(span, 7, summarySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
			summarySpan.setSpan(sizeSpan, 7, summarySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		summaryText.setText(summarySpan);
	}
	
	/**
	 * Enables the submit button only when the decoded, trimmed number is non-empty; onCreate calls
	 * it after the saved number is restored.
	 */
	final void updateSubmitState() {
		String qq = CommonUtils.decodeUrlTrimmed(qqInput.getText().toString());
		if (qq.equals("")) {
			submitButton.setEnabled(false);
		} else {
			submitButton.setEnabled(true);
		}
	}
	
	/**
	 * Linear, case-insensitive match on product id that returns the first match, or null when
	 * nothing matches or the list is empty.
	 */
	protected final RebateVo findRebate(String productId) {
		for (RebateVo vo : rebateList) {
			String id = vo.getProductId();
			if (id.equalsIgnoreCase(productId)) {
				return vo;
			}
		}
		return null;
	}
	
	/**
	 * Finishes directly instead of running the base class's back handling.
	 */
	@Override
	public void onBackPressed() {
		System.out.println("onBackPressed");
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// setText notifies the registered text watcher in the same way typing does.
			case R.id.btn_clear_qq: {
				qqInput.setText("");
				break;
			}
			case R.id.option_1: {
				selectProduct(v);
				break;
			}
			case R.id.option_2: {
				selectProduct(v);
				break;
			}
			case R.id.option_3: {
				selectProduct(v);
				break;
			}
			case R.id.option_4: {
				selectProduct(v);
				break;
			}
			// Checks run in order: empty number, then format through InputValidator, then login,
			// then balance. Only the first failing check acts, and a missing login opens
			// LoginActivity instead of showing a message.
			case R.id.btn_charge_submit: {
				KeyboardUtil.hideKeyboard(this, v);
				
				String qq = CommonUtils.decodeUrlTrimmed(qqInput.getText().toString());
				if (qq.equals("")) {
					showMessage("error", "请输入QQ号码！");
				} else if (!InputValidator.isQqOrEmail(qq)) {
					showMessage("error", "QQ号码格式不正确！");
				} else if (!userSession.isLoggedIn()) {
					startActivity(new Intent(this, LoginActivity.class));
				} else {
					// A false result from isOutOfRange is treated as insufficient balance.
					if (!CommonUtils.isOutOfRange(userSession.getBalance(), payMoney)) {
						showMessage("error", "余额不足，请先充值！");
					} else {
						// The extra keys qqNumber, qqCount, payMoney and objID are the ones
						// QcoinConfirmActivity reads in its onCreate.
						Intent intent = new Intent(this, QcoinConfirmActivity.class);
						intent.putExtra("qqNumber", qq);
						intent.putExtra("qqCount", denomination);
						intent.putExtra("payMoney", payMoney);
						
						intent.putExtra("objID", productId);
						
						startActivity(intent);
					}
				}
				
				break;
			}
			default:
				break;
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			
		}
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registers this screen through the base class; the success screen later asks the base
		// class to close QcoinActivity by class.
		addActivity(this);
		setContentView(R.layout.qcoin_activity_main);
		ActivityHolder.setActivity(this);
		
		showHeader(true);
		if (isHeaderShown()) {
			initHeaderLeft();
			setHeaderRightType(0);
			initHeaderRight();
			setHeaderTitle("Q币直充");
			initHeaderTitle();
			setNavIcon(R.drawable.menu_drawable_qrecharge);
		}
		showBottomMenu(false);
		
		qqInput = (EditText) findViewById(R.id.input_qq_number);
		clearButton = (Button) findViewById(R.id.btn_clear_qq);
		
		summaryText = (TextView) findViewById(R.id.txt_charge_amount);
		
		option1Layout = (LinearLayout) findViewById(R.id.option_1);
		option1Text = (TextView) findViewById(R.id.option_1_text);
		option1Price = (TextView) findViewById(R.id.option_1_price);
		
		option2Layout = (LinearLayout) findViewById(R.id.option_2);
		option2Text = (TextView) findViewById(R.id.option_2_text);
		option2Price = (TextView) findViewById(R.id.option_2_price);
		
		option3Layout = (LinearLayout) findViewById(R.id.option_3);
		option3Text = (TextView) findViewById(R.id.option_3_text);
		option3Price = (TextView) findViewById(R.id.option_3_price);
		
		option4Layout = (LinearLayout) findViewById(R.id.option_4);
		option4Text = (TextView) findViewById(R.id.option_4_text);
		option4Price = (TextView) findViewById(R.id.option_4_price);
		
		submitButton = (Button) findViewById(R.id.btn_charge_submit);
		tipText = (TextView) findViewById(R.id.txt_tips);
		bottomLabel = (TextView) findViewById(R.id.label_qcoin_desc);
		
		// All six clickable views share this activity as their listener, so onClick dispatches on
		// the view id.
		clearButton.setOnClickListener(this);
		option1Layout.setOnClickListener(this);
		option2Layout.setOnClickListener(this);
		option3Layout.setOnClickListener(this);
		option4Layout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		qqInput.addTextChangedListener(new QcoinInputWatcher(this));
		
		// Decoded the same way as every other stored or passed string before use.
		loginName = PrefsUtil.getPref(this, "loginName");
		loginName = CommonUtils.decodeUrlTrimmed(loginName);
		
		// Prefills the number field from the saved qqNumber preference and shows the clear button
		// only when that decoded value is non-empty.
		String qq = PrefsUtil.getPref(this, "qqNumber");
		qqInput.setText(CommonUtils.decodeUrlTrimmed(qq));
		if (CommonUtils.decodeUrlTrimmed(qq).equals("")) {
			clearButton.setVisibility(View.INVISIBLE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
		}
		
		// Runs after prefilling so the button state matches the restored number.
		updateSubmitState();
		
		bottomLabel.setVisibility(View.GONE);
		
		
		CommonUtils.getInstance();
		// Product 100 is the same business id sent as BusId in the rebate request; its tip text is
		// shown only when the product exists and its tip content is non-empty.
		ProductVo pv = CommonUtils.findProductById(userSession, "100");
		if (pv != null && !TextUtils.isEmpty(pv.getChargeTipContent())) {
			tipText.setVisibility(View.VISIBLE);
			tipText.setText(pv.getChargeTipContent());
		} else {
			tipText.setVisibility(View.GONE);
		}
		
		System.out.println("onCreate");
	}

	@Override
	public void onDestroy() {
		System.out.println("onDestroy");
		super.onDestroy();
	}

	@Override
	public void onPause() {
		System.out.println("onPause");
		super.onPause();
	}

	@Override
	public void onRestart() {
		System.out.println("onRestart");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		System.out.println("onResume");
		// Runs only while requestSent is false, that is on the first resume and after an onStop
		// that cleared it; a resume with no stop in between keeps the current list and sends no
		// request.
		if (!requestSent) {
			// Four fixed packages of 10, 20, 30 and 50, each with a matching price under BusId
			// 100; their product ids must stay in step with the switch in selectProduct.
			rebateList = new ArrayList<RebateVo>();
			
			RebateVo r1 = new RebateVo();
				r1.setBusId("100");
				r1.setDenomination("10");
				r1.setPayMoney("10.00");
				r1.setPayTip("");
				r1.setProductId("16019");
			rebateList.add(r1);
			
			RebateVo r2 = new RebateVo();
				r2.setBusId("100");
				r2.setDenomination("20");
				r2.setPayMoney("20.00");
				r2.setPayTip("");
				r2.setProductId("16020");
			rebateList.add(r2);
			
			RebateVo r3 = new RebateVo();
				r3.setBusId("100");
				r3.setDenomination("30");
				r3.setPayMoney("30.00");
				r3.setPayTip("");
				r3.setProductId("16021");
			rebateList.add(r3);
			
			RebateVo r4 = new RebateVo();
				r4.setBusId("100");
				r4.setDenomination("50");
				r4.setPayMoney("50.00");
				r4.setPayTip("");
				r4.setProductId("16022");
			rebateList.add(r4);
			
			// Price labels start hidden on every new request cycle.
			option1Price.setVisibility(View.GONE);
			option2Price.setVisibility(View.GONE);
			option3Price.setVisibility(View.GONE);
			option4Price.setVisibility(View.GONE);
			
			// The request carries the account name, the business id and the number currently in
			// the field, which is the one restored in onCreate or typed since; the response goes
			// to QcoinTipCallback.
			HashMap<String, String> map = new HashMap<String, String>();
				map.put("PhoneNumber", loginName);
				map.put("BusId", "100");
				map.put("TargetNumber", CommonUtils.decodeUrlTrimmed(qqInput.getText().toString()));
			RequestConfig config = new RequestConfig(R.string.url_Rebate, this, map, new RebateParser());
			sendRequest(config, new QcoinTipCallback(this), true);
			// Set after sending so that a later resume does not repeat the request.
			requestSent = true;
		}
		// super.onResume is called last, after the work above; Android requires that it is called.
		super.onResume();
	}

	@Override
	public void onStart() {
		System.out.println("onStart");
		super.onStart();
	}

	@Override
	public void onStop() {
		System.out.println("onStop");
		// Unless shouldKeepData() asks to keep state, clearing requestSent makes the next onResume
		// rebuild the list and resend the request.
		if (!shouldKeepData()) {
			requestSent = false;
		}
		super.onStop();
	}

}
