/*
 * Turns a payment response posted to the main recharge screen into the next screen or a message. A
 * message with what 1 carries a JSON string. Its return code, signature check and pay result lead
 * to YT_PayResult, a toast with ret_msg, or a warning dialog. The phone and location sent on come
 * from the screen's live input and its looked-up goods.
 */
package com.zenbevio.ytmall.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zenbevio.pay.utils.BaseHelper;
import com.zenbevio.pay.utils.ResultChecker;

import org.json.JSONObject;

/**
 * 处理支付结果
 */
final class MainHandler extends Handler {

  final YT_Main main;

  MainHandler(YT_Main main) {
    this.main = main;
  }

  @Override
  public void handleMessage(Message msg) {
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
          // Only a checkSign result of 2 lets the pay result be read; any other value ends in the
          // order-altered warning dialog.
          if (signRet == 2) {
            String payRet = json.optString("result_pay");
            if ("SUCCESS".equalsIgnoreCase(payRet)
                || "PROCESSING".equalsIgnoreCase(payRet)) {
              Intent intent = new Intent();
              intent.putExtra("order_privce", json.optString("info_order"));// 价格
              intent.putExtra("order_money", json.optString("money_order"));// 充值金额
              // Spaces are stripped because the input field shows the number with inserted
              // separators.
              intent.putExtra("Phone_numb",
                  main.phoneInput.getText().toString().replaceAll(" ", ""));// 充值电话号码
              // getPrv_mb and getName_belong are joined with no separator.
              intent.putExtra("Phone_belong",
                  main.goods.getPrv_mb() + main.goods.getName_belong());
              intent.setClass(main, YT_PayResult.class);
              main.startActivity(intent);
              main.finish();
            } else {
              Toast.makeText(main, retMsg, Toast.LENGTH_LONG).show();
            }
          } else {
            BaseHelper
                .showDialog(main, "提示", "您的订单信息已被非法篡改。", android.R.drawable.ic_dialog_alert);
          }
        } else {
          Toast.makeText(main, retMsg, Toast.LENGTH_LONG).show();
        }
        break;
      default:
        break;
    }
    super.handleMessage(msg);
  }
}
