/*
 * Re-enables FindPwdActivity's get-code button through the callback's activity; FindPwdCallback
 * hands it to the confirm dialog shown when the request reports an error.
 */
package com.dordebex.hbpay.act;

final class EnableFindPwdButtonAfterErrorRunnable
  implements Runnable
{
  final FindPwdCallback callback;

  EnableFindPwdButtonAfterErrorRunnable(FindPwdCallback paramFindPwdCallback)
  {
    this.callback = paramFindPwdCallback;
  }

  public final void run()
  {
    this.callback.activity.getCodeButton.setEnabled(true);
  }
}
