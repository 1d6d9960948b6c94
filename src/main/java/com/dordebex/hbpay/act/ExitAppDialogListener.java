/*
 * Dialog button handler for WelcomeActivity that cancels the dialog first and then finishes the
 * activity, closing the welcome screen.
 */
package com.dordebex.hbpay.act;

import android.content.DialogInterface;

final class ExitAppDialogListener
  implements DialogInterface.OnClickListener
{
  final WelcomeActivity activity;

  ExitAppDialogListener(WelcomeActivity paramWelcomeActivity)
  {
    this.activity = paramWelcomeActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.cancel();
   this.activity.finish();
  }
}
