/*
 * Re-enables the get-code button; FindPwdCallback hands it to the confirm dialog shown when the
 * server reply is not a success.
 */
package com.dordebex.hbpay.act;

final class EnableFindPwdButtonRunnable
  implements Runnable
{
  final FindPwdCallback callback;

  EnableFindPwdButtonRunnable(FindPwdCallback paramFindPwdCallback)
  {
    this.callback = paramFindPwdCallback;
  }

  public final void run()
  {
    this.callback.activity.getCodeButton.setEnabled(true);
  }
}
