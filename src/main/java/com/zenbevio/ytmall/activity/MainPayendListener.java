/*
 * Calls YT_Main.dismissProgress and nothing else, and takes no result data from the payer.
 */
package com.zenbevio.ytmall.activity;

import com.zenbevio.pay.utils.MobileSecurePayer;

/**
 * 支付结束时关闭进度提示
 */
final class MainPayendListener implements MobileSecurePayer.OnPayendListener {

  final YT_Main main;

  MainPayendListener(YT_Main main) {
    this.main = main;
  }

  @Override
  public void OnPayend() {
    main.dismissProgress();
  }
}
