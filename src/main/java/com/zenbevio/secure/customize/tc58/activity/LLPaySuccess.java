/*
 * Payment-success screen. It reads payresult from the intent and fills three text views from the
 * cached trader info: name_goods is formatted with formatCardNumber, and info_order and
 * money_order are shown with a 元 suffix. The return and continue buttons get their own listeners,
 * and the back key is not passed on to the base class.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;

/**
 * 支付成功页面
 */
public class LLPaySuccess extends BaseActivity {

    private TextView returnButton;
    private Button continuePayButton;
    private TextView mobileText, chargeMoneyText, payMoneyText;
    /**
     * Read from the payresult extra in onCreate; unlike the views it is package-visible.
     */
    String payResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId("ll_pay_success"));
        payResult = getIntent().getStringExtra("payresult");

        returnButton = (TextView) findViewById(getViewId("ll_return_btn"));
        continuePayButton = (Button) findViewById(getViewId("ll_continue_pay_btn"));
        mobileText = (TextView) findViewById(getViewId("ll_mobile_tx"));
        chargeMoneyText = (TextView) findViewById(getViewId("ll_charge_money"));
        payMoneyText = (TextView) findViewById(getViewId("ll_pay_money"));

        // name_goods is shown through formatCardNumber in the field named for a mobile number.
        String phone = CommonUtils.formatCardNumber(JsonUtils.optString(getTraderInfo(), "name_goods"));
        mobileText.setText(phone);
        // info_order fills the charge text and money_order the paid text, each with 元 appended, so
        // "50" is shown as "50元".
        String rideMoney = (JsonUtils.optString(getTraderInfo(), "info_order")) + "元";
        chargeMoneyText.setText(rideMoney);
        payMoneyText.setText((JsonUtils.optString(getTraderInfo(), "money_order")) + "元");

        returnButton.setOnClickListener(new SuccessReturnListener(this));
        continuePayButton.setOnClickListener(new ContinuePayListener(this));
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Back returns false without calling super.onKeyDown, so the base class back handling is
        // not started from here.
        if (paramInt == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }
}
