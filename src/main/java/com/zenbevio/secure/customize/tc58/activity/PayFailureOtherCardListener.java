/*
 * Picks the next page after a failed payment when another card is chosen: LLPayBankList if any
 * cards are bound, otherwise LLPayBankInfo. The failure screen is finished in both cases.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.domain.BankCard;

import java.util.List;

final class PayFailureOtherCardListener implements View.OnClickListener {

    final LLPayFailure host;

    PayFailureOtherCardListener(LLPayFailure host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        List<BankCard> list = BaseActivity.getBindCardList();
        if (list != null && list.size() > 0) {
            // 已绑定过银行卡，跳到已绑定银行卡列表
            Intent intent = new Intent(host, LLPayBankList.class);
            host.startActivity(intent);
            host.finish();
        } else {
            // 未绑定银行卡，跳到银行卡支付页
            Intent intent = new Intent(host, LLPayBankInfo.class);
            // This extra value, othercard_pay_btn, is the only difference from
            // PayFailureBankListListener, which sends return_btn instead.
            intent.putExtra("pay_failure_btn", "othercard_pay_btn");
            host.startActivity(intent);
            host.finish();
        }
    }
}
