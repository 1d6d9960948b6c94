package com.dordebex.hbpay.act;

import android.content.DialogInterface;

/**
 * "暂不升级" button: closes the upgrade dialog and goes on to the next screen.
 */
final class SkipUpgradeListener
  implements DialogInterface.OnClickListener
{
  final WelcomeActivity activity;

  SkipUpgradeListener(WelcomeActivity paramWelcomeActivity)
  {
    this.activity = paramWelcomeActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
    this.activity.enterNextScreen();
  }
}
