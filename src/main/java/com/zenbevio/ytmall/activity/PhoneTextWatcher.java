/*
 * Formats and checks the phone number typed on the main screen, and requests a lookup once the
 * number is complete. The work happens in afterTextChanged, which shares pendingText with YT_Main
 * as the last text it wrote itself. Comparing against pendingText tells user edits apart from its
 * own setText calls.
 */
package com.zenbevio.ytmall.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.regex.Pattern;

import org.json.JSONObject;

import com.zenbevio.ytmall.util.JsonHelper;
import com.zenbevio.ytmall.util.JsonUtils;
import com.zenbevio.ytmall.util.PhoneNumberUtils;

final class PhoneTextWatcher implements TextWatcher {

  final YT_Main main;

  private final EditText phoneInput;

  public PhoneTextWatcher(YT_Main main, EditText phoneInput) {
    this.main = main;
    this.phoneInput = phoneInput;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // 输入为空或电话输入中有删除时处理
    if (s.length() == 0
        || this.main.pendingText.length() > JsonHelper
            .formatPhone(this.main.phoneInput.getText().toString()).length()) {
      this.main.resetButtons();
      // 恢复默认输入状态
      this.main.resetHint();
      // 隐藏归属地
      this.main.belongText.setVisibility(View.INVISIBLE);
    }

    // 判断手机号码长度
    if (s.length() == 13
        && PhoneNumberUtils.isMobileNumber(this.main.phoneInput.getText().toString().replaceAll(" ", ""))) {
      // 隐藏虚键盘
      this.main.hideKeyboard();

      // 发送号码查询请求
      JSONObject jsonObject = new JSONObject();
      JsonUtils.put(jsonObject, "transcode", "2020");
      JsonUtils.put(jsonObject, "mb_cust", this.main.phoneInput.getText().toString().replaceAll(" ", ""));
      JsonUtils.put(jsonObject, "oid_chn", "G");

      this.main.sendRequest(jsonObject, "正在加载中");

      this.main.pendingText = JsonHelper.formatPhone(this.main.phoneInput.getText().toString());
    } else {
      String s1 = this.main.phoneInput.getText().toString();
      // 如果不是格式化显示的手机号
      if (!this.main.pendingText.equals(s1)) {
        String s2 = "";

        // 超过11位时
        if (s1.length() > 11) {
          // 先去除前缀
          s2 = JsonHelper.formatPhone(JsonHelper.stripPrefix(s1));
        } else {
          s2 = JsonHelper.formatPhone(s1);
        }
        if (s2.length() == 1) {
          // A single character must be "1"; otherwise the input error is shown.
          if (!Pattern.matches("1", s2.substring(0, 1).trim())) {
            this.main.showInputError();
          } else {
            // 恢复默认输入状态
            this.main.resetHint();
          }
        }
        if (s2.length() > 1) {
          // The first two characters must be 1 followed by 3 to 9.
          if (!Pattern.matches("1[3-9]", s2.substring(0, 2).trim())) {
            this.main.showInputError();
          } else {
            // 恢复默认输入状态
            this.main.resetHint();
          }
        }
        // pendingText must be set before setText, because setText re-enters afterTextChanged and
        // that call must find the text equal to pendingText.
        this.main.pendingText = s2;
        this.main.phoneInput.setText(s2);
        // After setText the cursor is moved to the end of the formatted text; an empty result
        // skips this.
        if (s2.length() > 0) {
          this.main.phoneInput.setSelection(s2.length());
        }
      } else {
        if (s1.length() > 0) {
          // 使游标定于输入字符的末尾
          this.main.phoneInput.setSelection(s1.length());
        }
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

}
