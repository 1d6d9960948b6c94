/*
 * Runs on every expansion, including those GroupClickListener starts with expandGroup; an offset
 * of 0 puts the header flush with the top edge.
 */
package com.zenbevio.ytmall.activity;

import android.widget.ExpandableListView;

/**
 * 展开分组时将该组滚动到顶部
 */
final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

  final YT_CosumeList list;

  GroupExpandListener(YT_CosumeList list) {
    this.list = list;
  }

  @Override
  public void onGroupExpand(int groupPosition) {
    this.list.listView.setSelectionFromTop(groupPosition, 0);
  }
}
