package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.vo.QQGameAreaVo;
import com.dordebex.hbpay.widget.TitleDialogBuilder;

/**
 * 游戏充值确认：显示QQ号码、大区和金额，确认后通过支付宝支付，支付结果由 QQLOLPayResultHandler 显示
 */
public class QQLOLConfirmActivity extends ShareActivity implements View.OnClickListener {

	String qqNumber;
	String servicePhone;
	private String unitMoney;
	private QQGameAreaVo area;

	Handler handler = new QQLOLPayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addActivity(this);
		setContentView(R.layout.layout_qqlolconfirm);
		ActivityHolder.setActivity(this);

		showHeader(true);
		if (isHeaderShown()) {
			initHeaderLeft();
			setHeaderRightType(View.GONE);
			setHeaderTitle("游戏充值");
			initHeaderTitle();
		}
		showBottomMenu(false);

		qqNumber = getIntent().getStringExtra("qqNumber");
		servicePhone = getIntent().getStringExtra("servicePhone");
		unitMoney = getIntent().getStringExtra("unitMoney");
		area = (QQGameAreaVo) getIntent().getSerializableExtra("area");

		((TextView) findViewById(R.id.tv_Qqnumber)).setText(qqNumber);
		((TextView) findViewById(R.id.tv_QqgameArea)).setText(area.getAreaName());
		((TextView) findViewById(R.id.tv_Paymoney)).setText(unitMoney + "元");
		((Button) findViewById(R.id.btn_Pay)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		new TitleDialogBuilder(this).build().setTitle("确定支付")
				.setMessage("您确定为QQ号码" + qqNumber + "充值" + area.getAreaName() + "?").disableCancel()
				.setConfirmButton("确认", new QQLOLPayClickListener(this))
				.setCancelButton("取消", new QQLOLConfirmNoOpClickListener(this)).show();
	}

	/** 支付宝支付：订单为所选大区和QQ号码，支付结果通知服务器的 url_QQPayNotice */
	public void pay(View v) {
		String orderInfo = "subject=\"" + area.getAreaName() + "\"&body=\"" + area.getGameCode() + ","
				+ area.getAreaCode() + "," + qqNumber + "\"&total_fee=\"" + unitMoney + "\"&notify_url=\""
				+ getString(R.string.base_url) + getString(R.string.url_QQPayNotice) + "\"";
		new Thread(new QQLOLPayRunnable(this, orderInfo)).start();
	}
}
