/*
 * Sends the user from the payment failure screen to another payment page. It goes to the
 * bound-card list when BaseActivity.getBindCardList has entries, and otherwise to LLPayBankInfo
 * with pay_failure_btn=return_btn. The failure screen finishes in either case.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.domain.BankCard;

import java.util.List;

final class PayFailureBankListListener implements View.OnClickListener {

    final LLPayFailure host;

    PayFailureBankListListener(LLPayFailure host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        List<BankCard> list = BaseActivity.getBindCardList();
        // A null list and an empty list are treated the same, and both lead to the card entry
        // page.
        if (list != null && list.size() > 0) {
            // 已绑定过银行卡，跳到已绑定银行卡列表
            Intent intent = new Intent(host, LLPayBankList.class);
            host.startActivity(intent);
            host.finish();
        } else {
            // 未绑定银行卡，跳到银行卡支付页
            Intent intent = new Intent(host, LLPayBankInfo.class);
            intent.putExtra("pay_failure_btn", "return_btn");
            host.startActivity(intent);
            host.finish();
        }
    }
}
