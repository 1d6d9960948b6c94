/*
 * Shows a payment failure screen whose reason text and action buttons come from a JSON string in
 * the "ret_msg" extra. parse turns the ret_code field into a four-character binary mask. That mask
 * shows or hides the repay, other card, call and back-to-trader buttons, in that order, and
 * afterwards the call button is shown regardless. The back key leaves for LLPayBankInfo instead of
 * returning to the previous screen.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.DensityScaler;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;

import java.util.ArrayList;

public class LLPayFailure extends BaseActivity {
    private float scaledDensity;
    private TextView returnBtn;
    private TextView titleText;
    private Button othercardBtn;
    private TextView failureReason;
    private Button repayBtn;
    private Button callBtn;
    private Button backTraderBtn;
    private TextView failureText;
    private TextView failureReasonTitle;
    private String retMsg;
    /**
     * Order must match the mask: index 0 repay, 1 other card, 2 call, 3 back to trader.
     */
    private ArrayList<Button> buttons = new ArrayList<Button>();

    // Turns the hex prefix of the code (all but the last four characters) into a
    // zero-padded binary string of button visibility flags
    private static String parse(String str) {
        // Stays "" when the code has four characters or fewer or its prefix is not hex, and the
        // caller then leaves the buttons as laid out.
        String binaryStr = "";
        try {
            if (str.length() > 4) {
                String head = str.substring(0, str.length() - 4);
                // Example: "C1234" has prefix "C", which is 12 and binary "1100"; "10000" gives
                // "1", padded to "0001". A prefix above 15 yields five or more digits, which the
                // caller's length check rejects.
                binaryStr = Integer.toBinaryString(Integer.valueOf(head, 16));
                if (binaryStr.length() == 1) {
                    binaryStr = "000" + binaryStr;
                } else if (binaryStr.length() == 2) {
                    binaryStr = "00" + binaryStr;
                } else if (binaryStr.length() == 3) {
                    binaryStr = "0" + binaryStr;
                }
            }
        } catch (NumberFormatException nfe) {
            return binaryStr;
        }
        return binaryStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays closed when this screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(getLayoutId("ll_pay_failure"));

        this.retMsg = getIntent().getStringExtra("ret_msg");
        this.scaledDensity = getResources().getDisplayMetrics().scaledDensity;

        this.returnBtn = ((TextView) findViewById(getViewId("ll_return_btn")));
        this.titleText = ((TextView) findViewById(getViewId("ll_title_text")));
        this.othercardBtn = ((Button) findViewById(getViewId("ll_othercard_pay_btn")));
        this.failureReason = ((TextView) findViewById(getViewId("ll_failure_reason")));
        this.repayBtn = ((Button) findViewById(getViewId("ll_repay_btn")));
        this.callBtn = ((Button) findViewById(getViewId("ll_call_btn")));
        this.backTraderBtn = ((Button) findViewById(getViewId("ll_backtrader_btn")));
        this.failureText = ((TextView) findViewById(getViewId("ll_failure_text")));
        this.failureReasonTitle = ((TextView) findViewById(getViewId("ll_failure_reason_title")));

        this.buttons.add(this.repayBtn);
        this.buttons.add(this.othercardBtn);
        this.buttons.add(this.callBtn);
        this.buttons.add(this.backTraderBtn);

        this.returnBtn.setTextSize(DensityScaler.scaleForDensity(21.0F, this.scaledDensity));
        this.failureText.setTextSize(DensityScaler.scaleForDensity(24.0F, this.scaledDensity));
        this.failureReasonTitle.setTextSize(DensityScaler.scaleForDensity(22.0F, this.scaledDensity));
        this.failureReason.setTextSize(DensityScaler.scaleForDensity(22.0F, this.scaledDensity));
        this.othercardBtn.setTextSize(DensityScaler.scaleForDensity(22.0F, this.scaledDensity));
        this.repayBtn.setTextSize(DensityScaler.scaleForDensity(22.0F, this.scaledDensity));
        this.callBtn.setTextSize(DensityScaler.scaleForDensity(22.0F, this.scaledDensity));
        this.backTraderBtn.setTextSize(DensityScaler.scaleForDensity(22.0F, this.scaledDensity));

        String ret_msg = this.retMsg;
        // The extra is parsed twice, once for the code and once for the reason text shown.
        String ret_code = parse(JsonUtils.optString(JsonUtils.parseJson(ret_msg), "ret_code"));
        this.failureReason.setText(JsonUtils.optString(JsonUtils.parseJson(ret_msg), "ret_msg"));

        // Only an exact four-digit mask changes visibility: each '1' shows the button at that
        // index and anything else hides it, so "1100" shows repay and other card and hides call
        // and back to trader.
        if (!CommonUtils.isEmpty(ret_code) && ret_code.length() == 4) {
            int i = 0;
            while (i < ret_code.length()) {
                if ('1' == ret_code.charAt(i))
                    ((Button) this.buttons.get(i)).setVisibility(View.VISIBLE);
                else {
                    ((Button) this.buttons.get(i)).setVisibility(View.GONE);
                }
                i++;
            }
        }
        // Runs after the mask loop, so a 0 in the call position is overridden.
        this.buttons.get(2).setVisibility(View.VISIBLE);

        this.returnBtn.setOnClickListener(new PayFailureResultCloseListener(this));
        this.othercardBtn.setOnClickListener(new PayFailureOtherCardListener(this));
        this.repayBtn.setOnClickListener(new PayFailureBankListListener(this));
        this.callBtn.setOnClickListener(new CallServiceClickListener(this));
        this.backTraderBtn.setOnClickListener(new PayFailureCancelListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Going back opens LLPayBankInfo tagged as a return, in place of the normal back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, LLPayBankInfo.class);
            intent.putExtra("pay_failure_btn", "return_btn");
            startActivity(intent);
            finish();
            // For back, the activity finishes and super.onKeyDown is skipped, so the default back
            // handling does not run.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
