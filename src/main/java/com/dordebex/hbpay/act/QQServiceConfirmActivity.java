package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.model.QQServiceObject;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.widget.TitleDialogBuilder;

/**
 * QQ服务确认：显示所选业务，确认后通过支付宝支付，支付结果由 QQServicePayResultHandler 显示
 */
public class QQServiceConfirmActivity extends ShareActivity implements View.OnClickListener {

	String qqNumber;
	String servicePhone;
	private QQServiceObject service;

	Handler handler = new QQServicePayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addActivity(this);
		setContentView(R.layout.layout_qqserviceconfirm);
		ActivityHolder.setActivity(this);

		showHeader(true);
		if (isHeaderShown()) {
			initHeaderLeft();
			setHeaderRightType(View.GONE);
			setHeaderTitle("QQ服务");
			initHeaderTitle();
		}
		showBottomMenu(false);

		qqNumber = getIntent().getStringExtra("qqNumber");
		servicePhone = getIntent().getStringExtra("servicePhone");
		service = (QQServiceObject) getIntent().getSerializableExtra("service");

		((TextView) findViewById(R.id.tv_Qqnumber)).setText(qqNumber);
		((TextView) findViewById(R.id.tv_Qqservice)).setText(service.getServiceName());
		((TextView) findViewById(R.id.tv_Paymoney)).setText(service.getUnitMoney() + "元");
		((Button) findViewById(R.id.btn_Pay)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		new TitleDialogBuilder(this).build().setTitle("确定支付")
				.setMessage("您确定为QQ号码" + qqNumber + "办理" + service.getServiceName() + "?").disableCancel()
				.setConfirmButton("确认", new QQServicePayClickListener(this))
				.setCancelButton("取消", new QQServiceConfirmNoOpClickListener(this)).show();
	}

	/** 支付宝支付：订单为所选业务和QQ号码，支付结果通知服务器的 url_QQPayNotice */
	public void pay(View v) {
		String orderInfo = "subject=\"" + service.getServiceName() + "\"&body=\"" + service.getServiceCode()
				+ "," + qqNumber + "\"&total_fee=\"" + service.getUnitMoney() + "\"&notify_url=\""
				+ getString(R.string.base_url) + getString(R.string.url_QQPayNotice) + "\"";
		new Thread(new QQServicePayRunnable(this, orderInfo)).start();
	}
}
