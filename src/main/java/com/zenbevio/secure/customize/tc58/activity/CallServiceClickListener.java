package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打客服电话
 */
final class CallServiceClickListener implements View.OnClickListener {

    final LLPayFailure host;

    CallServiceClickListener(LLPayFailure host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000")));
    }
}
