package com.zenbevio.secure.customize.tc58.activity;

import android.widget.CompoundButton;

final class PayButtonCheckListener implements CompoundButton.OnCheckedChangeListener {

    PayButtonCheckListener(LLPayAuthSMS authsms) {
        this.owner = authsms;
    }

    private final LLPayAuthSMS owner;

    /**
     * Keeps the pay button's enabled state, background and text colour in step with the checkbox,
     * so paying is possible only while it is checked.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            owner.payButton.setEnabled(true);
            owner.payButton.setBackgroundDrawable(owner.getResources().getDrawable(owner.getDrawableId("ll_btn_green")));
            owner.payButton.setTextColor(owner.getResources().getColor(owner.getColorId("ll_pay_btn_enable")));
        }
        if (!isChecked) {
            owner.payButton.setEnabled(false);
            owner.payButton.setBackgroundDrawable(owner.getResources().getDrawable(owner.getDrawableId("ll_btn_gray")));
            owner.payButton.setTextColor(owner.getResources().getColor(owner.getColorId("ll_pay_btn_unenable")));
        }
    }
}
