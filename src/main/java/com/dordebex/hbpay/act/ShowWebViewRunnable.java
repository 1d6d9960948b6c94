/*
 * Sets WebViewActivity's web container to VISIBLE, the reverse of what HideWebViewRunnable does.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class ShowWebViewRunnable
  implements Runnable
{
  final WebViewActivity activity;

  ShowWebViewRunnable(WebViewActivity paramWebViewActivity)
  {
    this.activity = paramWebViewActivity;
  }

  public final void run()
  {
    this.activity.webContainer.setVisibility(View.VISIBLE);
  }
}
