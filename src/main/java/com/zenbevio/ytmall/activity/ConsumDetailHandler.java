/*
 * Turns a payment response posted to the consumption detail screen into the next screen or a
 * message. A message with what 1 carries the response as a JSON string. Its return code, signature
 * check and pay result decide between opening YT_PayResult, a toast with ret_msg, or a warning
 * dialog. The phone and goods text sent on come from the record the detail screen holds.
 */
package com.zenbevio.ytmall.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zenbevio.pay.utils.BaseHelper;
import com.zenbevio.pay.utils.ResultChecker;

import org.json.JSONObject;

final class ConsumDetailHandler extends Handler {

  final YT_ConsumDetail detail;

  ConsumDetailHandler(YT_ConsumDetail detail) {
    this.detail = detail;
  }

  @Override
  public void handleMessage(Message msg) {
    // msg.obj must be a String; any other type fails this cast before what is checked.
    String strRet = (String) msg.obj;
    switch (msg.what) {
      case 1:
        JSONObject json = BaseHelper.string2JSON(strRet);
        String retCode = json.optString("ret_code");
        String retMsg = json.optString("ret_msg");
        if ("0000".equals(retCode)
            || "2008".equals(retCode)) {
          // 校验返回的签名
          ResultChecker resultChecker = new ResultChecker(strRet);
          int signRet = resultChecker.checkSign();
          // Only a checkSign result of 2 lets the pay result be read; any other value shows the
          // order-altered warning dialog.
          if (signRet == 2) {
            String payRet = json.optString("result_pay");
            if ("SUCCESS".equalsIgnoreCase(payRet)
                || "PROCESSING".equalsIgnoreCase(payRet)) {
              Intent intent = new Intent();
              intent.putExtra("order_privce", json.optString("info_order"));// 价格
              intent.putExtra("order_money", json.optString("money_order"));// 充值金额
              intent.putExtra("Phone_numb", detail.consumeInfo.getMb_cust());// 充值电话号码
              intent.putExtra("Phone_belong", detail.consumeInfo.getOwn_goods());
              intent.setClass(detail, YT_PayResult.class);
              detail.startActivity(intent);
              // Finishing after the start closes the detail screen, so back does not return to it.
              detail.finish();
            } else {
              Toast.makeText(detail, retMsg, Toast.LENGTH_LONG).show();
            }
          } else {
            BaseHelper
                .showDialog(detail, "提示", "您的订单信息已被非法篡改。", android.R.drawable.ic_dialog_alert);
          }
        } else {
          Toast.makeText(detail, retMsg, Toast.LENGTH_LONG).show();
        }
        break;
      default:
        break;

    }
    super.handleMessage(msg);
  }
}
