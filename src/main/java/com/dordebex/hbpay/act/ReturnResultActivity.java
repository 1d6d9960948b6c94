/*
 * Shows a result screen with two texts taken from the ReturnType and respInfo extras, then leads
 * back to login. Both the back key and the mian_page_bt button start LoginActivity and finish this
 * activity, so the user never returns to the screen that opened it.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;

public class ReturnResultActivity extends BaseActivity {

    private String returnType;
    private String respInfo;

    private TextView returnTypeText, respInfoText;

    /**
     * Back always opens LoginActivity and closes this screen, instead of returning to the previous
     * activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ReturnResultActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.return_result);
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen closes at once and the text views are never looked up or
        // filled.
        if (bundle == null) {
            finish();
        } else {
            returnType = bundle.getString("ReturnType");
            respInfo = bundle.getString("respInfo");
            returnTypeText = (TextView) findViewById(R.id.return_type);
            respInfoText = (TextView) findViewById(R.id.return_info);
            returnTypeText.setText(returnType);
            respInfoText.setText(respInfo);
        }
    }

    public void viewOnClick(View v) {

        switch (v.getId()) {
            // Same path as the back key: open LoginActivity, then finish.
            case R.id.mian_page_bt: {
                Intent intent = new Intent(ReturnResultActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            default:
                break;
        }
    }

}
