/*
 * Holds a group header's month text and expand icon, which ConsumeListAdapter stores as the row's
 * view tag.
 */
package com.zenbevio.ytmall.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 分组充值记录的视图持有者
 */
public final class GroupHolder {
  public TextView month;

  public ImageView expandIcon;
}
