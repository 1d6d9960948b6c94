/*
 * Copies each check or uncheck of the agreement box straight into RegisterActivity.agreed, which
 * the activity can read later.
 */
package com.dordebex.hbpay.act;

import android.widget.CompoundButton;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener
{
  final RegisterActivity activity;

  AgreementCheckListener(RegisterActivity paramRegisterActivity)
  {
    this.activity = paramRegisterActivity;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    this.activity.agreed = paramBoolean;
  }
}
