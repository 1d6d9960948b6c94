/*
 * Dismisses the detail screen's progress indicator when the secure payer reports that payment has
 * ended; the callback carries no result data.
 */
package com.zenbevio.ytmall.activity;

import com.zenbevio.pay.utils.MobileSecurePayer;

final class ConsumDetailPayendListener implements MobileSecurePayer.OnPayendListener {

  final YT_ConsumDetail detail;

  ConsumDetailPayendListener(YT_ConsumDetail detail) {
    this.detail = detail;
  }

  @Override
  public void OnPayend() {
    detail.dismissProgress();
  }
}
