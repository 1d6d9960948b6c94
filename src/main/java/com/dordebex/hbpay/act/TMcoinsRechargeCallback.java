/*
 * Routes the reply to a recharge order from RechargeTMcoinsActivity. A null parse or a login reply
 * leads to login. Failure code -6 opens OrderResultActivity with the server message, any other
 * failure shows the message as a toast, and success opens RechargeConfirmActivity with the new
 * OrderId. Both screens receive the pay number, recharge type, target account, chosen name and
 * amount, read from the activity's fields at this moment.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

final class TMcoinsRechargeCallback implements TextCallback {
    final RechargeTMcoinsActivity activity;

    TMcoinsRechargeCallback(RechargeTMcoinsActivity comp) {
        super();
        activity = comp;
    }

    @Override
    public final void onSuccess(String response) {
        String msgonj=new StringBuilder("json:").append(response).toString();
        JSONResponse jsonresponse = JsonResponseParser.parseJson(response);
        DialogUtil.dismissLoading();
        if(jsonresponse == null || jsonresponse.isLogin()) {
            activity.goLogin();
            return;
        }
        // Read before the branch so that both screens get the same trimmed pay number.
        String payNumber = activity.phoneText.getText().toString().trim();
        // Only code -6 leads to the result screen; every other failure stays on this screen with a
        // toast.
        if(!jsonresponse.isSuccess())
            if(jsonresponse.getRespCode() == -6) {
                Intent intent = new Intent(activity, OrderResultActivity.class);
                intent.putExtra("PayNumber", payNumber);
                intent.putExtra("RechargeType", activity.getResources().getString(R.string.m_flow));
                intent.putExtra("AccoutType", "米米号：");
                intent.putExtra("RechargeAccout", activity.targetNumberInput.getText().toString());
                intent.putExtra("RechargeDeno", activity.selectedName);
                intent.putExtra("OrderAmout", activity.payAmountText.getText().toString());
                intent.putExtra("ResultInfo", jsonresponse.getRespInfo());
                DialogUtil.dismissLoading();
                activity.startActivity(intent);
                return;
            } else {
                DialogUtil.showToast(jsonresponse.getRespInfo());
                return;
            }
        Intent intent1 = new Intent(activity, RechargeConfirmActivity.class);
        intent1.putExtra("PayNumber", payNumber);
        // A success reply must carry OrderId, since toString is called on it.
        intent1.putExtra("OrderId", jsonresponse.getObject("OrderId").toString());
        intent1.putExtra("RechargeType", activity.getResources().getString(R.string.m_flow));
        intent1.putExtra("AccoutType", "米米号：");
        intent1.putExtra("RechargeAccout", activity.targetNumberInput.getText().toString());
        intent1.putExtra("RechargeDeno", activity.selectedName);
        intent1.putExtra("OrderAmout", activity.payAmountText.getText().toString());
        // objID carries the activity's productId, while productId is sent empty.
        intent1.putExtra("objID", activity.productId);
        intent1.putExtra("productId", "");
        DialogUtil.dismissLoading();
        activity.startActivity(intent1);
    }

    @Override
    public final void onError(String errMsg) {
        DialogUtil.showError(errMsg);
    }
}
