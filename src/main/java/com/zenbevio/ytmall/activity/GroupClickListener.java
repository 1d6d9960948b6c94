/*
 * Toggles a group's expansion on the list activity's listView when its header is tapped. Returning
 * true consumes the click, so the widget does not toggle the group a second time.
 */
package com.zenbevio.ytmall.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {

  final YT_CosumeList list;

  GroupClickListener(YT_CosumeList list) {
    this.list = list;
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    if (this.list.listView.isGroupExpanded(groupPosition)) {
      this.list.listView.collapseGroup(groupPosition);
    } else {
      this.list.listView.expandGroup(groupPosition);
    }
    return true;
  }
}
