/*
 * Dialog button handler for WelcomeActivity that cancels the dialog, starts loading the start
 * image through the activity's loader, and then moves on to the main screen.
 */
package com.dordebex.hbpay.act;

import android.content.DialogInterface;

final class RetryConfigDialogListener
  implements DialogInterface.OnClickListener
{
  final WelcomeActivity activity;

  RetryConfigDialogListener(WelcomeActivity paramWelcomeActivity)
  {
    this.activity = paramWelcomeActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.cancel();
   this.activity.getLoader().loadStartImage();
    WelcomeActivity.goToMain(this.activity);
  }
}
