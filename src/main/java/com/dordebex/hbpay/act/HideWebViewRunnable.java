/*
 * Sets WebViewActivity's web container to INVISIBLE, which hides it but keeps its layout space.
 */
package com.dordebex.hbpay.act;

import android.view.View;

final class HideWebViewRunnable
  implements Runnable
{
  final WebViewActivity activity;

  HideWebViewRunnable(WebViewActivity paramWebViewActivity)
  {
    this.activity = paramWebViewActivity;
  }

  public final void run()
  {
    this.activity.webContainer.setVisibility(View.INVISIBLE);
  }
}
