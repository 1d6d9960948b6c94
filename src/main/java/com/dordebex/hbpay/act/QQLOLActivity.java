package com.dordebex.hbpay.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.adapter.GameAreaAdapter;
import com.dordebex.hbpay.core.InputValidator;
import com.dordebex.hbpay.model.QQGameAreaObject;
import com.dordebex.hbpay.response.QQGameConfigParser;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.KeyboardUtil;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.vo.QQGameAreaVo;
import com.dordebex.hbpay.vo.QQGameConfigVo;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.SelectDialogBuilder;

import java.util.HashMap;

/**
 * 游戏充值（支付宝支付）：读取服务器的游戏配置，选择大区并输入QQ号码，再到确认页面支付
 */
public class QQLOLActivity extends ShareActivity implements View.OnClickListener {

	EditText qqNumberEdit;
	Button clearButton;
	Button areaButton;
	LinearLayout option1Layout;
	private TextView option1Price;
	private Button confirmButton;
	TextView hintText;
	TextView dialButton;

	QQGameConfigVo gameConfig;
	GameAreaAdapter areaAdapter;
	QQGameAreaVo selectedArea;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addActivity(this);
		setContentView(R.layout.layout_qqlol);
		ActivityHolder.setActivity(this);

		showHeader(true);
		if (isHeaderShown()) {
			initHeaderLeft();
			setHeaderRightType(View.GONE);
			setHeaderTitle("游戏充值");
			initHeaderTitle();
		}
		showBottomMenu(false);

		qqNumberEdit = (EditText) findViewById(R.id.et_Qqnum);
		clearButton = (Button) findViewById(R.id.btn_Delnum);
		areaButton = (Button) findViewById(R.id.btn_QQGameArea);
		option1Layout = (LinearLayout) findViewById(R.id.ll_Qcoin10);
		option1Price = (TextView) findViewById(R.id.tv_Qpay10);
		confirmButton = (Button) findViewById(R.id.btn_Confirm);
		hintText = (TextView) findViewById(R.id.tv_Prompt);
		dialButton = (TextView) findViewById(R.id.tv_Servicephone);

		clearButton.setOnClickListener(this);
		areaButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		qqNumberEdit.addTextChangedListener(new QQLOLInputWatcher(this));

		// 从其他业务页面进入时带入QQ号码
		String qqNumber = CommonUtils.decodeUrlTrimmed(getIntent().getStringExtra("qqNumber"));
		qqNumberEdit.setText(qqNumber);
		option1Layout.setVisibility(View.GONE);
		refreshConfirmState();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("PhoneNumber", CommonUtils.decodeUrlTrimmed(PrefsUtil.getPref(this, "loginName")));
		map.put("GateCode", CommonUtils.decodeUrlTrimmed(getIntent().getStringExtra("gateCode")));
		sendRequest(new RequestConfig(R.string.url_QQGameConfig, this, map, new QQGameConfigParser()),
				new QQLOLConfigCallback(this), true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_Delnum:
			qqNumberEdit.setText("");
			break;
		case R.id.btn_QQGameArea:
			KeyboardUtil.hideKeyboard(this, v);
			if (areaAdapter != null) {
				new SelectDialogBuilder(this).build()
						.setAdapter(areaAdapter, new QQLOLAreaItemClickListener(this)).show();
			}
			break;
		case R.id.btn_Confirm: {
			KeyboardUtil.hideKeyboard(this, v);
			String qqNumber = CommonUtils.decodeUrlTrimmed(qqNumberEdit.getText().toString());
			if (!InputValidator.isQqOrEmail(qqNumber)) {
				showToast("error", "QQ号码格式不正确！");
				break;
			}
			Intent intent = new Intent(this, QQLOLConfirmActivity.class);
			intent.putExtra("qqNumber", qqNumber);
			intent.putExtra("area", selectedArea);
			intent.putExtra("unitMoney", gameConfig.getUnitMoney());
			intent.putExtra("servicePhone", gameConfig.getServicePhone());
			startActivity(intent);
			break;
		}
		default:
			break;
		}
	}

	/** 配置返回后生成大区列表，选择大区前不显示价格 */
	void refreshOptionsView() {
		areaAdapter = new GameAreaAdapter(this, JSON.parseArray(JSON.toJSONString(gameConfig.getQqGameAreaList()),
				QQGameAreaObject.class));
		option1Layout.setVisibility(selectedArea == null ? View.GONE : View.VISIBLE);
	}

	/** 选中价格选项并显示充值价格 */
	void highlightOption(View view) {
		view.setVisibility(View.VISIBLE);
		view.setBackgroundResource(R.drawable.radiogroup_item_bg_select);
		option1Price.setText(gameConfig.getPayTip());
	}

	/** QQ号码和大区都已选择时才能下一步 */
	void refreshConfirmState() {
		confirmButton.setEnabled(!CommonUtils.decodeUrlTrimmed(qqNumberEdit.getText().toString()).equals("")
				&& selectedArea != null);
	}

	QQGameAreaVo findAreaByCode(String code) {
		for (QQGameAreaVo area : gameConfig.getQqGameAreaList()) {
			if (area.getAreaCode().equalsIgnoreCase(code)) {
				return area;
			}
		}
		return null;
	}
}
