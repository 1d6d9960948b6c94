/*
 * Opens a tapped FAQ group and closes the previously tapped one, keeping the last tapped group in
 * FaqActivity.selectedGroup, where -1 means none yet. Tapping the same group again toggles it.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.widget.ExpandableListView;

final class FaqGroupClickListener
  implements ExpandableListView.OnGroupClickListener
{
  final FaqActivity activity;

  FaqGroupClickListener(FaqActivity paramFaqActivity)
  {
    this.activity = paramFaqActivity;
  }

  public final boolean onGroupClick(ExpandableListView paramExpandableListView, View paramView, int paramInt, long paramLong)
  {
    if (this.activity.selectedGroup == -1) {
      this.activity.listView.expandGroup(paramInt);
    }
    if ((this.activity.selectedGroup != -1) && (this.activity.selectedGroup != paramInt))
    {
      this.activity.listView.collapseGroup(this.activity.selectedGroup);
      this.activity.listView.expandGroup(paramInt);
    }else if (this.activity.selectedGroup == paramInt){
      if (this.activity.listView.isGroupExpanded(paramInt))
        this.activity.listView.collapseGroup(paramInt);
      else if (!this.activity.listView.isGroupExpanded(paramInt))
        this.activity.listView.expandGroup(paramInt);

    }

   this.activity.selectedGroup = paramInt;
    // Returning true marks the click as handled, so the list does not run its own expand or
    // collapse on top of this.
    return true;
  }
}
