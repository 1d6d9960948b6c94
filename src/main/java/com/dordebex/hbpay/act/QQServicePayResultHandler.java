/*
 * Handler that receives the messages QQServicePayRunnable posts and acts on them in
 * QQServiceConfirmActivity. Message 1 carries the Alipay result string. Status 9000 saves the QQ
 * number and shows a success dialog whose button closes the purchase screens. Status 8000 shows a
 * result-being-confirmed status, and any other status shows a failure status. Message 2 shows its
 * object in a toast.
 */
package com.dordebex.hbpay.act;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordebex.hbpay.alipay.AlipayResult;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.util.PrefsUtil;
import com.dordebex.hbpay.widget.TitleDialogBuilder;

final class QQServicePayResultHandler extends Handler {
	final QQServiceConfirmActivity activity;

	QQServicePayResultHandler(QQServiceConfirmActivity qqServiceConfirmActivity) {
		this.activity=qqServiceConfirmActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: 
			{
				AlipayResult result = new AlipayResult((String) msg.obj);
				// 解析支付结果
				result.parse();
				
				String resultStatus = result.getResultStatus();

				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) 
				{
					// The QQ number is saved only after a successful payment, so failed attempts
					// leave the stored number unchanged.
					PrefsUtil.putPref(activity, "qqNumber", activity.qqNumber);
					String resultInfo = "恭喜您，支付已经成功！";
					// The consultation phone line is added only when servicePhone is not empty
					// after decoding.
					if (!CommonUtils.decodeUrlTrimmed(activity.servicePhone).equalsIgnoreCase("")) 
					{
						resultInfo += "\n咨询电话:" + activity.servicePhone;
					}						
					
					TitleDialogBuilder builder = new TitleDialogBuilder(activity);
					builder.build().setTitle("支付结果").setMessage(resultInfo).disableCancel()
						.setConfirmButton("确认", new QQServicePayOkClickListener(this)).show();	
				} 
				else 
				{
					if (TextUtils.equals(resultStatus, "8000")) 
					{
						activity.showStatus("error", "支付结果确认中");
					} 
					else 
					{
						activity.showStatus("error", "支付失败");
					}
				}
				
			}
			break;
		case 2: 
			{
				Toast.makeText(activity, "检查结果为：" + msg.obj,
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
}
