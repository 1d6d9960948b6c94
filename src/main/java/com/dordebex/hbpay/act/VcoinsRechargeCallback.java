/*
 * Routes the reply to a recharge order from RechargeVcoinsActivity. A null parse or a login reply
 * leads to login. Failure code -6 opens OrderResultActivity with the server message, any other
 * failure shows the message as a toast, and success opens RechargeConfirmActivity with the new
 * OrderId. Both screens receive the pay number, recharge type, wallet id, chosen amount and pay
 * money, read from the activity's fields at this moment.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

final class VcoinsRechargeCallback implements TextCallback {
    final RechargeVcoinsActivity activity;

    VcoinsRechargeCallback(RechargeVcoinsActivity comp) {
        super();
        activity = comp;
    }

    @Override
    public final void onSuccess(String response) {
        String msgobj="json:" + response;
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
                intent.putExtra("RechargeType", activity.getResources().getString(R.string.v_coins));
                intent.putExtra("AccoutType", "电话钱包ID：");
                intent.putExtra("RechargeAccout", activity.walletIdInput.getText().toString());
                intent.putExtra("RechargeDeno", activity.selectedAmount);
                intent.putExtra("OrderAmout", activity.payMoneyText.getText().toString());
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
        intent1.putExtra("RechargeType", activity.getResources().getString(R.string.v_coins));
        intent1.putExtra("AccoutType", "电话钱包ID：");
        intent1.putExtra("RechargeAccout", activity.walletIdInput.getText().toString());
        intent1.putExtra("RechargeDeno", activity.selectedAmount);
        intent1.putExtra("OrderAmout", activity.payMoneyText.getText().toString());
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
