/*
 * Opens the detail screen for a tapped record. The child at the tapped group and child position is
 * read from the list activity's nested groups and passed to YT_ConsumDetail under the "detail"
 * extra.
 */
package com.zenbevio.ytmall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.util.List;

final class ChildClickListener implements ExpandableListView.OnChildClickListener {

  final YT_CosumeList list;

  ChildClickListener(YT_CosumeList list) {
    this.list = list;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
      int childPosition, long id) {
    Intent intent = new Intent(list, YT_ConsumDetail.class);
    // The cast throws if the stored record is not Serializable.
    intent.putExtra("detail",
        (Serializable) ((List<?>) this.list.groups.get(groupPosition)).get(childPosition));
    list.startActivity(intent);
    return true;
  }
}
