package com.dordebex.hbpay.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.adapter.ServiceListAdapter;
import com.dordebex.hbpay.core.InputValidator;
import com.dordebex.hbpay.model.QQServiceObject;
import com.dordebex.hbpay.response.QQServiceConfigParser;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.KeyboardUtil;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.QQServiceConfigVo;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.SelectDialogBuilder;

import java.util.HashMap;

/**
 * QQ服务（支付宝支付）：读取服务器的业务配置，选择业务并输入QQ号码，再到确认页面支付
 */
public class QQServiceActivity extends ShareActivity implements View.OnClickListener {

	EditText qqNumberInput;
	Button clearButton;
	Button chooseButton;
	LinearLayout option1Layout;
	private TextView option1Price;
	private Button confirmButton;
	TextView hintText;
	TextView callButton;

	QQServiceConfigVo configVo;
	ServiceListAdapter serviceAdapter;
	QQServiceObject selectedService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addActivity(this);
		setContentView(R.layout.layout_qqservice);
		ActivityHolder.setActivity(this);

		showHeader(true);
		if (isHeaderShown()) {
			initHeaderLeft();
			setHeaderRightType(View.GONE);
			setHeaderTitle("QQ服务");
			initHeaderTitle();
		}
		showBottomMenu(false);

		qqNumberInput = (EditText) findViewById(R.id.et_Qqnum);
		clearButton = (Button) findViewById(R.id.btn_Delnum);
		chooseButton = (Button) findViewById(R.id.btn_QQService);
		option1Layout = (LinearLayout) findViewById(R.id.ll_Qcoin10);
		option1Price = (TextView) findViewById(R.id.tv_Qpay10);
		confirmButton = (Button) findViewById(R.id.btn_Confirm);
		hintText = (TextView) findViewById(R.id.tv_Prompt);
		callButton = (TextView) findViewById(R.id.tv_Servicephone);

		clearButton.setOnClickListener(this);
		chooseButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		qqNumberInput.addTextChangedListener(new QQServiceInputWatcher(this));

		// 从其他业务页面进入时带入QQ号码
		String qqNumber = CommonUtils.decodeUrlTrimmed(getIntent().getStringExtra("qqNumber"));
		qqNumberInput.setText(qqNumber);
		option1Layout.setVisibility(View.GONE);
		refreshConfirmState();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("PhoneNumber", CommonUtils.decodeUrlTrimmed(PrefsUtil.getPref(this, "loginName")));
		map.put("GateCode", CommonUtils.decodeUrlTrimmed(getIntent().getStringExtra("gateCode")));
		sendRequest(new RequestConfig(R.string.url_QQServiceConfig, this, map, new QQServiceConfigParser()),
				new QQServiceConfigCallback(this), true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_Delnum:
			qqNumberInput.setText("");
			break;
		case R.id.btn_QQService:
			KeyboardUtil.hideKeyboard(this, v);
			if (serviceAdapter != null) {
				new SelectDialogBuilder(this).build()
						.setAdapter(serviceAdapter, new QQServiceItemClickListener(this)).show();
			}
			break;
		case R.id.btn_Confirm: {
			KeyboardUtil.hideKeyboard(this, v);
			String qqNumber = CommonUtils.decodeUrlTrimmed(qqNumberInput.getText().toString());
			if (!InputValidator.isQqOrEmail(qqNumber)) {
				showToast("error", "QQ号码格式不正确！");
				break;
			}
			Intent intent = new Intent(this, QQServiceConfirmActivity.class);
			intent.putExtra("qqNumber", qqNumber);
			intent.putExtra("service", selectedService);
			intent.putExtra("servicePhone", configVo.getServicePhone());
			startActivity(intent);
			break;
		}
		default:
			break;
		}
	}

	/** 配置返回后生成业务列表，选择业务前不显示价格 */
	void refreshOptionsView() {
		serviceAdapter = new ServiceListAdapter(this, configVo.getQqServiceList());
		option1Layout.setVisibility(selectedService == null ? View.GONE : View.VISIBLE);
	}

	/** 选中价格选项并显示所选业务的价格 */
	void highlightOption(View view) {
		view.setVisibility(View.VISIBLE);
		view.setBackgroundResource(R.drawable.radiogroup_item_bg_select);
		option1Price.setText(selectedService.getServiceName() + " " + selectedService.getUnitMoney() + "元/月");
	}

	/** QQ号码和业务都已选择时才能下一步 */
	void refreshConfirmState() {
		confirmButton.setEnabled(!CommonUtils.decodeUrlTrimmed(qqNumberInput.getText().toString()).equals("")
				&& selectedService != null);
	}

	QQServiceObject findServiceByCode(String code) {
		for (QQServiceObject service : configVo.getQqServiceList()) {
			if (service.getServiceCode().equalsIgnoreCase(code)) {
				return service;
			}
		}
		return null;
	}
}
