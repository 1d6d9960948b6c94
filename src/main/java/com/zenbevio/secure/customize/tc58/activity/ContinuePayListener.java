/*
 * Ends a successful payment when the user chooses to continue. It copies the order fields from the
 * host's payResult JSON into a new PayResult, stamps it with the TRANS_SUCC code and message, and
 * hands it to the host's deliverResult. It then calls ActivityStack.closeAll.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.View;

import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayResult;
import com.zenbevio.secure.customize.tc58.image.ActivityStack;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;

final class ContinuePayListener implements View.OnClickListener {

    final LLPaySuccess host;

    ContinuePayListener(LLPaySuccess host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        PayResult returnResult = new PayResult();
        // Each setter parses host.payResult afresh and reads a single key with
        // JsonUtils.optString.
        returnResult.setDt_order(JsonUtils.optString(JsonUtils.parseJson(host.payResult), "dt_order"));
        returnResult.setInfo_order(JsonUtils.optString(JsonUtils.parseJson(host.payResult), "info_order"));
        returnResult.setMoney_order(JsonUtils.optString(JsonUtils.parseJson(host.payResult), "money_order"));
        returnResult.setNo_order(JsonUtils.optString(JsonUtils.parseJson(host.payResult), "no_order"));
        returnResult.setOid_partner(JsonUtils.optString(JsonUtils.parseJson(host.payResult), "oid_partner"));
        returnResult.setResult_pay(JsonUtils.optString(JsonUtils.parseJson(host.payResult), "result_pay"));
        returnResult.setSettle_date(JsonUtils.optString(JsonUtils.parseJson(host.payResult), "settle_date"));

        // The JSON keys partner_sign and partner_sign_type supply the result's sign and sign_type
        // properties.
        returnResult.setSign(JsonUtils.optString(JsonUtils.parseJson(host.payResult), "partner_sign"));
        returnResult.setSign_type(JsonUtils.optString(JsonUtils.parseJson(host.payResult), "partner_sign_type"));
        returnResult.setInfo_order(JsonUtils.optString(JsonUtils.parseJson(host.payResult), "info_order"));
        returnResult.setOid_paybill(JsonUtils.optString(JsonUtils.parseJson(host.payResult), "oid_paybill"));

        // The return code is always TRANS_SUCC, whatever result_pay holds.
        returnResult.setRet_code(ErrorCode.TRANS_SUCC.getRetCode());
        returnResult.setRet_msg(ErrorCode.TRANS_SUCC.getRetMsg());
        // The result is delivered before ActivityStack.closeAll, while this host activity is still
        // running.
        host.deliverResult(returnResult);
        ActivityStack.closeAll();
    }
}
