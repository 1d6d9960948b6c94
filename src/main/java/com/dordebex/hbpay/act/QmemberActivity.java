/*
 * Lets the user pick one of seven QQ membership types, a one-, two- or three-month term and a QQ
 * number, then opens the order confirmation screen. onCreate builds the type list and restores the
 * saved QQ number. onResume fills rebates with placeholder prices and sends a rebate request.
 * Tapping a term runs selectMonth, which looks prices up in rebates by product id and sets
 * productId and payMoney. The pay button validates these and forwards them as extras. A type must
 * be chosen before a term yields a price, because selectMonth sets productId and payMoney only
 * when memberType is non-empty.
 */
package com.dordebex.hbpay.act;

import static com.dordebex.hbpay.util.CommonUtils.decodeUrlTrimmed;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.adapter.MemberListAdapter;
import com.dordebex.hbpay.core.InputValidator;
import com.dordebex.hbpay.model.QQMemberObject;
import com.dordebex.hbpay.response.RebateParser;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.KeyboardUtil;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.ProductVo;
import com.dordebex.hbpay.vo.RebateVo;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.SelectDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QmemberActivity extends ShareActivity implements OnClickListener {
	EditText qqNumberEdit;
	Button clearButton, memberTypeButton, payButton;
	LinearLayout option1Layout, option2Layout, option3Layout;
	private TextView option1Label, option1Price, option2Label, option2Price, option3Label, option3Price;
	private TextView hintView, chargeTipView, promptView;

	/**
	 * Leading digits of every product id; the full id appends the one-digit type code and the
	 * two-digit month code, e.g. "160600" + "3" + "02" gives "160600302".
	 */
	private final String productPrefix = "160600";
	private String productId;// 产品id
	/**
	 * Set only by selectMonth, to "01", "02" or "03"; it stays null until a term row is tapped.
	 */
	String monthCode;// 月数代码
	/**
	 * Starts empty, which both the pay checks and selectMonth treat as no type chosen; once set it
	 * holds a type code from memberList.
	 */
	String memberType = "";// QQ会员类型
	String memberTypeName = "";// QQ会员类型名称
	/**
	 * Taken in selectMonth from the rebate matching productId, then checked against the balance
	 * before paying.
	 */
	private String payMoney;// 提交支付金额
	private String loginName;// 登录名
	private SpannableString payHintText;// 扣款说明文字
	private SelectDialogBuilder selectDialog;// QQ会员类型选择对话框
	MemberListAdapter memberAdapter;// 会员类型适配器
	private List<QQMemberObject> memberList;// 会员类型列表
	/**
	 * Filled in onResume before any term can be priced; findRebate scans it in order by product
	 * id.
	 */
	List<RebateVo> rebates;// 返点信息数组

	/**
	 * 屏幕方向改变时触发此方法
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		int newOrientation = newConfig.orientation;
		int currentOrientation = newConfig.orientation;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerRefreshListener(this);

		setContentView(R.layout.activity_qmember);
		ActivityHolder.setActivity(this);
		withBackHeader(true);

		if (hasTitleBar()) {
			useTitleBar();
			setTitleBarLeftVisibility(View.VISIBLE);
			hideTitleBarRight();
			setTitleBarText("QQ会员");
			useTitleBarBackButton();
			setTitleBarBackground(R.drawable.titlebar_app);
		}
		withBottomBar(false);

		qqNumberEdit = (EditText) findViewById(R.id.qqNumberEdit);
		clearButton = (Button) findViewById(R.id.clearButton);
		hintView = (TextView) findViewById(R.id.hintView);
		memberTypeButton = (Button) findViewById(R.id.memberTypeButton);
		option1Layout = (LinearLayout) findViewById(R.id.option1Layout);
		option1Label = (TextView) findViewById(R.id.option1Label);
		option1Price = (TextView) findViewById(R.id.option1Price);
		option2Layout = (LinearLayout) findViewById(R.id.option2Layout);
		option2Label = (TextView) findViewById(R.id.option2Label);
		option2Price = (TextView) findViewById(R.id.option2Price);
		option3Layout = (LinearLayout) findViewById(R.id.option3Layout);
		option3Label = (TextView) findViewById(R.id.option3Label);
		option3Price = (TextView) findViewById(R.id.option3Price);
		payButton = (Button) findViewById(R.id.payButton);
		chargeTipView = (TextView) findViewById(R.id.chargeTipView);
		promptView = (TextView) findViewById(R.id.promptView);

		// 组装会员列表信息
		memberList = new ArrayList<QQMemberObject>();
		// Seven types with codes "1" to "7"; these codes match the i loop in onResume, so every
		// type has rebates for all three terms.
		QQMemberObject qqMember = new QQMemberObject();
		qqMember.setImgResId(R.drawable.img_qq_super);
		qqMember.setQqMemberTitle("超级QQ");
		qqMember.setQqMemberType("1");
		memberList.add(qqMember);

		qqMember = new QQMemberObject();
		qqMember.setImgResId(R.drawable.img_qq_gold);
		qqMember.setQqMemberTitle("QQ会员");
		qqMember.setQqMemberType("2");
		memberList.add(qqMember);

		qqMember = new QQMemberObject();
		qqMember.setImgResId(R.drawable.img_qq_diamond_blue);
		qqMember.setQqMemberTitle("蓝钻贵族");
		qqMember.setQqMemberType("3");
		memberList.add(qqMember);

		qqMember = new QQMemberObject();
		qqMember.setImgResId(R.drawable.img_qq_diamond_yellow);
		qqMember.setQqMemberTitle("黄钻贵族");
		qqMember.setQqMemberType("4");
		memberList.add(qqMember);

		qqMember = new QQMemberObject();
		qqMember.setImgResId(R.drawable.img_qq_diamond_red);
		qqMember.setQqMemberTitle("红钻贵族");
		qqMember.setQqMemberType("5");
		memberList.add(qqMember);

		qqMember = new QQMemberObject();
		qqMember.setImgResId(R.drawable.img_qq_book);
		qqMember.setQqMemberTitle("读书VIP");
		qqMember.setQqMemberType("6");
		memberList.add(qqMember);

		qqMember = new QQMemberObject();
		qqMember.setImgResId(R.drawable.img_qq_diamond_black);
		qqMember.setQqMemberTitle("魔钻贵族");
		qqMember.setQqMemberType("7");
		memberList.add(qqMember);
		memberAdapter = new MemberListAdapter(this, memberList);

		loginName = PrefsUtil.getPref(this, "loginName");
		// The decoded login name is later sent as PhoneNumber in the rebate request.
		loginName = decodeUrlTrimmed(loginName);

		// The last QQ number stored under "qqNumber" pre-fills the field.
		String qqNumber = PrefsUtil.getPref(this, "qqNumber");
		qqNumberEdit.setText(decodeUrlTrimmed(qqNumber));
		// 如果用户输入的qq号码不为空显示QQNumberEdit的清除按钮
		if (decodeUrlTrimmed(qqNumber).equals("")) {
			clearButton.setVisibility(View.INVISIBLE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
		}
		promptView.setVisibility(View.GONE);
		// 提示信息
		CommonUtils c = CommonUtils.getInstance();
		// Product "104" is the same bus id used in the rebate request; its charge tip is shown
		// only when it is present and non-empty.
		ProductVo product = c.findProductById(this.UserSession, "104");
		if (product != null && !TextUtils.isEmpty(product.getChargeTipContent())) {
			this.chargeTipView.setVisibility(View.VISIBLE);
			this.chargeTipView.setText(product.getChargeTipContent());
		} else {
			this.chargeTipView.setVisibility(View.GONE);
		}

		clearButton.setOnClickListener(this);
		option1Layout.setOnClickListener(this);
		option2Layout.setOnClickListener(this);
		option3Layout.setOnClickListener(this);
		memberTypeButton.setOnClickListener(this);
		// All six clickable views route to onClick. The text watcher is added after setText above,
		// so restoring the saved number does not fire it.
		payButton.setOnClickListener(this);

		// 监听QQ号码输入
		qqNumberEdit.addTextChangedListener(new QmemberInputWatcher(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clearButton:
			qqNumberEdit.setText("");
			break;
		// The three term rows share selectMonth, which tells them apart by view id.
		case R.id.option1Layout:
			selectMonth(v);
			break;
		case R.id.option2Layout:
			selectMonth(v);
			break;
		case R.id.option3Layout:
			selectMonth(v);
			break;
		case R.id.payButton: {
			KeyboardUtil.hideKeyboard(this, v);
			String qqNumber = decodeUrlTrimmed(qqNumberEdit.getText().toString());
			// Checks run in this order, and the first failure shows a message and stops: type
			// chosen, number entered, number is a QQ number or email, user logged in, balance
			// check.
			if (memberType.equals("")) {
				showMessage("error", "请选择会员类型！");
				break;
			}
			if (qqNumber.equals("")) {
				showMessage("error", "请输入QQ号码！");
				break;
			}
			if (!InputValidator.isQqOrEmail(qqNumber)) {
				showMessage("error", "QQ号码格式不正确！");
				break;
			}
			if (!UserSession.isLoggedIn()) {
				// When the user is not logged in, the login screen opens instead of a message
				// being shown.
				startActivity(new Intent(this, LoginActivity.class));
				break;
			}
			// Proceeds only when CommonUtils.isOutOfRange(balance, payMoney) returns true; a false
			// result is reported as insufficient balance.
			if (!CommonUtils.isOutOfRange(UserSession.getBalance(), payMoney)) {
				showMessage("error", "余额不足，请先充值！");
				break;
			}
			// These extra keys must match the ones QmemberConfirmActivity reads in onCreate; the
			// product id travels as "objID".
			Intent intent = new Intent(this, QmemberConfirmActivity.class);
			intent.putExtra("qqNumber", qqNumber);
			intent.putExtra("qqMonth", monthCode);
			intent.putExtra("qqMemberType", memberType);
			intent.putExtra("qqMemberTypeName", memberTypeName);
			intent.putExtra("payMoney", payMoney);
			intent.putExtra("objID", productId);
			startActivity(intent);
			break;
		}
		case R.id.memberTypeButton:
			// A new dialog is built on each tap and kept in selectDialog, so onDestroy can dismiss
			// the latest one.
			selectDialog = new SelectDialogBuilder(this).build()
					.setOnCancelListener(new QmemberEmptyClickListener(this))
					.setAdapter(memberAdapter, new QmemberItemClickListener(this));
			selectDialog.show();
			break;
		default:
			break;
		}
	}

	/**
	 * 选择办理月数并刷新扣款说明
	 */
	void selectMonth(View v) {
		// Every row is first reset to the gray, unselected look, and then only the tapped row is
		// highlighted, so at most one term appears selected.
		KeyboardUtil.hideKeyboard(this, v);
		Drawable normalIcon = getResources().getDrawable(R.drawable.icon_radio_normal);
		// Bounds must be set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
		// variant, draws with the drawable's current bounds.
		normalIcon.setBounds(0, 0, normalIcon.getMinimumWidth(), normalIcon.getMinimumHeight());
		Drawable selectedIcon = getResources().getDrawable(R.drawable.icon_radio_selected);
		selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(), selectedIcon.getMinimumHeight());
		option1Layout.setBackgroundResource(R.drawable.option_border_gray);
		option1Label.setCompoundDrawables(normalIcon, null, null, null);
		option1Price.setTextColor(getResources().getColor(R.color.gray));
		option2Layout.setBackgroundResource(R.drawable.option_border_gray);
		option2Label.setCompoundDrawables(normalIcon, null, null, null);
		option2Price.setTextColor(getResources().getColor(R.color.gray));
		option3Layout.setBackgroundResource(R.drawable.option_border_gray);
		option3Label.setCompoundDrawables(normalIcon, null, null, null);
		option3Price.setTextColor(getResources().getColor(R.color.gray));
		switch (v.getId()) {
		case R.id.option1Layout:
			monthCode = "01";
			option1Layout.setBackgroundResource(R.drawable.option_border_orange);
			option1Label.setCompoundDrawables(selectedIcon, null, null, null);
			option1Price.setTextColor(getResources().getColor(R.color.orange));
			break;
		case R.id.option2Layout:
			monthCode = "02";
			option2Layout.setBackgroundResource(R.drawable.option_border_orange);
			option2Label.setCompoundDrawables(selectedIcon, null, null, null);
			option2Price.setTextColor(getResources().getColor(R.color.orange));
			break;
		case R.id.option3Layout:
			monthCode = "03";
			option3Layout.setBackgroundResource(R.drawable.option_border_orange);
			option3Label.setCompoundDrawables(selectedIcon, null, null, null);
			option3Price.setTextColor(getResources().getColor(R.color.orange));
			break;
		default:
			break;
		}
		// Without a member type only the hint changes; productId and payMoney keep whatever values
		// they had before.
		if (CommonUtils.decodeUrlTrimmed(memberType).equals("")) {
			// 如果没有选择QQ会员类型
			this.hintView.setText("请选择QQ会员类型！");
		} else { // 查询产品返点信息
			// 1个月的金额
			String payTIP1 = decodeUrlTrimmed(findRebate(
					productPrefix + memberType + "01").getPayTip());
			// Each price label shows the rebate's pay tip and falls back to a fixed amount when
			// the tip is empty, as it is for every placeholder entry built in onResume.
			if (!payTIP1.equals("")) {
				option1Price.setText(payTIP1);
			} else {
				option1Price.setText("【10元】");
			}

			String payTIP2 = decodeUrlTrimmed(findRebate(
					productPrefix + memberType + "02").getPayTip());
			if (!payTIP2.equals("")) {
				option2Price.setText(payTIP2);
			} else {
				option2Price.setText("【20元】");
			}

			String payTIP3 = decodeUrlTrimmed(findRebate(
					productPrefix + memberType + "03").getPayTip());
			if (!payTIP3.equals("")) {
				option3Price.setText(payTIP3);
			} else {
				option3Price.setText("【30元】");
			}

			// For example, type "4" with the second row gives "160600402"; the same id is later
			// sent on as objID.
			productId = productPrefix + memberType + monthCode;
			payMoney = decodeUrlTrimmed(findRebate(productId).getPayMoney());

			// The month count in the text follows the tapped row, so it always agrees with
			// monthCode.
			switch (v.getId()) {
			case R.id.option1Layout:
				payHintText = new SpannableString(memberTypeName + "办理1个月，实付金额"
						+ payMoney + "元");
				break;
			case R.id.option2Layout:
				payHintText = new SpannableString(memberTypeName + "办理2个月，实付金额"
						+ payMoney + "元");
				break;
			case R.id.option3Layout:
				payHintText = new SpannableString(memberTypeName + "办理3个月，实付金额"
						+ payMoney + "元");
				break;
			default:
				break;
			}
			// Spannable样式
			ForegroundColorSpan fcsContextLabel = new ForegroundColorSpan(getResources().getColor(
					R.color.money));
			// Colour and 1.3x size start at the fixed index 10 and run to the end. With a
			// four-character name such as "QQ会员" followed by "办理1个月，实付金额10.00元", index 10 is the
			// first character of "实付金额", so the label and amount are highlighted. A name of a
			// different length moves what index 10 falls on.
			if (payHintText.length() > 11) {
				payHintText.setSpan(fcsContextLabel, 10, payHintText.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				payHintText.setSpan(new RelativeSizeSpan(1.3f), 10, payHintText.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			this.hintView.setText(payHintText);
		}
	}

	/**
	 * 根据产品Id查询返点信息
	 *
	 * @param productId
	 * @return 找不到时返回null
	 */
	private RebateVo findRebate(String productId) {
		// The first match wins, and product ids are compared ignoring case.
		RebateVo fRebate = null;
		for (RebateVo rebate : rebates) {
			if (rebate.getProductId().equalsIgnoreCase(productId)) {
				fRebate = rebate;
				break;
			}
		}
		return fRebate;
	}

	/**
	 * QQ号码和会员类型都不为空时才允许支付
	 */
	void updatePayButtonState() {
		// Disables pay while either the decoded QQ number or memberType is empty; monthCode and
		// payMoney are not checked here.
		if (decodeUrlTrimmed(qqNumberEdit.getText().toString()).equals("")) {
			payButton.setEnabled(false);
		} else if (decodeUrlTrimmed(memberType).equals("")) {
			payButton.setEnabled(false);
		} else {
			payButton.setEnabled(true);
		}
	}

	@Override
	public void onDestroy() {
		// Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
		if (selectDialog != null) {
			System.out.println("dimisss了哦啊");
			selectDialog.dismiss();
			selectDialog = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// dataLoaded guards the load, so returning to this screen does not repeat it until onStop
		// clears the flag.
		if (!dataLoaded) {
			// 添加模拟返回信息
			rebates = new ArrayList<RebateVo>();
			for (int i = 1; i <= 7; i++) {
				RebateVo rv = new RebateVo();
				rv.setBusId("104");
				rv.setDenomination("10");
				rv.setPayMoney("10.00");
				rv.setPayTip("");
				rv.setProductId(productPrefix + i + "01");
				rebates.add(rv);
				rv = new RebateVo();
				rv.setBusId("104");
				rv.setDenomination("20");
				rv.setPayMoney("20.00");
				rv.setPayTip("");
				rv.setProductId(productPrefix + i + "02");
				rebates.add(rv);
				rv = new RebateVo();
				rv.setBusId("104");
				rv.setDenomination("30");
				rv.setPayMoney("30.00");
				rv.setPayTip("");
				rv.setProductId(productPrefix + i + "03");
				rebates.add(rv);
			}

			option1Price.setVisibility(View.VISIBLE);
			option2Price.setVisibility(View.VISIBLE);
			option3Price.setVisibility(View.VISIBLE);

			// The request carries the login name, bus id "104" and whatever QQ number is in the
			// field at resume time.
			HashMap<String, String> parameterValues = new HashMap<String, String>();
			parameterValues.put("PhoneNumber", loginName);
			parameterValues.put("BusId", "104");
			parameterValues.put("TargetNumber",
					decodeUrlTrimmed(qqNumberEdit.getText().toString()));

			RequestConfig config = new RequestConfig(
					R.string.url_Rebate, this, parameterValues,
					new RebateParser());

			sendRequest(config, new QmemberCallback(this), true);
			// The flag is set right after sending, not when a reply arrives.
			dataLoaded = true;

		}
		super.onResume();
	}

	@Override
	public void onStop() {
		// The flag is cleared only when the whole app has left the foreground. The next onResume
		// then rebuilds rebates and requests again, while moving between screens of the app keeps
		// the loaded data.
		if (!isAppOnForeground()) {
			dataLoaded = false;
		}

		super.onStop();
	}

}
