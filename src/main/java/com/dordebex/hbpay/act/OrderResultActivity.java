/*
 * Shows the result of a recharge order: seven strings passed in the intent extras fill the
 * matching text views on the screen. With no extras the screen closes at once. viewOnClick handles
 * the title's back button, which closes the screen, and the customer-service row, which opens the
 * phone dialer with a fixed number.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;

public class OrderResultActivity extends BaseActivity
{
    
    private String rechargeType; // 充值类型
    
    private String accountType; // 帐号类型
    
    private String rechargeAccount; // 充值账号
    
    private String rechargeDenomination; // 充值面值
    
    private String orderAmount; // 订单面值
    
    private String payNumber; // 支付号码
    
    private String resultInfo; // 结果信息
    
    private TextView titleText;
    
    @Override
    public void onBackPressed()
    {
        // Back only closes this screen and returns to whatever opened it.
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_result_layout);
        Bundle extras = getIntent().getExtras();
        if (extras == null)
        {
            // Nothing below runs without extras, so the text views are only filled when the intent
            // carried data.
            finish();
        }
        else
        {
            rechargeType = extras.getString("RechargeType");
            // The extra keys must match the sender's spelling exactly; a key that is absent yields
            // null, and that view shows no text.
            accountType = extras.getString("AccoutType");
            rechargeAccount = extras.getString("RechargeAccout");
            rechargeDenomination = extras.getString("RechargeDeno");
            orderAmount = extras.getString("OrderAmout");
            payNumber = extras.getString("PayNumber");
            resultInfo = extras.getString("ResultInfo");
            titleText = (TextView) this.findViewById(R.id.title_content);
            titleText.setText(R.string.tab_button_recharge);
            ((TextView) findViewById(R.id.order_result_state)).setText(rechargeType);
            ((TextView) findViewById(R.id.order_account_type)).setText(accountType);
            ((TextView) findViewById(R.id.order_account_number)).setText(rechargeAccount);
            ((TextView) findViewById(R.id.order_recharge_denomination)).setText(rechargeDenomination);
            ((TextView) findViewById(R.id.order_pay_amount)).setText(orderAmount);
            ((TextView) findViewById(R.id.order_payment_number)).setText(payNumber);
            ((TextView) findViewById(R.id.order_error_info)).setText(resultInfo);
        }
    }
    
    public void viewOnClick(View v)
    {
        int id = v.getId();
        if (id == R.id.common_title_left_button)
        {
            finish();
        }
        else if (id == R.id.customer_service_layout)
        {
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            Uri uri = Uri.parse("tel:55501234");
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
    }
}
