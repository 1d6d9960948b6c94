/*
 * Dialog button handler for WelcomeActivity that starts the system wireless settings screen
 * through the android.settings.WIRELESS_SETTINGS action, without finishing the activity.
 */
package com.dordebex.hbpay.act;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenWirelessSettingsListener
  implements DialogInterface.OnClickListener
{
  final WelcomeActivity activity;

  OpenWirelessSettingsListener(WelcomeActivity paramWelcomeActivity)
  {
    this.activity = paramWelcomeActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    Intent localIntent = new Intent("android.settings.WIRELESS_SETTINGS");
   this.activity.startActivity(localIntent);
  }
}
