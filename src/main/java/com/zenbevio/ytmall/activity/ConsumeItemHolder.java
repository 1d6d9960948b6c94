/*
 * Caches the four text views of one recharge row, stored as the row's view tag for reuse.
 */
package com.zenbevio.ytmall.activity;

import android.widget.TextView;

/**
 * 单项充值记录的视图持有者
 */
public final class ConsumeItemHolder {
  public TextView phone;

  public TextView money;

  public TextView time;

  public TextView status;

}
